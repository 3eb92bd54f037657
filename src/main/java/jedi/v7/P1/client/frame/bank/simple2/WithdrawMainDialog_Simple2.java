/*
 * A single dialog, created on first use, that holds the Deposit/Withdraw chooser. Each showDialog
 * removes the previous chooser panel, builds a new one for the given withdrawType, repacks, and
 * centres the dialog on screen before showing it. Both button paths call close, which disposes the
 * window while the instance stays for reuse.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;

public class WithdrawMainDialog_Simple2 extends JDialog {
	private static final long serialVersionUID = 5456058834420071762L;

	/**
	 * Static so the panel from the last showDialog can be found and removed before its replacement
	 * is added.
	 */
	private static WithdrawDialog_Simple2_MainPanel withdrawPanel;

	private static WithdrawMainDialog_Simple2 instance;
	private int withdrawType = -1;

	private static Object initLock = new Object();

	private WithdrawMainDialog_Simple2() {
		super(MainFrame.getInstance());
		this.setTitle(Lang.Menu_File_Withdraw);
		initComponent();
	}

	private void initComponent() {
	}

	public static WithdrawMainDialog_Simple2 getInstance() {
		synchronized (initLock) {
			if (instance == null) {
				instance = new WithdrawMainDialog_Simple2();

				instance.setResizable(false);
				JEDIUIUtil.locateOwnerCenter(instance);
			}
		}
		return instance;
	}

	public void showDialog(String withdrawType) {
		WithdrawMainDialog_Simple2 dialog = getInstance();

		if (withdrawPanel != null) {
			getContentPane().remove(withdrawPanel);
		}
		withdrawPanel = new WithdrawDialog_Simple2_MainPanel(withdrawType);
		withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
		getContentPane().add(withdrawPanel);
		instance.pack();
		instance.setLocationRelativeTo(null);

		dialog.setVisible(true);

	}

	/**
	 * dispose hides the dialog and frees its native resources, but getInstance still returns the
	 * same object afterwards.
	 */
	public void close() {
		dispose();
	}
}
