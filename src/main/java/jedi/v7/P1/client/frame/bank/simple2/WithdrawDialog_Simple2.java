/*
 * A single dialog, owned by the main frame and created on first use, that hosts the withdraw form.
 * getInstance builds, packs and centres it once under initLock. showDialog loads a fresh account
 * map into the form before making it visible, so each opening lists the current bank accounts.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;

public class WithdrawDialog_Simple2 extends JDialog {
	private static final long serialVersionUID = 5456058834420071762L;

	private WithdrawDialog_Simple2_Panel withdrawPanel;

	/**
	 * Disposing the window does not clear this field, so later showDialog calls reuse the same
	 * dialog and panel.
	 */
	private static WithdrawDialog_Simple2 instance;
	private static Object initLock = new Object();

	private WithdrawDialog_Simple2() {
		super(MainFrame.getInstance());
		this.setTitle(Lang.Menu_File_Withdraw);
		initComponent();
	}

	private void initComponent() {
		withdrawPanel = new WithdrawDialog_Simple2_Panel();
		withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
		getContentPane().add(withdrawPanel);
	}

	public static WithdrawDialog_Simple2 getInstance() {
		synchronized (initLock) {
			if (instance == null) {
				instance = new WithdrawDialog_Simple2();

				instance.pack();
				instance.setResizable(false);
				JEDIUIUtil.locateOwnerCenter(instance);
			}
		}
		return instance;
	}

	/**
	 * A null map leaves the bank-account combo empty.
	 */
	public static void showDialog(Map map) {
		WithdrawDialog_Simple2 dialog = getInstance();
		dialog.withdrawPanel.updateWithdrawInfo(map);
		dialog.setVisible(true);
	}
}
