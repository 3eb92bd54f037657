/*
 * Modal OK/Cancel dialog for a drawing tool's notation text and font size. The static doWork
 * builds a panel from the shape, shows it, and on OK writes the text and size back and marks the
 * shape's canvas.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.KeyboardFocusManager;

import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextArea;
import javax.swing.SpinnerNumberModel;

/**
 * The text dialog of a drawing tool: the notation text of the shape and its font size.
 */
public final class TextEditPanel extends JPanel {
	private static final long serialVersionUID = 6795136513780389512L;

	private final JTextArea textArea = new JTextArea(4, 24);
	private final JSpinner sizeSpinner;

	/**
	 * Private, so panels are made only through doWork.
	 */
	private TextEditPanel(AnalyzeShape shape) {
		super(new BorderLayout(5, 5));
		textArea.setText(shape.getText());
		textArea.setLineWrap(true);
		Font font = shape.getFont();
		// The spinner starts at the shape's font size, or 12 without a font, and allows 6 to 48 in
		// steps of 1. SpinnerNumberModel rejects a starting value outside those bounds, so the
		// shape's size must lie in that range.
		sizeSpinner = new JSpinner(new SpinnerNumberModel(font == null ? 12 : font.getSize(), 6, 48, 1));
		JScrollPane scroll = new JScrollPane(textArea);
		scroll.setPreferredSize(new Dimension(260, 90));
		add(scroll, BorderLayout.CENTER);
		add(sizeSpinner, BorderLayout.SOUTH);
	}

	/** shows the dialog; OK sets the shape's text and font size and redraws its canvas */
	public static void doWork(AnalyzeShape shape) {
		TextEditPanel panel = new TextEditPanel(shape);
		Object[] options = {WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OK),
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cancel)};
		// Index 0 is OK; Cancel gives 1 and closing the window -1.
		int answer = JOptionPane.showOptionDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
				panel, WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_Notation), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE, null, options, options[0]);
		if (answer != 0)
			return;
		shape.setText(panel.textArea.getText());
		Font font = shape.getFont();
		// The model was built from ints, so the value is an Integer.
		int size = ((Integer) panel.sizeSpinner.getValue()).intValue();
		// deriveFont keeps the family and style and changes only the size, e.g. 14 gives a
		// 14-point copy. Without a font, a plain Dialog font of that size is created.
		shape.setFont(font == null ? new Font("Dialog", Font.PLAIN, size) : font.deriveFont((float) size));
		if (shape.getCanvas() != null)
			shape.getCanvas().markStateDirty(false);
	}
}
