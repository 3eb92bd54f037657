/*
 * Shows a panel in a new modeless dialog on each call and keeps at most one dialog per type in a
 * map. Showing a type again disposes the previous dialog, and closing a dialog drops its map
 * entry.
 */
package jedi.v7.P1.client.dialog;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.util.JEDIUIUtil;

/**
 * 按类型显示面板对话框：每种类型只有一个对话框，再次显示时替换原来的
 */
public final class DialogUtil {

	private static final Map<DialogType, JDialog> dialogs = new HashMap<DialogType, JDialog>();

	private DialogUtil() {
	}

	public static void showDialog(Component owner, JPanel panel, final DialogType type, String title) {
		JDialog old = dialogs.remove(type);
		if (old != null) {
			old.dispose();
		}
		Window window = owner instanceof Window ? (Window) owner : SwingUtilities.getWindowAncestor(owner);
		final JDialog dialog = new JDialog(window, title);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.getContentPane().add(panel);
		dialog.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosed(WindowEvent e) {
				// Checked by identity because the old dialog's closed event can arrive after the
				// new one is stored; without the check, that event would remove the new entry.
				if (dialogs.get(type) == dialog) {
					dialogs.remove(type);
				}
			}
		});
		dialogs.put(type, dialog);
		dialog.pack();
		JEDIUIUtil.locateOwnerCenter(dialog);
		dialog.setVisible(true);
	}
}
