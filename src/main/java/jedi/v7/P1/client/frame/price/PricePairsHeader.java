/*
 * Draws the header strip above an instrument's price area: a trade button, a quote-time label and
 * a menu button laid out along the X axis. recQuoteData stores the quote, writes its time into the
 * label and queues a HeaderRefreshTask on the event thread. freshUI enables the trade button from
 * the instrument's tradability and sets its icon. The constructor must call initComponent before
 * freshUI, because freshUI uses tradeButton. getPopupMenu builds a new menu from the contributor
 * on each call.
 */
package jedi.v7.P1.client.frame.price;

import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JidePopupMenu;

import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.ColorUpdateListener;
import jedi.v7.P1.client.frame.component.GradientPanel;
import jedi.v7.P1.client.frame.component.PopupMenuContributor;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.P1.client.util.IconUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 交易品种区域Header
 * 
 * 
 */
public class PricePairsHeader extends GradientPanel implements
		ColorUpdateListener, QuoteDataReceiver, ProfitLossStyleListener,
		FreshUIInterface {
	private JLabel timeLabel;
	/**
	 * Defaults to 1. This class only stores it on a style change and returns it through the
	 * getter.
	 */
	private int profitLossStyle = 1;
	private PopupMenuContributor optionsCustomizer;
	private QuoteData quoteData;
	String instrument;
	ImageIcon menuMouseEnterIcon;
	ImageIcon menuMouseExitIcon;
	private JideButton tradeButton;
	JideButton menuButton;
	
	public PricePairsHeader(String instrument,PopupMenuContributor optionsCustomizer) {
		this.instrument=instrument;
		this.optionsCustomizer = optionsCustomizer;
		initComponent();
		freshUI();
	}

	public void setPopupMenuCustomizer(PopupMenuContributor optionsCustomizer) {
		this.optionsCustomizer = optionsCustomizer;
	}

	public PopupMenuContributor getPopupMenuCustomizer(){
		return optionsCustomizer;
	}
	
	private void initComponent() {
		updateIcon();
		
		setPaintType(0);
		setStartColor(ClientColor.Color_PricePairsHeader_Startbg);
		setMidColor(ClientColor.Color_PricePairsHeader_Midbg);
		setEndColor(ClientColor.Color_PricePairsHeader_Endbg);

		setLayout(new JideBoxLayout(this, JideBoxLayout.X_AXIS));

		timeLabel = new JLabel();
		tradeButton =  new JideButton(IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Header_Tradable));	
		tradeButton.setButtonStyle(0);
		tradeButton.addMouseListener(new HeaderTradeMouseListener(this));
		tradeButton.addActionListener(new HeaderTradeActionListener(this));
		
		menuButton = new JideButton(menuMouseExitIcon);	
		menuButton.setButtonStyle(0);
		menuButton.addActionListener(new HeaderMenuActionListener(this));
		menuButton.addMouseListener(new HeaderMenuMouseListener(this));
		
		add(tradeButton, JideBoxLayout.FIX);
		add(timeLabel);
		add(menuButton, JideBoxLayout.FIX);
	}


	/**
	 * Returns null when no contributor is set. Copying the field to a local keeps the null check
	 * and the populate call on the same reference.
	 */
	public JPopupMenu getPopupMenu() {
		PopupMenuContributor optionsCustomizer = this.optionsCustomizer;
		if (optionsCustomizer == null) {
			return null;
		} else {
			final JidePopupMenu popup = new JidePopupMenu();
			optionsCustomizer.populatePopupMenu(popup);
			return popup;
		}
	}

	@Override
	public void recQuoteData(QuoteData quoteData) {
		// A null quote is accepted; updateQuoteData then clears the time text.
		this.quoteData = quoteData;
		updateQuoteData();
	}
	
	public void updateIcon(){
		menuMouseEnterIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Header_MenuButton_MouseIn);
		menuMouseExitIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Header_MenuButton);
	}
	private void updateQuoteData() {
		
		// getQuoteTime is treated as epoch milliseconds and wrapped in a Date for formatting.
		timeLabel.setText(quoteData == null ? "" : TimeUtil
				.formatToQuoteTime(new Date(quoteData.getQuoteTime())));

		// Queued after the label text is set, so the refresh task runs later on the event dispatch
		// thread.
		SwingUtilities.invokeLater(new HeaderRefreshTask(this));
	}
	
	public int getProfitLossStyle() {
		return profitLossStyle;
	}

	@Override
	public void profitLossStyleChanged(int style) {
		this.profitLossStyle = style;
		// Pulls the latest registry quote so the header updates under the new style.
		recQuoteData(InstrumentRegistry.getInstance().getQuote(instrument));
	}
	
	@Override
	public void freshUI() {
		Instrument ins=InstrumentRegistry.getInstance().getInstrument3(instrument);
		boolean isTradable=CommDataUtil.isTradable(ins);
		// The result is discarded; only isTradable decides the enabled state.
		CommDataUtil.isMKTTradeable(ins);
		
		//如果交易不允许交易,每次装载时置灰去下单按钮
		if(!isTradable){
			tradeButton.setEnabled(false);
		}
		else{
			tradeButton.setEnabled(true);
		}
		// The icon comes from IconUtil for the instrument, apart from the enabled state set above.
		tradeButton.setIcon(IconUtil.getTradeIcon(instrument));
	}

	@Override
	public void updateColor() {
		setStartColor(ClientColor.Color_PricePairsHeader_Startbg);
		setMidColor(ClientColor.Color_PricePairsHeader_Midbg);
		setEndColor(ClientColor.Color_PricePairsHeader_Endbg);
	}
	
}
