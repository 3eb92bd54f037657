/*
 * Event-thread task that writes the text chosen by an aeid check thread into that panel's result
 * label.
 */
package jedi.client.frame.login;

final class AeidResultUpdater
implements Runnable
{
	private final String text;
	private AeidCheckThread task;
	
	AeidResultUpdater(AeidCheckThread task, String text) {
		this.task = task;
		this.text = text;
	}
	
	@Override
	public final void run()
	{
		this.task.listener.panel.checkAeidResultLabel.setText(this.text);
	}
}
