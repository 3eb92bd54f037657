/*
 * Holds the withdraw form in one lazily created dialog owned by the main frame. On the first call,
 * getInstance builds the dialog under initLock, sizes it to 350 by 300 and centres it on the
 * owner; later calls return that same object. close only disposes the dialog and keeps the
 * instance, so the next showDialog reopens the same panel with whatever its fields last held.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import java.awt.Dimension;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;

public class WithdrawDialog_Simple3 extends JDialog {
	private static final long serialVersionUID = -1010984904903915511L;
	private WithdrawDialog_Simple3_Panel withdrawPanel;
	private static WithdrawDialog_Simple3 instance;
	private static Object initLock = new Object();

	private WithdrawDialog_Simple3() {
		super(MainFrame.getInstance());
		this.setTitle(Lang.DialogTitle_SendWithdrawApp);
		this.initComponent();
	}

	private void initComponent() {
		withdrawPanel = new WithdrawDialog_Simple3_Panel();

		withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
		getContentPane().add(withdrawPanel);
	}

	public static WithdrawDialog_Simple3 getInstance() {
		synchronized (initLock) {
			if (instance == null) {
				instance = new WithdrawDialog_Simple3();
				instance.setSize(new Dimension(350, 300));
				JEDIUIUtil.locateOwnerCenter(instance);
			}
		}

		return instance;
	}

	public static void showDialog() {
		WithdrawDialog_Simple3 dialog = getInstance();
		dialog.setVisible(true);
	}

	public void close() {
		this.dispose();
	}
}
