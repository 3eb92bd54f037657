/*
 * Turns a bank key into the call that opens that bank's signing or login flow. It also caches
 * per-bank user records so that their numeric status can be mapped onto BankSignManager's state
 * constants. Each load method queries by the default account and overwrites one static field. The
 * get*State methods only read those fields, so a load must run first; otherwise the result is
 * stateUnknown. toBankState applies the same mapping to a status code that is passed in directly.
 */
package jedi.v7.P1.client.frame.bank.mixed;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.aip.AipBankManager;
import jedi.v7.P1.client.frame.bank.elink.ElinkFlowManager;
import jedi.v7.P1.client.frame.bank.hxsb.BankAccountInfo;
import jedi.v7.P1.client.util.BrowserCallUtil;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.ebank2.server.comm.EbankV3SignupInfo;
import jedi.v7.ebank2.server.comm.aip.AIPUserInfomation;
import jedi.v7.ebank2.server.comm.allinpay.AllinpayUserInfomation;

import unnamed.BankServiceFacade;

public final class BankLoginDispatcher {

    //aip用户信息
    private static AIPUserInfomation aipInfo = null;
    //allinpay用户信息
    private static AllinpayUserInfomation allinpayInfo = null;
    //tenpay用户信息
    private static EbankV3SignupInfo signupInfo = null;


    /**
     * Each key is compared case-insensitively against a fixed set of names, and a key that matches
     * none of them does nothing. The checks are separate ifs, but the names all differ, so at most
     * one branch runs.
     */
    public static void dispatchBankLogin(String bankName){
        if (bankName.equalsIgnoreCase("AIP")) {
            AipBankManager.getInstance().startSign();
        }

        if (bankName.equalsIgnoreCase("allinpay")) {
            jedi.v7.P1.client.frame.bank.allinpay.AllinPayBankLauncher.open();
        }


        if (bankName.equalsIgnoreCase("elink")) {
            ElinkFlowManager.getInstance().startElinkFlow();
        }


        if (bankName.equalsIgnoreCase("CCB")) {
            jedi.v7.P1.client.frame.bank.CCB.BankDialogLauncher.getInstance().openBankDialog();
        }
        if (bankName.equalsIgnoreCase("abc")) {
            //农行快捷登录

            String url = DBClientConfig.getABCBankLink() ;

            // The ABC link comes from client config. A null or empty value shows message LANG10012
            // over the bank dialog and returns before any browser is called.
            if(url == null || "".equalsIgnoreCase(url)) {
            	JOptionPane.showMessageDialog(MixedDialog.getInstance(), Lang.LANG10012);
            	return;
            }
            
            // Opens the link with callBrowser. BankSignManager opens the same link with
            // callSimpleBrowser in a 624 by 607 window instead.
            BrowserCallUtil.callBrowser(url);
        }
        
        if (bankName.equalsIgnoreCase("tenpay")) {
            jedi.v7.P1.client.frame.bank.tenpay.TenPayLauncher.launch();
        }

        if (bankName.equalsIgnoreCase("HXSB")) {
            // No profile is passed here, whereas BankSignManager passes the HXSB profile it
            // loaded.
            BankAccountInfo.openBankPanel(null);
        }
    }
    
    
    //取得AIP用户信息
    public static void loadAipInfo(){
        // Replaces the cached AIP record on every call. Whatever the facade returns, null
        // included, is stored and later read by getAipState.
        aipInfo = BankServiceFacade.queryAipUserInfo(CommDataUtil.getDefaultAccount());
    }

    //取得allinpay用户信息
    public static void loadAllinpayInfo(){
        allinpayInfo = BankServiceFacade.queryAllinpayUserInfo(CommDataUtil.getDefaultAccount());
    }

    //取得tenpay用户信息
    public static void loadSignupInfo(){
        signupInfo = BankServiceFacade.querySignupInfo(CommDataUtil.getDefaultAccount());
    }

    //获得tenpay签约状态
    public static int getSignupState(){
        // This is the mapping shared by all four state methods. Status 1 gives stateSigned, 2
        // gives the literal 0 (the initial value of stateNotSigned), and 4 gives stateSuspended.
        // Any other code, such as 3, gives stateUnknown, and a missing record also gives
        // stateUnknown.
        int bankstate= BankSignManager.stateUnknown;
        if(signupInfo==null){
            bankstate=BankSignManager.stateUnknown;
        }else{
            switch(signupInfo.getStatus()){
                case 1:
                    bankstate=BankSignManager.stateSigned;
                    break;
                case 2:
                    bankstate=0;
                    break;
                case 4:
                    bankstate=BankSignManager.stateSuspended;
                    break;
                default:
                    bankstate=BankSignManager.stateUnknown;
                    break;
            }
        }
        return bankstate;
    }

    //转华夏shangb---状态
    public static int toBankState(int signupstate){
        // Applies the same mapping to a code the caller already holds; for example, toBankState(4)
        // returns stateSuspended, which is 3 by default.
        int bankstate= BankSignManager.stateUnknown;

        switch(signupstate){
            case 1:
                bankstate=BankSignManager.stateSigned;
                break;
            case 2:
                bankstate=0;
                break;
            case 4:
                bankstate=BankSignManager.stateSuspended;
                break;
            default:
                bankstate=BankSignManager.stateUnknown;
                break;
        }

        return bankstate;
    }

    //获得aip签约状态
    public static int getAipState(){
        // Reads only aipInfo as last set by loadAipInfo. Before any load the field is null, so the
        // result is stateUnknown.
        int bankstate= BankSignManager.stateUnknown;
        if(aipInfo==null){
            bankstate=BankSignManager.stateUnknown;
        }else{
            switch(aipInfo.getStatus()){
                case 1:
                    bankstate=BankSignManager.stateSigned;
                    break;
                case 2:
                    bankstate=0;
                    break;
                case 4:
                    bankstate=BankSignManager.stateSuspended;
                    break;
                default:
                    bankstate=BankSignManager.stateUnknown;
                    break;
            }
        }
        return bankstate;
    }

    //获取allinpay签约状态
    public static int getAllinpayState(){
        // Reads only allinpayInfo as last set by loadAllinpayInfo, and gives stateUnknown while it
        // is null.
        int bankstate= BankSignManager.stateUnknown;
        if(allinpayInfo==null){
            bankstate=BankSignManager.stateUnknown;
        }else{
            switch(allinpayInfo.getStatus()){
                case 1:
                    bankstate=BankSignManager.stateSigned;
                    break;
                case 2:
                    bankstate=0;
                    break;
                case 4:
                    bankstate=BankSignManager.stateSuspended;
                    break;
                default:
                    bankstate=BankSignManager.stateUnknown;
                    break;
            }
        }
        return bankstate;
    }
}
