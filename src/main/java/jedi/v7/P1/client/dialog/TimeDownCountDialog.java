/*
 * Shows a small ownerless countdown window of the seconds left while a registration waits on the
 * operator. The registering thread calls showOperatorDialog and destroyDialog. Both post their
 * work to the event thread, where the Swing Timer also fires, so time and the timer are only
 * touched on that one thread. The same instance is reused: each show resets the count from
 * DBClientConfig.
 */
package jedi.v7.P1.client.dialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;

/**
 * The count-down shown while a registration is being opened by the operator (DBClientConfig.getRegisterDownTime()
 * seconds); shown and taken down from the registering thread.
 */
public class TimeDownCountDialog extends JDialog implements ActionListener {
	private static final long serialVersionUID = -1405468935211290716L;
	private static TimeDownCountDialog instance;

	private final JLabel timeLabel = new JLabel("", SwingConstants.CENTER);
	private final Timer timer = new Timer(1000, this);
	private int time;

	private TimeDownCountDialog() {
		super((java.awt.Frame) null, Lang.DialogTitle_Message, false);
		timeLabel.setBorder(BorderFactory.createEmptyBorder(15, 20, 15, 20));
		getContentPane().add(timeLabel, BorderLayout.CENTER);
		// The window cannot be closed by the user. It goes away only through destroyDialog.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
	}

	public static synchronized TimeDownCountDialog getInstance() {
		if (instance == null) {
			instance = new TimeDownCountDialog();
		}
		return instance;
	}

	public void showOperatorDialog() {
		SwingUtilities.invokeLater(() -> {
			// The count is reset to the full configured value on every show, so a dialog shown
			// again does not continue an old count.
			time = DBClientConfig.getRegisterDownTime();
			updateTimeText();
			pack();
			setLocationRelativeTo(null);
			setVisible(true);
			// restart() drops any tick still pending from an earlier run, so the first decrement
			// comes a full second after the dialog appears.
			timer.restart();
		});
	}

	public void destroyDialog() {
		SwingUtilities.invokeLater(() -> {
			timer.stop();
			// Disposing a JDialog does not prevent showing it again, so the instance kept by
			// getInstance can be shown by the next showOperatorDialog.
			dispose();
		});
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		// The count stops at zero instead of going negative. For example, starting from 3 the
		// label shows 2, 1, 0, 0, … until destroyDialog is called.
		if (time > 0) time--;
		updateTimeText();
	}

	private void updateTimeText() {
		timeLabel.setText(Lang.CommLabel_MaginNext + time + Lang.CommValue_Sceond);
	}
}
