/*
 * Builds a two-row form (colour button, width list) for a drawing tool and shows it in an
 * OK/Cancel dialog. Only on OK does it write the colour and width back to the given shape and mark
 * its canvas.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The property dialog of a drawing tool: its line colour and line width.
 */
public class ShapeProPanel extends JPanel {
	private static final long serialVersionUID = -4468812364203342231L;

	private final AnalyzeShape shape;

	public ShapeProPanel(AnalyzeShape shape) {
		this.shape = shape;
	}

	/** shows the dialog for the shape; OK applies the colour and width and redraws the canvas */
	public void doWork(AnalyzeShape target) {
		// Clearing first lets the same panel be reused for another shape without stacking old
		// controls.
		removeAll();
		// Two rows of label and control: colour, then width.
		setLayout(new GridLayout(2, 2, 5, 5));
		ColorButton colorButton = new ColorButton(target.getLineColor());
		LineWidthList widthList = new LineWidthList(target.getLineWidth(), target.getLineColor());
		add(new JLabel(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_PropName)));
		add(colorButton);
		add(new JLabel(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property)));
		add(widthList);
		Object[] options = {WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OK),
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cancel)};
		// The dialog is modal over the active window and returns the chosen option's index: 0 for
		// OK, 1 for Cancel, -1 if closed.
		int answer = JOptionPane.showOptionDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
				this, WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
		// Cancel or closing the window leaves the shape unchanged.
		if (answer != 0)
			return;
		target.setLineColor(colorButton.getColor());
		target.setLineWidth(widthList.getSelectedWidth());
		// Shapes without a canvas get their new values but nothing is marked.
		if (target.getCanvas() != null)
			target.getCanvas().markStateDirty(false);
	}
}
