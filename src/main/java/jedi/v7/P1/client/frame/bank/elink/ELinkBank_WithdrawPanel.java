/*
 * Withdrawal amount panel: a money field next to a label showing the current maximum withdrawable
 * amount from WithdrawUtil. The constructor builds and lays out the components, then registers the
 * panel with APIDataChangeListenerProxy so trade events reach it. Events that can change the
 * withdrawable sum, namely money account, quote, order, order trade, trade and rollover changes,
 * call refreshMaxWithdrawMoney; the other callbacks shown do nothing.
 */
package jedi.v7.P1.client.frame.bank.elink;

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

/**
 * 提出资金面板
 *
 */
public class ELinkBank_WithdrawPanel extends ELinkBank_DWFather implements TradeEventListener{
 
	 
	private static final long	serialVersionUID	= 4456332701150912050L;

 
	
	private JTextField moneyTF;
	private JLabel moneyLabel;
	private JLabel showMoenyLabel;
	

	public ELinkBank_WithdrawPanel() {
		initComponent();
		initLayout();
		// Registered after initComponent so showMoenyLabel exists before any event can trigger a
		// refresh.
		APIDataChangeListenerProxy.getInstance().addListener(this);
	}
 
 
	private void initComponent(){
		moneyTF=new JTextField();
		moneyTF.setColumns(17);
		moneyLabel=new JLabel(Lang.Commlabel_Bank_Moeny);
		// Stays 0 if the lookup throws, so the label then shows a formatted zero instead of
		// failing construction.
		double maxWithdraw=0;
		try {
			maxWithdraw=WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		showMoenyLabel=new JLabel(Lang.Commlabel_Bank_MaxWithDraw+DecimalUtil.formatMoenyToSysCurrency(maxWithdraw));
		 
	}

 
	private void  initLayout(){
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.add(moneyLabel);
		this.add(Box.createHorizontalStrut(20));
		this.add(moneyTF);
		this.add(Box.createHorizontalStrut(5));
		this.add(showMoenyLabel);
	}
	
	
	/**
	 * Repeats the lookup done in initComponent and rewrites the label text; a failed lookup is
	 * printed and shows zero.
	 */
	private void refreshMaxWithdrawMoney(){
		double maxWithdraw=0;
		try {
			maxWithdraw=WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		showMoenyLabel.setText(Lang.Commlabel_Bank_MaxWithDraw+DecimalUtil.formatMoenyToSysCurrency(maxWithdraw));
	}
	
	
	@Override
	public double getMoeny() {
		double moeny;
		try {
			// Blank or non-numeric text such as "12a" yields 0; "250.5" yields 250.5.
			moeny = Double.parseDouble(moneyTF.getText());
		} catch (Exception e) {
			moeny=0;
		}
		return moeny;
	}

	@Override
	public void onAccountFundDepositChanged(long accountId) {
	}


	@Override
	public void onInstrumentAccountCfgChanged(long accountId,
			String instrumentId) {
	}


	@Override
	public void onInstrumentChanged(String instrumentId) {
	}


	@Override
	public void onInstrumentGroupCfgChanged(String userName, String groupId) {
	}


	@Override
	public void onInstrumentTypeChanged(String typeID) {
	}


	@Override
	public void onMessageReceive(MessageToAccount messageToUserPublish) {
	}


	@Override
	public void onMktOrderHasSendToMarket(String clientNo, String tradeCenterNo) {
	}


	@Override
	public void onMoneyAccountChanged(Long accountId) {
		refreshMaxWithdrawMoney();
	}


	@Override
	public void onNewAskVolumn(String symbol, double volumn) {
	}


	@Override
	public void onNewBidVolumn(String symbol, double volumn) {
	}


	@Override
	public void onNewQuote(QuoteData data) {
		// Each quote triggers a WithdrawUtil lookup and label update, so the shown maximum follows
		// price changes.
		refreshMaxWithdrawMoney();
	}


	@Override
	public void onOrderChanged(Long orderId) {
		refreshMaxWithdrawMoney();
	}


	@Override
	public void onOrderTrade(Long OrderNo) {
		refreshMaxWithdrawMoney();
	}


	@Override
	public void onPriceWarningReached(PriceWarning pw) {
	}


	@Override
	public void onRolloverChanged(String groupName) {
		refreshMaxWithdrawMoney();
	}


	@Override
	public void onSimpleNews(SimpleNewsNode newNode) {
	}


	@Override
	public void onTradeChanged(Long tradeId) {
		refreshMaxWithdrawMoney();
	}


	@Override
	public void onTradeTypeChanged() {
	}

 

  

}
