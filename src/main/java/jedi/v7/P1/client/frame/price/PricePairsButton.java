/*
 * Builds a button that shows one side (buy or sell) of an instrument's price. It has a header
 * strip with the side caption and icon, and a price area where a price label carries an overlaid
 * trend icon above a row holding a level caption and a value. initComponent builds the component
 * tree once from the constructor, and resetStatus repaints the gradients from the enabled state
 * and the mouseIn flag. recQuoteData pairs the cached previous quote with the new one and passes
 * both to a flash task sequence. The volume callbacks and setInstrument use the same test:
 * trade-panel parent plus a forced-uptrade flag equal to 1.
 */
package jedi.v7.P1.client.frame.price;

import com.jidesoft.swing.DefaultOverlayable;
import com.jidesoft.swing.JideBoxLayout;
import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.StyleRange;
import com.jidesoft.swing.StyledLabel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientFont;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.ColorUpdateListener;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientPanel;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.SwingTaskSequenceUtil;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 显示BUY_SELL价格按钮
 * 
 * 
 */
public class PricePairsButton extends JideButton implements ColorUpdateListener,QuoteDataReceiver,
		VolumnListener {
	/**
	 * Static and mutable, but read only in initComponent, so a change affects only buttons built
	 * after it.
	 */
	public static int PriceButton_Width = 108;
	public static int PriceButton_Height = 70;
	/**
	 * May be null; initComponent then gives the level caption no text, and setInstrument leaves
	 * the caption unchanged.
	 */
	String instrument;//增加instrument变量，用于获得数据
	/**
	 * True for the buy side. It selects captions, icons, header colours, and which of the two
	 * volume callbacks writes to pickLabel.
	 */
	boolean buySell;
    PricePairButtonLabel priceLabel;
    JLabel trendIconLabel;
	private DefaultOverlayable overlayabelLabel;
	
    JLabel pickLabel;
    private JLabel pickLevelLabel;
    
    private GradientPanel topPanel;
    private GradientPanel pricePanel;
    
    JLabel buysellLabel;
    
    ImageIcon pricePairs_Button;
    ImageIcon pricePairs_Button_MouseIn;
    ImageIcon quoteRiseIcon;
    ImageIcon quoteFallIcon;
    /**
     * Package-private so helpers in this package can change it; resetStatus reads it to choose the
     * hover foreground and a brighter price end colour.
     */
    boolean mouseIn = false;
    /**
     * When true, and the instrument's forced-uptrade flag is 1, the level row shows uptrade
     * amounts from the volume callbacks instead of high/low captions.
     */
    boolean isTradePanelParent = false;
    JLabel buysellIconLab;
    private JPanel peakPanel;
    public boolean isDirectionIconVisible(){
    	return buysellIconLab.isVisible();
    }
    public void setDirectionIconVisible(boolean visible){
    	buysellIconLab.setVisible(visible);
    }
    /**
     * Same as the three-argument constructor with isTradePanelParent false.
     */
    public PricePairsButton(String instrument, boolean buySell) {
    	this.isTradePanelParent = false;
        this.instrument = instrument;
        this.buySell = buySell;
        setButtonStyle(0);
        
        setBorder(BorderFactory.createLineBorder(ClientColor.Color_PricePairs_ButtonBorder));
        initComponent();
    }
    public PricePairsButton(String instrument, boolean buySell, boolean isTradePanelParent) {
        this.isTradePanelParent = isTradePanelParent;
        this.instrument = instrument;
        this.buySell = buySell;
        setButtonStyle(0);
        
        setBorder(BorderFactory.createLineBorder(ClientColor.Color_PricePairs_ButtonBorder));
        initComponent();
    }
    
    /**
     * Visibility covers the whole peakPanel, so the level caption and its value are shown or
     * hidden together.
     */
    public boolean isPickLabelVisible(){
    	return peakPanel.isVisible();
    }
    
    public void setPickLabelVisible(boolean visible){
    	peakPanel.setVisible(visible);
    }
    
    public void setBorderColor(Color color){
    	setBorder(BorderFactory.createLineBorder(color));
    }
    
    public void setBuySellLabelText(String text){
    	buysellLabel.setText(text);
    }
    public String getBuySellLabelText(){
    	return buysellLabel.getText();
    }

    private void initComponent(){
    	updateIcon();

        setFocusPainted(false);
        
        setPreferredSize(new Dimension(PriceButton_Width, PriceButton_Height));
        setMargin(new Insets(0, 0, 0, 0));
        
        // Starts with the disabled header colours; resetStatus at the end of this method replaces
        // them according to the enabled state.
        topPanel = new GradientPanel(5);
        topPanel.setLayout(new JideBoxLayout(topPanel, JideBoxLayout.X_AXIS));
        
        topPanel.setStartColor(ClientColor.PricePairs_ButtonHeader_Startbg_Unabled);
        topPanel.setMidColor(ClientColor.PricePairs_ButtonHeader_Midbg_Unabled);
        topPanel.setEndColor(ClientColor.PricePairs_ButtonHeader_Endbg_Unabled);
        topPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
        
        topPanel.add(Box.createHorizontalStrut(3), JideBoxLayout.FIX);
        
        buysellLabel = new JLabel(buySell ? Lang.CommLabel_Buy : Lang.CommLabel_Sell);
        buysellLabel.setForeground(ClientColor.PricePairs_ButtonHeader_fg_Unabled);
        topPanel.add(buysellLabel);
        
        buysellIconLab = new JLabel(pricePairs_Button);
        topPanel.add(buysellIconLab, JideBoxLayout.FIX);
        
        topPanel.add(Box.createHorizontalStrut(3), JideBoxLayout.FIX);
        //价格面板
         
        pricePanel = new GradientPanel(0);
        pricePanel.setLayout(new JideBoxLayout(pricePanel, JideBoxLayout.Y_AXIS));
     
        pricePanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
        
        priceLabel = new PricePairButtonLabel();
        priceLabel.setPriceLabelFont(ClientFont.PricePairsButton_PriceLabel);
        priceLabel.setSubscriptLabelFont(ClientFont.PricePairsButton_SubscriptLabel);
        priceLabel.setSuperscriptLabelFont(ClientFont.PricePairsButton_SuperscriptLabel);
        priceLabel.setOpaque(false);
        
        trendIconLabel = new JLabel();
        
        // The trend icon is drawn over the price label at its south-west corner, with negative top
        // and left insets.
        overlayabelLabel = new DefaultOverlayable(priceLabel, trendIconLabel, SwingConstants.SOUTH_WEST);
        overlayabelLabel.setOpaque(false);
        overlayabelLabel.setOverlayVisible(true);
        overlayabelLabel.setOverlayLocationInsets(new Insets(-5,-5,0,0));
        
        pricePanel.add(overlayabelLabel);
        
        peakPanel = new JPanel();
        peakPanel.setLayout(new JideBoxLayout(peakPanel, JideBoxLayout.X_AXIS, 2));
        peakPanel.setOpaque(false);
        
        peakPanel.add(Box.createHorizontalStrut(1), JideBoxLayout.FIX);
        
        // With a trade-panel parent and a forced-uptrade flag of 1, the captions are max/min
        // uptrade amount; otherwise high/low level. Short-circuiting means the registry lookup
        // runs only for trade-panel buttons.
        if(instrument!=null){
        	if(isTradePanelParent == true && 1 == InstrumentRegistry.getInstance().getInstrument3(instrument).getForeceToUptrade()){
                pickLevelLabel = new JLabel(buySell ? Lang.CommLabel_MaxUptradeAmount : Lang.CommLabel_MinUptradeAmount);
        	}else{
                pickLevelLabel = new JLabel(buySell ? Lang.CommLabel_HighLevel : Lang.CommLabel_PriceLowLevel);
                
        	}
        }else{
        	pickLevelLabel = new JLabel();
        }
        pickLevelLabel.setFont(ClientFont.PricePairsButton_PickPriceLabel);
         
        peakPanel.add(pickLevelLabel,JideBoxLayout.FIX); 
        
        pickLabel = new JLabel();
        pickLabel.setFont(ClientFont.PricePairsButton_PickPriceLabel);
        pickLabel.setHorizontalTextPosition(SwingConstants.CENTER);
       
        peakPanel.add(pickLabel);
       
        pricePanel.add(peakPanel, JideBoxLayout.FIX);
        
        // Both listeners get this button; resetStatus then applies the colours for the current
        // enabled state before the first paint.
        addMouseListener(new PricePairsButtonMouseListener(this));
        addChangeListener(new PricePairsButtonChangeListener(this));
        resetStatus();
        
        setLayout(new BorderLayout(0,0));
        
        add(topPanel, BorderLayout.NORTH);
        add(pricePanel);
    }

    public PricePairButtonLabel getPricePairButtonLabel() {
		return priceLabel;
	}

	/**
	 * When enabled, header colours follow buySell, the price start and mid colours are fixed, and
	 * mouseIn picks the label foreground and a brighter price end colour. When disabled, every
	 * colour is the "Unabled" set, whatever the side or hover state.
	 */
	final void resetStatus(){
    	if(isEnabled()){
    		topPanel.setStartColor(buySell ? ClientColor.PricePairs_ButtonHeader_Startbg_Enabled_Buy : ClientColor.PricePairs_ButtonHeader_Startbg_Enabled_Sell);
    		topPanel.setMidColor(buySell ? ClientColor.PricePairs_ButtonHeader_Midbg_Enabled_Buy : ClientColor.PricePairs_ButtonHeader_Midbg_Enabled_Sell);
    		topPanel.setEndColor(buySell ? ClientColor.PricePairs_ButtonHeader_Endbg_Enabled_Buy : ClientColor.PricePairs_ButtonHeader_Endbg_Enabled_Sell);
    		pricePanel.setStartColor(ClientColor.PricePairs_ButtonPrice_Startbg_Enabled);
    		pricePanel.setMidColor(ClientColor.PricePairs_ButtonPrice_Midbg_Enabled);
    		if(mouseIn){
    			buysellLabel.setForeground(ClientColor.PricePairs_ButtonHeader_fg_Enabled_MouseIn);
    			pricePanel.setEndColor(ClientColor.PricePairs_ButtonPrice_Endbg_Enabled.brighter());
    		}else{
    			buysellLabel.setForeground(ClientColor.PricePairs_ButtonHeader_fg_Enabled);
    			pricePanel.setEndColor(ClientColor.PricePairs_ButtonPrice_Endbg_Enabled);
    		}
    		
    	}else{
    		topPanel.setStartColor(ClientColor.PricePairs_ButtonHeader_Startbg_Unabled);
    		topPanel.setMidColor(ClientColor.PricePairs_ButtonHeader_Midbg_Unabled);
    		topPanel.setEndColor(ClientColor.PricePairs_ButtonHeader_Endbg_Unabled);
    		
    		buysellLabel.setForeground(ClientColor.PricePairs_ButtonHeader_fg_Unabled);
    		
    		pricePanel.setStartColor(ClientColor.PricePairs_ButtonPrice_Startbg_Unabled);
        	pricePanel.setMidColor(ClientColor.PricePairs_ButtonPrice_Midbg_Unabled);
        	pricePanel.setEndColor(ClientColor.PricePairs_ButtonPrice_Endbg_Unabled);
    	}
    }
    
	@Override
	public void recQuoteData(QuoteData quoteData) {

		if (quoteData == null) {
			return;
		}
		
		// Reads the previous quote from QuoteCache, keyed by the incoming quote's instrument
		// rather than the field, before the flash task runs.
		QuoteData oldQuote = QuoteCache.getQuote(quoteData.getInstrument());
		
		// The flash task gets both quotes so it can compare them; the reset task gets only this
		// button.
		SwingTaskSequenceUtil.flashComponent(this, new PriceFlashTask(this, oldQuote, quoteData), new PriceFlashResetTask(this));
	}

	/**
	 * A standalone demo frame. It styles the two characters from index 4 ("TM") as plain size 32
	 * and overlays a "Trend" label at the south-west corner.
	 */
	public static void main(String[] args) {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		JPanel idp = new JPanel();
		StyledLabel label = new StyledLabel("JavaTM");
		label.addStyleRange(new StyleRange(4, 2, Font.PLAIN, 32));
		JLabel trendLabel = new JLabel("Trend");
		DefaultOverlayable overlayabelLabel = new DefaultOverlayable(label, trendLabel, SwingConstants.SOUTH_WEST);
		overlayabelLabel.setOverlayVisible(true);
		overlayabelLabel.setOverlayLocationInsets(new Insets(0, 10, 8, 0));
		
		idp.add(overlayabelLabel);
		
		frame.getContentPane().add(idp);
		frame.setVisible(true);
	}
	/**
	 * Reloads only the four icon fields. buysellIconLab keeps the icon object it was built with
	 * unless it is set again.
	 */
	public void updateIcon(){
		pricePairs_Button = buySell ? IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Button_Buy) : IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Button_Sell);
		pricePairs_Button_MouseIn = buySell ? IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Button_Buy_MouseIn) : IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Button_Sell_MouseIn);
		quoteRiseIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_QuoteRise);
		quoteFallIcon = IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_QuoteFall);
	}
	
	
	/**
	 * Re-applies the state colours and rebuilds the line border from the current configured border
	 * colour.
	 */
	@Override
	public void updateColor() {
		resetStatus();
		setBorderColor(ClientColor.Color_PricePairs_ButtonBorder);
	}

	/**
	 * Only the buy-side button writes ask volume. The lookup uses ins, not this.instrument, and
	 * runs only when the first two conditions hold.
	 */
	@Override
	public void onNewAskVolumn(String ins, double amount) {
		if(buySell == true && isTradePanelParent == true && 1 == InstrumentRegistry.getInstance().getInstrument3(ins).getForeceToUptrade()){			
			pickLabel.setText(DecimalUtil.formatDoubleParam(amount,1));
		}		
	}	

	@Override
	public void onNewBidVolumn(String ins, double amount) {
		// The sell-side mirror of onNewAskVolumn, writing bid volume to the same pickLabel.
		if(buySell == false && isTradePanelParent == true && 1 == InstrumentRegistry.getInstance().getInstrument3(ins).getForeceToUptrade()){
			pickLabel.setText(DecimalUtil.formatDoubleParam(amount,1));
		}
	}
	/**
	 * Recomputes only the caption text. The value in pickLabel is left as is until the next volume
	 * callback.
	 */
	public void setInstrument(String instrument){
		this.instrument = instrument;
		
		if(instrument!=null){
			if(isTradePanelParent == true && 1 == InstrumentRegistry.getInstance().getInstrument3(instrument).getForeceToUptrade()){
	            pickLevelLabel.setText(buySell ? Lang.CommLabel_MaxUptradeAmount : Lang.CommLabel_MinUptradeAmount);
	    	}else{
	            pickLevelLabel.setText(buySell ? Lang.CommLabel_HighLevel : Lang.CommLabel_PriceLowLevel);
	    	}
		}
	}
}
