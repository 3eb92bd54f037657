/*
 * Shows a modal, always-on-top notice that this client was logged out, with a live countdown
 * beside a Close button. A Swing Timer lowers the count once a second and disposes the dialog when
 * it reaches zero. Both the button and the countdown go through the overridden dispose(), which
 * stops the timer before closing.
 */
package jedi.v7.P1.client.dialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientFont;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;

/**
 * Tells the user that the server logged this client out (the same login elsewhere); closes itself after a countdown.
 */
public class KickoutDialog extends JDialog {
	private static final long serialVersionUID = -3125086419843305312L;

	/**
	 * The countdown starts at 10 and drops by one per one-second tick, so the dialog closes itself
	 * after about ten seconds: 10, 9, … 1, 0, then dispose.
	 */
	private int countTime = 10;
	private final JLabel timeCountLabel = new JLabel(String.valueOf(countTime));
	private final Timer timer;

	public KickoutDialog(KickOutNode node) {
		super(MainFrame.getInstance(), Lang.DialogTitle_ErrorInfo, true);
		setAlwaysOnTop(true);
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		JLabel kickInfoLabel = new JLabel(Lang.Error_KickOut);
		kickInfoLabel.setBorder(BorderFactory.createEmptyBorder(10, 10, 8, 10));
		JPanel countPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
		JLabel counterLabel = new JLabel(Lang.KickoutTimeCounterLabel);
		counterLabel.setFont(ClientFont.Font_KickoutLabel);
		timeCountLabel.setFont(ClientFont.Font_KickoutTimeCount);
		countPanel.add(counterLabel);
		countPanel.add(timeCountLabel);
		GradientButton closeButton = new GradientButton();
		closeButton.setText(Lang.CommLabel_Close);
		// Goes through the overridden dispose below, so an early close also stops the countdown.
		closeButton.addActionListener(e -> dispose());
		JPanel buttonPanel = new JPanel(new BorderLayout());
		buttonPanel.add(countPanel);
		buttonPanel.add(closeButton, BorderLayout.EAST);

		getContentPane().add(kickInfoLabel);
		getContentPane().add(buttonPanel, BorderLayout.SOUTH);
		pack();
		// A null reference component centers the dialog on the screen rather than on the main
		// frame.
		setLocationRelativeTo(null);

		// A Swing Timer fires on the event thread, so the label can be changed here directly
		// without invokeLater.
		timer = new Timer(1000, e -> {
			countTime--;
			timeCountLabel.setText(String.valueOf(countTime));
			if (countTime <= 0) {
				dispose();
			}
		});
		// The timer starts in the constructor, before the caller shows the modal dialog.
		// setVisible blocks the caller, but events keep being dispatched, so the countdown runs
		// while the dialog is open.
		timer.start();
	}

	@Override
	public void dispose() {
		// Stopping the timer first means no further ticks arrive after the dialog closes, whether
		// it was closed by the button, the window or the countdown.
		timer.stop();
		super.dispose();
	}
}
