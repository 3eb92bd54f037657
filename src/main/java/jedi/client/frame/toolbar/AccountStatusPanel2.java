package jedi.client.frame.toolbar;

import java.awt.FlowLayout;
import java.util.Timer;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.mixed.BankSignManager;
import jedi.v7.P1.client.util.EbankUtil;

/**
 * Reloads the account from the server on demand: a refresh button, the result, and the button comes back after the
 * waiting time of CheckTimeSettings.
 */
public class AccountStatusPanel2 extends JPanel {
	private static final long serialVersionUID = -6802351837264159342L;
	private static final Timer timer = new Timer("AccountStatusPanel2", true);

	final JButton refBtn = new JButton(Lang.ReloadAll);
	final JLabel successLabel = new JLabel();

	public AccountStatusPanel2() {
		super(new FlowLayout(FlowLayout.LEFT, 4, 0));
		refBtn.addActionListener(new AccountStatusRefresher(this));
		add(refBtn);
		add(successLabel);
	}

	/** Reloads the user's bank sign state (old bank server only, see AccountCheckThread). */
	void updateSignState() {
		if (EbankUtil.isVisiableEbankSign()) {
			BankSignManager.loadCurrentBank();
		}
	}

	/** Clears the result and gives the button back after the given seconds. */
	void checkTimeFun(int seconds) {
		timer.schedule(new ClearStatusTask(this), seconds * 1000L);
	}
}
