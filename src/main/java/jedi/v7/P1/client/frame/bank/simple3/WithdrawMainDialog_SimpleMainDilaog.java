/*
 * Chooser dialog shown before the withdraw form, owned by the main frame and created once on
 * demand. getInstance builds it under initLock, packs it around the panel's 300 by 90 preferred
 * size plus its empty border, fixes its size and centres it on the owner. The chooser's buttons
 * call close, which disposes the window but keeps the instance for the next showDialog.
 */
package jedi.v7.P1.client.frame.bank.simple3;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;

public class WithdrawMainDialog_SimpleMainDilaog extends JDialog {
	private static final long serialVersionUID = 5456058834420071762L;
	private WithdrawDialog_Simple3_MainPanel withdrawPanel;
	private static WithdrawMainDialog_SimpleMainDilaog instance;
	private static Object initLock = new Object();

	private WithdrawMainDialog_SimpleMainDilaog() {
		super(MainFrame.getInstance());
		this.setTitle(Lang.DialogTitle_SendWithdrawApp);
		this.initComponent();
	}

	private void initComponent() {
		withdrawPanel = new WithdrawDialog_Simple3_MainPanel();

		withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
		getContentPane().add(withdrawPanel);
	}

	public static WithdrawMainDialog_SimpleMainDilaog getInstance() {
		synchronized (initLock) {
			if (instance == null) {
				instance = new WithdrawMainDialog_SimpleMainDilaog();
				instance.pack();
				instance.setResizable(false);
				JEDIUIUtil.locateOwnerCenter(instance);
			}
		}

		return instance;
	}

	public static void showDialog() {
		WithdrawMainDialog_SimpleMainDilaog dialog = getInstance();
		dialog.setVisible(true);
	}

	public void close() {
		this.dispose();
	}
}
