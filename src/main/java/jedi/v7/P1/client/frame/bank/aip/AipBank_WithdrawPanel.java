/*
 * Provides the withdrawal amount entry next to a label showing the current maximum withdrawable
 * sum; initComponent builds both and initLayout places them in a left-aligned row. The panel
 * registers itself with the API data change proxy and recomputes that maximum when money account,
 * quote, order, trade or rollover events arrive, and it ignores the other trade events. getMoeny
 * overrides the parent's method and parses the typed amount.
 */
package jedi.v7.P1.client.frame.bank.aip;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.TradeEventListener;

public class AipBank_WithdrawPanel extends AipBank_DWFather implements TradeEventListener{
	private static final long serialVersionUID = 4456332701150912050L;
	private JTextField moneyTF;
	private JLabel moneyLabel;
	private JLabel showMoenyLabel;
	public AipBank_WithdrawPanel(){
		this.initComponent();
		this.initLayout();
		// Registration comes last, so a refresh callback always finds showMoenyLabel already
		// built.
		APIDataChangeListenerProxy.getInstance().addListener(this);
	}
	private void initComponent(){
		this.moneyTF = new JTextField();
		this.moneyTF.setColumns(17);
		
		this.moneyLabel = new JLabel(Lang.Commlabel_Bank_Moeny);
		double moeny = 0.0;
		try {
			// If the withdrawable amount cannot be computed, the trace is printed and the label
			// shows zero.
			moeny = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.showMoenyLabel = new JLabel(Lang.Commlabel_Bank_MaxWithDraw + DecimalUtil.formatMoenyToSysCurrency(moeny));
	}
	
	private void initLayout(){
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.add(this.moneyLabel);
		this.add(Box.createHorizontalStrut(20));
		this.add(this.moneyTF);
		this.add(Box.createHorizontalStrut(5));
		this.add(this.showMoenyLabel);
	}
	
	/**
	 * Repeats the startup computation and only rewrites the label text, leaving the typed amount
	 * as it is.
	 */
	private void refreshMaxWithdrawMoney(){
		double moeny = 0.0;
		try {
			moeny = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.showMoenyLabel.setText(Lang.Commlabel_Bank_MaxWithDraw + DecimalUtil.formatMoenyToSysCurrency(moeny));
	}
	
	@Override
	public double getMoeny(){
		double d = 0.0;
		try {
			 // Example: "250.5" gives 250.5, while an empty or non-numeric entry throws and the
			 // method returns 0.0.
			 d = Double.parseDouble(this.moneyTF.getText());
		} catch (Exception e) {
		}
		return d;
	}
	@Override
	public void onAccountFundDepositChanged(long triggerAccountID) {
	}
	@Override
	public void onInstrumentAccountCfgChanged(long accountid, String md5) {
	}
	@Override
	public void onInstrumentChanged(String instrument) {
	}
	@Override
	public void onInstrumentGroupCfgChanged(String groupName, String md5) {
	}
	@Override
	public void onInstrumentTypeChanged(String type) {
	}
	@Override
	public void onMessageReceive(MessageToAccount message) {
	}
	@Override
	public void onMktOrderHasSendToMarket(String orderNo, String optCode) {
	}
	@Override
	public void onMoneyAccountChanged(Long accountID) {
		this.refreshMaxWithdrawMoney();
	}
	@Override
	public void onNewAskVolumn(String instrument, double newVolumn) {
	}
	@Override
	public void onNewBidVolumn(String instrument, double newVolumn) {
	}
	@Override
	public void onNewQuote(QuoteData data) {
		// Each quote triggers a full recompute and a label update.
		this.refreshMaxWithdrawMoney();
	}
	@Override
	public void onOrderChanged(Long orderID) {
		this.refreshMaxWithdrawMoney();
	}
	@Override
	public void onOrderTrade(Long orderID) {
		this.refreshMaxWithdrawMoney();
	}
	@Override
	public void onPriceWarningReached(PriceWarning warning) {
	}
	@Override
	public void onRolloverChanged(String rollDate) {
		this.refreshMaxWithdrawMoney();
	}
	@Override
	public void onSimpleNews(SimpleNewsNode nn) {
	}
	@Override
	public void onTradeChanged(Long tradeID) {
		this.refreshMaxWithdrawMoney();
	}
	@Override
	public void onTradeTypeChanged() {
	}
}
