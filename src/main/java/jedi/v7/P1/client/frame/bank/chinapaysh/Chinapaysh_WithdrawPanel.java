/*
 * Withdrawal input panel. It holds an amount field and a label that shows the current withdrawable
 * amount from WithdrawUtil. The constructor builds the components, lays them out, then registers
 * with APIDataChangeListenerProxy. After that, money account, quote, order, trade, trade-change
 * and rollover events recompute the label. getMoeny supplies the typed amount to the parent
 * class's contract.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.TradeEventListener;

public class Chinapaysh_WithdrawPanel extends Chinapaysh_DWFather implements TradeEventListener {

	private static final long serialVersionUID = 4456332701150912050L;

	private JTextField moneyTF;

	private JLabel moneyLabel;

	private JLabel showMoenyLabel;

	/**
	 * Registration comes last because the callbacks write to showMoenyLabel, which initComponent
	 * creates.
	 */
	public Chinapaysh_WithdrawPanel() {
		initComponent();
		initLayout();
		APIDataChangeListenerProxy.getInstance().addListener(this);
	}

	private void initComponent() {

		moneyTF = new JTextField();
		NumberDocument doc = new NumberDocument(2, 20);
		moneyTF.setDocument(doc);

		moneyTF.setColumns(17);

		moneyLabel = new JLabel(Lang.Commlabel_Bank_Moeny);
		// If WithdrawUtil throws, the label shows 0.0 formatted in the system currency instead of
		// failing construction.
		double maxMoeny = 0.0;
		try {
			maxMoeny = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {

			e.printStackTrace();
		}
		showMoenyLabel = new JLabel(Lang.Commlabel_Bank_MaxWithDraw + DecimalUtil.formatMoenyToSysCurrency(maxMoeny));
	}

	private void initLayout() {
		this.setLayout(new FlowLayout(FlowLayout.LEFT));

		add(moneyLabel);
		add(Box.createHorizontalStrut(20));
		add(moneyTF);
		add(Box.createHorizontalStrut(5));
		add(showMoenyLabel);

	}

	/**
	 * Repeats the computation from initComponent and replaces only the label text. An exception
	 * again shows zero.
	 */
	private void refreshMaxWithdrawMoney() {
		double maxMoeny = 0.0;
		try {
			maxMoeny = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {

			e.printStackTrace();
		}

		showMoenyLabel.setText(Lang.Commlabel_Bank_MaxWithDraw + DecimalUtil.formatMoenyToSysCurrency(maxMoeny));

	}

	@Override
	public double getMoeny() {
		try {
			return Double.parseDouble(moneyTF.getText());
		} catch (Exception e) {
			return 0;
		}

	}

	
	// data change listener
	@Override
	public void onAccountFundDepositChanged(long accountId) {
	}

	@Override
	public void onInstrumentAccountCfgChanged(long arg0, String arg1) {
	}

	@Override
	public void onInstrumentChanged(String arg0) {
	}

	@Override
	public void onInstrumentGroupCfgChanged(String arg0, String arg1) {
	}

	@Override
	public void onInstrumentTypeChanged(String arg0) {
	}

	@Override
	public void onMessageReceive(MessageToAccount arg0) {
	}

	@Override
	public void onMktOrderHasSendToMarket(String arg0, String arg1) {
	}

	/**
	 * This callback, along with the quote, order, order-trade, rollover and trade-change
	 * callbacks, refreshes the withdrawable label. All other callbacks are empty.
	 */
	@Override
	public void onMoneyAccountChanged(Long arg0) {
		this.refreshMaxWithdrawMoney();
	}

	@Override
	public void onNewAskVolumn(String arg0, double arg1) {
	}

	@Override
	public void onNewBidVolumn(String arg0, double arg1) {
	}

	@Override
	public void onNewQuote(QuoteData arg0) {
		// This runs on every incoming quote, so the withdrawable amount is recomputed once per
		// quote.
		this.refreshMaxWithdrawMoney();
	}

	@Override
	public void onOrderChanged(Long arg0) {
		this.refreshMaxWithdrawMoney();
	}

	@Override
	public void onOrderTrade(Long arg0) {
		this.refreshMaxWithdrawMoney();
	}

	@Override
	public void onPriceWarningReached(PriceWarning arg0) {
	}

	@Override
	public void onRolloverChanged(String arg0) {
		this.refreshMaxWithdrawMoney();
	}

	@Override
	public void onSimpleNews(SimpleNewsNode arg0) {
	}

	@Override
	public void onTradeChanged(Long arg0) {
		this.refreshMaxWithdrawMoney();
	}

	@Override
	public void onTradeTypeChanged() {
	}
}
