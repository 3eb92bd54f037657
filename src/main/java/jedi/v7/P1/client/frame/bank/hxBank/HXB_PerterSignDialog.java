/*
 * Lazily created singleton dialog, owned by the main frame, that hosts an HXB_PreterSign panel for
 * signing. Each showDialog discards the previous content and builds a new panel with an empty
 * border. It then packs, centres on screen, fixes the size and shows the dialog.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class HXB_PerterSignDialog extends JDialog
{
    private static final long serialVersionUID = 1166922058669762761L;
    private static HXB_PerterSignDialog instance = null;
    private HXB_PreterSign hxbPanel;
    private static Object initLock = new Object();

    private HXB_PerterSignDialog()
    {
        super(MainFrame.getInstance());

        setTitle(Lang.Commlabel_Bank_Sign);
    }

    public static HXB_PerterSignDialog getInstance()
    {
        // Synchronised so that concurrent first calls create only one dialog. The returned
        // instance never changes afterwards.
        synchronized (initLock)
        {
            if (instance == null)
            {
                instance = new HXB_PerterSignDialog();
            }
        }
        return instance;
    }

    public void showDialog()
    {
        HXB_PerterSignDialog dialog = getInstance();
        dialog.initComponent();
        dialog.pack();
        dialog.setLocationRelativeTo(null);
        dialog.setResizable(false);
        dialog.setVisible(true);
    }

    public void initComponent()
    {
        getContentPane().removeAll();
        // Closing disposes the dialog but keeps the static instance, so later showDialog calls
        // reuse and rebuild it.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        this.hxbPanel = new HXB_PreterSign();
        this.hxbPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
        getContentPane().add(this.hxbPanel);
    }
}
