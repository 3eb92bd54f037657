/*
 * One shared dialog, owned by the main frame, that hosts the signing form. showDialog rebuilds the
 * content on every call, then packs, centres and shows it. Unlike the deposit dialog, this one is
 * not made unresizable, and the form is not given the dialog: it closes itself through its window
 * ancestor.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class CCB_PerterSignDialog extends JDialog {

	private static final long serialVersionUID = 1166922058669762761L;
	private static CCB_PerterSignDialog instance = null;
	private CCB_PreterSign ccbPanel;
	private static Object initLock = new Object();
	
	private CCB_PerterSignDialog(){
		super(MainFrame.getInstance());
		this.setTitle(Lang.LANG10004);
	}
	
	public static CCB_PerterSignDialog getInstance(){
		// The lock makes the lazy creation run once even when threads call at the same time.
		synchronized (initLock) {
			if(instance  == null){
				instance = new CCB_PerterSignDialog();
			}
		}
		return instance;
	}
	
    public void showDialog(){
    	CCB_PerterSignDialog dialog = CCB_PerterSignDialog.getInstance();
    	dialog.initComponent();
    	dialog.pack();
    	dialog.setLocationRelativeTo(null);
    	dialog.setVisible(true);
    }
    
    public void initComponent(){
    	// Removing the old form means every opening shows empty fields.
    	this.getContentPane().removeAll();
		this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		ccbPanel = new CCB_PreterSign();
		ccbPanel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 5));
		this.getContentPane().add(this.ccbPanel);
    }
}
