/*
 * Opens the bank dialogs of the client's main window: sign-up, deposit, withdrawal, sign-off and a
 * shared deposit/withdraw/sign-off panel. Each method that shows a panel picks a panel class and a
 * BankDialogType from the bank id, gives the panel a 5-pixel empty border, and hands both to
 * BankDialogs.showDialog with MainFrame as owner and a title from buildDialogTitle. Deposit,
 * withdrawal and sign-off first query BankService and store a valid answer in the
 * BankServerManager singleton before the panel is built. An invalid answer shows its message in an
 * error box instead. openBank routes to the shared panel or to sign-up from the manager's profile
 * state.
 */
package unnamed;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.frame.bank.banknew.BankCommDWSignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.BankFather_SignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.DefaultSignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.Default_DWPanel;
import jedi.v7.P1.client.frame.bank.banknew.Default_SignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.abc.ABCDWPanel;
import jedi.v7.P1.client.frame.bank.banknew.abc.ABCSignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.abc.ABCSignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.aip.AIPDWPanel;
import jedi.v7.P1.client.frame.bank.banknew.boc.BOCDWPanel;
import jedi.v7.P1.client.frame.bank.banknew.boc.BOCSignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.boc.BOCSignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.ccb.CCBSignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.ceb.CEBSignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.cib.CIBSignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.gopay.GoPayDWPanel;
import jedi.v7.P1.client.frame.bank.banknew.icbc.ICBCDWPanel;
import jedi.v7.P1.client.frame.bank.banknew.icbc.ICBCSignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogType;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.bank.banknew.ump.UMPDWPanel;
import jedi.v7.P1.client.frame.bank.banknew.yjf.YJFDWPanel;
import jedi.v7.P1.client.frame.bank.banknew.yjf.YJFSignUpPanel;

public final class BankDialogLauncher
{
    /**
     * Mode codes passed to the deposit/withdraw panels and to showCommDWDialog, whose switch tests
     * the same literal values 0 to 3.
     */
    private static int MODE_DEPOSIT   = 0;
    private static int MODE_WITHDRAW  = 1;
    private static int MODE_SIGN_OFF  = 2;
    private static int MODE_OTHER     = 3;

    /**
     * 绑定签约
     * @param bankId
     */
    public static void showSignUpDialog (String bankId)
    {
        Default_SignUpPanel dialog ;
        BankDialogType dialogType ;
        // Bank ids are matched case-sensitively here, so "ccb" gets the default sign-up panel; a
        // null bankId throws NullPointerException.
        if(bankId.equals("CCB")){
            dialog = new CCBSignUpPanel(bankId);
            dialogType = BankDialogType.CCBSIGNUP;
        }else if(bankId.equals("ABC")){
            dialog = new ABCSignUpPanel(bankId);
            dialogType = BankDialogType.ABCSignUp;
        }else if(bankId.equals("BOC")){
            dialog = new BOCSignUpPanel(bankId);
            dialogType = BankDialogType.BOCSignUp;
        }
        else if(bankId.equals("CIB")){
            dialog = new CIBSignUpPanel(bankId);
            dialogType = BankDialogType.CIBSignUp;
        }else if(bankId.equals("YJF")){
            dialog = new YJFSignUpPanel(bankId);
            dialogType = BankDialogType.YJFSignUp;
        }else if(bankId.equals("ICBC")){
            dialog = new ICBCSignUpPanel(bankId);
            dialogType = BankDialogType.ICBCSignUp;
        }else if(bankId.equals("CEB")){
            dialog = new CEBSignUpPanel(bankId);
            dialogType = BankDialogType.CEBSignUp;
        }else{
            dialog = new Default_SignUpPanel(bankId);
            dialogType = BankDialogType.BankDefaultSignUp;
        }
        dialog.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        BankDialogs.showDialog(MainFrame.getInstance(), dialog,dialogType,
        		BankDialogLauncher.buildDialogTitle(BankLang.LANG1007, bankId));
    }

