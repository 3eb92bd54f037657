/*
 * The strip starts hidden. showErrorMsg puts the text in the label and shows the strip, and the OK
 * button, wired to this panel's own actionPerformed, hides it again.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JLabel;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;

/** the error text in red with an OK button that hides the strip */
public class DefaultErrorMsgPanel extends AbstractErrMsgPanel implements ActionListener
{
	private static final long serialVersionUID = 6004838620591766117L;

	private final JLabel msgLabel = new JLabel();

	public DefaultErrorMsgPanel()
	{
		super();
		setLayout(new BorderLayout(5, 0));
		setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		msgLabel.setForeground(ClientColor.Color_InputError);
		GradientButton okButton = new GradientButton(Lang.CommLabel_OK);
		okButton.addActionListener(this);
		add(msgLabel);
		add(okButton, BorderLayout.EAST);
		setVisible(false);
	}

	@Override
	public void showErrorMsg(String msg)
	{
		// The new text replaces the old one and stays in the label after hiding, until the next
		// message.
		msgLabel.setText(msg);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent e)
	{
		setVisible(false);
	}
}
