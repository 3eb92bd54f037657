/*
 * The block view of the price frame. A LinkedHashMap keyed by instrument name holds one PricePairs
 * per visible instrument; its insertion order matches the two-column grid and getInstruments.
 * setInstruments rebuilds both on the event thread, seeds each block with the registry's current
 * quote and applies the current profit/loss style. Quote and instrument-change events go by name
 * to the matching block on the event thread; names without a block are ignored. There are no
 * tables or pages, so the paging methods report one page that holds every block.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.Iterator;
import java.util.LinkedHashMap;

import javax.swing.AbstractAction;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.InstrumentInfoDialog;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.component.PaginationControl;
import jedi.v7.P1.client.frame.component.PopupMenuContributor;
import jedi.v7.P1.client.frame.pricewarning.PriceWarningDialog;
import jedi.v7.P1.client.frame.trace.FocusMKTFramePanel;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.panel.FramePanel;
import jedi.v7.P1.client.panel.TopControlPanel;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 报价块内容面板：每个可见产品一个报价块(PricePairs)，显示买卖价及涨跌，可一键交易。
 */
public class PricePairsContentPanel extends PriceContentPanel {
	private static final long serialVersionUID = -1447021153315813713L;

	private JPanel pairsPanel;

	/** 产品名 -> 报价块 */
	private final LinkedHashMap pairsMap = new LinkedHashMap();

	/**
	 * The style applied to blocks created later; 1 by default.
	 */
	private int profitLossStyle = 1;

	public PricePairsContentPanel(DockPanel parent) {
		super(parent);
	}

	@Override
	protected void resetTable() {
		// Two columns, any number of rows and 3-pixel gaps. A new panel is made on every
		// resetTable call.
		pairsPanel = new JPanel(new GridLayout(0, 2, 3, 3));
		pairsPanel.setBackground(ClientColor.Color_TableScroll_bg);
	}

	@Override
	protected void onInitialized() {
		// The first content is every registry instrument, filtered for visibility by
		// setInstruments.
		setInstruments(InstrumentRegistry.getInstance().getInstruments());
	}

	@Override
	protected TopControlPanel getTopControlPanel() {
		// This view has no top control panel.
		return null;
	}

	@Override
	protected JComponent createContentComponent() {
		JPanel p = new JPanel(new BorderLayout());
		p.setBackground(ClientColor.Color_TableScroll_bg);
		// At NORTH the grid keeps the blocks at their preferred height instead of stretching them
		// to the viewport. A unit increment of 20 moves the view 20 pixels per scroll step.
		p.add(pairsPanel, BorderLayout.NORTH);
		JScrollPane scroll = new JScrollPane(p);
		scroll.getVerticalScrollBar().setUnitIncrement(20);
		return scroll;
	}

	@Override
	public String getTypeName() {
		return "pricepairs";
	}

	@Override
	public String getLabel() {
		return Lang.ContentPanelLabel_PricePairs;
	}

