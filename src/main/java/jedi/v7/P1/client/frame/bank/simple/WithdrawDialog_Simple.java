/*
 * Lazily creates one shared dialog, owned by the main frame, that holds a
 * WithdrawDialog_Simple_Panel; showDialog hands the panel a fresh bank account map and then shows
 * the dialog. The first getInstance packs the dialog, fixes its size and centres it on its owner.
 */
package jedi.v7.P1.client.frame.bank.simple;

import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;

public class WithdrawDialog_Simple
  extends JDialog
{
  private static final long serialVersionUID = 5456058834420071762L;
  private WithdrawDialog_Simple_Panel withdrawPanel;
  private static WithdrawDialog_Simple instance;
  private static Object initLock = new Object();
  
  private WithdrawDialog_Simple()
  {
    super(MainFrame.getInstance());
    setTitle(Lang.Menu_File_Withdraw);
    initComponent();
  }
  
  private void initComponent()
  {
    this.withdrawPanel = new WithdrawDialog_Simple_Panel();
    this.withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
    getContentPane().add(this.withdrawPanel);
  }
  
  public static WithdrawDialog_Simple getInstance()
  {
    // Creation is guarded by initLock, so concurrent first calls still build a single instance.
    synchronized (initLock)
    {
      if (instance == null)
      {
        instance = new WithdrawDialog_Simple();
        instance.pack();
        instance.setResizable(false);
        JEDIUIUtil.locateOwnerCenter(instance);
      }
    }
    return instance;
  }
  
  public static void showDialog(Map paramMap)
  {
    WithdrawDialog_Simple localWithdrawDialog_Simple = getInstance();
    // Refilling the map before setVisible lets the combo list the current accounts each time the
    // dialog is shown.
    localWithdrawDialog_Simple.withdrawPanel.updateWithdrawInfo(paramMap);
    localWithdrawDialog_Simple.setVisible(true);
  }
}
