/*
 * Price table listing the instruments from the recent-trade record kept by JEDIUIUtil. The list is
 * rebuilt from scratch whenever the panel is shown and whenever a trade or order changes, always
 * on the event dispatch thread. Names the instrument registry does not know are left out.
 */
package jedi.v7.P1.client.frame.trace;

import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.price.PriceTableContentPanel;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 最近交易的报价表：JEDIUIUtil记录的最近交易产品，显示时及每次成交变化时刷新。
 */
final class RecentTradeContentPanel extends PriceTableContentPanel {
	private static final long serialVersionUID = -3203560208722226361L;

	RecentTradeContentPanel(DockPanel parent) {
		super(parent);
	}

	@Override
	protected Instrument[] getInitInstruments() {
		String[] names = JEDIUIUtil.getRecentTradeInstruments();
		ArrayList insts = new ArrayList();
		for (int i = 0; i < names.length; i++) {
			Instrument inst = InstrumentRegistry.getInstance().getInstrument3(names[i]);
			if (inst != null) {
				insts.add(inst);
			}
		}
		return (Instrument[]) insts.toArray(new Instrument[0]);
	}

	/** 按最近交易记录重建(最近的在前) */
	final void refreshRecentTrade() {
		// A call from any other thread re-posts this method to the event thread and returns, so
		// the model is only touched there.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					refreshRecentTrade();
				}
			});
			return;
		}
		Instrument[] insts = getInitInstruments();
		// The model is cleared and refilled in the record's order, each instrument followed by its
		// current quote from the registry, so the table shows prices immediately.
		model.resetModel();
		for (int i = 0; i < insts.length; i++) {
			model.addInstrument(insts[i], true);
			model.addData(InstrumentRegistry.getInstance().getQuote(insts[i].getInstrument()));
		}
	}

	@Override
	public void onShow() {
		super.onShow();
		refreshRecentTrade();
	}

	@Override
	public void onTradeChanged(Long ticket) {
		refreshRecentTrade();
	}

	@Override
	public void onOrderChanged(Long orderID) {
		refreshRecentTrade();
	}

	@Override
	public String getTypeName() {
		return "recenttrade";
	}

	@Override
	public String getLabel() {
		return Lang.ContentPanelLabel_RecentTrade;
	}

	@Override
	public Icon getIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_ContentPanel_FocusMkt);
	}
}
