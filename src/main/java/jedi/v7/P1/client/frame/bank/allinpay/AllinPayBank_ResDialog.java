/*
 * Holds one shared dialog, owned by the main frame, for rescinding the bank agreement. getInstance
 * creates it lazily under a lock. Each call to showDialog rebuilds the content with a new rescind
 * panel, then packs the dialog, centres it, fixes its size and shows it.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class AllinPayBank_ResDialog extends JDialog {
    private static final long serialVersionUID = 1166922058669762761L;
    private static AllinPayBank_ResDialog instance = null;

    private AllinPayBank_RescindE hxbPanel;
    private static Object initLock = new Object();

    private AllinPayBank_ResDialog() {
        super(MainFrame.getInstance());
        setTitle(Lang.Commlabel_Bank_CancelContral);
    }

    public static AllinPayBank_ResDialog getInstance() {
        synchronized (initLock) {
            if (instance == null) {
                instance = new AllinPayBank_ResDialog();
            }
        }

        return instance;
    }

    public void showDialog() {
        AllinPayBank_ResDialog dialog = AllinPayBank_ResDialog.getInstance();
        // Rebuilding on each opening gives a fresh panel with an empty password field and freshly
        // queried account data.
        dialog.initComponent();

        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setResizable(false);
        dialog.setVisible(true);
    }

    public void initComponent() {
        // Clears the previous panel so only one rescind panel is ever in the content pane.
        this.getContentPane().removeAll();
        setDefaultCloseOperation(this.DISPOSE_ON_CLOSE);
        hxbPanel = new AllinPayBank_RescindE();
        hxbPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        getContentPane().add(hxbPanel);
    }


}
