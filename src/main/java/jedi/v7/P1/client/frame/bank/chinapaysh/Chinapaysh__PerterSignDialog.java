/*
 * Dialog owned by MainFrame that hosts the Chinapay sign form. It is created lazily as a single
 * shared instance. Each showDialog call rebuilds the content with a fresh Chinapaysh_PreterSign
 * panel, then packs, centres and shows the dialog.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class Chinapaysh__PerterSignDialog extends JDialog {

	private static final long serialVersionUID = 1166922058669762761L;

	private static Chinapaysh__PerterSignDialog instance = null;

	private Chinapaysh_PreterSign hxbPanel;

	/**
	 * Guards the lazy creation in getInstance, so concurrent first callers still get one dialog.
	 */
	private static Object initLock = new Object();

	private Chinapaysh__PerterSignDialog() {
		super(MainFrame.getInstance());
		this.setTitle(Lang.Commlabel_Bank_Sign);
	}

	public static Chinapaysh__PerterSignDialog getInstance() {

		synchronized (initLock) {
			if (instance == null) {
				instance = new Chinapaysh__PerterSignDialog();
			}
		}
		return instance;
	}

	public void showDialog() {
		// Works on the shared instance, whichever object the call was made on.
		Chinapaysh__PerterSignDialog dialog = getInstance();
		dialog.initComponent();
		dialog.pack();
		// A null argument centres the dialog on the screen rather than over the main frame.
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}

	public void initComponent() {

		// Clearing first stops repeated showDialog calls from stacking old sign panels in the
		// content pane.
		getContentPane().removeAll();
		// Dispose releases the window but keeps the singleton. A later showDialog rebuilds the
		// content and shows it again.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		hxbPanel = new Chinapaysh_PreterSign();
		hxbPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
		getContentPane().add(hxbPanel);
	}

}
