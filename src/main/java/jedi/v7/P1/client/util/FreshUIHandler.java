/*
 * Calls freshUI on each registered screen once a second through one Swing timer, which the first
 * registration creates and starts and nothing stops.
 */
package jedi.v7.P1.client.util;

import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Timer;

/** Refreshes the registered screens once a second on the event thread. */
public class FreshUIHandler
{
	/**
	 * Copy-on-write, so the timer's loop can run through the screens while others are added or
	 * removed.
	 */
	private static final CopyOnWriteArrayList<FreshUIInterface> list = new CopyOnWriteArrayList<FreshUIInterface>();
	private static Timer timer;

	public static synchronized void addFreshUIInterface(FreshUIInterface ui)
	{
		list.addIfAbsent(ui);
		if (timer == null)
		{
			timer = new Timer(1000, e -> {
				for (FreshUIInterface f : list)
					f.freshUI();
			});
			timer.start();
		}
	}

	public static void removeFreshUIInterface(FreshUIInterface ui)
	{
		list.remove(ui);
	}
}
