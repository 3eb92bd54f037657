/*
 * Single shared deposit/withdraw dialog owned by the main frame, whose content is rebuilt on each
 * showDialog call. getInstance creates it lazily under a lock; showDialog then replaces the
 * content with a new AipBank_DepositAndWithdraw, packs, centres it on screen and shows it.
 */
package jedi.v7.P1.client.frame.bank.aip;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class AipBank_DasWDialog extends JDialog {

	private static final long serialVersionUID = 1166922058669762761L;

	private static AipBank_DasWDialog instance = null;

	private AipBank_DepositAndWithdraw hxbPanel;

	private static Object initLock = new Object();

	private AipBank_DasWDialog() {
		super(MainFrame.getInstance());
		this.setTitle(Lang.Menu_File_Withdraw);
	}

	public static AipBank_DasWDialog getInstance() {
		synchronized (initLock) {
			if (AipBank_DasWDialog.instance == null) {
				AipBank_DasWDialog.instance = new AipBank_DasWDialog();
			}
		}
		return AipBank_DasWDialog.instance;
	}

	public void showDialog() {
		AipBank_DasWDialog dialog = AipBank_DasWDialog.getInstance();
		dialog.initComponent();
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setResizable(true);
		dialog.setVisible(true);
	}

	public void initComponent() {
		// Clearing first keeps a repeat show from stacking a new panel on the old one.
		this.getContentPane().removeAll();
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		// The panel gets the shared instance so its closeWindow can dispose this dialog.
		this.hxbPanel = new AipBank_DepositAndWithdraw(AipBank_DasWDialog.instance);
		this.hxbPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
		this.getContentPane().add(hxbPanel);
	}
}
