/*
 * Swing button whose background shows a colour; clicking it opens a modal colour chooser, starting
 * from the current colour, whose OK listener receives this button.
 */
package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;

/**
 * A button showing a colour; a click opens a colour chooser, OK takes the chosen colour.
 */
public class ColorButton extends JButton {
	private static final long serialVersionUID = 5004405637358683522L;

	/**
	 * One chooser per button, reused on each click; its colour is reset from getColor() before
	 * each dialog.
	 */
	JColorChooser jcc = new JColorChooser();

	private Color color;

	public ColorButton(Color color) {
		super(" ");
		setPreferredSize(new Dimension(60, 20));
		setColor(color);
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jcc.setColor(getColor());
				JDialog dialog = JColorChooser.createDialog(ColorButton.this,
						WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property), true, jcc,
						new ColorChooserListener(ColorButton.this), null);
				dialog.setVisible(true);
			}
		});
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		// A null colour becomes black, so getColor() never returns null.
		this.color = color == null ? Color.BLACK : color;
		setBackground(this.color);
	}
}
