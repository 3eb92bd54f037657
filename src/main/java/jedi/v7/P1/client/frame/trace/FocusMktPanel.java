/*
 * Content panel that shows a chosen set of instruments in a sortable, paginated price table and
 * flashes each row's buy and sell cells as quotes arrive. resetTable builds the model, table and
 * renderer, and createContentComponent and most methods here dereference those fields, so it has
 * to run before them. Instruments enter through addInstrument or setInstruments, which add each
 * instrument together with its latest registry quote. onNewQuote compares each quote with the
 * cached previous one, picks text colours and hands flash and reset tasks to
 * SwingTaskSequenceUtil; those tasks reach back into the package-private model field. The
 * instrument list is saved through a FocusMktTableContentPanelCfgHandler to a per-user file.
 */
package jedi.v7.P1.client.frame.trace;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.ContentPanelCfgHandler;
import jedi.v7.P1.client.config.InitCaptainInfo;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.component.GradientLabel;
import jedi.v7.P1.client.frame.component.MTP3ClientTable;
import jedi.v7.P1.client.frame.component.MTP3SortableTableModel;
import jedi.v7.P1.client.frame.component.PaginationControl;
import jedi.v7.P1.client.frame.component.PopupMenuContributor;
import jedi.v7.P1.client.frame.price.PriceContentPanel;
import jedi.v7.P1.client.frame.price.PriceTableCellRenderer;
import jedi.v7.P1.client.frame.price.PriceTableComparator;
import jedi.v7.P1.client.frame.price.PriceTableModel;
import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.P1.client.frame.util.ColumnChooserInstaller;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.panel.TopControlPanel;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.P1.client.util.SwingTaskSequenceUtil;
import jedi.v7.P1.client.util.TableColumnInitUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ClientSession;

public final class FocusMktPanel extends PriceContentPanel {

	public FocusMktPanel(DockPanel parent) {
		super(parent);
	}
	
	/**
	 * Package-private so PopupMouseListener can anchor its menu on the table's parent.
	 */
	MTP3ClientTable table;
	/**
	 * Package-private because the flash and reset tasks call updateInstrument on it; resetTable
	 * replaces it with a new object.
	 */
	PriceTableModel model;
	private PriceTableCellRenderer renderer;
	/**
	 * Read by PopupMouseListener on every right click to fill a freshly built menu.
	 */
	PopupMenuContributor menuProvider = new ContextMenuBuilder(this);
	
	@Override
	protected final TopControlPanel getTopControlPanel() {
		return null;
	}

	@Override
	protected final JComponent createContentComponent() {
		MTP3ClientTable t = table;
		JPanel p = new JPanel(new BorderLayout());
		p.add(new JScrollPane(t));
		// Once the JScrollPane is built, the table's parent is its viewport. Colouring it and
		// adding the popup listener here covers the empty area below the rows as well.
		t.getParent().setBackground(ClientColor.Color_TableScroll_bg);
		t.getParent().addMouseListener(new PopupMouseListener(this));
		ColumnChooserInstaller.installColumnChooser(t);
		return p;
	}
	
	/**************************Initialize the table**********************************************************/
	
	private void initTable() {
		// Same construction as resetTable.
		model = new PriceTableModel(false);
		table = new FocusMktContentPanel$3(this, new MTP3SortableTableModel(model), 2, 2);
		ColumnChooserInstaller.installColumnChooser(table);
		((MTP3SortableTableModel) table.getModel()).setComparator(new PriceTableComparator());
		renderer = new PriceTableCellRenderer();
		table.setDefaultCellRenderer(renderer);
	}
	/**************************Initialize the table(END)**********************************************************/
	
	public final void addInstrument(String instrument) {
		// Names the registry does not know are ignored and nothing is added.
		Instrument i3 = InstrumentRegistry.getInstance().getInstrument3(instrument);
		if (i3 == null) {
			return;
		}
		// The instrument is added first and then its current registry quote, both through the same
		// addData entry point.
		model.addData(i3);
		model.addData(InstrumentRegistry.getInstance().getQuote(instrument));
		// Column widths are refitted after each single addition.
		TableColumnInitUtil.initFitTable(table);
	}

	public final void removeInstrument(String instrument) {
		if(instrument!=null){
		      model.removeInstrument(instrument);
		}
	}

	
	@Override
	public final String getTypeName() {
		return "focusmkt";
	}

	@Override
	public final String getLabel() {
		return Lang.ContentPanelLabel_FocusMkt;
	}

