/*
 * Lays out the body of the reached-warning notice as three yellow rows on a BorderLayout. The
 * warning icon and instrument tag sit at the top, the warning price in the centre and the reach
 * time at the bottom. All labels are built once in the constructor from the given PriceWarning, so
 * the panel shows a snapshot and does not follow later changes to that object.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class PriceWarningReachedInfoDialog_panel extends JPanel{

	private static final long serialVersionUID = 2059389575027212994L;
	
	private PriceWarning pw;
	
	public PriceWarningReachedInfoDialog_panel(PriceWarning pw){
		this.pw = pw;
		initComponent();
		initLayout();
	}
	
	private JLabel 
	       iconLabel,
	       instrLabel,
	       showInstrLabel,
		   priceWaringLabel,
		   showPriceWaringLabel,
		   timeLabel,
		   showTimeLabel;
	private void initComponent(){
		this.iconLabel = new JLabel();
		this.iconLabel.setIcon(IconImageFactory.getImageIcon(ClientImage.Icon_PriceWarning));	
		
		this.instrLabel = new JLabel(Lang.TableHeader_Instrument);
		this.showInstrLabel = new JLabel(GlobeParamSet.getInstrumentTag(pw.getInstrument()));
		
		this.priceWaringLabel = new JLabel(Lang.TableHeader_WarningPrice);
		// The instrument must be known to the registry because its fields are read directly. The
		// decimal count passed to the formatter is digits plus extra digit, for example 4 + 1 = 5.
		Instrument instr = InstrumentRegistry.getInstance().getInstrument3(pw.getInstrument());
		String price_str = DecimalUtil.formatDoubleParam(pw.getPrice(),instr.getDigits()+instr.getExtraDigit());
		this.showPriceWaringLabel = new JLabel(price_str);
		
		this.timeLabel = new JLabel(Lang.TableHeader_ReachTime);
		// The reach time uses the same DB-time formatting as the table's reach-time column.
		this.showTimeLabel = new JLabel(TimeUtil.formatToDBTime(pw.getReachTime()));
	}
	
	private JPanel createInstrPanel(){
		JPanel instrPanel = new JPanel();
		instrPanel.setLayout(new FlowLayout());
		instrPanel.setBackground(Color.YELLOW);
		instrPanel.add(iconLabel);
		instrPanel.add(instrLabel);
		instrPanel.add(showInstrLabel);
		return instrPanel;
	}
	private JPanel createPricePanel(){
		JPanel pricePanel = new JPanel();
		pricePanel.setLayout(new FlowLayout());
		pricePanel.setBackground(Color.YELLOW);
		pricePanel.add(priceWaringLabel);
		pricePanel.add(showPriceWaringLabel);
		return pricePanel;
	}
	private JPanel createTimePanel(){
		JPanel timePanel = new JPanel();
		timePanel.setLayout(new FlowLayout());
		timePanel.setBackground(Color.YELLOW);
		timePanel.add(timeLabel);
		timePanel.add(showTimeLabel);
		return timePanel;
	}
	
	/**
	 * Each row panel sets its own yellow background, since child JPanels are opaque and would
	 * otherwise hide the parent's colour.
	 */
	private void initLayout(){
		setLayout(new BorderLayout());
		setBackground(Color.YELLOW);
		add(createInstrPanel(),BorderLayout.NORTH);
		add(createPricePanel(),BorderLayout.CENTER);
		add(createTimePanel(),BorderLayout.SOUTH);
	}

}
