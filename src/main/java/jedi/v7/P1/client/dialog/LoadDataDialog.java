package jedi.v7.P1.client.dialog;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.MainFrame;

/**
 * A small window with a running progress bar while the account data are reloaded from the server; shown and
 * taken down from the loading thread.
 */
public class LoadDataDialog extends JDialog {
	private static final long serialVersionUID = 8950741634265820217L;
	private static LoadDataDialog instance;

	private LoadDataDialog() {
		super(MainFrame.getInstance(), false);
		setUndecorated(true);
		JProgressBar bar = new JProgressBar();
		bar.setIndeterminate(true);
		bar.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		getContentPane().add(bar, BorderLayout.CENTER);
		setSize(240, 40);
	}

	public static synchronized LoadDataDialog getInstance() {
		if (instance == null) {
			instance = new LoadDataDialog();
		}
		return instance;
	}

	public void showDialog() {
		SwingUtilities.invokeLater(() -> {
			setLocationRelativeTo(getOwner());
			setVisible(true);
		});
	}

	public void destroy() {
		SwingUtilities.invokeLater(() -> setVisible(false));
	}
}