	@Override
	public final void onShow() {}

	@Override
	public final PaginationControl[] getDataModels() {
		// Gives null rather than an array while no model has been built.
		return (this.model == null ? null : new PaginationControl[] { this.model });
	}

	@Override
	public final FreshUIInterface[] getFreshUIs() {
		return new FreshUIInterface[] { this.model };
	}
	
	@Override
	public final PaginationControl getModel() {
		return this.model;
	}

	/**
	 * The pagination accessors all forward to the current model and dereference it without a null
	 * check.
	 */
	@Override
	public final int getAllRows() {
		return this.model.getAllRows();
	}

	@Override
	public final int getPageNum() {
		return this.model.getPageNum();
	}

	@Override
	public final void setCurrentPage(final int p) {
		this.model.setCurrentPage(p);
	}

	@Override
	public final void setPageRows(final int p) {
		this.model.setPageRows(p);
	}

	@Override
	public final int getPageRows() {
		return this.model.getPageRows();
	}
	
	@Override
	public final String[] getInstruments() {
		return this.model.getInstruments();
	}
	
	@Override
	public final void setInstruments(final Instrument[] instruments) {
		// With no model the call does nothing at all.
		if (this.model != null) {
			// The model is cleared before the null check, so a null array leaves the table empty
			// and skips both the quote request and the column refit.
			this.model.resetModel();
			if (instruments != null) {
				for (int i = 0; i < instruments.length; ++i) {
					// Instruments that CommDataUtil reports as not visible are dropped. Each one
					// kept is added with its latest registry quote.
					if (CommDataUtil.isInstrumentVisible(instruments[i])) {
						this.model.addData(instruments[i]);
						this.model.addData(InstrumentRegistry.getInstance().getQuote(instruments[i].getInstrument()));
					}
				}
				// Quotes are requested only while the table is on screen.
				if (this.table.isShowing()) {
					 JEDIUIUtil.requireQuotes();
				}
				TableColumnInitUtil.initFitTable(table);
			}
		}
	}
	
