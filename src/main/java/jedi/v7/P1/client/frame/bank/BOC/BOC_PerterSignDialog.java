/*
 * Holds one shared bank sign-up dialog owned by the main frame and created lazily under a lock.
 * Each showDialog call clears the content pane and adds a new BOC_PreterSign panel inside a titled
 * border. It then packs, centres and shows the dialog, so every showing starts from a fresh form.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class BOC_PerterSignDialog extends JDialog{

	private static final long serialVersionUID = 1166922058669762761L;

	private static BOC_PerterSignDialog instance=null;

	private BOC_PreterSign hxbPanel;

	private static Object initLock=new Object();

	private BOC_PerterSignDialog()
	{
		super(MainFrame.getInstance());
		this.setTitle(Lang.Commlabel_Bank_Sign);
	}
	public static BOC_PerterSignDialog getInstance()
	{
		// Synchronizing on a dedicated lock object keeps concurrent first calls from building two
		// dialogs.
		synchronized (initLock) {
			if(instance==null)
				instance=new BOC_PerterSignDialog();
		}
		return instance;
	}
	/**
	 * 显示对话框，初始化
	 *
	 */
	public void showDialog()
	{
		BOC_PerterSignDialog dialog=BOC_PerterSignDialog.getInstance();
		dialog.initComponent();
		dialog.pack();
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}
	/**
	 * 建构组件化
	 *
	 */
	public void initComponent()
	{
		// Clearing first keeps repeated showings from adding a second sign-up panel.
		getContentPane().removeAll();		//去掉所有组件，在重新设置
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		hxbPanel=new BOC_PreterSign();
		// The border title comes from the language table, unlike the empty border of the deposit
		// dialog.
		hxbPanel.setBorder(BorderFactory.createTitledBorder(Lang.LANG10043));
		getContentPane().add(hxbPanel);
	}
}
