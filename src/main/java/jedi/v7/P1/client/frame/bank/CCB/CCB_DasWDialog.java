/*
 * One shared dialog, owned by the main frame, that hosts the deposit and withdrawal form. Each
 * showDialog call rebuilds the content, then packs, centres and shows it.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class CCB_DasWDialog extends JDialog {

	private static final long serialVersionUID = 1166922058669762761L;
	private static CCB_DasWDialog instance = null;
	private CCB_DepositAndWithdraw ccbPanel;
	private static Object initLock = new Object();
	
	private CCB_DasWDialog(){
		super(MainFrame.getInstance());
		this.setTitle(Lang.Menu_File_Withdraw);
	}
	
	public static CCB_DasWDialog getInstance(){
		// The lock makes the lazy creation run once even when threads call at the same time.
		synchronized (initLock) {
			if(instance  == null){
				instance = new CCB_DasWDialog();
			}
		}
		return instance;
	}
	
    public void showDialog(){
    	// The method works on the shared instance, not necessarily on this.
    	CCB_DasWDialog dialog = CCB_DasWDialog.getInstance();
    	dialog.initComponent();
    	dialog.setResizable(false);
    	dialog.pack();
    	dialog.setLocationRelativeTo(null);
    	dialog.setVisible(true);
    }
    
    public void initComponent(){
    	// Removing the old panel first means each opening starts from a new form rather than the
    	// last one's input.
    	this.getContentPane().removeAll();
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// The form gets the shared dialog so that its closeWindow can dispose it.
		ccbPanel = new CCB_DepositAndWithdraw(CCB_DasWDialog.instance);
		ccbPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
		this.getContentPane().add(this.ccbPanel);
    }
 
}
