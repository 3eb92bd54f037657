/*
 * Decides which bank sign dialog to open for the default account. The single instance is built
 * eagerly and reached through getInstance. handleSignAction asks the bank service for the user's
 * information. When some comes back, it resets the stored sign state and opens HXB_DasWDialog.
 * Otherwise it reads the locally stored sign state and opens HXB_PerterSignDialog only when that
 * state is empty.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.PreferenceLogin;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.ebank.comm.struct.EbankUserInformation;

import unnamed.BankCommService;

public final class HXBSignManager {
	private static final HXBSignManager instance = new HXBSignManager();
	public static HXBSignManager getInstance() {return instance;}
	
	/**
	 * 查询用户信息
	 */
	private static EbankUserInformation queryUserInformation() throws Exception {
		AccountStore defaultAccountStore = CommDataUtil.getDefaultAccountStore();
		EbankUserInformation information = BankCommService.getUserInformation(defaultAccountStore.getAeid());
		return information;
	}
	
	/****************************************
	 *****            签约操作            ********
	 ***************************************/
	public final void handleSignAction(){
		String signKey ;
    	AccountStore defaultAccountStore = CommDataUtil.getDefaultAccountStore();
    	// The key is the account ID followed directly by the aeid: ID 42 and aeid "u7" give
    	// "42u7". The same key is used both to save and to read the state.
    	signKey = defaultAccountStore.getAccountID()+""+defaultAccountStore.getAeid();
		try {
			AccountStore defaultAccountStore2 = CommDataUtil.getDefaultAccountStore();
			 
			EbankUserInformation userInformation = BankCommService.getUserInformation(defaultAccountStore2.getAeid());
			if(userInformation!=null){
				PreferenceLogin.saveHXBSignState(signKey, "");
				HXB_DasWDialog.getInstance().showDialog();
			}else{
				// check the sign state
				String hxbSignState = PreferenceLogin.getHXBSign(signKey);
				if(("").equalsIgnoreCase(hxbSignState)){
					HXB_PerterSignDialog.getInstance().showDialog();
				}else{
					// A null state also lands here, because "".equalsIgnoreCase(null) is false.
					JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.LANG10075);
				}
			}
		} catch (Exception e) {
			// A failure in the lookup or in opening a dialog is reported with the generic error
			// message instead of propagating.
			e.printStackTrace();
			JOptionPane.showMessageDialog(MainFrame.getInstance(),
					Lang.Error_Default, "Error",
					JOptionPane.ERROR_MESSAGE);
		}
	}
	
}
