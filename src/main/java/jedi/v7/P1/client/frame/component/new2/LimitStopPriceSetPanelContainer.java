/*
 * Holds one or two limit/stop price panels for a position. One is priced in the position's own
 * instrument; when a relation is configured, a second is priced in the related reference
 * instrument, and radio buttons choose between them. Every LimitStopInput query is delegated to
 * whichever panel is selected, while quotes go to both panels. The constructor builds the panels,
 * lays them out, then picks the default selection.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.station.comm.ui.panel.radiopanel.RadioPanel;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.InstRelation;
import unnamed.InstRelationConfig;

public class LimitStopPriceSetPanelContainer extends JPanel implements LimitStopInput, QuoteDataReceiver {
	private static final long serialVersionUID = 8834066028320180026L;
	/**
	 * Without a relation, the main panel is the only setter. Otherwise the relation's
	 * isMainInstDefault chooses which radio button starts selected.
	 */
	private void initDefaultData() {
		if (this.relationNode == null) {
			this.selectedPriceSetter = this.setPanel_4mainInst;
			return;
		}

		if (this.relationNode.isMainInstDefault())
			this.radioPanel.select(ID_4MainInst);
		else
			this.radioPanel.select(ID_4RefInst);

		// This relies on the radio panel's selected value being the panel registered with that
		// button in initComponents.
		this.selectedPriceSetter = ((LimitStopInput) this.radioPanel.getSelectedValue());
	}

	private TTrade4CFD openPos;
	private InstRelation relationNode = null;
	private static final String ID_4MainInst = "ID_4MainInst";
	private static final String ID_4RefInst = "ID_4RefInst";
	private LimitStopPriceSetPanel_4mainInst setPanel_4mainInst;
	private LimitStopPriceSetPanel_4refInst setPanel_4refInst;
	/**
	 * Must be set before any getter is called, since every getter delegates to it without a null
	 * check.
	 */
	private LimitStopInput selectedPriceSetter = null;
	private RadioPanel radioPanel = new RadioPanel();
	Instrument instru = null;

	/**
	 * The reference panel is created only when a relation exists, so setPanel_4refInst stays null
	 * otherwise.
	 */
	LimitStopPriceSetPanelContainer(TTrade4CFD openPos) {
		this.openPos = openPos;

		this.relationNode = InstRelationConfig.getRelation(openPos.getInstrument());
		if (this.relationNode == null) {
			this.setPanel_4mainInst = new LimitStopPriceSetPanel_4mainInst(openPos);
			this.selectedPriceSetter = this.setPanel_4mainInst;
		} else {
			this.setPanel_4mainInst = new LimitStopPriceSetPanel_4mainInst(openPos);
			this.setPanel_4refInst = new LimitStopPriceSetPanel_4refInst(openPos);
		}

		// Layout must run first, because initDefaultData selects buttons that initComponents
		// registers.
		initComponents();
		initDefaultData();
	}

	private void initComponents() {
		setOpaque(false);
		this.instru = InstrumentRegistry.getInstance().getInstrument3(this.openPos.getInstrument());

		// The relation is looked up again through the registry's instrument name to find the
		// reference instrument's name for its button label.
		InstRelation refRelation = InstRelationConfig.getRelation(this.instru.getInstrument());
		String refInstName = "";

		if (refRelation != null) {
			refInstName = refRelation.getRefInst();
		}
		// With a relation, the radio buttons go at the top, the main panel in the centre and the
		// reference panel at the bottom. Each button is labelled with the instrument tag plus the
		// price caption.
		if (refRelation != null) {
			this.radioPanel.addButton("ID_4MainInst",
					new StringBuilder()
							.append(GlobeParamSet.getInstrumentTag(this.instru.getInstrument())).append(Lang.CommLabel_Price)
							.toString(), this.setPanel_4mainInst);

			this.radioPanel.addButton("ID_4RefInst",
					new StringBuilder()
							.append(GlobeParamSet.getInstrumentTag(refInstName)).append(Lang.CommLabel_Price).toString(),
					this.setPanel_4refInst);
			this.radioPanel.setActionListener(new PanelChangeListener(this));

			setLayout(new BorderLayout());
			add(this.radioPanel, "North");
			add(this.setPanel_4mainInst, "Center");
			add(this.setPanel_4refInst, "South");
		} else {
			setLayout(new BorderLayout());

			add(this.setPanel_4mainInst, "Center");
		}

		setBorder(new EtchedBorder(EtchedBorder.LOWERED));
	}

	/**
	 * Hides both panels, shows the selected one and makes it the delegate. It requires a relation,
	 * since setPanel_4refInst is null without one.
	 */
	final void onSelectedPanelChanged() {
		this.setPanel_4mainInst.setVisible(false);
		this.setPanel_4refInst.setVisible(false);
		((LimitStopPriceSetFatherPanel) this.radioPanel.getSelectedValue()).setVisible(true);
		this.selectedPriceSetter = ((LimitStopInput) this.radioPanel.getSelectedValue());
	}

	@Override
	public double getLimitPrice() {
		return this.selectedPriceSetter.getLimitPrice();
	}

	@Override
	public double getStopPrice() {
		return this.selectedPriceSetter.getStopPrice();
	}

	@Override
	public boolean isLimitSetted() {
		return this.selectedPriceSetter.isLimitSetted();
	}

	@Override
	public boolean isStopsSetted() {
		return this.selectedPriceSetter.isStopsSetted();
	}

	@Override
	public int isLimitValueValid() {
		return this.selectedPriceSetter.isLimitValueValid();
	}

	@Override
	public int isStopValueValid() {
		return this.selectedPriceSetter.isStopValueValid();
	}

	/**
	 * Both panels, visible or not, receive each non-null quote; the reference panel is skipped
	 * when it was never created.
	 */
	@Override
	public void recQuoteData(QuoteData quoteData) {
		if (quoteData == null) {
			return;
		}
		if (this.setPanel_4mainInst != null) {
			this.setPanel_4mainInst.recQuoteData(quoteData);
		}
		if (this.setPanel_4refInst != null)
			this.setPanel_4refInst.recQuoteData(quoteData);
	}
}
