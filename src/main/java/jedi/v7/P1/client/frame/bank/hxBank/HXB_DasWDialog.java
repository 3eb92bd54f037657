/*
 * Lazily created singleton dialog, owned by the main frame, that hosts an HXB_DepositAndWithdraw
 * form. showDialog rebuilds the content each time. Every opening therefore gets a new form that
 * re-reads the default account, and is then packed, centred on screen and shown.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class HXB_DasWDialog extends JDialog
{
    private static final long serialVersionUID = 1166922058669762761L;
    private static HXB_DasWDialog instance = null;
    private HXB_DepositAndWithdraw hxbPanel;
    private static Object initLock = new Object();

    private HXB_DasWDialog()
    {
        super(MainFrame.getInstance());

        setTitle(Lang.Menu_File_Withdraw);
    }

    public static HXB_DasWDialog getInstance()
    {
        // The lock ensures concurrent first calls create only one dialog. After that, instance
        // never changes.
        synchronized (initLock)
        {
            if (instance == null)
            {
                instance = new HXB_DasWDialog();
            }
        }
        return instance;
    }

    public void showDialog()
    {
        HXB_DasWDialog dialog = getInstance();
        dialog.initComponent();
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setVisible(true);
    }

    public void initComponent()
    {
        getContentPane().removeAll();

        // Closing disposes the dialog but keeps the static instance, so the next showDialog reuses
        // and rebuilds it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // The static instance is passed as owner so the form's closeWindow disposes this dialog.
        this.hxbPanel = new HXB_DepositAndWithdraw(instance);

        this.hxbPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
        getContentPane().add(this.hxbPanel);
    }
}
