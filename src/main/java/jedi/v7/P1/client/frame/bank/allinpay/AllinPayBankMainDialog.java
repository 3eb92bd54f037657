/*
 * Holds one shared withdrawal dialog, owned by the main frame, that hosts the deposit, withdraw
 * and rescind chooser panel. getInstance creates the dialog lazily under a lock. showDialog then
 * empties the content pane, builds a fresh chooser panel for the given button type, packs the
 * dialog, centres it on screen and shows it.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class AllinPayBankMainDialog extends JDialog {
    private static final long serialVersionUID = 5456058834420071762L;

    private static AllinPayBank_DWPanel withdrawPanel;

    private static AllinPayBankMainDialog instance;

    private static Object initLock = new Object();

    private AllinPayBankMainDialog() {
        super(MainFrame.getInstance());

        setTitle(Lang.Menu_File_Withdraw);

        initComponent();

    }

    private void initComponent() {


    }


    public static AllinPayBankMainDialog getInstance() {
        synchronized (initLock) {
            if (instance == null) {
                instance = new AllinPayBankMainDialog();
            }
        }

        return instance;
    }

    /**
     * A new chooser panel is built on every call, so no checkbox choice carries over from an
     * earlier opening.
     */
    public void showDialog(String buttonType) {
        AllinPayBankMainDialog dialog = AllinPayBankMainDialog.getInstance();

        // Removing the old panel first keeps a single chooser in the content pane on repeated
        // calls.
        dialog.getContentPane().removeAll();

        withdrawPanel = new AllinPayBank_DWPanel(buttonType);

        withdrawPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));

        dialog.getContentPane().add(withdrawPanel);

        dialog.pack();
        dialog.setLocationRelativeTo(null);

        dialog.setVisible(true);

    }

    /**
     * close the dialog
     */
    public void close() {
        dispose();
    }

}
