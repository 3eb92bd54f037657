/*
 * Shows the business-license and registration rows when getBankAcctType returns AT00, and hides
 * them for any other type.
 */
package jedi.v7.P1.client.frame.bank.banknew.ceb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AcctTypeListener
  implements ActionListener
{
  private CEBSignUpPanel panel;

  AcctTypeListener(CEBSignUpPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.panel.dolayout(this.panel.getBankAcctType().equals("AT00"));
  }
}
