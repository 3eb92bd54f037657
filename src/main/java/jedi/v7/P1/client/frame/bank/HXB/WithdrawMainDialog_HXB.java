/*
 * Holds one lazily built bank-choice dialog owned by the main frame, and showDialog decides
 * whether to display it. It fetches the default account's bank user record and, by a client config
 * flag and that record, shows the choice dialog, opens the transaction dialog, or starts the sign
 * action. The click listeners reach the same instance via getInstance and dispose it via close.
 */
package jedi.v7.P1.client.frame.bank.HXB;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.hxBank.HXBSignManager;
import jedi.v7.P1.client.frame.bank.otherBank.HolidayInfo;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.ebank.comm.struct.EbankUserInformation;

import unnamed.BankCommService;

/**
 * 取款银行选择 主窗口
 *
 */
public class WithdrawMainDialog_HXB extends JDialog {

  private static final long serialVersionUID = 5456058834420071762L;

  private WithdrawDialog_HXB_MainPanel withdrawPanel;

  private static WithdrawMainDialog_HXB instance;

  private static Object initLock = new Object();

  private WithdrawMainDialog_HXB() {
    super(MainFrame.getInstance());
    this.setTitle(Lang.DialogTitle_Message);
    initComponent();
  }

  private void initComponent() {
    this.withdrawPanel = new WithdrawDialog_HXB_MainPanel();
    this.withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
    this.getContentPane().add(this.withdrawPanel);
  }

  /**
   * Pack, fixed size and owner-centred position are set only on first creation; later calls return
   * that same object, which setVisible(true) shows again even after close() disposed it.
   */
  public static WithdrawMainDialog_HXB getInstance() {
    synchronized (initLock) {
      if (WithdrawMainDialog_HXB.instance == null) {
        WithdrawMainDialog_HXB.instance = new WithdrawMainDialog_HXB();
        WithdrawMainDialog_HXB.instance.pack();
        WithdrawMainDialog_HXB.instance.setResizable(false);
        JEDIUIUtil
            .locateOwnerCenter(WithdrawMainDialog_HXB.instance);
      }
    }
    return WithdrawMainDialog_HXB.instance;
  }

  public static void showDialog() {
    EbankUserInformation info = null;
    AccountStore as = CommDataUtil.getDefaultAccountStore();
    // A null account store throws inside this try too, so it ends like a failed lookup, with info
    // null.
    try {
      info = BankCommService.getUserInformation(as.getAeid());
    } catch (Exception e) {
      System.out.println("not sign message !");
    }
    if (DBClientConfig.isShowHxbBankAndOtherBank()) {
      if (info == null) {
        getInstance().setVisible(true);
      } else if (info.getEffective() == 1) {
        HolidayInfo.showTransactionDialog();
      } else {
        HXBSignManager.getInstance().handleSignAction();
      }
    } else {
      HXBSignManager.getInstance().handleSignAction();
    }
  }

  public void close() {
    this.dispose();
  }
}
