/*
 * Event thread task that disposes the given window, unless the owner panel's calcelCounter flag
 * was set after the countdown thread queued it.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Window;

final class WindowDisposeRunnable implements Runnable
{
	/**
	 * 定时器
	 */
	private CancelCounterThread thread;

	/**
	 * 窗口
	 */
	private final Window window;

	/**
	 * 构造函数
	 */
	WindowDisposeRunnable(CancelCounterThread thread, Window window)
	{
		super();

		this.thread = thread;
		this.window = window;
	}

	/**
	 * 关闭窗口
	 */
	public void run()
	{
		if (!thread.owner.panel.calcelCounter)
		{
			window.dispose();
		}
	}
}
