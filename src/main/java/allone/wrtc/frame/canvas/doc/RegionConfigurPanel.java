/*
 * Builds an edit form from a DocShape's current label, colours and line width; after the dialog's
 * OK, doWork copies the edited values back onto the shape and marks it changed. Each colour button
 * keeps the chosen colour as its own background, which is where doWork reads it from.
 */
package allone.wrtc.frame.canvas.doc;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

/** Settings of an analysis region: its label, line and fill colours, line width; doWork writes them back. */
public class RegionConfigurPanel extends JPanel
{
	private static final long serialVersionUID = -7203855617028840925L;

	private JTextField label = new JTextField(12);
	private JButton lineColor;
	private JButton fillColor;
	private JSpinner width;

	public RegionConfigurPanel(DocShape shape)
	{
		super(new GridLayout(0, 2, 4, 4));
		label.setText(shape.getLabel());
		lineColor = colorButton(shape.getLineColor());
		fillColor = colorButton(shape.getFillColor());
		// The start value is clamped to 1..5 because SpinnerNumberModel rejects a value outside
		// its bounds; a stroke width of 0 opens as 1, a width of 8 as 5.
		width = new JSpinner(new SpinnerNumberModel(Math.max(1, Math.min(5, shape.getStrokeWidth())), 1, 5, 1));
		add(new JLabel(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_Notation)));
		add(label);
		add(new JLabel(WrtcLangCaptain.getLangItem("Line colour")));
		add(lineColor);
		add(new JLabel(WrtcLangCaptain.getLangItem("Fill colour")));
		add(fillColor);
		add(new JLabel(WrtcLangCaptain.getLangItem("Line width")));
		add(width);
	}

	/** Gives the region the edited settings. */
	public void doWork(DocShape shape)
	{
		shape.setLabel(label.getText());
		shape.setLineColor(lineColor.getBackground());
		shape.setFillColor(fillColor.getBackground());
		// All of the model's numbers are ints, so the spinner's value is an Integer and the cast
		// holds.
		shape.setStrokeWidth((Integer) width.getValue());
		shape.setChanged(true);
	}

	/** A button showing a colour; a click picks another one. */
	static JButton colorButton(Color color)
	{
		// The background is the only place the picked colour is stored; doWork reads it from
		// there.
		JButton button = new JButton(" ");
		button.setBackground(color);
		button.addActionListener(e -> {
			Color c = JColorChooser.showDialog(button, null, button.getBackground());
			// The chooser returns null when cancelled, so the button keeps its previous colour.
			if (c != null)
				button.setBackground(c);
		});
		return button;
	}
}
