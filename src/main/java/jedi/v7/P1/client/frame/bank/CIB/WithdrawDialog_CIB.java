/*
 * Holds one lazily created dialog owned by the main frame, sized 400 by 400 and fixed in size on
 * first creation. showDialog rebuilds the contents on every opening, so each showing starts with
 * empty inputs and freshly read account data.
 */
package jedi.v7.P1.client.frame.bank.CIB;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;

/**
 * 出金对话框
 *
 */
public class WithdrawDialog_CIB extends JDialog {
	/**
	 * singlton
	 */
	private static WithdrawDialog_CIB instance = null;
	private WithdrawDialog_CIB_Panel cibPanel;
	private static Object initLock = new Object();

	private WithdrawDialog_CIB() {
		super(MainFrame.getInstance());
		setTitle(Lang.Menu_File_Withdraw);
	}

	public static WithdrawDialog_CIB getInstance() {
		// Locking initLock keeps concurrent first calls from creating two dialogs.
		synchronized (initLock) {
			if (instance == null) {
				instance = new WithdrawDialog_CIB();
				instance.setSize(400, 400);
				instance.setResizable(false); // 不可改变大小
				JEDIUIUtil.locateOwnerCenter(instance);
			}
		}
		return instance;
	}

	/**
	 * 显示出金对话框,包括初始化
	 */
	public static void showDialog() {
		WithdrawDialog_CIB dialog = WithdrawDialog_CIB.getInstance();
		dialog.initComponent();
		dialog.setVisible(true);
	}

	public void initComponent() {
		getContentPane().removeAll();
		// Closing disposes the window, but the instance is kept and showDialog reuses it.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		cibPanel = new WithdrawDialog_CIB_Panel();
		cibPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));

		getContentPane().add(cibPanel);
	}

}
