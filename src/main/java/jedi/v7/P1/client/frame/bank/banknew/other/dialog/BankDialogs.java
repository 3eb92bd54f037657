package jedi.v7.P1.client.frame.bank.banknew.other.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.util.JEDIUIUtil;

/**
 * Shows the bank panels in their own dialog window over the window of the component that opens them, one dialog per
 * type: showing a type again replaces its dialog (as DialogUtil does). The panels close their dialog themselves
 * (SwingUtilities.getWindowAncestor(panel).dispose()), and often open the next one before, so the dialogs do not block.
 */
public class BankDialogs {
	private static final Map<BankDialogType, JDialog> dialogs = new HashMap<BankDialogType, JDialog>();

	public static JDialog showDialog(Component owner, JComponent content, final BankDialogType type, String title) {
		JDialog old = dialogs.remove(type);
		if (old != null) {
			old.dispose();
		}
		Window window = owner == null ? null : owner instanceof Window ? (Window) owner : SwingUtilities.getWindowAncestor(owner);
		final JDialog dialog = new JDialog(window, title);
		dialog.setName(type.name());
		dialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		dialog.getContentPane().setLayout(new BorderLayout());
		dialog.getContentPane().add(content, BorderLayout.CENTER);
		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				if (dialogs.get(type) == dialog) {
					dialogs.remove(type);
				}
			}
		});
		dialogs.put(type, dialog);
		dialog.pack();
		JEDIUIUtil.locateOwnerCenter(dialog);
		dialog.setVisible(true);
		return dialog;
	}

	public static JDialog show(Component owner, JComponent content, BankDialogType type, String title) {
		return showDialog(owner, content, type, title);
	}

	/** Asks the user to confirm what the html text describes; true for OK. */
	public static boolean confirm(Component owner, String html) {
		return JOptionPane.showConfirmDialog(owner, html, BankLang.LANG1064, JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE) == JOptionPane.OK_OPTION;
	}
}
