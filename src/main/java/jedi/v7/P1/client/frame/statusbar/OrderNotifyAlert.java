/*
 * Shows order and position change notices in a popup with a scrolling text area. Unlike the other
 * alerts, its content is built once, in the constructor, which also attaches a popup menu listener
 * and joins APIDataChangeListenerProxy. onOrderTrade hands each trade id to an OrderTradeTask on
 * the Swing event thread. showAlertMsg opens the popup with a 20000 ms timeout. orderMessageArea,
 * left package-private, holds the text area placed in that content.
 */
package jedi.v7.P1.client.frame.statusbar;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import com.jidesoft.alert.Alert;
import com.jidesoft.animation.CustomAnimation;
import com.jidesoft.swing.JideButton;
import com.jidesoft.utils.PortingUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.TradeEventListener;

/**委托单、持仓单状态变化通知框
 */
public class OrderNotifyAlert extends Alert implements TradeEventListener {
	/**
	 * Assigned in createSampleAlert and package-private, so classes of this package can reach it.
	 */
	JTextArea orderMessageArea;
	public OrderNotifyAlert() {
		 // The content is built before registering, so the text area exists by the time the alert
		 // is listed with the proxy.
		 this.initComponent();
		 APIDataChangeListenerProxy.getInstance().addListener(this);
	}
	private void initComponent(){
		 getContentPane().setLayout(new BorderLayout());
	     // Built only once, so the same text area persists for the life of the alert.
	     getContentPane().add(createSampleAlert(new OrderNotifyCloseListener(this)));
	     // OrderNotifyPopupListener receives the popup's show and hide notifications.
	     addPopupMenuListener(new OrderNotifyPopupListener(this));
	}

    private static JideButton createButton(Icon icon) {
        final JideButton button = new JideButton(icon);
        return button;
    }
    public JComponent createSampleAlert(ActionListener l) {
        JPanel contentPane = new JPanel(new BorderLayout(6, 0));
        contentPane.setOpaque(false);

        // The top-right icon button calls the close listener passed in, an
        // OrderNotifyCloseListener from initComponent.
        JideButton closeButton = createButton(IconImageFactory.getImageIcon(ClientImage.Icon_AlertClose));
        closeButton.addActionListener(l);
        JPanel topPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 2));
        topPane.setOpaque(false);
        topPane.add(closeButton);
        contentPane.add(topPane, BorderLayout.NORTH);

        JPanel centerPane = new JPanel(new BorderLayout(0, 3));
        centerPane.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        centerPane.setOpaque(false);
        
        // createSampleAlert replaces the field each time it runs; initComponent calls it once.
        orderMessageArea = new JTextArea();
        orderMessageArea.setRows(10);
        orderMessageArea.setEditable(false);
        // The scroll pane lays out from this fixed preferred size of 250 by 60 pixels, not from
        // the ten rows.
        orderMessageArea.setPreferredSize(new Dimension(250, 60));
        
        centerPane.add(new JLabel(Lang.CommLabel_OrderTradePrompt), BorderLayout.NORTH);
        centerPane.add(new JScrollPane(orderMessageArea));
        contentPane.add(centerPane);
       
        return contentPane;
    }
    
	/**
	 * 交易通知，交给事件分发线程异步处理。
	 * {@inheritDoc}
	 */
	@Override
	public void onOrderTrade(Long tradeId) {
	 // Returns at once. OrderTradeTask handles the trade id later on the event dispatch thread.
	 SwingUtilities.invokeLater(new OrderTradeTask(this,tradeId));
	}
	
	@SuppressWarnings("deprecation")
	final void showAlertMsg(){
      // Uses the same border and animations as the other alerts, with the longest timeout of the
      // three, 20000 ms.
      setPopupBorder(BorderFactory.createLineBorder(new Color(10, 30, 106)));
      CustomAnimation anim = new CustomAnimation();
      anim.setType(0);
      anim.setSpeed(100);
      anim.setDirection(1);
      anim.setVisibleBounds(PortingUtils.getLocalScreenBounds());
      setShowAnimation(anim);

      CustomAnimation anim2 = new CustomAnimation();
      anim2.setDirection(1);
      anim2.setSpeed(100);
      anim2.setType(1);
      anim2.setVisibleBounds(PortingUtils.getLocalScreenBounds());
      setHideAnimation(anim2);

      setResizable(true);
      setMovable(true);
      setTimeout(20000);
      setTransient(false);
      setFocusable(true);

      showPopup(4);
  }
	
	public static void main(String[] arg) {
	}

	/**
	 * This and the remaining callbacks below have empty bodies; this alert acts only on
	 * onOrderTrade.
	 */
	@Override
	public void onInstrumentAccountCfgChanged(long instrumentGroupId,
			String accountId) {}

	@Override
	public void onInstrumentChanged(String instrumentId) {}

	@Override
	public void onInstrumentGroupCfgChanged(String instrumentType,
			String instrumentGroupId) {}

	@Override
	public void onInstrumentTypeChanged(String instrumentTypeId) {}

	@Override
	public void onMoneyAccountChanged(Long mAccountId) {}

	@Override
	public void onNewQuote(QuoteData q) {}

	@Override
	public void onOrderChanged(Long orderId) {}

	@Override
	public void onRolloverChanged(String instrumentId) {}

	@Override
	public void onSimpleNews(SimpleNewsNode news) {}

	@Override
	public void onTradeChanged(Long tradeId) {}

	@Override
	public void onTradeTypeChanged() {}

	@Override
	public void onMessageReceive(MessageToAccount message) {}

	@Override
	public void onNewAskVolumn(String instrumentId, double content) {}

	@Override
	public void onNewBidVolumn(String instrumentId, double content) {}

	@Override
	public void onPriceWarningReached(PriceWarning priceWarning) {}
	
	@Override
	public void onMktOrderHasSendToMarket(String orderId, String tid) {}

	@Override
	public void onAccountFundDepositChanged(long accountId) {}
}
