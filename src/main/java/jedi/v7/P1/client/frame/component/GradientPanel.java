/*
 * JPanel with a three-colour gradient background. The paint type and colours are held in fields,
 * each setter repaints, and paintComponent hands them to GradientPainter.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JPanel;

public class GradientPanel extends JPanel
{
	private static final long serialVersionUID = 2717734562901365508L;

	private int paintType;
	private Color startColor;
	private Color midColor;
	private Color endColor;

	public GradientPanel()
	{
		// Type 0 is not SwingConstants.VERTICAL, so the default gradient runs top to bottom.
		this(0);
	}

	public GradientPanel(int paintType)
	{
		super();
		this.paintType = paintType;
		// A non-opaque panel gets no background fill from super.paintComponent, so the gradient is
		// the only fill.
		setOpaque(false);
	}

	public void setPaintType(int paintType)
	{
		this.paintType = paintType;
		repaint();
	}

	public void setStartColor(Color startColor)
	{
		this.startColor = startColor;
		repaint();
	}

	public void setMidColor(Color midColor)
	{
		this.midColor = midColor;
		repaint();
	}

	public void setEndColor(Color endColor)
	{
		this.endColor = endColor;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// Here super comes first. Child components are painted after paintComponent returns, so
		// they stay above the gradient.
		super.paintComponent(g);
		GradientPainter.paint(this, g, paintType, startColor, midColor, endColor);
	}
}
