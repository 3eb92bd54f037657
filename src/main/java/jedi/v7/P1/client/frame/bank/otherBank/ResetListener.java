/*
 * Button handler whose every action calls resetText on the OB_Container it was built with, and
 * nothing else.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ResetListener implements ActionListener {
  private OB_Container container;

  ResetListener(OB_Container container) {
      this.container = container;
  }

  @Override
  public final void actionPerformed(ActionEvent ev) { 
	  container.resetText();
  }

}
