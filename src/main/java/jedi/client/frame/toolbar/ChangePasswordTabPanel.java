/*
 * A collapsible tab holding a panel of three password fields, an error label and an OK button. The
 * listener made by createCommitListener gets the panel, whose accessors give the current and new
 * passwords, a check that the new and confirmed passwords match, and showError for messages.
 * Subclasses pass their own title and panel through the package constructor and change only the
 * listener. The panel uses a two-column grid, so components pair up in the order they are added.
 */
package jedi.client.frame.toolbar;

import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;

/** Change the login password: current, new and confirmed password, sent to the server. */
public class ChangePasswordTabPanel extends JEDICollapsTabPanel {
	private static final long serialVersionUID = 2208793571722104325L;

	public ChangePasswordTabPanel() {
		this(Lang.TabbedTitle_ChangePassword, new ChangePasswordPanel());
	}

	ChangePasswordTabPanel(String title, ChangePasswordPanel panel) {
		super(title, Lang.Description_ChangePassword, panel);
		// The title also becomes the component name.
		setName(title);
	}

	static class ChangePasswordPanel extends JPanel {
		private static final long serialVersionUID = 5001469251846325797L;

		private final JPasswordField currentField = new JPasswordField(15);
		private final JPasswordField newField = new JPasswordField(15);
		private final JPasswordField confirmField = new JPasswordField(15);
		private final JLabel errorLabel = new JLabel(" ");
		final JButton commitButton = new JButton(Lang.CommLabel_OK);

		ChangePasswordPanel() {
			// Zero rows lets the grid take as many rows as needed, two components per row: three
			// label and field pairs, then the error label beside the button panel.
			super(new GridLayout(0, 2, 5, 5));
			add(new JLabel(Lang.CommLabel_PleaseInputCurrentPsd));
			add(currentField);
			add(new JLabel(Lang.CommLabel_PleaseInputNewPsd));
			add(newField);
			add(new JLabel(Lang.CommLabel_PleaseInputConfirmPsd));
			add(confirmField);
			errorLabel.setForeground(ClientColor.Color_InputError);
			add(errorLabel);
			JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
			buttons.add(commitButton);
			add(buttons);
			// The listener is added last so it gets a fully built panel; createCommitListener can
			// be overridden, as the e-bank subclass does.
			commitButton.addActionListener(createCommitListener());
		}

		ActionListener createCommitListener() {
			return new ChangePasswordListener(this);
		}

		String getCurrentPassword() {
			// Each call builds a new String from the field's char array.
			return new String(currentField.getPassword());
		}

		String getNewPassword() {
			return new String(newField.getPassword());
		}

		/**
		 * True only when the new and confirmed texts are exactly equal; two empty fields also
		 * count as equal here.
		 */
		boolean checkNewPassword() {
			return getNewPassword().equals(new String(confirmField.getPassword()));
		}

		void showError(String error) {
			errorLabel.setText(error);
		}
	}
}
