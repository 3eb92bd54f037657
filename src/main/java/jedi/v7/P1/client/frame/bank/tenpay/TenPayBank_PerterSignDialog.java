/*
 * Wraps a TenPayBank_PreterSign form in a single shared dialog whose content is rebuilt on every
 * show. getInstance creates the instance once under initLock. showDialog calls initComponent to
 * swap in a new titled form, then packs, centres on the screen and shows the dialog.
 * Dispose-on-close frees the window while instance stays set, so the next showDialog reuses the
 * same object with a fresh form.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class TenPayBank_PerterSignDialog extends JDialog {
	private static final long serialVersionUID = 1166922058669762761L;
	private static TenPayBank_PerterSignDialog instance =null;
	private TenPayBank_PreterSign  hxbPanel;	 
	private TenPayBank_PerterSignDialog()
    {
        super(MainFrame.getInstance());
        setTitle(Lang.Commlabel_Bank_Sign);
    }
	private static Object initLock = new Object();
	 public static TenPayBank_PerterSignDialog getInstance(){
	        synchronized(initLock){	            
	            if (instance == null){
	            	instance = new TenPayBank_PerterSignDialog();
	            }	           
	        }
	        return instance;
	    }
	    public void showDialog()
	    {
                TenPayBank_PerterSignDialog dialog = getInstance();
                dialog.initComponent();
                dialog.pack();
                dialog.setLocationRelativeTo(null);
	            dialog.setVisible(true);
	    }
	    
	    public void initComponent(){
	    	// The content pane is cleared first so a form from an earlier show is not left beside
	    	// the new one.
	    	getContentPane().removeAll();
	    	setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
	    	hxbPanel = new   TenPayBank_PreterSign ();
	    	hxbPanel.setBorder(BorderFactory.createTitledBorder(Lang.LANG10076));
	    	getContentPane().add(hxbPanel);	    	 
	    }	  
  

}
