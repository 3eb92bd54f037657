/*
 * Lazily creates one shared dialog owned by the main frame, then sizes and centers it once. Each
 * showDialog call rebuilds the content with a fresh form before making the dialog visible.
 */
package unused.jedi.v7.P1.client.dialog.withdraw.HXB;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.JEDIUIUtil;

/**
 * 出金播报填写
 */

public class WithdrawDialog_HXB extends JDialog {
    private static final long serialVersionUID = 2119508703873526945L;
    /** singleton */
    private static WithdrawDialog_HXB instance = null;
    private WithdrawDialog_HXB_Panel cibPanel;
    private static Object initLock = new Object();

    private WithdrawDialog_HXB() {
        super(MainFrame.getInstance());

        setTitle(Lang.Menu_File_Withdraw);
    }

    public static WithdrawDialog_HXB getInstance() {
        // The lock ensures creation happens once even with concurrent callers; size, resizability
        // and centering are applied only at creation.
        synchronized (initLock) {
            if (instance == null) {
                instance = new WithdrawDialog_HXB();
                instance.setSize(400, 400);
                instance.setResizable(false);
                JEDIUIUtil.locateOwnerCenter(instance);
            }
        }

        return instance;
    }

    public static void showDialog() {

        WithdrawDialog_HXB dialog = WithdrawDialog_HXB.getInstance();
        dialog.initComponent();
        dialog.setVisible(true);
    }

    public void initComponent() {
        // Removing the old content first means each showing gets a fresh panel, with cleared
        // fields and newly loaded account data, rather than stacked panels.
        getContentPane().removeAll();
        // Closing disposes the window, but the static instance stays, and the next showDialog
        // rebuilds its content before showing it again.
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        cibPanel = new WithdrawDialog_HXB_Panel();
        cibPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
        getContentPane().add(cibPanel);
    }

}
