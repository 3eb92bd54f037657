package jedi.v7.P1.client.frame.toolbar;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.Timer;

import jedi.client.frame.toolbar.AccountStatusPanel2;
import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.AccountStatusItem;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.RefreshConfig;

/**
 * The status bar's account line: balance, equity, floating P/L, margins and risk of the default account,
 * refreshed every second; with RefreshTime@isVisiable in clientconfig.xml also a button that reloads the account.
 */
public class AccountInfoBar extends JPanel {
	private static final long serialVersionUID = 7422940916620735108L;
	private static final String[] FIELDS = { "account", "totalBalance", "totalEquity", "floatPL", "usedMargin", "totalUsableMargin", "riskRatio" };

	private final JLabel[] values = new JLabel[FIELDS.length];

	public AccountInfoBar() {
		super(new FlowLayout(FlowLayout.LEFT, 8, 0));
		for (int i = 0; i < FIELDS.length; i++) {
			JLabel key = new JLabel(AccountStatusItem.getLabel(FIELDS[i]) + ":");
			key.setFont(key.getFont().deriveFont(Font.BOLD));
			values[i] = new JLabel("---");
			add(key);
			add(values[i]);
		}
		if (RefreshConfig.getInstance().isVisible()) {
			add(new AccountStatusPanel2());
		}
		JEDIContext.accountInfoBar = this;
		new Timer(1000, e -> refresh()).start();
	}

	private void refresh() {
		AccountStatusItem item = AccountStatusItem.create(CommDataUtil.getDefaultAccount());
		for (int i = 0; i < FIELDS.length; i++) {
			values[i].setText(item.getValueText(FIELDS[i]));
		}
	}

	/** Colours the floating P/L after the colour scheme. */
	public void updateColor() {
		int pl = 3;
		values[pl].setForeground(values[pl].getText().startsWith("-") ? ClientColor.Color_Change_Fall : ClientColor.Color_Change_Rise);
	}
}
