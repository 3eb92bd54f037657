/*
 * Runs one socket probe off the caller's thread and reports into the given ProbeResult. A
 * non-numeric port throws before any result is set.
 */
package jedi.v7.P1.client.frame.util;

final class ProbeThread extends Thread {
	
	ProbeThread(String serv, String port, ProbeResult pr) {
		super();
		this.serv = serv;
		this.port = port;
		this.pr = pr;
	}
	private final String serv;
	private final String port;
	private final ProbeResult pr;
	
	
	@Override
	public final void run()
	{
		ServerSelector.probeSocket(serv, Integer.parseInt(port), pr);
	}

	
	
}
