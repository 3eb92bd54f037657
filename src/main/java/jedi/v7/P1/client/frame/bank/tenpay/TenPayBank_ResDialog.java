/*
 * Wraps a TenPayBank_RescindE panel in a single shared dialog whose content is rebuilt on every
 * show. getInstance creates the instance once under initLock. showDialog calls initComponent to
 * swap in a new panel with a 3px empty border, then packs, centres on the screen, makes the dialog
 * non-resizable and shows it. Dispose-on-close frees the window while instance stays set for
 * reuse.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class TenPayBank_ResDialog extends JDialog{
	private static final long serialVersionUID = 1166922058669762761L;
	private static TenPayBank_ResDialog instance =null;
	private TenPayBank_RescindE  tenpayPanel;	
	private TenPayBank_ResDialog()
    {
        super(MainFrame.getInstance());
        setTitle(Lang.Commlabel_Bank_CancelContral);
    }
	private static Object initLock = new Object();
	 public static TenPayBank_ResDialog getInstance()
	    {

	        synchronized(initLock)
	        {
	            
	            if (instance == null)
	            {
	            	instance = new TenPayBank_ResDialog();	            	
	            }
	        
	        }
	        return instance;
	    }
	    public void showDialog()
	    {
	    	TenPayBank_ResDialog dialog = getInstance();
	    	dialog.initComponent();
            dialog.pack();
            dialog.setLocationRelativeTo(null);
            dialog.setResizable(false);
	        dialog.setVisible(true);
	    }
	    
	    public void initComponent(){
	    	// The content pane is cleared first so only the new panel is shown, even after earlier
	    	// shows.
	    	getContentPane().removeAll();
	    	setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);	    	
	    	tenpayPanel = new   TenPayBank_RescindE ();
	    	tenpayPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
	    	getContentPane().add(tenpayPanel);	    	
	    }	  
  

}
