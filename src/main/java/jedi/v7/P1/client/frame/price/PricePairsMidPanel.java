/*
 * Shows an instrument's tag and its change since yesterday's close, taken as bid minus the close
 * price. Style 1 shows the change as a currency amount, style 2 as a percentage, and any other
 * style leaves the text unchanged. A positive change uses the rise colour; zero or negative uses
 * the fall colour. updateColor and profitLossStyleChanged re-run recQuoteData with the registry's
 * current quote.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.ToolTipManager;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ColorUpdateListener;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 显示品种名称及涨跌
 * 
 * 
 * 
 */
public class PricePairsMidPanel extends JPanel implements ColorUpdateListener,QuoteDataReceiver,ProfitLossStyleListener{

	static {
		// Runs once on class load. It sets the shared ToolTipManager, so the 80 ms delay applies
		// to every component in the application.
		ToolTipManager.sharedInstance().setInitialDelay(80);
	}
	
	private String instrument;
	private JLabel marginLabel;
	private int profitLossStyle = 1;
	public PricePairsMidPanel(String instrument) {
		this.instrument = instrument;
		initComponent();
	}

	private void initComponent(){
		setOpaque(false);
		
		String instrumentTag = GlobeParamSet.getInstrumentTag(this.instrument);
		JLabel instrumentLabel = new JLabel(instrumentTag);
		
		marginLabel = new JLabel();
		marginLabel.setHorizontalAlignment(SwingConstants.RIGHT);
		
		setLayout(new BorderLayout());
		add(instrumentLabel);
		add(marginLabel, BorderLayout.EAST);
	}
	public int getProfitLossStyle() {
		return profitLossStyle;
	}

	@Override
	public void recQuoteData(QuoteData quoteData) {
		if (quoteData == null) {
			return;
		}
		// Example: bid 1.2050 and close 1.2000 give a change of 0.0050, shown in the rise colour.
		// Style 2 passes 0.0050/1.2000, about 0.004167, to getProfitLossPercent.
		double change = quoteData.getBid() - quoteData.getYclosePrice();
		
		if(change>0){
			marginLabel.setForeground(ClientColor.Color_Change_Rise);
		}else{
			marginLabel.setForeground(ClientColor.Color_Change_Fall);
		}
		
		if(profitLossStyle == 1){
			
			marginLabel.setText(InstrumentRegistry.getInstance().getCurrency(quoteData.getInstrument()).formatAmount(change));
		}else if (profitLossStyle == 2){
			marginLabel.setText(DecimalUtil.getProfitLossPercent(change/quoteData.getYclosePrice()));
		}
		
	}
	@Override
	public void profitLossStyleChanged(int style) {
		// Re-pulls the current quote so the label shows the new style right away, not at the next
		// tick.
		this.profitLossStyle = style;
		recQuoteData(InstrumentRegistry.getInstance().getQuote(instrument));
	}

	@Override
	public void updateColor() {
		recQuoteData(InstrumentRegistry.getInstance().getQuote(instrument));
	}
}
