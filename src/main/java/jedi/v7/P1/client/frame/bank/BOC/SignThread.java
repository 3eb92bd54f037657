/*
 * Registers the account with the bank on a background thread, passing only the account type,
 * certificate type and certificate number from the form. It shows a success text or the service's
 * message, then always calls owner.signed with the outcome. A null account store or login fails
 * before the request and is reported as a failure.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank.comm.TradeResult;

import unnamed.BankCommService;

/**
 * 提交签约请求(证件类型、证件号码)
 */
final class SignThread extends Thread{
	private BOC_PreterSign owner;
	private AccountStore as;
	private UserLogin userLogin;
	private final String pwd;
	private final int accountProp;
	private final int lawType;
	private final String certId;
	
	SignThread(BOC_PreterSign owner,AccountStore as,UserLogin userLogin,String pwd,int accountProp,int lawType,String certId){
		this.owner=owner;
		this.as=as;
		this.userLogin=userLogin;
		this.pwd=pwd;
		this.accountProp=accountProp;
		this.lawType=lawType;
		this.certId=certId;
	}
	
	@Override
	public final void run() {
		boolean success=false;
		try{
			// By the parameter names of the same call in SignUpThread, the five related-account
			// fields, phone, mobile, address, note phone, email and zip code are sent empty, node
			// flag is 0, and the real name serves both as person name and as legal name.
			TradeResult result=BankCommService.getInstance().registerHxbAccountFull(as.getAeid(),pwd,as.getAccountID(),userLogin.getUserName(),accountProp,
					"","","","","",userLogin.getRealName(),"","","",userLogin.getRealName(),lawType,certId,0,"","","");
			success=result.isSuccess();
			// Success shows a fixed text; failure shows the service's own message.
			JOptionPane.showMessageDialog(owner,success?Lang.Commlabe_Bank_Sign_Success:result.getMessage());
		}finally{
			// Runs in finally so the owner can re-enable its controls even if the request throws.
			owner.signed(success);
		}
	}
}
