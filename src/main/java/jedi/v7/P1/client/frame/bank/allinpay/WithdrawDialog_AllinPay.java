/*
 * Holds one shared withdrawal dialog, owned by the main frame. It is created lazily under a lock,
 * and packing, the fixed size and centring on the owner happen only at that first creation. Each
 * showDialog call pushes the given account-summary map into the same panel, clears its text fields
 * and makes the dialog visible.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;

public class WithdrawDialog_AllinPay extends JDialog {
    private static final long serialVersionUID = 5456058834420071762L;

    private WithdrawDialog_AllinPay_Panel withdrawPanel;

    private static WithdrawDialog_AllinPay instance;

    private static Object initLock = new Object();

    private WithdrawDialog_AllinPay() {
        super(MainFrame.getInstance());

        setTitle(Lang.Menu_File_Withdraw);

        initComponent();

    }

    private void initComponent() {
        withdrawPanel = new WithdrawDialog_AllinPay_Panel();

        withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));

        getContentPane().add(withdrawPanel);
    }

    /**
     * Sizing and placement happen only inside the null check. Later calls keep the first size and
     * position even if the panel content changes.
     */
    public static WithdrawDialog_AllinPay getInstance() {
        synchronized (initLock) {
            if (instance == null) {
                instance = new WithdrawDialog_AllinPay();
                instance.pack();
                instance.setResizable(false);
                JEDIUIUtil.locateOwnerCenter(instance);
            }
        }

        return instance;
    }

    /**
     * The map is applied before the text is cleared, so the summary values appear while the user's
     * previous input is removed.
     */
    public static void showDialog(Map map) {
        WithdrawDialog_AllinPay dialog = WithdrawDialog_AllinPay.getInstance();

        //更新信息
        dialog.withdrawPanel.updateWithdrawInfo(map);
        // 清除文本框的内容
        dialog.withdrawPanel.clearText();
        dialog.setVisible(true);
    }

}
