/*
 * Keeps a single rescind dialog owned by the main frame, created lazily under a lock in
 * getInstance. Each showDialog call rebuilds the content with a new AipBank_RescindE, then packs,
 * centers and shows the dialog.
 */
package jedi.v7.P1.client.frame.bank.aip;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class AipBank_ResDialog extends JDialog {
	private static final long serialVersionUID = 1166922058669762761L;
	private static AipBank_ResDialog instance = null;
	private AipBank_RescindE hxbPanel;
	private static Object initLock = new Object();
	
	private AipBank_ResDialog(){
		super(MainFrame.getInstance());
		this.setTitle(Lang.Commlabel_Bank_CancelContral);
	}
	
	public static AipBank_ResDialog getInstance(){
		synchronized (initLock) {
			if(instance == null){
				instance = new AipBank_ResDialog();
			}
		}
		return instance;
	}
	
	public void showDialog(){
		AipBank_ResDialog instance = getInstance();
		instance.initComponent();
		instance.pack();
		instance.setLocationRelativeTo(null);
		instance.setResizable(false);
		instance.setVisible(true);
	}
	
	public void initComponent(){
		// Clearing first keeps only one panel in the dialog across repeated shows, and each new
		// panel fetches fresh user data.
		this.getContentPane().removeAll();
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		this.hxbPanel = new AipBank_RescindE();
		this.hxbPanel.setBorder(BorderFactory.createEmptyBorder(8,10,5,10));
		this.getContentPane().add(this.hxbPanel);
	}
}
