/*
 * Decides, from the signed-in account, which bank flow to open, and reports that bank's signing
 * state. loadCurrentBank fetches the account's bank record into static fields and asks
 * BankLoginDispatcher to cache the matching status record. getBankState then reads those caches,
 * so it reflects only the last load. operateDefaultBank calls loadCurrentBank itself: with no bank
 * record it falls back to the configured bank list; otherwise it opens the flow for the bank
 * already on record.
 */
package jedi.v7.P1.client.frame.bank.mixed;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.CCB.BankDialogLauncher;
import jedi.v7.P1.client.frame.bank.aip.AipBankManager;
import jedi.v7.P1.client.frame.bank.allinpay.AllinPayBankLauncher;
import jedi.v7.P1.client.frame.bank.elink.ElinkFlowManager;
import jedi.v7.P1.client.frame.bank.hxsb.BankAccountInfo;
import jedi.v7.P1.client.frame.bank.tenpay.TenPayLauncher;
import jedi.v7.P1.client.util.BrowserCallUtil;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.ebank2.server.comm.EbankUserInfomation;

import unnamed.BankService;
import unnamed.BankServiceFacade;

public final class BankSignManager {

	private static EbankUserInfomation currentUser = null;
	private static UserBankProfile hxsbProfile = null;

	/**
	 * These are the state codes returned by getBankState and by the dispatcher's mappings. They
	 * are non-final statics, so the values shown hold only while nothing reassigns them.
	 */
	public static int stateNotSigned = 0;
	public static int stateUnknown = 1;
	public static int stateSigned = 2;
	public static int stateSuspended = 3;

	/**
	 * A missing or empty bank list stops here with error LANG10064, before any server query is
	 * made.
	 */
	public static void operateDefaultBank() {
		if (DBClientConfig.getEbankList() == null
				|| "".equalsIgnoreCase(DBClientConfig.getEbankList())) {

			JOptionPane.showMessageDialog(MainFrame.getInstance(),
					Lang.LANG10064, "", JOptionPane.ERROR_MESSAGE);

			return;
		}

		if (!loadCurrentBank()) {

			// When no bank is on record, a list with one entry such as "AIP" opens that bank at
			// once. A list like "AIP,abc" splits into two entries and shows the choice dialog
			// instead.
			if (DBClientConfig.getEbankList().split(",").length == 1) {

				// 只有一个银行 直接开通
				BankLoginDispatcher.dispatchBankLogin(DBClientConfig
						.getEbankList().split(",")[0]);
				return;
			}

			// 多个银行 弹出银行选择窗口
			MixedDialog.getInstance().showOperateDialog();
			return;
		}

		if (currentUser == null) {
			return;
		}

		// Names are matched case-insensitively, except HXSB, which must match exactly. A name that
		// matches no branch opens nothing.
		String BankName = currentUser.getBankName();

		if (BankName.equalsIgnoreCase("AIP")) {
			AipBankManager.getInstance().startSign();
			return;
		}

		if (BankName.equalsIgnoreCase("ELINK")) {
			ElinkFlowManager.getInstance().startElinkFlow();
			return;
		}

		if (BankName.equalsIgnoreCase("ALLINPAY")) {
			AllinPayBankLauncher.open();
			return;
		}

		if (BankName.equalsIgnoreCase("CCB")) {
			BankDialogLauncher.getInstance().openBankDialog();
			return;
		}

		if (BankName.equalsIgnoreCase("ABC")) {

			String url = DBClientConfig.getABCBankLink();

			if (url == null || "".equalsIgnoreCase(url)) {
				JOptionPane.showMessageDialog(MixedDialog.getInstance(),
						Lang.LANG10012);
				return;
			}

			// Unlike the dispatcher, this opens the ABC link in callSimpleBrowser, titled
			// LANG10061, at 624 by 607.
			BrowserCallUtil.callSimpleBrowser(url, Lang.LANG10061, 624, 607);
			return;
		}

		if (BankName.equalsIgnoreCase("TENPAY")) {
			TenPayLauncher.launch();
			return;
		}
		if (BankName.equals("HXSB")) {
			// Passes the profile cached by loadCurrentBank, which is set only when the bank is
			// HXSB.
			BankAccountInfo.openBankPanel(hxsbProfile);
		}
	}

