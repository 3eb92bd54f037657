/*
 * Handles a click on the price-warning commit button: it checks the panel's warning state and
 * price text, then hands a valid price to a background PriceWarningSubmitThread. The commit button
 * is disabled before that thread starts, and the thread enables it again when it is done.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.config.Lang;

final class PriceWarningSubmitListener implements ActionListener {
  final PriceWarningCfgPanel panel;
	PriceWarningSubmitListener(PriceWarningCfgPanel panel) {
      this.panel = panel;
  }

	/**
	 * A price-level warning already active on the panel blocks submission. Blank text gets an
	 * error dialog. Only non-blank text reaches the parse.
	 */
	public final void actionPerformed(ActionEvent e) {
        if(this.panel.isWarnPriceLevel()) {
          JOptionPane.showMessageDialog(this.panel.commitButton, Lang.Error_WarningPrice, Lang.DialogTitle_PriceWarning, JOptionPane.ERROR_MESSAGE);
          return;
        }
        String tempPrice = this.panel.priceField.getText().trim();
        if(tempPrice.length() > 0) {
          if(this.panel.isWarnPriceLevel() && JOptionPane.OK_OPTION != JOptionPane.showConfirmDialog(this.panel.commitButton, Lang.Warning_WarningPriceReached, Lang.DialogTitle_PriceWarning, JOptionPane.OK_CANCEL_OPTION)) {
            return;
          }
          // Text that is not a number makes parseDouble throw NumberFormatException here, before
          // the button is disabled or any thread starts.
          double submitPrice = Double.parseDouble(tempPrice);
          // Disabling before start stops a second click from sending a duplicate request while
          // this one runs.
          this.panel.commitButton.setEnabled(false);
          new PriceWarningSubmitThread(this, submitPrice).start();
        } else {
          JOptionPane.showMessageDialog(this.panel.commitButton, Lang.Error_PleaseInputWarningPrice, Lang.DialogTitle_PriceWarning, JOptionPane.ERROR_MESSAGE);
        }
	}
}
