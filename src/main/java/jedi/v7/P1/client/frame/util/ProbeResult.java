/*
 * Hands a single boolean from a probe thread to a waiting caller, guarded by a private lock.
 * awaitResult waits once, for up to 500 ms, for setResult; if no result arrives, the answer is
 * false.
 */
package jedi.v7.P1.client.frame.util;

public final class ProbeResult {
	
	private boolean result;
	
	private boolean done;
	
	private Object lock;
	
	public ProbeResult() {
		lock = new Object();
		done = false;
		result = false;
	}

	public final void setResult(boolean result)
	{
		synchronized (lock) {
			this.result = result;
			done = true;
			lock.notifyAll();
		}
	}
	
	public final boolean awaitResult()
	{
		synchronized(lock)
		{
			if (!done)
			{
				
				try
				{
					lock.wait(500);
				}
				catch (InterruptedException e)
				{
				}
				if (!done)
				{
					this.result = false;
					System.out.println("TimeOUt........................................");
				}
			}
			return this.result;
		}
	}
}
