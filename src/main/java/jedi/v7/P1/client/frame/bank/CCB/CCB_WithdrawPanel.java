/*
 * Withdrawal input panel with a money field, a label showing the currently withdrawable amount,
 * and a note giving the CCB withdraw time window. It overrides getMoeny and isLegal, and legality
 * depends only on the current time falling inside the window from the CCB ebank config. As a trade
 * event listener, it recomputes the withdrawable label on money-account, quote, order, trade and
 * price-warning events and ignores every other event.
 */
package jedi.v7.P1.client.frame.bank.CCB;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.P1.client.util.WithdrawUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.EbankConfig;
import unnamed.EbankInfo;
import unnamed.TradeEventListener;

public class CCB_WithdrawPanel extends CCB_DWFather implements TradeEventListener {

	private static final long serialVersionUID = 4456332701150912050L;

	private JTextField moneyTF;

	private JLabel moneyLabel;

	private JLabel showMoenyLabel;

	private JLabel moneyComLabel;

	/**
	 * CCB entry from the ebank config, read once during construction. It is null when CCB is not
	 * configured, which makes isTimeLegal return false.
	 */
	private EbankInfo ebankNode;

	public CCB_WithdrawPanel() {
		// Components must exist before initLayout adds them to the panels.
		initComponent();
		initLayout();
	}

	private void initComponent() {
		this.moneyTF = new JTextField();
		this.moneyTF.setColumns(17);

		this.moneyLabel = new JLabel(Lang.Commlabel_Bank_Moeny);

		// Falls back to 0 when the withdrawable lookup throws, so the label still shows a
		// formatted zero instead of failing construction.
		double moneyComInt = 0;
		try {
			moneyComInt = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.moneyComLabel = new JLabel(
				Lang.CommLabel_withdrawEquity + DecimalUtil.formatMoenyToSysCurrency(moneyComInt));

		this.showMoenyLabel = new JLabel();
		this.ebankNode = EbankConfig.getInstance().getEbank("CCB");
		// Without a CCB config, the time-window label stays empty.
		if (this.ebankNode != null) {
			this.showMoenyLabel.setText(Lang.LANG10009 + this.ebankNode.getWithdrawBeginTime() + Lang.LANG10010
					+ this.ebankNode.getWithdrawEndTime());
		}
	}

	/**
	 * Returns false when no CCB config exists. Otherwise it delegates to TimeUtil with the
	 * configured begin and end times, so withdrawal is allowed only inside that window.
	 */
	public boolean isTimeLegal() {
		if (this.ebankNode == null) {
			return false;
		}
		return TimeUtil.isLegalTime(this.ebankNode.getWithdrawBeginTime(), this.ebankNode.getWithdrawEndTime());
	}

	private void initLayout() {
		setLayout(new BorderLayout());
		add(createMainPanel(), BorderLayout.CENTER);
		add(createSouthPanel(), BorderLayout.SOUTH);
	}

	private JPanel createMainPanel() {
		JPanel mainPanel = new JPanel();
		mainPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		mainPanel.add(this.moneyLabel);
		mainPanel.add(Box.createHorizontalStrut(20));
		mainPanel.add(this.moneyTF);
		mainPanel.add(this.moneyComLabel);
		return mainPanel;
	}

	private JPanel createSouthPanel() {
		JPanel southPanel = new JPanel();
		southPanel.setLayout(new FlowLayout());
		southPanel.add(this.showMoenyLabel);
		return southPanel;
	}

	@Override
	public double getMoeny() {
		// Parses the raw field text. Empty or non-numeric input yields 0.0 rather than an error,
		// while a negative entry such as -5 comes back as -5.0.
		try {
			return Double.parseDouble(this.moneyTF.getText());
		} catch (Exception e) {
		}
		return 0.0D;
	}

	@Override
	public boolean isLegal() {
		return isTimeLegal();
	}

	@Override
	public void onAccountFundDepositChanged(long accountId) {
	}

	@Override
	public void onInstrumentAccountCfgChanged(long accountId, String instrumentId) {
	}

	@Override
	public void onInstrumentChanged(String instrumentId) {
	}

	@Override
	public void onInstrumentGroupCfgChanged(String groupName, String instrumentId) {
	}

	@Override
	public void onInstrumentTypeChanged(String typeName) {
	}

	@Override
	public void onMessageReceive(MessageToAccount msg) {
	}

	@Override
	public void onMktOrderHasSendToMarket(String orderNo, String instrumentId) {
	}

	/**
	 * Events that can change available funds refresh the withdrawable label; the empty handlers
	 * above and below are deliberate no-ops.
	 */
	@Override
	public void onMoneyAccountChanged(Long moneyAccountId) {
		refUI();
	}

	@Override
	public void onNewAskVolumn(String instrumentId, double askVolumnTotal) {
	}

	@Override
	public void onNewBidVolumn(String instrumentId, double bidVolumnTotal) {
	}

	@Override
	public void onNewQuote(QuoteData quote) {
		refUI();
	}

	@Override
	public void onOrderChanged(Long accountId) {
		refUI();
	}

	@Override
	public void onOrderTrade(Long orderId) {
		refUI();
	}

	@Override
	public void onPriceWarningReached(PriceWarning warning) {
		refUI();
	}

	@Override
	public void onRolloverChanged(String rolloverType) {
	}

	@Override
	public void onSimpleNews(SimpleNewsNode arg0) {
	}

	@Override
	public void onTradeChanged(Long tradeId) {
		refUI();
	}

	@Override
	public void onTradeTypeChanged() {
	}

	/**
	 * Shared by the constructor path and event handlers. It recomputes the withdrawable amount and
	 * rewrites the label, showing a formatted 0 if the lookup throws.
	 */
	public void refUI() {
		double moneyComInt = 0;
		try {
			moneyComInt = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.moneyComLabel.setText(
				Lang.CommLabel_withdrawEquity + DecimalUtil.formatMoenyToSysCurrency(moneyComInt));
	}

}
