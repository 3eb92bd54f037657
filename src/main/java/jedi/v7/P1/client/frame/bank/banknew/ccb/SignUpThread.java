package jedi.v7.P1.client.frame.bank.banknew.ccb;

import javax.swing.SwingUtilities;

/**
 * Runs doSignAction off the event thread. The finally block re-enables the controls even if
 * signing throws.
 */
final class SignUpThread extends Thread
{
  final SignUpButtonListener listener;

  SignUpThread(SignUpButtonListener listener)
  {
    this.listener = 
      listener;
  }

  @Override
  public final void run() {
    try {
      this.listener.panel.doSignAction();
    }
    finally {
      // re-enable the controls on the event thread once signing has finished
      SwingUtilities.invokeLater(new EnableButtonsTask(this));
    }
  }
}
