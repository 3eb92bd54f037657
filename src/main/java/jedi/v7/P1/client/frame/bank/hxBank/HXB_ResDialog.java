/*
 * Holds one shared rescind-control dialog, created lazily under a lock with the main frame as
 * owner. Each showDialog call rebuilds the content with a fresh HXB_RescindE, then packs, centers
 * on screen and shows it, so the panel reloads account data every time.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class HXB_ResDialog extends JDialog{
	
	private static final long serialVersionUID = 1166922058669762761L;
	private static HXB_ResDialog instance = null;
	private HXB_RescindE hxbPanel;
	private static Object initLock=new Object();
	
	private HXB_ResDialog() {
		super(MainFrame.getInstance());
		this.setTitle(Lang.Commlabel_Bank_CancelContral);// 解除控制
	}

	public static HXB_ResDialog getInstance() {
		synchronized (initLock) {
			if (instance == null)
				instance = new HXB_ResDialog();
		}
			return instance;
	}

	public void showDialog() {
		getInstance().initComponent();
		getInstance().pack();
		getInstance().setLocationRelativeTo(null);
		getInstance().setResizable(false);
		getInstance().setVisible(true);
	}
	
	public void  initComponent(){
			// Clears the previous panel so that repeated showDialog calls don't stack panels.
			this.getContentPane().removeAll();
			this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
			hxbPanel = new HXB_RescindE();
			hxbPanel.setBorder(BorderFactory.createEmptyBorder(8, 10, 5, 10));
			this.getContentPane().add(hxbPanel);
	}
}
