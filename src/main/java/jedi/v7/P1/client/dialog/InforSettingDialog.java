/*
 * Keeps one shared dialog, owned by the main frame, whose content pane is swapped for whichever
 * panel is passed in. Both changeContentComponent forms end in show(), which clears the pane, puts
 * the new panel in the center, sets the title, resizes the dialog to fit and centers it on its
 * owner. show() never makes the dialog visible, so callers call setVisible themselves after
 * changing the content.
 */
package jedi.v7.P1.client.dialog;

import java.awt.BorderLayout;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.frame.toolbar.AccountContentPanel;

/**
 * The dialog of the settings and help panels (password, user settings, leave a word); shows one panel at a time.
 */
public class InforSettingDialog extends JDialog {
	private static final long serialVersionUID = 2740361583304975110L;
	private static InforSettingDialog instance;

	private InforSettingDialog() {
		super(MainFrame.getInstance());
		// Closing only hides the dialog, so the single instance and its current panel survive for
		// the next changeContentComponent call.
		setDefaultCloseOperation(JDialog.HIDE_ON_CLOSE);
	}

	public static InforSettingDialog getInstance() {
		if (instance == null) {
			instance = new InforSettingDialog();
		}
		return instance;
	}

	public void changeContentComponent(AccountContentPanel panel) {
		panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		show(panel, panel.getPanelName());
	}

	/**
	 * The title comes from the component's getName(), so a component without a name leaves the
	 * dialog with no title text.
	 */
	public void changeContentComponent(JComponent component) {
		show(component, component.getName());
	}

	private void show(JComponent component, String title) {
		Container pane = getContentPane();
		// Clearing the pane first is what keeps exactly one panel on screen; without it, panels
		// would pile up in the same BorderLayout center.
		pane.removeAll();
		pane.setLayout(new BorderLayout());
		pane.add(component, BorderLayout.CENTER);
		setTitle(title);
		// pack() sizes the dialog to the new panel, and only then can setLocationRelativeTo center
		// that new size on the owner.
		pack();
		setLocationRelativeTo(getOwner());
	}
}
