/*
 * Single shared dialog, owned by the main frame, that hosts the deposit and withdraw form.
 * getInstance creates it lazily under a lock. showDialog builds a fresh form each time, then
 * packs, centres and shows the dialog.
 */
package jedi.v7.P1.client.frame.bank.elink;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class ELinkBank_DasWDialog extends JDialog
{
  private static final long serialVersionUID = 1166922058669762761L;
  private static ELinkBank_DasWDialog instance = null;
  
  private ELinkBank_DepositAndWithdraw hxbPanel;
  private static Object initLock = new Object();
  
  private ELinkBank_DasWDialog() {
    super(MainFrame.getInstance());
    setTitle(Lang.Menu_File_Withdraw);
  }
  
  public static ELinkBank_DasWDialog getInstance() {
    synchronized (initLock)
    {
      if (instance == null)
        instance = new ELinkBank_DasWDialog();
    }
    return instance;
  }
  
  public void showDialog() {
    ELinkBank_DasWDialog instance = getInstance();
    instance.initComponent();
    instance.pack();
    instance.setLocationRelativeTo(null);
    instance.setResizable(true);
    instance.setVisible(true);
  }
  
  public void initComponent() {
    // Removing the old content first stops repeated opens from stacking one form on top of
    // another.
    getContentPane().removeAll();
    // DISPOSE_ON_CLOSE releases the window but keeps the singleton object, so a later showDialog
    // can reuse it.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    
    // The static instance is passed rather than this; they are the same object when called through
    // showDialog, and the form uses it to dispose the dialog.
    this.hxbPanel = new ELinkBank_DepositAndWithdraw(instance);
    this.hxbPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
    getContentPane().add(this.hxbPanel);
  }
}
