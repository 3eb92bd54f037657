/*
 * Holds one shared deposit/withdraw dialog owned by the main frame and created on first use. Each
 * showDialog call throws away the old content and builds a fresh BOC_DepositAndWithdraw panel, so
 * account data and inputs start over. It then packs and shows the dialog centred on the screen.
 */
package jedi.v7.P1.client.frame.bank.BOC;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class BOC_DasWDialog extends JDialog{

	private static final long serialVersionUID = 1166922058669762761L;

	private static BOC_DasWDialog instance=null;

	private BOC_DepositAndWithdraw hxbPanel;

	private static Object initLock=new Object();

	private BOC_DasWDialog()
	{
		super(MainFrame.getInstance());
		this.setTitle(Lang.Menu_File_Withdraw);
	}
	public static BOC_DasWDialog getInstance()
	{
		// The lock ensures two threads asking at once still create only one dialog.
		synchronized (initLock) {
			if(instance==null)
				instance=new BOC_DasWDialog();
		}
		return instance;
	}
	/**
	 * 显示对话框，初始化
	 *
	 */
	public void showDialog()
	{
		BOC_DasWDialog dialog=BOC_DasWDialog.getInstance();
		dialog.initComponent();
		dialog.pack();
		// Passing null centres the dialog on the screen rather than over a component.
		dialog.setLocationRelativeTo(null);
		dialog.setVisible(true);
	}
	/**
	 * 建构组件化
	 *
	 */
	public void initComponent()
	{
		// Without removing the old panel, each showing would stack another panel into the content
		// pane.
		getContentPane().removeAll();		//去掉所有组件，在重新设置
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		// Gives the panel the shared instance so it can dispose the dialog after a successful
		// transfer.
		hxbPanel=new BOC_DepositAndWithdraw(instance);
		hxbPanel.setBorder(BorderFactory.createEmptyBorder(8,10,5,10));
		getContentPane().add(hxbPanel);
	}
}
