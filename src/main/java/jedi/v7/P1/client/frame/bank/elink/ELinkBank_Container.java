/*
 * Panel that lets the user pick deposit or withdraw with two radio buttons and shows the matching
 * amount panel. Both sub-panels are added once, and switching only flips their visibility. Each
 * switch also tells listeners on the shared BooleanEventSupport and repacks the enclosing window.
 * Amount requests are forwarded to currentPanel, which starts out as the deposit panel.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.BOC.MoneyProvider;

public class ELinkBank_Container extends JPanel
  implements MoneyProvider
{
  private static final long serialVersionUID = 5949546239708594967L;
  ELinkBank_DepositPanel depostPanel;
  ELinkBank_WithdrawPanel withdrawPanel;
  private JRadioButton depositRB;
  private JRadioButton withdrawRB;
  /**
   * Target of getMoeny; it is set to the deposit panel at start, matching the preselected deposit
   * button.
   */
  MoneyProvider currentPanel;
  private JLabel typeLabel;
  private BooleanEventSupport ctrx;
  
  public ELinkBank_Container(BooleanEventSupport ctrx)
  {
    this.ctrx = ctrx;
    initComponent();
    initLayout();
  }
  
  private void initComponent()
  {
    this.depostPanel = new ELinkBank_DepositPanel();
    this.withdrawPanel = new ELinkBank_WithdrawPanel();
    this.currentPanel = this.depostPanel;
    this.typeLabel = new JLabel(Lang.Commlabel_Bank_Type);
    this.depositRB = new JRadioButton(Lang.Commlabel_Bank_Deposit);
    this.depositRB.setSelected(true);
    this.withdrawRB = new JRadioButton(Lang.Commlabel_Bank_Withdraw);
    this.depositRB.addActionListener(new DepositActionListener(this));
    this.withdrawRB.addActionListener(new WithdrawActionListener(this));
  }
  
  /**
   * Shows exactly one sub-panel, fires isDeposit to the listeners on ctrx, then refreshes and
   * repacks the window so its size fits the newly visible panel. The container must already be
   * inside a window, because the ancestor is used without a null check.
   */
  final void addPanel(boolean isDeposit)
  {
    if (isDeposit)
    {
      this.withdrawPanel.setVisible(false);
      this.depostPanel.setVisible(true);
    }
    else
    {
      this.withdrawPanel.setVisible(true);
      this.depostPanel.setVisible(false);
    }
    this.ctrx.fireBooleanChanged(isDeposit);
    
    updateUI();
    SwingUtilities.getWindowAncestor(this).pack();
  }
  
  private JPanel getCenterPanel()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());
    panel.add(this.depostPanel, "Center");
    // The withdraw panel starts hidden so the view matches the deposit button, which is selected
    // at start.
    this.withdrawPanel.setVisible(false);
    panel.add(this.withdrawPanel, "South");
    return panel;
  }
  
  private JPanel getTopPanel()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new FlowLayout(FlowLayout.LEFT));
    
    // Grouping the buttons makes them mutually exclusive, so isDeposit can rely on depositRB
    // alone.
    ButtonGroup bg = new ButtonGroup();
    bg.add(this.withdrawRB);
    bg.add(this.depositRB);
    panel.add(this.typeLabel);
    panel.add(this.depositRB);
    panel.add(this.withdrawRB);
    return panel;
  }
  
  private void initLayout() {
    setLayout(new BorderLayout());
    add(getTopPanel(), "North");
    add(getCenterPanel(), "Center");
  }
  
  public double getMoeny()
  {
    return this.currentPanel.getMoeny();
  }
  
  /**
   * The answer comes from the radio button state, not from which panel is visible or from
   * currentPanel.
   */
  public boolean isDeposit()
  {
    if (this.depositRB.isSelected()) {
      return true;
    }
    return false;
  }
}
