/*
 * JLabel with a three-colour gradient background drawn by GradientPainter. Each setter stores one
 * value and repaints, and every paint passes the four current fields to the painter.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JLabel;

public class GradientLabel extends JLabel
{
	private static final long serialVersionUID = -6378013410257731194L;

	private int paintType;
	private Color startColor;
	private Color midColor;
	private Color endColor;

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
		// The gradient goes down before super so the text and icon are drawn over it. While
		// startColor is null the painter returns without drawing.
		GradientPainter.paint(this, g, paintType, startColor, midColor, endColor);
		super.paintComponent(g);
	}
}
