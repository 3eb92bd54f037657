/*
 * Background thread that sends a password for the panel's account to
 * BankServiceFacade.setChinapayshPassword and reports the outcome in a dialog anchored on the sign
 * button. On success it shows a success message and then closes the window. On failure it shows
 * error text built from the result's code and message. Any exception shows a default error
 * instead. In every case it then queues an EnableSignPanelTask on the event thread, so the form is
 * usable again.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

import unnamed.BankServiceFacade;
import unnamed.BankErrorParser;
import unnamed.OperationResult;

final class SignResultTask extends Thread
{
  /**
   * Package-private so that EnableSignPanelTask can reach the form through panel.panel.
   */
  final RescindSignListener panel;
  private final String pwd;
  
  SignResultTask(RescindSignListener panel, String pwd)
  {
    this.panel = panel;
    this.pwd = pwd;
  }
  
  public final void run()
  {
    try
    {
      OperationResult opResult = BankServiceFacade.getInstance().setChinapayshPassword(this.panel.panel.as.getAeid(), this.panel.panel.as.getAccountID(), this.pwd);
      
      if (opResult.isSuccess()) {
        JOptionPane.showConfirmDialog(this.panel.panel.signBtn, Lang.Commlabe_Bank_Res_Success,
          Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
      } else {
        String errorReason = BankErrorParser.resolveMessage(opResult.getErrorCode(), opResult.getErrorMessage());
        JOptionPane.showConfirmDialog(this.panel.panel.signBtn, errorReason, 
          Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
      }
      // Kept apart from the message above because showConfirmDialog blocks until the user answers,
      // so the window only closes after the success message is dismissed.
      if (opResult.isSuccess()) {
        this.panel.panel.closeWindow();
      }
    }
    catch (Exception e)
    {
      JOptionPane.showConfirmDialog(this.panel.panel.signBtn, Lang.Error_Default,
        Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
    }
    finally
    {
      // re-enable the form on the event thread whatever the outcome
      SwingUtilities.invokeLater(new EnableSignPanelTask(this));
    }
  }
}
