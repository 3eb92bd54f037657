/*
 * JideButton that paints its own three-colour gradient background, from one of three colour sets
 * chosen by state, then lets normal button painting draw text and icon on top. Colours default to
 * the ClientColor toolbar toggle-button values. The foreground switches between an enabled and a
 * disabled colour through updateColor. The border is a line of borderColor around empty space the
 * size of labelMargin.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;

import com.jidesoft.swing.JideButton;

import jedi.v7.P1.client.config.ClientColor;

public class GradientButton extends JideButton
{
	private static final long serialVersionUID = 4125390218853210377L;

	private Color startbg = ClientColor.Color_Toolbar_ToggleButton_Startbg;
	private Color midbg = ClientColor.Color_Toolbar_ToggleButton_Midbg;
	private Color endbg = ClientColor.Color_Toolbar_ToggleButton_Endbg;
	private Color startbg_Selected = ClientColor.Color_Toolbar_ToggleButton_Startbg_Selected;
	private Color midbg_Selected = ClientColor.Color_Toolbar_ToggleButton_Midbg_Selected;
	private Color endbg_Selected = ClientColor.Color_Toolbar_ToggleButton_Endbg_Selected;
	private Color startbg_Unabled = ClientColor.Color_Toolbar_ToggleButton_Startbg_Unabled;
	private Color midbg_Unabled = ClientColor.Color_Toolbar_ToggleButton_Midbg_Unabled;
	private Color endbg_Unabled = ClientColor.Color_Toolbar_ToggleButton_Endbg_Unabled;
	private Color foreground_Enabled = ClientColor.Color_Toolbar_Button_fg_Enabled;
	private Color foreground_Unabled = ClientColor.Color_Toolbar_Button_fg_Unabled;
	private Color borderColor = ClientColor.Color_GradientButton_Border_Default;
	private Insets labelMargin = new Insets(2, 4, 2, 4);

	public GradientButton()
	{
		this(null);
	}

	public GradientButton(String text)
	{
		super(text);
		// Turning off opacity and content-area fill leaves the background to the gradient drawn in
		// paintComponent.
		setOpaque(false);
		setContentAreaFilled(false);
		updateBorder();
		getModel().addChangeListener(new GradientButtonChangeListener(this));
		updateColor();
	}

	public void setLabelMargin(Insets labelMargin)
	{
		this.labelMargin = labelMargin;
		updateBorder();
	}

	public void setBorderColor(Color borderColor)
	{
		this.borderColor = borderColor;
		updateBorder();
	}

	private void updateBorder()
	{
		setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(borderColor),
			BorderFactory.createEmptyBorder(labelMargin.top, labelMargin.left, labelMargin.bottom, labelMargin.right)));
	}

	/** applies the foreground of the current state and repaints */
	public void updateColor()
	{
		super.setForeground(isEnabled() ? foreground_Enabled : foreground_Unabled);
		repaint();
	}

	@Override
	public void setForeground(Color fg)
	{
		// Also stored as the enabled foreground, so a later updateColor on an enabled button keeps
		// this colour; on a disabled button it shows only until updateColor runs.
		foreground_Enabled = fg;
		super.setForeground(fg);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// The disabled state wins over all others, and pressed, selected and rollover share the
		// selected colours. The gradient goes first so that super.paintComponent draws the label
		// over it.
		if (!isEnabled())
			GradientPainter.paint(this, g, 0, startbg_Unabled, midbg_Unabled, endbg_Unabled);
		else if (getModel().isPressed() || getModel().isSelected() || getModel().isRollover())
			GradientPainter.paint(this, g, 0, startbg_Selected, midbg_Selected, endbg_Selected);
		else
			GradientPainter.paint(this, g, 0, startbg, midbg, endbg);
		super.paintComponent(g);
	}

	/**
	 * These setters only store the colour and do not repaint; the change shows on the next paint.
	 */
	public void setStartbg(Color c) { startbg = c; }
	public void setMidbg(Color c) { midbg = c; }
	public void setEndbg(Color c) { endbg = c; }
	public void setStartbg_Selected(Color c) { startbg_Selected = c; }
	public void setMidbg_Selected(Color c) { midbg_Selected = c; }
	public void setEndbg_Selected(Color c) { endbg_Selected = c; }
	public void setStartbg_Unabled(Color c) { startbg_Unabled = c; }
	public void setMidbg_Unabled(Color c) { midbg_Unabled = c; }
	public void setEndbg_Unabled(Color c) { endbg_Unabled = c; }
	public void setForeground_Enabled(Color c) { foreground_Enabled = c; }
	public void setForeground_Unabled(Color c) { foreground_Unabled = c; }
}
