package jedi.v7.P1.client.frame.bank.aip;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.ebank2.server.comm.aip.AIPUserInfomation;

import unnamed.BankServiceFacade;

/**
 * Entry point for signing an AIP bank card.
 */
public final class AipBankManager {

	/**
	 * Created when the class loads, so the AIP bank list is requested before the first caller gets
	 * the instance.
	 */
	private static final AipBankManager instance = new AipBankManager();

	/**
	 * Set only by isConfirmPending; null when the last query returned nothing.
	 */
	private AIPUserInfomation userInfo = null;

	/**
	 * Preloads the AIP bank list.
	 */
	private AipBankManager() {

		BankListCache.loadBankList("AIP");
	}

	public static AipBankManager getInstance() {

		return instance;
	}

	/**
	 * Opens the dialog matching the user's current AIP status.
	 */
	public final void startSign() {

		try {
			boolean isUntied = false;
			AIPUserInfomation aipUserInfo = BankServiceFacade.queryAipUserInfo(CommDataUtil.getDefaultAccount());
			// Status 4 ends the flow with a message before any other status is checked.
			if (aipUserInfo != null && aipUserInfo.getStatus() == 4) {
				isUntied = true;
			}
			if (isUntied) {
				String msg = "<html> \u3010" + Lang.LANG10043 + "\u3011<br>" + Lang.LANG10066
						+ ",<br>" + Lang.LANG10059 + "</html>";
				JOptionPane.showMessageDialog(MainFrame.getInstance(), msg);
				return;
			}

			// This call also refreshes userInfo, which the branch below reads, so it must come
			// first.
			if (isConfirmPending()) {
				AipBank_DasWDialog.getInstance().showDialog();
				return;
			}
			// Null info or any status other than 1 or 2 opens the sign dialog.
			if (userInfo != null) {
				if (userInfo.getStatus() == 1) {
					String msg = "<html> \u3010" + Lang.LANG10043 + "\u3011<br>" + Lang.LANG10058
							+ ",<br>" + Lang.LANG10059 + "</html>";
					JOptionPane.showMessageDialog(MainFrame.getInstance(), msg);
					return;
				} else {
					AipBank_PerterSignDialog.getInstance().showDialog();
					return;
				}
			} else {
				AipBank_PerterSignDialog.getInstance().showDialog();
				return;
			}
		} catch (Exception e) {
			// Any failure in the queries or dialogs ends in a generic error box.
			e.printStackTrace();
			JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_Default, "Error", JOptionPane.ERROR_MESSAGE);
		}

	}

	/**
	 * Reloads the user info and tells whether its status is 2.
	 *
	 * @return true if the status is 2
	 */
	public final boolean isConfirmPending() {

		userInfo = BankServiceFacade.queryAipUserInfo(CommDataUtil.getDefaultAccount());
		if (userInfo == null) {
			return false;
		} else {
			if (userInfo.getStatus() == 2) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * Tells whether the user's status is 4.
	 *
	 * @return true if the status is 4
	 */
	private static boolean isRescinding() {

		AIPUserInfomation aipUserInfo = BankServiceFacade.queryAipUserInfo(CommDataUtil.getDefaultAccount());
		if (aipUserInfo == null) {
			return false;
		} else {
			if (aipUserInfo.getStatus() == 4) {
				return true;
			} else {
				return false;
			}
		}
	}

}
