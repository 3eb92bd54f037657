/*
 * Panel whose preferred size follows the image set by name, and whose painting draws that image as
 * drawType selects; both setters repaint.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

import jedi.v7.P1.client.frame.util.IconImageFactory;

/** panel painting an image from IconImageFactory: drawType 0 at the top left, 1 stretched, 2 centred */
public class BackgroundPanel extends JPanel
{
	private static final long serialVersionUID = -1520368216712460393L;

	private ImageIcon image;
	private int drawType;

	public void setImageName(String imageName)
	{
		image = IconImageFactory.getImageIcon(imageName);
		// If no image is found for the name, the previous preferred size stays and nothing is
		// drawn.
		if (image != null)
			setPreferredSize(new Dimension(image.getIconWidth(), image.getIconHeight()));
		repaint();
	}

	public void setDrawType(int drawType)
	{
		this.drawType = drawType;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (image == null)
			return;
		// Any drawType other than 1 or 2, including the default 0, draws at the top left. Centring
		// example: a 100x80 panel and a 60x40 image put the image at (20, 20).
		if (drawType == 1)
			g.drawImage(image.getImage(), 0, 0, getWidth(), getHeight(), this);
		else if (drawType == 2)
			g.drawImage(image.getImage(), (getWidth() - image.getIconWidth()) / 2, (getHeight() - image.getIconHeight()) / 2, this);
		else
			g.drawImage(image.getImage(), 0, 0, this);
	}
}