    /**
     * 入金订单
     * @param bankId
     */
    public static void showDepositDialog (String bankId)
    {
        // queryBankResult is static, so the instance only routes the call; this query uses order
        // type "A", and showWithdrawDialog's uses "B".
        BankServiceFacade2 facade = BankServiceFacade2.getInstance();
        String orderType = "A";
        BankInfoResult result = facade.queryBankResult(bankId,orderType );
        if(result.isValid()){
            // The valid answer is stored before the panel is built, so the manager's
            // getQueryMerchant and lookupBankDocument read this bank's entry while the dialog is
            // open.
            BankServerManager m = BankServerManager.getInstance();
            m.setQueryResult(result);
            Default_DWPanel dialog;
            BankDialogType type;
            // Unlike sign-up, most ids here match case-insensitively, so "gopay" opens the GoPay
            // panel; ICBC alone uses equals, so "icbc" gets the default panel.
            if(bankId.equalsIgnoreCase("GOPAY")){
                dialog =  new GoPayDWPanel(result.getParams(),bankId,MODE_DEPOSIT);
                type = BankDialogType.GOPAY_Deposit;
            }else if(bankId.equalsIgnoreCase("AIP")){
                dialog =  new AIPDWPanel(result.getParams(),bankId,MODE_DEPOSIT);
                type = BankDialogType.AIP_Deposit;
            }else if(bankId.equalsIgnoreCase("ABC")){
                dialog =  new ABCDWPanel(result.getParams(),bankId,MODE_DEPOSIT);
                type = BankDialogType.ABC_Deposit;
            }else if(bankId.equalsIgnoreCase("BOC")){
                dialog =  new BOCDWPanel(result.getParams(),bankId,MODE_DEPOSIT);
                type = BankDialogType.ABC_Deposit;
            }
            else if(bankId.equalsIgnoreCase("UMP")){
                dialog =  new UMPDWPanel(result.getParams(), bankId, MODE_DEPOSIT);
                type = BankDialogType.ABC_Deposit;
            }else if(bankId.equalsIgnoreCase("YJF")){
                dialog =  new YJFDWPanel(result.getParams(),bankId,MODE_DEPOSIT);
                type = BankDialogType.YJF_Deposit;
            }else if(bankId.equals("ICBC")){
                dialog =  new ICBCDWPanel(result.getParams(),bankId,MODE_DEPOSIT);
                type = BankDialogType.ICBC_Deposit;
            }else{
                dialog =  new Default_DWPanel(result.getParams(), bankId, MODE_DEPOSIT);
                type = BankDialogType.BankDeposit;
            }
            // Deposit dialogs take the LANG1003 title, withdrawals LANG1004, sign-up LANG1007,
            // sign-off LANG1005 and the shared panel LANG1006.
            dialog.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
            BankDialogs.showDialog(MainFrame.getInstance(), dialog,type,
            		BankDialogLauncher.buildDialogTitle(BankLang.LANG1003, bankId));
        }else{
            // On an invalid answer no panel is built and nothing is stored in the manager; the
            // answer's own message is shown under the LANG1054 title.
            String showMessage = result.getMessage();
            JOptionPane.showMessageDialog(MainFrame.getInstance(),showMessage,BankLang.LANG1054,JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * 提出订单
     * @param bankId
     */
    public static void showWithdrawDialog (String bankId)
    {
        BankServiceFacade2 facade = BankServiceFacade2.getInstance();
        // Same flow as showDepositDialog with order type "B" and MODE_WITHDRAW; this branch list
        // has no UMP or ICBC case, so those ids get Default_DWPanel.
        String orderType = "B";
        BankInfoResult result = facade.queryBankResult(bankId,orderType );
        if(result.isValid()){
            BankServerManager m = BankServerManager.getInstance();
            m.setQueryResult(result);
            Default_DWPanel dialog ;
            BankDialogType type ;
            if(bankId.equalsIgnoreCase("GOPAY")){
                dialog =  new GoPayDWPanel(result.getParams(),bankId,MODE_WITHDRAW);
                type = BankDialogType.GOPAYBank_Withdraw;
            }else if(bankId.equalsIgnoreCase("AIP")){
                dialog =  new AIPDWPanel(result.getParams(),bankId,MODE_WITHDRAW);
                type = BankDialogType.AIP_Withdraw;
            }else if(bankId.equalsIgnoreCase("ABC")){
                dialog =  new ABCDWPanel(result.getParams(),bankId,MODE_WITHDRAW);
                type = BankDialogType.ABC_Withdraw;
            }else if(bankId.equalsIgnoreCase("BOC")){
                dialog =  new BOCDWPanel(result.getParams(),bankId,MODE_WITHDRAW);
                type = BankDialogType.BOC_Withdraw;
            }
            else if(bankId.equalsIgnoreCase("YJF")){
                dialog =  new YJFDWPanel(result.getParams(), bankId, MODE_WITHDRAW);
                type = BankDialogType.YJF_Withdraw;
            }else{
                dialog =  new Default_DWPanel(result.getParams(), bankId, MODE_WITHDRAW);
                type = BankDialogType.BankWithdraw;
            }
            dialog.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
            BankDialogs.showDialog(MainFrame.getInstance(), dialog,type,
            		BankDialogLauncher.buildDialogTitle(BankLang.LANG1004, bankId));
        }else {
            String showMessage = result.getMessage();
            JOptionPane.showMessageDialog(MainFrame.getInstance(),showMessage,BankLang.LANG1054,JOptionPane.ERROR_MESSAGE);
        }
    }

    /**
     * 打开银行: the deposit/withdraw/sign-off choice of the bank the account has signed up with, else its sign-up
     * @param bankId
     */
    public static void openBank (String bankId)
    {
        // Only an account whose profile is in the done state and whose bank id equals bankId
        // (case-sensitive) gets the shared panel, opened in deposit mode; a null profile, a
        // sign-up under way or another bank leads to sign-up. Example: profile done for "ABC",
        // openBank("BOC") opens BOC sign-up.
        BankServerManager m = BankServerManager.getInstance();
        if (m.isOpenAccount() && bankId.equals(m.getCurrentBankId()))
            showCommDWDialog(bankId, MODE_DEPOSIT);
        else
            showSignUpDialog(bankId);
    }

    /**
     * 银行解绑
     * @param bankId
     */
    public static void showSignOff (String bankId)
    {
    	// Non-forced sign-off; the flag reaches only the ABC and default panels.
    	BankDialogLauncher.showSignOffDialog(bankId, false);
    }

    /**
     * 银行解绑
     * @param bankId
     */
    public static void showSignOffDialog (String bankId, boolean forced)
    {
        BankServiceFacade2 facade = BankServiceFacade2.getInstance();
        // Queries this one bank's info; setLastResult then replaces the manager's bank ids,
        // timestamp and entries with this answer's when it is valid.
        BankListResult result = BankService.queryBankInfo(bankId);
        if(result.isValid()){
            BankServerManager m = BankServerManager.getInstance();
            m.setLastResult(result);
            BankFather_SignOffPanel dialog = null;
            BankDialogType type = null;
            // CCB gets only an information message under the sign-off title; dialog stays null, so
            // the null check below skips showDialog.
            if(bankId.equals("CCB")){
                JOptionPane.showMessageDialog(MainFrame.getInstance(),BankLang.LANG1059,
                		BankDialogLauncher.buildDialogTitle(BankLang.LANG1005, bankId),JOptionPane.INFORMATION_MESSAGE);
            }else if(bankId.equals("ABC")){
                dialog = new ABCSignOffPanel(result.getTimestamp(),bankId, forced);
                type = BankDialogType.ABCChinaSignOff;
            }else if(bankId.equals("BOC")){
                // BOC's panel takes no forced flag, so a forced sign-off reaches BOC the same as a
                // plain one.
                dialog = new BOCSignOffPanel(result.getTimestamp(),bankId);
                type = BankDialogType.BOCChinaSignOff;
            }else{
                // Every other bank, unknown ids included, gets DefaultSignOffPanel under the
                // GOPAYBank_SignOff dialog type.
                dialog = new DefaultSignOffPanel(result.getTimestamp(),bankId, forced);
                type = BankDialogType.GOPAYBank_SignOff;
            }
            if(dialog != null){
                dialog.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
                BankDialogs.showDialog(MainFrame.getInstance(), dialog,type,
                		BankDialogLauncher.buildDialogTitle(BankLang.LANG1005, bankId));
            }
        }else{
            String showMessage = result.getMessage();
            JOptionPane.showMessageDialog(MainFrame.getInstance(),showMessage,BankLang.LANG1054,JOptionPane.ERROR_MESSAGE);
        }
    }
    /**
     * 通用存取款及解绑面板
     * @param bankId
     * @param mode
     */
    public static void showCommDWDialog(String bankId,int mode)
    {
        boolean deposit_order;
        boolean withdraw_order;
        boolean sign_off;
        boolean other_order;
        // Exactly one flag ends true: 0 deposit, 1 withdraw, 2 sign-off, 3 other; any other value,
        // e.g. 7 or -1, falls to default and opens as other.
        switch(mode){
            case 0://deposit
                deposit_order = true;
                withdraw_order= false;
                sign_off = false;
                other_order = false;
                break;
            case 1://withdraw order
                deposit_order = false;
                withdraw_order = true;
                sign_off = false;
                other_order = false;
                break;
            case 2:
                deposit_order = false;
                withdraw_order = false;
                sign_off = true;//sign off
                other_order = false;
                break;
            case 3:
                deposit_order = false;
                withdraw_order = false;
                sign_off = false;
                other_order = true;
                break;
            default:
                deposit_order = false;
                withdraw_order = false;
                sign_off = false;
                other_order = true;
        }
        // The panel gets the bank id and the four flags in the order deposit, withdraw, sign-off,
        // other.
        BankCommDWSignOffPanel dialog = new BankCommDWSignOffPanel(bankId,deposit_order,withdraw_order,sign_off,other_order);
        dialog.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        // The dialog type depends only on the bank: HXSB and GOPAY, in any case, get their own
        // types, all others the generic Bank type.
        BankDialogType dialogType = getDialogType(bankId);
        BankDialogs.showDialog(MainFrame.getInstance(), dialog,dialogType,
        		BankDialogLauncher.buildDialogTitle(BankLang.LANG1006, bankId));
    }

    /**
     * 构建拼接title
     * @param title
     * @param bankId
     * @return
     */
    private static String buildDialogTitle (String title, String bankId)
    {
        // Appends the bank's display name from BankLang in square brackets after the given title;
        // e.g. title T and id "ABC" give T, then "[", the name BankLang returns for ABC, then "]".
        StringBuffer buf = new StringBuffer();
        buf.append(title);
        buf.append("[");
        buf.append(BankLang.getBankNameByBankId(bankId));
        buf.append("]");
        return buf.toString();
    }

    private static BankDialogType getDialogType (String bankId)
    {
        BankDialogType dialogType ;
        if(bankId.equalsIgnoreCase("HXSB")){
            dialogType = BankDialogType.Bank_HXSB;
        }else if(bankId.equalsIgnoreCase("GOPAY")){
            dialogType = BankDialogType.Bank_GOPAY;
        }else{
            dialogType = BankDialogType.Bank;
        }
        return dialogType;
    }
}
