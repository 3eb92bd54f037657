/*
 * Holds one shared deposit/withdraw dialog owned by the main frame, created lazily under a lock.
 * Each showDialog call rebuilds the content with a fresh form, then packs, centers and shows the
 * dialog.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

/**
 * this dialog for deposit or withdraw
 */
public class Chinapaysh_DasWDialog extends JDialog{

	private static final long serialVersionUID = 1166922058669762761L;
	private static Chinapaysh_DasWDialog instance=null;
	private Chinapaysh_DepositAndWithdraw hxbPanel;
	
	private static Object initLock=new Object();

	private Chinapaysh_DasWDialog ()
	{
		super(MainFrame.getInstance());
		this.setTitle(Lang.Menu_File_Withdraw);

	}

	public static Chinapaysh_DasWDialog getInstance ()
	{
		// The lock makes the null check and the creation one step, so concurrent callers get the
		// same dialog.
		synchronized (initLock)
		{
			if (instance==null)
				instance=new Chinapaysh_DasWDialog();
		}
		return instance;
	}

	public void showDialog()
	{
		Chinapaysh_DasWDialog diag=Chinapaysh_DasWDialog.getInstance();

		diag.initComponent();
		diag.pack();
		// Passing null centers on the screen, and this runs after pack so the packed size is used.
		diag.setLocationRelativeTo(null);
		diag.setResizable(true);

		diag.setVisible(true);
	}

	public void initComponent()
	{
		// Clearing the old form first means every showing starts with empty fields. Closing
		// disposes the window, but the singleton can be shown again.
		this.getContentPane().removeAll();
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		hxbPanel=new Chinapaysh_DepositAndWithdraw(Chinapaysh_DasWDialog.this);
		hxbPanel.setBorder(BorderFactory.createEmptyBorder(8,10,5,10));
		this.getContentPane().add(hxbPanel);

	}
}
