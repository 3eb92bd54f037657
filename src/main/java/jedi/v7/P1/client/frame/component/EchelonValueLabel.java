/*
 * Stores a level capped at 6 and paints it as six bars of rising height over the button: the first
 * level bars green, the rest grey. Any negative level skips the bars and shows only the abnormal
 * icon.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.Icon;

import com.jidesoft.swing.JideButton;

/** signal-strength button of the status bar: 0..6 bars, -1 shows the abnormal icon */
public class EchelonValueLabel extends JideButton
{
	private static final long serialVersionUID = 7016429711548330215L;

	private static final int MAX_ECHELON = 6;

	private int echelonValue = MAX_ECHELON;
	private Icon abnormalIcon;

	public void setEchelonValue(int echelonValue)
	{
		this.echelonValue = Math.min(echelonValue, MAX_ECHELON);
		setIcon(this.echelonValue < 0 ? abnormalIcon : null);
		repaint();
	}

	public void setAbnormalIcon(Icon abnormalIcon)
	{
		this.abnormalIcon = abnormalIcon;
		if (echelonValue < 0)
			setIcon(abnormalIcon);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (echelonValue < 0)
			return;
		Insets in = getInsets();
		int w = getWidth() - in.left - in.right, h = getHeight() - in.top - in.bottom;
		int barW = Math.max(1, w / (MAX_ECHELON * 2));
		for (int i = 0; i < MAX_ECHELON; i++)
		{
			// Example: an inner size of 48x30 gives bars 4 wide at x 0, 8, ..., 40 and 5, 10, ...,
			// 30 high; a level of 3 colours the three shortest green.
			int barH = h * (i + 1) / MAX_ECHELON;
			g.setColor(i < echelonValue ? Color.GREEN.darker() : Color.LIGHT_GRAY);
			g.fillRect(in.left + i * barW * 2, in.top + h - barH, barW, barH);
		}
	}
}
