/*
 * Deposit amount panel: a labelled text field whose content getMoeny parses as a double.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;

public class ELinkBank_DepositPanel extends ELinkBank_DWFather
{
  private static final long serialVersionUID = 4456332701150912050L;
  private JTextField moneyTF;
  private JLabel moneyLabel;
  private JLabel showMoenyLabel;
  
  public ELinkBank_DepositPanel()
  {
    initComponent();
    initLayout();
  }
  
  private void initComponent() {
    this.moneyTF = new JTextField();
    this.moneyTF.setColumns(17);
    this.moneyLabel = new JLabel(Lang.Commlabel_Bank_Moeny);
    this.showMoenyLabel = new JLabel(Lang.Commlabel_Bank_DepositDate);
  }
  
  private void initLayout() {
    setLayout(new FlowLayout(FlowLayout.LEFT));
    add(this.moneyLabel);
    add(Box.createHorizontalStrut(20));
    add(this.moneyTF);
    add(Box.createHorizontalStrut(5));
    add(new JLabel(Lang.LANG10057));
  }
  
  /**
   * Any text that does not parse yields 0.0; for example, an empty field or "12a" gives 0.0, while
   * "100.5" gives 100.5. Callers therefore cannot tell a blank field from a typed zero.
   */
  public double getMoeny()
  {
    try {
      return Double.parseDouble(this.moneyTF.getText());
    } catch (Exception e) {}
    return 0.0D;
  }
}
