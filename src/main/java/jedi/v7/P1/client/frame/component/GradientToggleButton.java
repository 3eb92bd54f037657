/*
 * Toggle button whose look follows its state. paintComponent picks one of three gradient sets
 * (disabled, pressed/selected/rollover, normal) from the model on every paint. updateColor picks
 * the foreground from the enabled flag. The border is rebuilt whenever the label margin changes.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;

import com.jidesoft.swing.JideToggleButton;

import jedi.v7.P1.client.config.ClientColor;

public class GradientToggleButton extends JideToggleButton
{
	private static final long serialVersionUID = -2270913877320981146L;

	/**
	 * The gradient colours are fixed per instance. Only the enabled foreground and the margin can
	 * be changed later.
	 */
	private final Color startbg = ClientColor.Color_Toolbar_ToggleButton_Startbg;
	private final Color midbg = ClientColor.Color_Toolbar_ToggleButton_Midbg;
	private final Color endbg = ClientColor.Color_Toolbar_ToggleButton_Endbg;
	private final Color startbg_Selected = ClientColor.Color_Toolbar_ToggleButton_Startbg_Selected;
	private final Color midbg_Selected = ClientColor.Color_Toolbar_ToggleButton_Midbg_Selected;
	private final Color endbg_Selected = ClientColor.Color_Toolbar_ToggleButton_Endbg_Selected;
	private final Color startbg_Unabled = ClientColor.Color_Toolbar_ToggleButton_Startbg_Unabled;
	private final Color midbg_Unabled = ClientColor.Color_Toolbar_ToggleButton_Midbg_Unabled;
	private final Color endbg_Unabled = ClientColor.Color_Toolbar_ToggleButton_Endbg_Unabled;
	/**
	 * Not final because setForeground overwrites it, so updateColor restores the caller's colour
	 * after the button is enabled again.
	 */
	private Color foreground_Enabled = ClientColor.Color_Toolbar_Button_fg_Enabled;
	private final Color foreground_Unabled = ClientColor.Color_Toolbar_Button_fg_Unabled;
	private final Color borderColor = ClientColor.Color_GradientButton_Border_Default;
	private Insets labelMargin = new Insets(2, 4, 2, 4);

	public GradientToggleButton()
	{
		this(null);
	}

	public GradientToggleButton(String text)
	{
		super(text);
		setOpaque(false);
		// Keeps the button UI from filling the content area over the gradient painted in
		// paintComponent.
		setContentAreaFilled(false);
		updateBorder();
		getModel().addChangeListener(new GradientToggleButtonChangeListener(this));
		updateColor();
	}

	/**
	 * Must not be null, since updateBorder reads all four sides.
	 */
	public void setLabelMargin(Insets labelMargin)
	{
		this.labelMargin = labelMargin;
		updateBorder();
	}

	private void updateBorder()
	{
		// The outer line border is drawn in borderColor. The inner empty border keeps the text
		// labelMargin away from it, 2/4/2/4 by default.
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
		// The colour is applied at once even while the button is disabled, until the next
		// updateColor call swaps in the disabled colour.
		foreground_Enabled = fg;
		super.setForeground(fg);
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		// The enabled check comes first, so a disabled button keeps its disabled colours even when
		// it is selected. Type 0 draws every state top to bottom.
		if (!isEnabled())
			GradientPainter.paint(this, g, 0, startbg_Unabled, midbg_Unabled, endbg_Unabled);
		else if (getModel().isPressed() || getModel().isSelected() || getModel().isRollover())
			GradientPainter.paint(this, g, 0, startbg_Selected, midbg_Selected, endbg_Selected);
		else
			GradientPainter.paint(this, g, 0, startbg, midbg, endbg);
		super.paintComponent(g);
	}
}
