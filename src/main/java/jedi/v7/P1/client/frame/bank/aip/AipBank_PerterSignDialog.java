/*
 * Single shared sign dialog owned by the main frame, built the same way as the withdraw dialog:
 * getInstance creates it lazily under a lock, and each showDialog call replaces the content with a
 * new AipBank_PreterSign panel, packs it and centres it on screen.
 */
package jedi.v7.P1.client.frame.bank.aip;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class AipBank_PerterSignDialog extends JDialog {

  private static final long serialVersionUID = 1166922058669762761L;

  private static AipBank_PerterSignDialog instance = null;

  private AipBank_PreterSign hxbPanel;

  private static Object initLock = new Object();

  private AipBank_PerterSignDialog() {
    super(MainFrame.getInstance());
    this.setTitle(Lang.Commlabel_Bank_Sign);
  }

  public static AipBank_PerterSignDialog getInstance() {
    synchronized (initLock) {
      if (AipBank_PerterSignDialog.instance == null) {
        AipBank_PerterSignDialog.instance = new AipBank_PerterSignDialog();
      }
    }
    return AipBank_PerterSignDialog.instance;
  }

  public void showDialog() {
    // Works on the shared instance whatever object showDialog is called on.
    AipBank_PerterSignDialog dialog = AipBank_PerterSignDialog.getInstance();
    dialog.initComponent();
    dialog.pack();
    dialog.setLocationRelativeTo(null);
    dialog.setVisible(true);
  }

  public void initComponent() {
    this.getContentPane().removeAll();
    // Closing disposes the window but keeps the instance, so the next showDialog rebuilds and
    // shows it again.
    this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    this.hxbPanel = new AipBank_PreterSign();
    hxbPanel.setBorder(BorderFactory.createTitledBorder(Lang.LANG10043));
    this.getContentPane().add(hxbPanel);
  }
}