	// 加载当前银行信息
	public static boolean loadCurrentBank() {

		// Returns false only when no user record comes back for the default account store's aeid.
		// A found record returns true even if the per-bank status load below yields nothing.
		currentUser = BankServiceFacade.queryUserInfo(CommDataUtil
				.getDefaultAccountStore().getAeid(), null);

		if (currentUser == null) {
			return false;
		}

		if (currentUser.getBankName().equalsIgnoreCase("AIP")) {
			// 获取签约状态
			try {
				BankLoginDispatcher.loadAipInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (currentUser.getBankName().equalsIgnoreCase("ALLINPAY")) {
			BankLoginDispatcher.loadAllinpayInfo();
		} else if (currentUser.getBankName().equalsIgnoreCase("TENPAY")) {
			BankLoginDispatcher.loadSignupInfo();
		} else if (currentUser.getBankName().equalsIgnoreCase("HXSB")) {
			// The HXSB profile is fetched by default account rather than by aeid, and it is kept
			// in this class rather than in the dispatcher.
			hxsbProfile = BankService.queryAccountProfile(
					CommDataUtil.getDefaultAccount()).getUserBankProfile();
		}

		return true;
	}

	// 是否是AIP银行
	private static boolean isAipBank() {
		// Returns whether the loaded user's bank is AIP, ignoring case, and returns false when no
		// user is loaded.
		if (currentUser == null) {
			return false;
		}

		return currentUser.getBankName().equalsIgnoreCase("AIP");
	}

	// 获取银行签约状态
	public static int getBankState() {

		// Without a loaded user the state is stateUnknown. For AIP, ALLINPAY and TENPAY, the
		// status cached by the last loadCurrentBank call decides the state.
		if (currentUser == null) {
			return BankSignManager.stateUnknown;
		}

		if (currentUser.getBankName().equalsIgnoreCase("AIP")) {
			return BankLoginDispatcher.getAipState();
		}

		if (currentUser.getBankName().equalsIgnoreCase("ALLINPAY")) {
			return BankLoginDispatcher.getAllinpayState();
		}

		if (currentUser.getBankName().equalsIgnoreCase("TENPAY")) {
			return BankLoginDispatcher.getSignupState();
		}

		if (currentUser.getBankName().equals("HXSB")) {
			if (hxsbProfile == null) {
				return BankSignManager.stateUnknown;
			}
			// Converts the HXSB profile's state through the same code mapping used for the other
			// banks.
			return BankLoginDispatcher.toBankState(hxsbProfile.getState());
		}

		// ELINK, CCB, ABC or any other name returns 0, the default value of stateNotSigned.
		return 0;
	}

	public static EbankUserInfomation getCurrentUser() {
		return currentUser;
	}

	/**
	 * Uses the same bank routing as the end of operateDefaultBank, but works on whatever
	 * currentUser was last loaded instead of querying again.
	 */
	private static void operateCurrentBank() {
		if (currentUser == null) {
			return;
		}

		String bankName = currentUser.getBankName();

		if (bankName.equalsIgnoreCase("AIP")) {
			AipBankManager.getInstance().startSign();
			return;
		}

		if (bankName.equalsIgnoreCase("ELINK")) {
			ElinkFlowManager.getInstance().startElinkFlow();
			return;
		}

		if (bankName.equalsIgnoreCase("ALLINPAY")) {
			AllinPayBankLauncher.open();
			return;
		}

		if (bankName.equalsIgnoreCase("CCB")) {
			BankDialogLauncher.getInstance().openBankDialog();
			return;
		}

		if (bankName.equalsIgnoreCase("ABC")) {

			String url = DBClientConfig.getABCBankLink();

			if (url == null || "".equalsIgnoreCase(url)) {
				JOptionPane.showMessageDialog(MixedDialog.getInstance(),
						Lang.LANG10012);
				return;
			}

			BrowserCallUtil.callSimpleBrowser(url, Lang.LANG10061, 624, 607);
			return;
		}

		if (bankName.equalsIgnoreCase("TENPAY")) {
			TenPayLauncher.launch();
			return;
		}
		if (bankName.equals("HXSB")) {
			BankAccountInfo.openBankPanel(hxsbProfile);
		}
	}
}
