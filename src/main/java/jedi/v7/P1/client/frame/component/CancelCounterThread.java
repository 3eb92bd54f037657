/*
 * Background countdown that closes the window holding the owner's panel about five seconds after
 * it starts, unless the panel's calcelCounter flag is set first. Each loop sleeps 80 ms and
 * increments ticks. Past 60 ticks it queues a WindowDisposeRunnable on the event thread and stops
 * itself. It also stops once the panel has no window ancestor.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * 取消交易的定时器线程
 *
 */
final class CancelCounterThread extends Thread
{
	/**
	 * 定时器
	 */
	private int ticks = 1;
	
	/**
	 * 定时器是否停止
	 */
	private boolean stopped = false;
	
	/**
	 * 包含该类的外围类
	 */
	final TradeResultAncestorListener owner;

	/**
	 * 构造函数
	 * 
	 * @param owner 包含该类的外围类
	 */
	CancelCounterThread(TradeResultAncestorListener owner)
	{
		super();
		this.owner = owner;
	}

	/**
	 *  线程的执行，主要用于定时通知窗口关闭面板
	 */
	public void run()
	{
		ticks = 1;

		while (!stopped)
		{
			// The flag is also rechecked on the event thread before the window is disposed.
			if (owner.panel.calcelCounter)
			{
				break;
			}

			ticks++;

			try
			{
				Thread.sleep(80);	// 间隔80ms，则60次大概在5秒钟
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
				
			Window win = SwingUtilities.getWindowAncestor(owner.panel);

			// ticks starts at 1, so it passes 60 after 60 increments, about 60 × 80 ms ≈ 4.8 s.
			if (ticks > 60)		// 在5秒后
			{
				// 更新 UI,关闭窗口
				if (win != null)
				{
					SwingUtilities.invokeLater(new WindowDisposeRunnable(this, win));
				}

				// 停止定时器
				this.destroy();
			}
			else
			{
				if (win == null)
				{
					this.destroy();
				}
			}
		}
	}

	/**
	 * 停止定时器
	 */
	public void destroy()
	{
		stopped = true;
		// The interrupt wakes a sleeping loop early, and the next loop test sees stopped.
		this.interrupt();
	}
}
