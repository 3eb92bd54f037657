/*
 * Shows one shared dialog holding a Chinapaysh_RescindE panel, owned by the main frame and created
 * lazily under a lock. Each showDialog call removes the old panel and adds a new one, then packs
 * the dialog, centers it on screen and shows it, so every showing starts fresh.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

/**
 * this dialog for rescinding the bank contract
 */
public class Chinapaysh_ResDialog extends JDialog{

	private static final long serialVersionUID = 1166922058669762761L;
	private static Chinapaysh_ResDialog instance=null;
	private Chinapaysh_RescindE hxbPanel;
	
	private static Object initLock=new Object();

	private Chinapaysh_ResDialog ()
	{
		super(MainFrame.getInstance());
		this.setTitle(Lang.Commlabel_Bank_CancelContral);

	}

	public static Chinapaysh_ResDialog getInstance ()
	{
		// The lock makes the null check and the creation one step, so concurrent callers share a
		// single dialog.
		synchronized (initLock)
		{
			if (instance==null)
				instance=new Chinapaysh_ResDialog();
		}
		return instance;
	}

	public void showDialog()
	{
		Chinapaysh_ResDialog diag=Chinapaysh_ResDialog.getInstance();

		diag.initComponent();
		diag.pack();
		// Passing null centers the dialog on the screen, and this runs after pack so the packed
		// size is used.
		diag.setLocationRelativeTo(null);
		diag.setVisible(true);
	}

	public void initComponent()
	{
		this.getContentPane().removeAll();
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		hxbPanel=new Chinapaysh_RescindE();
		hxbPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
		this.getContentPane().add(hxbPanel);

	}
}
