/*
 * Lets the user pick an instrument and place a command order for it. The constructor fills the
 * combo box from the instrument registry and builds the command panel for the first item.
 * itemStateChanged points that panel at each newly selected instrument. Quotes arrive through the
 * API data change listener proxy, and only those for the selected instrument are forwarded. When
 * no instrument is visible, commandPanel stays null and the content holds just the empty box.
 */
package jedi.v7.P1.client.frame.openorder;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.component.OpenOrderCommandPanel;
import jedi.v7.P1.client.frame.search.SearchItem;
import jedi.v7.P1.client.panel.ContentPanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 命令单面板(openordercommand)：选择交易品种，下限价/止损委托
 */
final class OpenOrderCommandContentPanel extends ContentPanel implements ItemListener {

	private static final long serialVersionUID = -7106493917880446553L;

	private JComboBox instrumentBox;

	private OpenOrderCommandPanel commandPanel;

	OpenOrderCommandContentPanel(DockPanel dockPanel) {
		super(dockPanel);
		Vector<SearchItem> items = new Vector<SearchItem>();
		Instrument[] instruments = InstrumentRegistry.getInstance().getInstruments();
		for (int i = 0; i < instruments.length; i++) {
			// Instruments that CommDataUtil reports as not visible are left out of the box.
			if (CommDataUtil.isInstrumentVisible(instruments[i])) {
				items.add(new SearchItem(instruments[i]));
			}
		}
		instrumentBox = new JComboBox(items);
		instrumentBox.addItemListener(this);
		// With no items there is nothing to build the command panel from, so each later use of
		// commandPanel checks for null.
		if (items.size() > 0) {
			commandPanel = new OpenOrderCommandPanel(items.get(0).getInfo().getInstrument());
		}
		APIDataChangeListenerProxy.getInstance().addListener(this);
	}

	@Override
	protected JComponent createContentComponent() {
		JPanel panel = new JPanel(new BorderLayout());
		JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
		top.add(new JLabel(Lang.CommLabel_Instrument));
		top.add(instrumentBox);
		panel.add(top, BorderLayout.NORTH);
		if (commandPanel != null) {
			panel.add(commandPanel);
		}
		return panel;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		// A selection change fires DESELECTED for the old item and SELECTED for the new; acting
		// only on SELECTED sets the instrument once per change.
		if (e.getStateChange() == ItemEvent.SELECTED && commandPanel != null) {
			commandPanel.setInstrument(((SearchItem) e.getItem()).getInfo().getInstrument());
		}
	}

	@Override
	public void onNewQuote(QuoteData quote) {
		SearchItem item = (SearchItem) instrumentBox.getSelectedItem();
		// A quote for any instrument other than the one selected in the box is dropped here.
		if (quote != null && item != null && commandPanel != null && quote.getInstrument().equals(item.getInfo().getInstrument())) {
			commandPanel.recQuoteData(quote);
		}
	}

	@Override
	public JTable[] getTables() {
		// This panel has no tables, so it returns an empty array rather than null.
		return new JTable[0];
	}

	@Override
	public String getFrameKey() {
		return "openordercommand";
	}

	@Override
	public String getFrameTitle() {
		return Lang.ContentPanelLabel_OpenOrderCommand;
	}
}
