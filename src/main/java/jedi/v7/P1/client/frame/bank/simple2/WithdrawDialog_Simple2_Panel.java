/*
 * Withdraw form whose bank-account combo is filled from a map keyed by bank account, while
 * BankAccountListener keeps the detail fields in step. Its fields are package-visible so
 * CommitWithdrawListener can read the entered values. enableComponents and closeDialog let the
 * send path lock the form and then dismiss it. isDefaultShowTradeCode reparses the DepositWithdraw
 * user settings on every call.
 */
package jedi.v7.P1.client.frame.bank.simple2;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.config.ui.UserSettingsManager;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.util.CommDataUtil;

import unnamed.AccountCache;
import unnamed.TradeConfigManager;
import unnamed.XmlElement;

public class WithdrawDialog_Simple2_Panel extends JPanel implements
		WithdrawKeys {
	/**
	 * Builds a name-to-value map from the node's Param children and skips children with other
	 * tags. A child whose attributes throw is logged and skipped, and a repeated name keeps the
	 * last value. A null node gives null; a node with no Params gives an empty map.
	 */
	private Map parseOperationNode(XmlElement operationNode) {
		if (operationNode == null) {
			return null;
		}

		int paramCount = operationNode.getChildCount();
		Map operation = new HashMap();
		for (int i = 0; i < paramCount; i++) {
			XmlElement valueNode = operationNode.getChild(i);
			if (valueNode.getTagName().equals("Param")) {
				try {
					operation.put(valueNode.getAttribute("name"),
							valueNode.getAttribute("value"));
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
		}
		return operation;
	}

	/**
	 * Maps bank account to record, as passed to the last updateWithdrawInfo; BankAccountListener
	 * casts its values to WithdrawApplication.
	 */
	Map withdrawInfoMap;
	JTextField acNameField;
	private JComboBox bankAccBox;
	JTextField bankAddrField;
	JTextField bankField;
	JTextField moneyField;
	JTextArea remarkField;

	JTextField remitIDField;

	public WithdrawDialog_Simple2_Panel() {
		initComponents();
	}

	/**
	 * Defaults to deposit when the node or its preferOperation entry is missing; otherwise it is
	 * true only for "deposit" ignoring case, so "Withdraw" gives false.
	 */
	private boolean isDefaultDeposit() {
		boolean isDeposit = true;

		Map defaultOperation = parseOperationNode(UserSettingsManager.getInstance()
				.findSettings(WithdrawKeys.depositWithdrawOperation));
		if ((defaultOperation != null)
				&& defaultOperation.containsKey(preferOperationKey)) {
			isDeposit = ((String) defaultOperation.get(preferOperationKey))
					.equalsIgnoreCase("deposit");
		}

		return isDeposit;
	}

	/**
	 * Defaults to true and is false only when showTradeCode holds something other than "true"
	 * ignoring case, such as "no". It is read at commit time, so a changed setting applies to the
	 * next submission.
	 */
	final boolean isDefaultShowTradeCode() {
		boolean isShow = true;

		Map defaultOperation = parseOperationNode(UserSettingsManager.getInstance()
				.findSettings(WithdrawKeys.depositWithdrawOperation));
		if ((defaultOperation != null)
				&& defaultOperation.containsKey(showTradeCodeKey)) {
			isShow = ((String) defaultOperation.get(showTradeCodeKey))
					.equalsIgnoreCase("true");
		}

		return isShow;
	}

	private void initComponents() {
		JLabel typeLabel = new JLabel();
		JLabel moneyLabel = new JLabel();
		JLabel bankAccLabel = new JLabel();
		JLabel bankLabel = new JLabel();
		JLabel acNameLabel = new JLabel();
		JLabel bankAddrLabel = new JLabel();
		JLabel remitIDLabel = new JLabel();
		JLabel remarkLabel = new JLabel();

		typeLabel.setText(Lang.CommLabel_Type);
		moneyLabel.setText(Lang.TableHeader_Amount);
		bankAccLabel.setText(Lang.CommLabel_BankAccount);
		bankLabel.setText(Lang.CommLabel_BankName);
		acNameLabel.setText(Lang.CommLabel_AccountName);
		bankAddrLabel.setText(Lang.CommLabel_BankAddress);
		remitIDLabel.setText(Lang.CommLabel_RemitCode);
		remarkLabel.setText(Lang.CommLabel_Remark);

		moneyField = new JTextField(12);
		// Starting document only; BankAccountListener replaces it on every selection change.
		moneyField.setDocument(new NumberDocument(2, 14, 4));
		initBankAccBox();

		bankField = new JTextField(33);
		acNameField = new JTextField(33);
		bankAddrField = new JTextField(33);
		remitIDField = new JTextField(33);
		remarkField = new JTextArea(4, 33);
		remarkField.setAutoscrolls(true);
		remarkField.setLineWrap(true);

		JLabel moneyTypeLabere = new JLabel();
		// Construction assumes AccountCache has a store for the default account and
		// TradeConfigManager knows its base currency, because both results are dereferenced
		// directly.
		long acID = CommDataUtil.getDefaultAccount();
		String basicCurrency = AccountCache.getInstance().getAccountStore(acID)
				.getBasicCurrency();
		moneyTypeLabere.setText(TradeConfigManager.getInstance()
				.getCurrency(basicCurrency).getShortName());

		setLayout(new BorderLayout(15, 3));
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		JPanel moneyPanel = new JPanel();
		moneyPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		moneyPanel.add(moneyLabel);
		moneyPanel.add(Box.createHorizontalStrut(19));
		moneyPanel.add(moneyField);

		JPanel bankAccPanel = new JPanel();
		bankAccPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		bankAccPanel.add(bankAccLabel);
		bankAccPanel.add(bankAccBox);

		JPanel bankPanel = new JPanel();
		bankPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		bankPanel.add(bankLabel);
		bankPanel.add(bankField);

		JPanel acNamePanel = new JPanel();
		acNamePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		acNamePanel.add(acNameLabel);
		acNamePanel.add(acNameField);

		JPanel bankAddrPanel = new JPanel();
		bankAddrPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		bankAddrPanel.add(bankAddrLabel);
		bankAddrPanel.add(bankAddrField);

		JPanel remitIDPanel = new JPanel();
		remitIDPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		remitIDPanel.add(remitIDLabel);
		remitIDPanel.add(Box.createHorizontalStrut(19));
		remitIDPanel.add(remitIDField);

		JPanel remartPanel = new JPanel();
		remartPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		remartPanel.add(remarkLabel);
		remartPanel.add(Box.createHorizontalStrut(19));
		remartPanel.add(new JScrollPane(remarkField));

		add(moneyPanel);
		add(bankAccPanel);
		add(bankPanel);
		add(acNamePanel);
		add(bankAddrPanel);
		add(remartPanel);
		add(createButtonPanel());
	}

	/**
	 * Trims before parsing, so " 12.5 " gives 12.5. Empty or non-numeric text throws
	 * NumberFormatException, which CommitWithdrawListener catches.
	 */
	final double getMoney() {
		return Double.parseDouble(moneyField.getText().trim());
	}

	/**
	 * The map is replaced before the combo is rebuilt, because removing and adding items fires
	 * BankAccountListener, which looks selections up in this map.
	 */
	public void updateWithdrawInfo(Map map) {
		this.withdrawInfoMap = map;
		resetUIInfo();

	}

	/**
	 * Keys are sorted in natural order, so B2 and A1 are listed as A1 then B2. Both the sort and
	 * the String[] copy need every key to be a String.
	 */
	private void resetUIInfo() {
		this.bankAccBox.removeAllItems();

		if (this.withdrawInfoMap != null) {
			Set withdrawInfoKeySet = this.withdrawInfoMap.keySet();
			List listBankAccounts = new ArrayList(withdrawInfoKeySet);
			Collections.sort(listBankAccounts);
			String[] infoKeys = (String[]) listBankAccounts.toArray(new String[0]);

			for (int i = 0; i < infoKeys.length; i++) {
				if (infoKeys[i] != null)
					this.bankAccBox.addItem(infoKeys[i]);
			}
		}
	}

	/**
	 * Returns "" when nothing is selected; otherwise the selected item as text, which in this
	 * editable combo may be typed and absent from the map.
	 */
	final String getBankAccount() {
		if (bankAccBox.getSelectedItem() == null) {
			return "";
		}

		return bankAccBox.getSelectedItem() + "";
	}

	/**
	 * Editable so an account not in the map can be typed in. The prototype value sets the combo's
	 * width from that string instead of from the items.
	 */
	private void initBankAccBox() {
		bankAccBox = new JComboBox();
		bankAccBox.setEditable(true);
		bankAccBox.setPrototypeDisplayValue("AAAAAAAAAAAAAAAAAAAAAAA");

		bankAccBox.addItemListener(new BankAccountListener(this));
	}

	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 30, 5));
		JButton button;

		button = new JButton(Lang.CommLabel_Commit);
		button.addActionListener(new CommitWithdrawListener(this, button));

		JButton cancelButton = new JButton(Lang.CommLabel_Cancel);
		cancelButton.addActionListener(new CancelListener(this));
		buttonPanel.add(button);
		buttonPanel.add(cancelButton);

		return buttonPanel;
	}

	/**
	 * Disposes whichever window contains the panel and does nothing when it is in none; the
	 * singleton dialog is kept for reuse.
	 */
	final void closeDialog() {
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null)
			window.dispose();
	}

	/**
	 * Called with false before sending and with true from ResetAfterSendRunnable.
	 */
	final void enableComponents(boolean enable) {
		acNameField.setEnabled(enable);
		bankAccBox.setEnabled(enable);
		bankAddrField.setEnabled(enable);
		bankField.setEnabled(enable);
		moneyField.setEnabled(enable);
		remarkField.setEnabled(enable);
		remitIDField.setEnabled(enable);
	}
}
