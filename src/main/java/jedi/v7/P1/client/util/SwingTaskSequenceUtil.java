package jedi.v7.P1.client.util;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

public class SwingTaskSequenceUtil
{
	private static final int FLASH_MS = 500;

	/** runs the flash task on the event thread now and the reset task (may be null) half a second later */
	public static void flashComponent(JComponent component, Runnable flashTask, Runnable resetTask)
	{
		SwingUtilities.invokeLater(() -> {
			flashTask.run();
			if (resetTask != null)
			{
				Timer timer = new Timer(FLASH_MS, e -> resetTask.run());
				timer.setRepeats(false);
				timer.start();
			}
		});
	}
}
