/*
 * Single shared dialog, owned by the main frame, that hosts the ELinkBank_PreterSign signing form
 * under a titled border. getInstance creates it lazily under a lock. showDialog builds a new form
 * each time, then packs, centres and shows the dialog.
 */
package jedi.v7.P1.client.frame.bank.elink;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class ELinkBank_PerterSignDialog extends JDialog
{
  private static final long serialVersionUID = 1166922058669762761L;
  private static ELinkBank_PerterSignDialog instance = null;
  
  private ELinkBank_PreterSign hxbPanel;
  private static Object initLock = new Object();
  
  private ELinkBank_PerterSignDialog() {
    super(MainFrame.getInstance());
    setTitle(Lang.Commlabel_Bank_Sign);
  }
  
  public static ELinkBank_PerterSignDialog getInstance() {
    synchronized (initLock)
    {
      if (instance == null)
        instance = new ELinkBank_PerterSignDialog();
    }
    return instance;
  }
  
  public void showDialog() {
    ELinkBank_PerterSignDialog instance = getInstance();
    
    instance.initComponent();
    instance.pack();
    instance.setLocationRelativeTo(null);
    instance.setVisible(true);
  }
  
  public void initComponent() {
    // Clearing the content first makes each showDialog start from an empty form instead of adding
    // a second one.
    getContentPane().removeAll();
    // Disposing on close keeps the singleton object alive, so the next showDialog can rebuild and
    // reshow it.
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    
    this.hxbPanel = new ELinkBank_PreterSign();
    this.hxbPanel.setBorder(BorderFactory.createTitledBorder(Lang.LANG10045));
    getContentPane().add(this.hxbPanel);
  }
}
