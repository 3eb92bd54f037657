/*
 * Decides what happens when the user opens the bank feature. It checks login and the bank mode
 * reported by the BankServerManager singleton. Depending on the mode it launches the
 * deposit/withdraw dialog, opens a bank directly, shows a bank selection list, offers a browser
 * page, or shows a message. Each getInstance call builds a new action whose constructor calls
 * initialize on the manager, so showBankPanel runs against a manager initialized by that action.
 * The mode tests run in a fixed order (open account, then sign-up, then deposit/withdraw), and the
 * first true test wins.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.PaymentOption;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogType;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.util.BrowserCallUtil;

import unnamed.BankServerManager;
import unnamed.BankDialogLauncher;

public final class BankNewAction
{
  /**
   * Returns a new object on every call rather than a cached one, so every call reruns the manager
   * initialization in the constructor.
   */
  public static BankNewAction getInstance()
  {
    return new BankNewAction();
  }
  
  private BankNewAction()
  {
    BankServerManager.getInstance().initialize();
  }
  
  /**
   * JOptionPane dialogs here are modal, so this call waits until the user dismisses them. Every
   * branch reads the manager singleton afresh rather than a stored reference.
   */
  public final void showBankPanel()
  {
    if (!BankServerManager.getInstance().isLoggedIn())
    {
      JOptionPane.showMessageDialog(JEDIContext.alloneLoginFrame, BankLang.LANG1052);
      
      return;
    }
    // Panel with a 5-pixel empty border on each side; it is only put on screen when
    // deposit/withdraw mode has no selected bank yet.
    JPanel localJPanel = new JPanel();
    localJPanel.setLayout(new BorderLayout());
    localJPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    PaymentOption localPaymentOption;
    if (BankServerManager.getInstance().isOpenAccount())
    {
      // Passes 0, the same mode value DepositWithdrawListener sends when its panel reports
      // deposit.
      BankDialogLauncher.showCommDWDialog(BankServerManager.getInstance().getCurrentBankId(), 0);
    }
    else if (BankServerManager.getInstance().isSignUpBank())
    {
      int i = BankServerManager.getInstance().getSession().getState();
      // A session state of 0 stops here with LANG1053, the same message shown when no bank mode
      // applies at all.
      if (i == 0)
      {
        JOptionPane.showMessageDialog(MainFrame.getInstance(), BankLang.LANG1053);
        
        return;
      }
      // Sign-up mode checks permission with false, while deposit/withdraw mode below checks with
      // true.
      if (!BankServerManager.getInstance().checkPermission(false))
      {
        JOptionPane.showMessageDialog(JEDIContext.alloneLoginFrame, BankLang.LANG1093, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
        
        return;
      }
      String str1 = BankServerManager.getInstance().getCurrentBankId();
      localPaymentOption = BankServerManager.getInstance().getBankStatus(str1);
      // An enabled bank opens directly. Otherwise, a required option with a non-null code offers
      // to open that code in the browser after an OK/Cancel confirm. Anything else, including a
      // required option whose code is null, only shows LANG1152.
      if (localPaymentOption.isEnabled())
      {
        BankDialogLauncher.openBank(str1);
      }
      else
      {
        int k;
        if ((localPaymentOption.isRequired()) && (localPaymentOption.getCode() != null))
        {
          k = JOptionPane.showConfirmDialog(JEDIContext.alloneLoginFrame, BankLang.LANG1153, BankLang.LANG1064, JOptionPane.OK_CANCEL_OPTION);
          if (k == JOptionPane.OK_OPTION)
          {
            BrowserCallUtil.callBrowser(localPaymentOption.getCode());
          }
        }
        else
        {
          JOptionPane.showMessageDialog(JEDIContext.alloneLoginFrame, BankLang.LANG1152);
        }
        return;
      }
    }
    else if (BankServerManager.getInstance().isDepositWithdrawBank())
    {
      if (!BankServerManager.getInstance().checkPermission(true))
      {
        JOptionPane.showMessageDialog(JEDIContext.alloneLoginFrame, BankLang.LANG1093, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
        
        return;
      }
      // With no bank chosen yet, the user picks one from a BankSelectListPanel shown inside a
      // BANK_NEW dialog; that panel is also kept in the static selectPanel field.
      if (!BankServerManager.getInstance().hasSelectedBank())
      {
        selectPanel = new BankSelectListPanel();
        localJPanel.add(selectPanel);
        BankDialogs.showDialog(MainFrame.getInstance(), localJPanel, BankDialogType.BANK_NEW, BankLang.LANG1051);
      }
      else
      {
        // Same enabled / required-with-code / message decision as in sign-up mode, but made for
        // the selected bank id instead of the current bank id.
        localPaymentOption = BankServerManager.getInstance().getBankStatus(BankServerManager.getInstance().getSelectedBankId());
        if (localPaymentOption.isEnabled())
        {
          BankDialogLauncher.openBank(BankServerManager.getInstance().getSelectedBankId());
        }
        else if ((localPaymentOption.isRequired()) && (localPaymentOption.getCode() != null))
        {
          int j = JOptionPane.showConfirmDialog(JEDIContext.alloneLoginFrame, BankLang.LANG1153, BankLang.LANG1064, JOptionPane.OK_CANCEL_OPTION);
          if (j == JOptionPane.OK_OPTION) {
            BrowserCallUtil.callBrowser(localPaymentOption.getCode());
          }
        }
        else
        {
          JOptionPane.showMessageDialog(JEDIContext.alloneLoginFrame, BankLang.LANG1152);
        }
        return;
      }
    }
    else
    {
      JOptionPane.showMessageDialog(MainFrame.getInstance(), BankLang.LANG1053);
    }
  }
  
  /**
   * Makes the same three-way decision as the inline branches of showBankPanel, for one given bank
   * id: open it, offer the browser link when the option is required and has a code, or else show
   * LANG1152.
   */
  private static void openBankSite(String paramString)
  {
    PaymentOption localPaymentOption = BankServerManager.getInstance().getBankStatus(paramString);
    if (localPaymentOption.isEnabled())
    {
      BankDialogLauncher.openBank(paramString);
      return;
    }
    if ((localPaymentOption.isRequired()) && (localPaymentOption.getCode() != null))
    {
      int k = JOptionPane.showConfirmDialog(JEDIContext.alloneLoginFrame, BankLang.LANG1153, BankLang.LANG1064, JOptionPane.OK_CANCEL_OPTION);
      if (k == JOptionPane.OK_OPTION)
      {
        BrowserCallUtil.callBrowser(localPaymentOption.getCode());
      }
      return;
    }
    JOptionPane.showMessageDialog(JEDIContext.alloneLoginFrame, BankLang.LANG1152);
  }
  
  /**
   * Static, so it is shared by every instance and replaced each time the selection list is built.
   */
  private static BankSelectListPanel selectPanel = null;
}