	@Override
	public Icon getIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_PricePairs_Header_Tradable);
	}

	@Override
	public void onShow() {
		// Showing the view requests quotes through JEDIUIUtil.
		JEDIUIUtil.requireQuotes();
	}

	@Override
	public PaginationControl[] getDataModels() {
		return null;
	}

	@Override
	public PaginationControl getModel() {
		return null;
	}

	@Override
	public FreshUIInterface[] getFreshUIs() {
		// Each block is a FreshUIInterface; the array is a snapshot of the current map values.
		return (FreshUIInterface[]) pairsMap.values().toArray(new FreshUIInterface[0]);
	}

	@Override
	public int getAllRows() {
		return pairsMap.size();
	}

	@Override
	public int getPageNum() {
		// Everything is on a single page. The page setters below do nothing, and the page size
		// equals the block count.
		return 1;
	}

	@Override
	public void setCurrentPage(int page) {
	}

	@Override
	public void setPageRows(int rows) {
	}

	@Override
	public int getPageRows() {
		return pairsMap.size();
	}

	@Override
	public String[] getInstruments() {
		return (String[]) pairsMap.keySet().toArray(new String[0]);
	}

	@Override
	public String[] getShowingInstruments() {
		return getInstruments();
	}

	@Override
	public void setInstruments(final Instrument[] instruments) {
		// Can be called from any thread. Off the event thread it posts itself again and returns,
		// so the map and the grid change only on the event thread.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					setInstruments(instruments);
				}
			});
			return;
		}
		// Each old block gets destory before the map and the grid are cleared.
		for (Iterator it = pairsMap.values().iterator(); it.hasNext();) {
			((PricePairs) it.next()).destory();
		}
		pairsMap.clear();
		pairsPanel.removeAll();
		if (instruments != null) {
			for (int i = 0; i < instruments.length; i++) {
				// Null entries and instruments that CommDataUtil marks invisible are skipped; a
				// null array leaves the view empty.
				if (instruments[i] == null || !CommDataUtil.isInstrumentVisible(instruments[i])) {
					continue;
				}
				String inst = instruments[i].getInstrument();
				PricePairs pairs = new PricePairs(inst, new PairsMenuContributor(inst));
				// The style is applied before the first quote, so the first display already uses
				// it.
				pairs.profitLossStyleChanged(profitLossStyle);
				// Seeding with the registry's latest quote fills the block before the next push; a
				// null quote leaves it unseeded.
				QuoteData quote = InstrumentRegistry.getInstance().getQuote(inst);
				if (quote != null) {
					pairs.recQuoteData(quote);
				}
				pairsMap.put(inst, pairs);
				pairsPanel.add(pairs);
			}
		}
		pairsPanel.revalidate();
		pairsPanel.repaint();
	}

	/** 该产品的报价块 */
	PricePairs getPricePairs(String instrument) {
		return (PricePairs) pairsMap.get(instrument);
	}

	@Override
	public JTable[] getTables() {
		// Returns an empty array rather than null, so callers can loop without a null check.
		return new JTable[0];
	}

	@Override
	public void onNewQuote(final QuoteData quote) {
		// Null quotes are dropped before anything is posted.
		if (quote == null) {
			return;
		}
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				// The block is looked up when the posted task runs, so a quote arriving during a
				// rebuild reaches whatever block has that name then, or none.
				PricePairs pairs = (PricePairs) pairsMap.get(quote.getInstrument());
				if (pairs != null) {
					pairs.recQuoteData(quote);
				}
			}
		});
	}

	@Override
	public void onInstrumentChanged(String instrument) {
		// The block is looked up now; only its refresh is posted to the event thread.
		final PricePairs pairs = (PricePairs) pairsMap.get(instrument);
		if (pairs != null) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					pairs.freshUI();
				}
			});
		}
	}

	/** 涨跌显示方式：1 价差，2 百分比 */
	public final void setProfitLossStyle(int style) {
		// The style is stored for future blocks and pushed to every existing block, each cast to
		// ProfitLossStyleListener.
		profitLossStyle = style;
		for (Iterator it = pairsMap.values().iterator(); it.hasNext();) {
			((ProfitLossStyleListener) it.next()).profitLossStyleChanged(style);
		}
	}

	@Override
	public void updateColor() {
		super.updateColor();
		// The inherited colours are updated first, then each block's.
		for (Iterator it = pairsMap.values().iterator(); it.hasNext();) {
			((PricePairs) it.next()).updateColor();
		}
	}

	@Override
	public boolean isRemovable() {
		// The frame cannot remove this panel.
		return false;
	}

	/**
	 * 报价块的菜单：下单、挂单、图表、产品信息、价格预警、加入焦点市场、涨跌显示方式。
	 */
	private final class PairsMenuContributor implements PopupMenuContributor {
		/**
		 * The instrument is fixed when the block is built, and every menu action targets it.
		 */
		private final String instrument;

		PairsMenuContributor(String instrument) {
			this.instrument = instrument;
		}

		public void populatePopupMenu(JPopupMenu menu) {
			menu.add(new AbstractAction(Lang.CommLabel_Action_Trade) {
				public void actionPerformed(ActionEvent e) {
					JEDIUIUtil.showTradeDialog(instrument);
				}
			});
			menu.add(new AbstractAction(Lang.CommLabel_Action_OpenOrderCommand) {
				public void actionPerformed(ActionEvent e) {
					JEDIUIUtil.showOpenCommandDialog(instrument);
				}
			});
			menu.addSeparator();
			menu.add(new AbstractAction(Lang.CommLabel_Action_AppendFocusMktAction) {
				public void actionPerformed(ActionEvent e) {
					// Does nothing if the focus market frame holds another panel type.
					FramePanel panel = MainFrame.getInstance().getJEDIDockFrame("FocusMKTFrame").getFramePanel();
					if (panel instanceof FocusMKTFramePanel) {
						((FocusMKTFramePanel) panel).appendInstrumentToFocusMkt(instrument);
					}
				}
			});
			menu.add(new AbstractAction(Lang.CommLabel_Action_Chart) {
				public void actionPerformed(ActionEvent e) {
					// The chart item does nothing while no chart top panel exists.
					if (JEDIContext.chartTopPanel != null) {
						JEDIContext.chartTopPanel.addNewChart(instrument);
					}
				}
			});
			menu.add(new AbstractAction(Lang.CommLabel_Action_LookInstrumentInfo) {
				public void actionPerformed(ActionEvent e) {
					InstrumentInfoDialog.showInstrumentInfoDialog(instrument);
				}
			});
			menu.add(new AbstractAction(Lang.CommLabel_Action_PriceWarning) {
				public void actionPerformed(ActionEvent e) {
					PriceWarningDialog.showDialog(instrument, true);
				}
			});
			menu.addSeparator();
			menu.add(new AbstractAction(Lang.CommLabel_Action_PairsAbsStyle) {
				public void actionPerformed(ActionEvent e) {
					// Both style items go through setProfitLossStyle, so they change every block,
					// not only the one whose menu was used.
					setProfitLossStyle(1);
				}
			});
			menu.add(new AbstractAction(Lang.CommLabel_Action_PairsPercentStyle) {
				public void actionPerformed(ActionEvent e) {
					setProfitLossStyle(2);
				}
			});
		}
	}
}
