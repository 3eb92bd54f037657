/*
 * Holds one shared dialog, owned by the main frame, for signing the bank agreement. getInstance
 * creates it lazily under a lock. Each call to showDialog rebuilds the content through
 * initComponent with a new signing panel, then packs the dialog, centres it and shows it.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class AllinPayBank_PerterSignDialog extends JDialog {
    private static final long serialVersionUID = 1166922058669762761L;
    private static AllinPayBank_PerterSignDialog instance = null;

    private AllinPayBank_PreterSign hxbPanel;
    private static Object initLock = new Object();

    private AllinPayBank_PerterSignDialog() {
        super(MainFrame.getInstance());
        setTitle(Lang.Commlabel_Bank_Sign);

    }

    public static AllinPayBank_PerterSignDialog getInstance() {
        synchronized (initLock) {
            if (instance == null) {
                instance = new AllinPayBank_PerterSignDialog();
            }
        }

        return instance;
    }

    public void showDialog() {
        // Only one instance of this dialog, its components are rebuilt each time.
        AllinPayBank_PerterSignDialog dialog = AllinPayBank_PerterSignDialog.getInstance();
        // initComponent must run before pack so the size is computed from the freshly built panel.
        dialog.initComponent();

        dialog.pack();
        dialog.setLocationRelativeTo(null);

        dialog.setVisible(true);
    }

    public void initComponent() {
        // The old panel is removed first, so repeated openings never stack panels; each opening
        // shows empty input fields.
        this.getContentPane().removeAll();
        // Disposing on close releases the window resources, and the next showDialog call reuses
        // the same instance.
        setDefaultCloseOperation(this.DISPOSE_ON_CLOSE);
        hxbPanel = new AllinPayBank_PreterSign();
        hxbPanel.setBorder(BorderFactory.createTitledBorder(Lang.LANG10044));
        getContentPane().add(hxbPanel);
    }


}
