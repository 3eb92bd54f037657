/*
 * Lazily created single dialog, owned by the main frame, that hosts an ELinkBank_RescindE panel.
 * getInstance builds it once under initLock, and showDialog rebuilds its content through
 * initComponent each time, then packs, centres on screen, fixes the size and shows it.
 */
package jedi.v7.P1.client.frame.bank.elink;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class ELinkBank_ResDialog extends JDialog {
	private static final long	serialVersionUID	= 1166922058669762761L;
	private static ELinkBank_ResDialog instance=null;
	private ELinkBank_RescindE hxbPanel;
	
	private static Object initLock=new Object();
	
	private ELinkBank_ResDialog(){
		super(MainFrame.getInstance());
		this.setTitle(Lang.Commlabel_Bank_CancelContral);
	} 
	
	public static ELinkBank_ResDialog getInstance(){
		synchronized (initLock) {
			if(instance==null){
				instance=new ELinkBank_ResDialog();
			}
		}
		return instance;
	}
	
 
 
	/**
	 * Works on the shared instance rather than on this, so calling it through any reference shows
	 * the same dialog.
	 */
	public void showDialog(){
		ELinkBank_ResDialog dialog=getInstance();
		dialog.initComponent();
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setResizable(false);
		dialog.setVisible(true);
	}
 
	/**
	 * 初始化窗口的Component
	 */
	public void initComponent() {
		// Old content is removed first so a repeated showDialog holds one new panel, with its data
		// loaded again, instead of stacking panels.
		this.getContentPane().removeAll();
	 
		// Closing only disposes the dialog; the static instance is kept, so the next showDialog
		// reuses the same object.
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		hxbPanel =new ELinkBank_RescindE();
		hxbPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
		this.getContentPane().add(hxbPanel);
	}
}
