/*
 * Paints a bar scaled to the largest of three levels, stacking coloured fills from the left. Each
 * setter stores its level and repaints.
 */
package jedi.v7.station.comm.ui.progressbar.imgprogressbar;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * margin-level bar: the levels at which a position is shown at risk (beginShow), margin-called (beginCall) and closed
 * (beginLoss) are drawn as coloured zones, the highest level at the right.
 */
public class ImageProgressBar
{
	private double beginShow;
	private double beginCall;
	private double beginLoss;

	private final JLabel component = new JLabel()
	{
		private static final long serialVersionUID = 2113648170291719384L;

		@Override
		protected void paintComponent(Graphics g)
		{
			paintBar(g, getWidth(), getHeight());
		}
	};

	public ImageProgressBar()
	{
		component.setPreferredSize(new Dimension(80, 12));
	}

	public JComponent getComponent()
	{
		return component;
	}

	public void setBeginShow(double beginShow)
	{
		this.beginShow = beginShow;
		component.repaint();
	}

	public void setBeginCall(double beginCall)
	{
		this.beginCall = beginCall;
		component.repaint();
	}

	public void setBeginLoss(double beginLoss)
	{
		this.beginLoss = beginLoss;
		component.repaint();
	}

	private void paintBar(Graphics g, int w, int h)
	{
		double max = Math.max(beginShow, Math.max(beginCall, beginLoss));
		// With every level at zero or below nothing is painted, because the paint method never
		// calls the label's own painting.
		if (max <= 0)
			return;
		g.setColor(Color.GREEN.darker());
		g.fillRect(0, 0, w, h);
		g.setColor(Color.YELLOW);
		// Later fills overdraw earlier ones, for example show 150, call 100, loss 50 at width 80:
		// yellow 0–80, orange 0–53, red 0–26.
		g.fillRect(0, 0, (int) (w * beginShow / max), h);
		g.setColor(Color.ORANGE);
		g.fillRect(0, 0, (int) (w * beginCall / max), h);
		g.setColor(Color.RED);
		g.fillRect(0, 0, (int) (w * beginLoss / max), h);
	}
}
