/*
 * Flashes a warning's table label on its own thread. It runs six cycles of white text on the
 * warning colour and then the saved default colours, 300 ms per phase, about 3.6 seconds in all,
 * and repaints the panel after every change.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.Color;

import javax.swing.JLabel;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.comm.datastruct.DB.PriceWarning;

/**
 * 预警触发时闪烁该预警所在行, 然后恢复原来的颜色.
 */
final class FlashRendererThread extends Thread {
	private PriceWarningPanel panel;
	private JLabel label;
	private PriceWarning priceWarning;
	private Color defColor_fc;
	private Color defColor_bc;

	FlashRendererThread(PriceWarningPanel panel, JLabel label, PriceWarning info, Color fc, Color bc) {
		this.panel = panel;
		this.label = label;
		this.priceWarning = info;
		this.defColor_fc = fc;
		this.defColor_bc = bc;
	}

	public final void run() {
		try {
			for (int i = 0; i < 6; i++) {
				this.label.setForeground(Color.WHITE);
				this.label.setBackground(ClientColor.Color_PriceWarning_Warning);
				this.panel.repaint();
				Thread.sleep(300);
				this.label.setForeground(this.defColor_fc);
				this.label.setBackground(this.defColor_bc);
				this.panel.repaint();
				Thread.sleep(300);
			}
		} catch (InterruptedException e) {
			// On interrupt the default colours are restored at once, so the label does not stay in
			// the warning colours.
			this.label.setForeground(this.defColor_fc);
			this.label.setBackground(this.defColor_bc);
			this.panel.repaint();
		}
	}
}
