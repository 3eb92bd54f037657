/*
 * Content panel that shows the quotes of every visible instrument in one sortable price table.
 * resetTable builds the model and wraps it in an MTP3SortableTableModel with PriceTableComparator,
 * then installs the renderer. createContentComponent puts that table in a scroll pane, so
 * resetTable must have run first. setInstruments fills the model from the registry, and onNewQuote
 * keeps it current by adding each new quote and flashing it through the renderer. The paging and
 * instrument queries all delegate straight to the model.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.BorderLayout;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.component.MTP3ClientTable;
import jedi.v7.P1.client.frame.component.MTP3SortableTableModel;
import jedi.v7.P1.client.frame.component.PaginationControl;
import jedi.v7.P1.client.frame.util.ColumnChooserInstaller;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.panel.TopControlPanel;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.P1.client.util.TableColumnInitUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 报价表内容面板：以报价表(PriceTable)显示全部可见产品的即时报价，报价变化时闪烁买卖价。
 */
public class PriceTableContentPanel extends PriceContentPanel {
	private static final long serialVersionUID = 6069549640294893418L;

	protected MTP3ClientTable table;
	protected PriceTableModel model;
	protected PriceTableCellRenderer renderer;

	public PriceTableContentPanel(DockPanel parent) {
		super(parent);
	}

	@Override
	protected void resetTable() {
		// Each call replaces the model, table and renderer together. The comparator goes on the
		// sortable wrapper that table.getModel() returns, not on PriceTableModel itself.
		model = new PriceTableModel(false);
		table = new PriceTable(new MTP3SortableTableModel(model), 1, getTableType());
		((MTP3SortableTableModel) table.getModel()).setComparator(new PriceTableComparator());
		renderer = new PriceTableCellRenderer();
		table.setDefaultCellRenderer(renderer);
	}

	/** 报价表类型：0 报价表 */
	protected int getTableType() {
		return 0;
	}

	@Override
	protected void onInitialized() {
		// setInstruments returns early while model is null, so this only fills rows once
		// resetTable has created the model.
		setInstruments(getInitInstruments());
	}

	/** 面板开始显示的产品：全部产品 */
	protected Instrument[] getInitInstruments() {
		return InstrumentRegistry.getInstance().getInstruments();
	}

	@Override
	protected TopControlPanel getTopControlPanel() {
		return null;
	}

	@Override
	protected JComponent createContentComponent() {
		JPanel p = new JPanel(new BorderLayout());
		JScrollPane scroll = new JScrollPane(table);
		p.add(scroll);
		// Colors the viewport area below the last row, which the table does not cover.
		scroll.getViewport().setBackground(ClientColor.Color_TableScroll_bg);
		ColumnChooserInstaller.installColumnChooser(table);
		return p;
	}

	@Override
	public String getTypeName() {
		return "pricetable";
	}

	@Override
	public String getLabel() {
		return Lang.ContentPanelLabel_PriceTable;
	}

	@Override
	public Icon getIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_PriceTableCell_Chart);
	}

	@Override
	public void onShow() {
		// Asks for quote delivery each time the panel is shown.
		JEDIUIUtil.requireQuotes();
	}

	@Override
	public PaginationControl[] getDataModels() {
		// Null until resetTable has created the model, so callers must handle having no paging
		// control.
		return model == null ? null : new PaginationControl[] { model };
	}

	@Override
	public PaginationControl getModel() {
		return model;
	}

	@Override
	public FreshUIInterface[] getFreshUIs() {
		return new FreshUIInterface[] { model };
	}

	@Override
	public int getAllRows() {
		return model.getAllRows();
	}

	@Override
	public int getPageNum() {
		return model.getPageNum();
	}

	@Override
	public void setCurrentPage(int page) {
		model.setCurrentPage(page);
	}

	@Override
	public void setPageRows(int rows) {
		model.setPageRows(rows);
	}

	@Override
	public int getPageRows() {
		return model.getPageRows();
	}

	@Override
	public String[] getInstruments() {
		return model.getInstruments();
	}

	@Override
	public void setInstruments(Instrument[] instruments) {
		// Does nothing before resetTable. After that, every call clears the model first, so a null
		// array leaves the table empty.
		if (model == null) {
			return;
		}
		model.resetModel();
		if (instruments == null) {
			return;
		}
		// Keeps only the non-null instruments that CommDataUtil reports visible, in input order.
		// For example, five instruments with one hidden give four rows.
		ArrayList visible = new ArrayList();
		for (int i = 0; i < instruments.length; i++) {
			if (instruments[i] != null && CommDataUtil.isInstrumentVisible(instruments[i])) {
				visible.add(instruments[i]);
			}
		}
		// The visible instruments are added first. Each one is then seeded with the registry's
		// current quote, so prices show before the next update arrives.
		model.addInstruments((Instrument[]) visible.toArray(new Instrument[0]));
		for (int i = 0; i < visible.size(); i++) {
			model.addData(InstrumentRegistry.getInstance().getQuote(((Instrument) visible.get(i)).getInstrument()));
		}
		// Fits the column widths to the new contents.
		TableColumnInitUtil.initFitTable(table);
	}

	@Override
	public String[] getShowingInstruments() {
		return model.getShowingInstruments();
	}

	@Override
	public JTable[] getTables() {
		return new JTable[] { table };
	}

	@Override
	public void onNewQuote(final QuoteData quote) {
		// Quotes that arrive before the model exists are dropped.
		if (quote == null || model == null) {
			return;
		}
		model.addData(quote);
		// Puts the quote into its row, then starts the bid/ask flash for it through the base
		// class.
		flashQuote(model, renderer, quote);
	}

	@Override
	public void updateColor() {
		super.updateColor();
		if (renderer != null) {
			renderer.updateColor();
		}
		if (table != null) {
			table.updateColor();
		}
		if (model != null) {
			// Firing data-changed makes every cell render again with the new colors. It is queued
			// with invokeLater so that it runs on the event dispatch thread.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					model.fireTableDataChanged();
				}
			});
		}
	}

	@Override
	public boolean isRemovable() {
		// This panel cannot be removed.
		return false;
	}
}