	@Override
	public final void onNewQuote(QuoteData quoteData) {
		if (quoteData != null) {
            // The quote is stored in the model before any colouring, whether or not a renderer
            // exists.
            if (model != null) 
            	model.addData(quoteData);
            final QuoteData quote = quoteData;
            if (this.renderer != null) {
                // The previous quote comes from QuoteCache and is the baseline for both the ask
                // and the bid comparison.
                final QuoteData lastQuote = QuoteCache.getLastQuote(quoteData.getInstrument());
                // The renderer gives one label per instrument for each side, and a null label
                // skips that side.
                final GradientLabel gradientLabel_Buy = this.renderer.getGradientLabel_Buy(quoteData.getInstrument());
                final GradientLabel gradientLabel_Sell = this.renderer.getGradientLabel_Sell(quoteData.getInstrument());
                
                if (gradientLabel_Buy != null) {
                    // Prices within 1.0E-5 count as unchanged. For example, an ask of 1.23450
                    // against a last ask of 1.234545 differs by 0.000005, so it is unchanged and
                    // gets black text. An ask of 1.23460 against 1.23450 differs by 0.0001 and is
                    // greater, so it gets the rise colour.
                    final boolean askUnchanged = Math.abs(quoteData.getAsk() - lastQuote.getAsk()) < 1.0E-5;
                    // This test has no tolerance, so a tiny upward move inside the threshold still
                    // sets it. The unchanged test is checked first, though, and wins.
                    final boolean ask = quoteData.getAsk() > lastQuote.getAsk();
                    Color color;
                    if (askUnchanged) {
                        color = Color.BLACK;
                    }
                    else if (ask) {
                        color = ClientColor.PriceTable_CellColor_fg_Rise;
                    }
                    else {
                        color = ClientColor.PriceTable_CellColor_fg_Fall;
                    }
                    // shouldFlash is tested before shouldReset, so when both hold only the flash
                    // sequence runs. When neither holds, the label is left as it was and the row
                    // is not refreshed here.
                    if (this.shouldFlash(quoteData)) {
                        // BuyFlashTask paints the flash gradient, or the plain buy gradient when
                        // unchanged. BuyResetTask then restores the buy gradient with the chosen
                        // text colour.
                        SwingTaskSequenceUtil.flashComponent(gradientLabel_Buy, 
                        		new BuyFlashTask(this,askUnchanged,gradientLabel_Buy, color, ask, quote),
                        		new BuyResetTask(this,gradientLabel_Buy, color, quote));
                    }else if(this.shouldReset(quoteData)){
	                    // Without a flash, the buy gradient is restored directly and the row is
	                    // refreshed here instead of through the tasks.
	                    gradientLabel_Buy.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Buy);
	                    gradientLabel_Buy.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Buy);
	                    gradientLabel_Buy.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Buy);
	                    gradientLabel_Buy.setForeground(color);
	                    this.model.updateInstrument(quote.getInstrument());
                    }
                }
                if (gradientLabel_Sell != null) {
                    // The bid side repeats the ask logic with the same 1.0E-5 tolerance, but uses
                    // the sell gradient colours.
                    final boolean bidUnchanged = Math.abs(quoteData.getBid() - lastQuote.getBid()) < 1.0E-5;
                    final boolean bid = quoteData.getBid() > lastQuote.getBid();
                    Color color2;
                    if (bidUnchanged) {
                        color2 = Color.BLACK;
                    }
                    else if (bid) {
                        color2 = ClientColor.PriceTable_CellColor_fg_Rise;
                    }
                    else {
                        color2 = ClientColor.PriceTable_CellColor_fg_Fall;
                    }
                    if (this.shouldFlash(quoteData)) {
                        // Unlike the buy side, no reset task is passed when the bid is unchanged;
                        // in that case SellFlashTask itself leaves the plain sell gradient.
                        SwingTaskSequenceUtil.flashComponent(gradientLabel_Sell, new SellFlashTask(this,bidUnchanged,gradientLabel_Sell, color2, bid, quote), (bidUnchanged) ? null : new SellResetTask(this,gradientLabel_Sell, color2, quote));
                    }else if(this.shouldReset(quoteData)){
	                    gradientLabel_Sell.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
	                    gradientLabel_Sell.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
	                    gradientLabel_Sell.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
	                    gradientLabel_Sell.setForeground(color2);
	                    this.model.updateInstrument(quote.getInstrument());
                    }
                }
            }
        }
    }

	// Same handling as onNewQuote
	private void applyQuote(QuoteData quoteData) {
		// Repeats onNewQuote step for step, so any change to the colour or flash rules has to be
		// made in both places.
		if (quoteData == null) {
			return;
		}
		if (model != null)
			model.addData(quoteData);
		final QuoteData quote = quoteData;
		if (this.renderer != null) {
			final QuoteData lastQuote = QuoteCache.getLastQuote(quoteData.getInstrument());
			final GradientLabel gradientLabel_Buy = this.renderer.getGradientLabel_Buy(quoteData.getInstrument());
			final GradientLabel gradientLabel_Sell = this.renderer.getGradientLabel_Sell(quoteData.getInstrument());

			if (gradientLabel_Buy != null) {
				final boolean askUnchanged = Math.abs(quoteData.getAsk() - lastQuote.getAsk()) < 1.0E-5;
				final boolean ask = quoteData.getAsk() > lastQuote.getAsk();
				Color color;
				if (askUnchanged) {
					color = Color.BLACK;
				}
				else if (ask) {
					color = ClientColor.PriceTable_CellColor_fg_Rise;
				}
				else {
					color = ClientColor.PriceTable_CellColor_fg_Fall;
				}
				if (this.shouldFlash(quoteData)) {
					SwingTaskSequenceUtil.flashComponent(gradientLabel_Buy,
							new BuyFlashTask(this,askUnchanged,gradientLabel_Buy, color, ask, quote),
							new BuyResetTask(this,gradientLabel_Buy, color, quote));
				}else if(this.shouldReset(quoteData)){
					gradientLabel_Buy.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Buy);
					gradientLabel_Buy.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Buy);
					gradientLabel_Buy.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Buy);
					gradientLabel_Buy.setForeground(color);
					this.model.updateInstrument(quote.getInstrument());
				}
			}
			if (gradientLabel_Sell != null) {
				final boolean bidUnchanged = Math.abs(quoteData.getBid() - lastQuote.getBid()) < 1.0E-5;
				final boolean bid = quoteData.getBid() > lastQuote.getBid();
				Color color2;
				if (bidUnchanged) {
					color2 = Color.BLACK;
				}
				else if (bid) {
					color2 = ClientColor.PriceTable_CellColor_fg_Rise;
				}
				else {
					color2 = ClientColor.PriceTable_CellColor_fg_Fall;
				}
				if (this.shouldFlash(quoteData)) {
					SwingTaskSequenceUtil.flashComponent(gradientLabel_Sell, new SellFlashTask(this,bidUnchanged,gradientLabel_Sell, color2, bid, quote), (bidUnchanged) ? null : new SellResetTask(this,gradientLabel_Sell, color2, quote));
				}else if(this.shouldReset(quoteData)){
					gradientLabel_Sell.setStartColor(ClientColor.PriceTable_CellColor_Startbg_Sell);
					gradientLabel_Sell.setMidColor(ClientColor.PriceTable_CellColor_Midbg_Sell);
					gradientLabel_Sell.setEndColor(ClientColor.PriceTable_CellColor_Endbg_Sell);
					gradientLabel_Sell.setForeground(color2);
					this.model.updateInstrument(quote.getInstrument());
				}
			}
		}
	}
	
	@Override
	public final Icon getIcon() {
		return IconImageFactory.getImageIcon(ClientImage.Icon_ContentPanel_FocusMkt);
	}

	@Override
	public final void updateColor() {
		// The superclass colours are refreshed first, then the renderer, table and viewport
		// background, each only if it has been built.
		super.updateColor();
		if (this.table != null) {
			if (this.renderer != null) {
				this.renderer.updateColor();
			}
			this.table.updateColor();
			final Container parent = this.table.getParent();
			if (parent != null) {
				parent.setBackground(ClientColor.Color_TableScroll_bg);
			}
		}
		if (this.model != null) {
			// A full data change makes every visible cell render again with the new colours.
			this.model.fireTableDataChanged();
		}
	}

	@Override
	public final String[] getShowingInstruments() {
		return this.model.getShowingInstruments();
	}

	@Override
	public final JTable[] getTables() {
        return new JTable[] { this.table };
    }

	@Override
	protected final ContentPanelCfgHandler createConfigHandler(File file){
		return new FocusMktTableContentPanelCfgHandler(this, file);
	}
	
	@Override
	protected final File getConfigFile(boolean newConfig) {
		// When an enabled FocusMkt entry exists, the per-user file lives under the working
		// directory in config/clientUICfg, named with the user name, an underscore and the entry's
		// file name.
		InitCaptainInfo ii = Configuration.getInitCaptainInfo("FocusMkt");
		if (ii != null && ii.isEnable()) {
			String fileName = ii.getFileName();
			String filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + ClientSession.getUserName() + "_" + fileName;
			File file = new File(filePath);
			// For saving, the per-user path is returned even if that file does not exist yet.
			if (newConfig) {
				return file;
			}
			// For loading, the per-user file is used only if it exists, is a regular file and
			// isStale does not flag it against DefaultFocusMkt.xml. Otherwise the default file is
			// loaded.
			boolean stale = this.isStale(filePath, "DefaultFocusMkt.xml");
			if (file.exists() && file.isFile() && !stale) {
				return file;
			}
			filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "DefaultFocusMkt.xml";
			return new File(filePath);
		}
		// With no enabled entry, loading falls back to DefaultFocusMkt.xml and saving gets null.
		if (!newConfig) {
			String filePath = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator + "DefaultFocusMkt.xml";
			File file2 = new File(filePath);
			return file2;
		}
		
		return null;
	}
	
	@Override
	public final void saveSettings(){
		// The cast relies on createConfigHandler producing a FocusMktTableContentPanelCfgHandler.
		FocusMktTableContentPanelCfgHandler handler = (FocusMktTableContentPanelCfgHandler)getConfigHandler(true);
		if (handler != null) {
			// Only the instrument names held by the model are written.
			String[] instruments = this.model.getInstruments();
			handler.setFocusMktNames(instruments);
			try {
				handler.saveUserSettingInfo();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	protected final void resetTable() {
		// Each call replaces the model, table and renderer with new objects.
		// createContentComponent places whichever table is current when it runs.
		this.model = new PriceTableModel(false);
        // The table holds an MTP3SortableTableModel wrapping the price model. The comparator is
        // set on that wrapper, which is why getModel is cast back to it.
        this.table = new FocusMktContentPanel$3(this, new MTP3SortableTableModel(this.model), 2, 2);
        ColumnChooserInstaller.installColumnChooser(this.table);
        ((MTP3SortableTableModel)this.table.getModel()).setComparator(new PriceTableComparator());
        this.renderer = new PriceTableCellRenderer();
        this.table.setDefaultCellRenderer(this.renderer);
	}

	@Override
	public final boolean isRemovable() {
		return false;
	}

}
