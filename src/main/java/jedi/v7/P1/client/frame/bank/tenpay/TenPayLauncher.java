/*
 * Entry point that decides what to show for the TenPay bank. It first loads the "tenpay" bank
 * list, then queries the signup info for the default account. With no signup info it opens the
 * pre-sign dialog; otherwise it branches on the signup status.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.BankListCache;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.ebank2.server.comm.EbankV3SignupInfo;
import jedi.v7.ebank2.server.comm.allinpay.AllinpayUserInfomation;

import unnamed.BankServiceFacade;

/**
 * 财付通显示银行入口
 * 
 */
public final class TenPayLauncher {

    private AllinpayUserInfomation userInfo;
    
    public static void launch(){

        BankListCache.loadBankList("tenpay");
        EbankV3SignupInfo signInfo = BankServiceFacade
				.querySignupInfo(CommDataUtil.getDefaultAccount());

        if (signInfo == null) {// 无签约信息
			TenPayBank_PerterSignDialog.getInstance().showDialog();
		} else {
			
			int signupState = signInfo.getStatus();
			// Status 1 or 4 shows a notice over the main frame and status 2 opens the main TenPay
			// dialog in "SIMPLE2" mode. Any other status shows nothing at all.
			switch (signupState) {

				case 1 :
				{
					// The notice is a bracketed LANG10076 heading, then LANG10058 and LANG10059;
					// status 4 below swaps LANG10066 in for the middle line.
					final String message = "<html> \u3010"
				        +Lang.LANG10076 + "\u3011<br>"
						+ Lang.LANG10058 + ",<br>"
						+ Lang.LANG10059
						+"</html>";
					JOptionPane.showMessageDialog(MainFrame.getInstance(), message);
				}
					break;
				case 2 : {
					TenPayBankMainDialog.getInstance().showDialog(
							"SIMPLE2");
				}
					break;
				case 4 :
				{
					final String message = "<html> \u3010"
				        +Lang.LANG10076 + "\u3011<br>"
						+ Lang.LANG10066 + ",<br>"
						+ Lang.LANG10059
						+"</html>";
					JOptionPane.showMessageDialog(MainFrame.getInstance(), message);
				}
					break;
			}

		}

    }
    
    
}
