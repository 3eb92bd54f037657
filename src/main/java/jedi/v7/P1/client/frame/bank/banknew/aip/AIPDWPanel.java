/*
 * Deposit and withdrawal panel that reacts once a bank operation has finished. A successful
 * deposit carrying a URL has that URL resolved through ServerSelector, shown to the user and
 * opened in the browser; any other success shows a plain message, and a failure shows text that
 * BankErrorParser builds from the error code and message. Unless URL resolution throws or yields
 * null, the panel then closes itself and reopens the common deposit/withdraw dialog for the same
 * bank.
 */
package jedi.v7.P1.client.frame.bank.banknew.aip;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.frame.bank.banknew.Default_DWPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.util.NumberInputValidator;
import jedi.v7.P1.client.frame.util.ServerSelector;
import jedi.v7.P1.client.util.BrowserCallUtil;

import unnamed.BankConfig;
import unnamed.BankErrorParser;
import unnamed.BankDialogLauncher;
import unnamed.DepositResult;
import unnamed.OperationResult;

public class AIPDWPanel extends Default_DWPanel
{
    private static final long serialVersionUID = -2542583358792946840L;
    
    public AIPDWPanel(long bankID, String accountID, int type)
    {
        super(bankID, accountID, type );
    }

    @Override
    protected void doResultAction(OperationResult result)
    {
        if(result!=null&&result.isSuccess())
        {
            if (isDeposit())
            {
                // The cast relies on deposit operations delivering a DepositResult.
                DepositResult depRet = (DepositResult)result ;
                if(depRet.hasDepositUrl())
                {
                    String url = null;
                    try
                    {
                        url = ServerSelector.selectServer(depRet.getDepositUrl());
                    }
                    catch (Exception e)
                    {
                        JOptionPane.showMessageDialog(this, BankLang.LANG1102, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    if (url == null)
                    {
                        JOptionPane.showMessageDialog(this, BankLang.LANG1052, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                    // With bank config loaded the resolved URL is shown through
                    // NumberInputValidator; otherwise only the generic success message appears,
                    // and the browser opens in both cases.
                    if(BankConfig.getInstance().getLoaded())
                    {
                        NumberInputValidator.showMessageDialog(this, url, BankLang.LANG1125);
                    }
                    else
                    {
                        JOptionPane.showMessageDialog(this, BankLang.LANG1042);
                    }
                    BrowserCallUtil.callBrowser(url);
                }
                else
                {
                    JOptionPane.showMessageDialog(this, BankLang.LANG1042);
                }
            }
            else
            {
                JOptionPane.showMessageDialog(this, BankLang.LANG1042);
            }
        }
        else
        {
            String errorCode = result.getErrorCode();
            String errorMessage = result.getErrorMessage();
            String message = BankErrorParser.resolveMessage(errorCode, errorMessage);
            JOptionPane.showMessageDialog(this,message,"",JOptionPane.ERROR_MESSAGE);
        }
        this.closeWindow();
        // Type 0 reopens the dialog for deposit and 1 for withdrawal.
        BankDialogLauncher.showCommDWDialog(getBankId(),isDeposit()?0:1);
    }
}
