/*
 * On click, disables the sign-up button and inputs, then starts a SignUpThread so doSignAction
 * runs off the event thread; EnableButtonsTask restores them afterwards.
 */
package jedi.v7.P1.client.frame.bank.banknew.ccb;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SignUpButtonListener
  implements ActionListener
{
  final CCBSignUpPanel panel;

  SignUpButtonListener(CCBSignUpPanel panel)
  {
    this.panel = panel;
  }

  @Override
  public final void actionPerformed(ActionEvent e) {
    this.panel.signUpButton.setEnabled(false);

    this.panel.setComponentEnable(false);

    new SignUpThread(this).start();
  }
}
