/*
 * Decides which dialog to open for the default account. When the service returns no bank user
 * information the account is treated as unsigned and the sign-up dialog opens; otherwise the
 * deposit and withdraw dialog opens. Each call queries the service again.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.ebank.comm.struct.EbankUserInformation;

import unnamed.BankCommService;

/**
 * 判断是否签约，如签约，直接进入存/提款，否则弹出签约窗口
 *
 */
public final class BankSignChecker {

	/**
	 * Created eagerly when the class loads, so getInstance needs no locking.
	 */
	private static final BankSignChecker instance=new BankSignChecker();
	
	public static BankSignChecker getInstance(){
		return instance;
		
	}
	
	/**
	 * 显示界面
	 *
	 */
	public final void showSignDialog()
	{
		try {
			AccountStore as=CommDataUtil.getDefaultAccountStore();
			EbankUserInformation eui=BankCommService.getUserInformation(as.getAeid());
			if(eui==null)	//未注册
			{
				BOC_PerterSignDialog.getInstance().showDialog();
			}
			else
			{
				BOC_DasWDialog.getInstance().showDialog();
			}
		} catch (Exception e) {
			// Any failure, including a missing account store, ends in a generic error message
			// shown over the main frame.
			e.printStackTrace();
			JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_Default, "Error", JOptionPane.ERROR_MESSAGE);
		}
	}
	private static EbankUserInformation getUserInfo() throws Exception
	{
		
		AccountStore as=CommDataUtil.getDefaultAccountStore();
		// Same lookup as in showSignDialog, but exceptions are passed on to the caller.
		EbankUserInformation eui=BankCommService.getUserInformation(as.getAeid());
		
		return eui;
	}
}
