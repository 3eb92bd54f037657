/*
 * Relabels the sign's lawNameLabel, lawTypeLabel and lawNoLabel with the Lang bank name,
 * certificate type and number captions; LawLabelsListener rewrites the same three labels with its
 * own captions.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.config.Lang;

final class IdLabelsListener
  implements ActionListener
{
  private OB_PreterSign sign;
  
  IdLabelsListener(OB_PreterSign paramOB_PreterSign)
  {
    this.sign = paramOB_PreterSign;
  }
  
  public final void actionPerformed(ActionEvent actionEvent)
  {
    this.sign.lawNameLabel.setText(Lang.Commlabel_Bank_Name);
    this.sign.lawTypeLabel.setText(Lang.Commlabel_Bank_CertType);
    this.sign.lawNoLabel.setText(Lang.Commlabel_Bank_No);
  }
}
