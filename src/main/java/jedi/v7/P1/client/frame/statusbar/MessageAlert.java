/*
 * Pops up a notice for each unread account message reported through APIDataChangeListenerProxy.
 * onMessageReceive passes non-null, unread messages to a MessageReceiveTask on the Swing event
 * thread. setMessage stores a message and rebuilds the content, whose time and title rows read
 * from it. showAlertMsg animates the popup in and plays a sound. Of the TradeEventListener
 * callbacks, only onMessageReceive has a body.
 */
package jedi.v7.P1.client.frame.statusbar;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import com.jidesoft.alert.Alert;
import com.jidesoft.animation.CustomAnimation;
import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.JideButton;
import com.jidesoft.utils.PortingUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.KVLabel;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.SoundPlayer;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.TradeEventListener;

/**
 * 收到新客户留言框
 */
public class MessageAlert extends Alert implements TradeEventListener {
	/**
	 * The message shown. It must be set through setMessage before createSampleAlert runs, because
	 * that method reads its time and title.
	 */
	MessageToAccount message;

	public MessageAlert() {
		// Registering here means each instance gets trade events from construction on.
		APIDataChangeListenerProxy.getInstance().addListener(this);
	}
	
	public void setMessage(MessageToAccount message){
		// Storing before initComponent matters, because the rebuilt content reads this message.
		this.message = message;
		this.initComponent();
	}
	
	private void initComponent(){
		// Emptying the content pane first makes each new message replace the previous layout
		// instead of sitting beside it.
		this.getContentPane().removeAll();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(createSampleAlert(new MessageAlertCloseListener(this)));
	}
	
    private static JideButton createButton(Icon icon) {
        final JideButton button = new JideButton(icon);
        return button;
    }
	public JComponent createSampleAlert(ActionListener l) {
		// Kept so the view-content button can also be handed the close listener. It is the same
		// object as l.
		final ActionListener contextListener = l;
        JPanel contentPane = new JPanel(new BorderLayout(6, 0));
        contentPane.setOpaque(false);

        JideButton closeButton = createButton(IconImageFactory.getImageIcon(ClientImage.Icon_AlertClose));
        closeButton.addActionListener(l);
        JPanel topPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 2));
        topPane.setOpaque(false);
        topPane.add(closeButton);
        contentPane.add(topPane, BorderLayout.NORTH);

        JPanel centerPane = new JPanel();
        centerPane.setOpaque(false);
        // A vertical box with 5-pixel gaps. Rows added with FIX keep their own size rather than
        // stretching.
        centerPane.setLayout(new JideBoxLayout(centerPane, JideBoxLayout.Y_AXIS,5));
        JLabel messageLabel = new JLabel(Lang.CommLabel_NewSystemMessage);
        // The heading is the label's own font made bold.
        messageLabel.setFont(messageLabel.getFont().deriveFont(Font.BOLD));
        centerPane.add(messageLabel, JideBoxLayout.FIX);
        
        // Time row with a bold key. Its value is the message time formatted by
        // TimeUtil.formatToDBTime.
        KVLabel kl = new KVLabel(Lang.CommLabel_Message_Time,Lang.CommLabel_Message_Time,TimeUtil.formatToDBTime(message.getTime()));//时间
        kl.setKeyFont(kl.getKeyFont().deriveFont(Font.BOLD));
        kl.setOpaque(false);
        centerPane.add(kl, JideBoxLayout.FIX);
        
        // Title row, built the same way from message.getTitle().
        kl = new KVLabel(Lang.CommLabel_Message_Title,Lang.CommLabel_Message_Title,message.getTitle());//标题
        kl.setKeyFont(kl.getKeyFont().deriveFont(Font.BOLD));
        kl.setOpaque(false);
        centerPane.add(kl, JideBoxLayout.FIX);
        
        contentPane.add(centerPane);
       
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT,5,5));
        buttonPanel.setOpaque(false);
        JideButton button = new JideButton(Lang.CommLabel_LookContext);//查看留言内容
        button.setButtonStyle(1);
        // LookContextListener receives both this alert and the close listener, the same listener
        // the top icon button uses.
        button.addActionListener(new LookContextListener(this, contextListener));
        buttonPanel.add(button);
        contentPane.add(buttonPanel, BorderLayout.SOUTH);
        contentPane.add(new JLabel(" "), BorderLayout.WEST);
        contentPane.add(new JLabel(" "), BorderLayout.EAST);
        
        return contentPane;
    }
    
	/**
	 * Left empty; this alert reacts only to onMessageReceive.
	 */
	@Override
	public void onOrderTrade(Long tradeId) {
	}
	
	@SuppressWarnings("deprecation")
	final void showAlertMsg(){
      // The timeout is 8000 ms, shorter than the funds alert's 15000 and the order alert's 20000.
      // The sound is played right after showPopup is called.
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
      setTimeout(8000);
      setTransient(false);
      setFocusable(true);

      showPopup(6);
      this.playMessageSound();//播放价格提醒声音
  }
	
	/**
	 * 播放价格提醒报警声音
	 */
	private void playMessageSound() {
		// Reuses SoundPlayer's price-warning sound for new messages.
		SoundPlayer.playPriceWarningSound();
	}

	/**
	 * This and the remaining callbacks below satisfy TradeEventListener and have empty bodies.
	 */
	@Override
	public void onInstrumentAccountCfgChanged(long instrumentGroupId,
			String accountId){}

	@Override
	public void onInstrumentChanged(String instrumentId){}

	@Override
	public void onInstrumentGroupCfgChanged(String instrumentType, String instrumentGroupId){}

	@Override
	public void onInstrumentTypeChanged(String instrumentTypeId){}

	@Override
	public void onMoneyAccountChanged(Long mAccountId){}
	
	@Override
	public void onNewQuote(QuoteData q){}

	@Override
	public void onOrderChanged(Long orderId){}

	@Override
	public void onRolloverChanged(String instrumentId) {}

	@Override
	public void onSimpleNews(SimpleNewsNode news) {}

	@Override
	public void onTradeChanged(Long tradeId) {}

	@Override
	public void onTradeTypeChanged() {}

	@Override
	public void onMessageReceive(MessageToAccount message) {
		// Null messages and messages whose read flag is not 0 are ignored. The rest are queued to
		// the event dispatch thread, so UI work happens there whatever thread delivered the
		// callback.
		if(message!=null && message.getIsRead()==0){
			SwingUtilities.invokeLater(new MessageReceiveTask(this,message));
		}
	}

	@Override
	public void onNewAskVolumn(String instrumentId, double content) {}
	
	@Override
	public void onNewBidVolumn(String instrumentId, double content) {}

	@Override
	public void onPriceWarningReached(PriceWarning priceWarning){}
	
	@Override
	public void onMktOrderHasSendToMarket(String orderId, String tid) {}

	@Override
	public void onAccountFundDepositChanged(long accountId) {}
}
