/*
 * Rewrites the same three OB_PreterSign labels that IdLabelsListener sets, using the Lang law
 * name, law type and law number captions, so whichever listener fired last decides the wording.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import jedi.v7.P1.client.config.Lang;

final class LawLabelsListener
  implements ActionListener
{
  private OB_PreterSign sign;
  
  LawLabelsListener(OB_PreterSign paramOB_PreterSign)
  {
    this.sign = paramOB_PreterSign;
  }
  
  public final void actionPerformed(ActionEvent actionEvent)
  {
    this.sign.lawNameLabel.setText(Lang.Commlabel_Bank_LawName);
    this.sign.lawTypeLabel.setText(Lang.Commlabel_Bank_LawType);
    this.sign.lawNoLabel.setText(Lang.Commlabel_Bank_LawNo);
  }
}
