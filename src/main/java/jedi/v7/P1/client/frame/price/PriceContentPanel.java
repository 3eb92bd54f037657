/*
 * Abstract base for the content panels of the price frame. The constructor adds an ancestor
 * listener. When the panel joins a hierarchy, the listener calls onShow and registers each
 * FreshUIInterface from getFreshUIs with FreshUIHandler; when the panel leaves, it unregisters
 * them. onInit calls resetTable before the inherited initialisation. flashQuote compares each new
 * quote with the last cached one through PriceFlashTask.getTrend and animates the buy and sell
 * cells through SwingTaskSequenceUtil, ending on the rise or fall foreground colour.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.Color;
import java.io.File;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.component.GradientLabel;
import jedi.v7.P1.client.frame.component.PaginationControl;
import jedi.v7.P1.client.panel.ContentPanel;
import jedi.v7.P1.client.panel.TopControlPanel;
import jedi.v7.P1.client.util.FreshUIHandler;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.P1.client.util.SwingTaskSequenceUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;

import unnamed.XmlDocument;
import unnamed.XmlElement;

/**
 * 报价内容面板的基类(报价表、报价块、焦点市场)：建立时先建表(resetTable)，显示时调用onShow并定时刷新其FreshUI(可否交易)，
 * 收到报价时按与前一报价的比较闪烁买卖价格。
 */
public abstract class PriceContentPanel extends ContentPanel {
	private static final long serialVersionUID = -3779916361330843186L;

	public PriceContentPanel(DockPanel parent) {
		super(parent);
		addAncestorListener(new AncestorListener() {
			public void ancestorAdded(AncestorEvent event) {
				onShow();
				// getFreshUIs may return null; the loop condition then skips registration.
				FreshUIInterface[] uis = getFreshUIs();
				for (int i = 0; uis != null && i < uis.length; i++) {
					FreshUIHandler.addFreshUIInterface(uis[i]);
				}
			}

			public void ancestorMoved(AncestorEvent event) {
			}

			// Unregisters whatever getFreshUIs returns at the time of removal.
			public void ancestorRemoved(AncestorEvent event) {
				FreshUIInterface[] uis = getFreshUIs();
				for (int i = 0; uis != null && i < uis.length; i++) {
					FreshUIHandler.removeFreshUIInterface(uis[i]);
				}
			}
		});
	}

	@Override
	protected void onInit() {
		// resetTable builds the tables or panels first, so they exist for the inherited
		// initialisation steps.
		resetTable();
		super.onInit();
	}

	@Override
	protected abstract TopControlPanel getTopControlPanel();

	@Override
	protected abstract JComponent createContentComponent();

	/** 内容面板的ID(保存于框架面板的配置中) */
	public abstract String getTypeName();

	/** 内容面板的标题 */
	public abstract String getLabel();

	public abstract Icon getIcon();

	/** 面板显示时 */
	public abstract void onShow();

	public abstract PaginationControl[] getDataModels();

	public abstract PaginationControl getModel();

	public abstract FreshUIInterface[] getFreshUIs();

	public abstract int getAllRows();

	public abstract int getPageNum();

	public abstract void setCurrentPage(int page);

	public abstract void setPageRows(int rows);

	public abstract int getPageRows();

	/** 面板中的全部产品 */
	public abstract String[] getInstruments();

	/** 以这些产品重建面板 */
	public abstract void setInstruments(Instrument[] instruments);

	/** 当前显示的产品 */
	public abstract String[] getShowingInstruments();

	@Override
	public abstract JTable[] getTables();

	/** 建立(重建)表格及其模型 */
	protected abstract void resetTable();

	/** 能否从框架面板中移除 */
	public abstract boolean isRemovable();

	/**
	 * Delegates to getTypeName, so the panel id and the type name stay the same.
	 */
	@Override
	public String getPanelId() {
		return getTypeName();
	}

	@Override
	public String getTitle() {
		return getLabel();
	}

	/**
	 * 用户的配置文件是否已过时：默认配置文件的版本(根元素的version)高于用户文件的版本。
	 */
	protected boolean isStale(String path, String defaultName) {
		// defaultName is resolved in the same directory as the user's file.
		File file = new File(path);
		File defaultFile = new File(file.getParentFile(), defaultName);
		// If either the user's file or the default file is missing, the user's file is never
		// treated as stale.
		if (!file.isFile() || !defaultFile.isFile()) {
			return false;
		}
		// Example: default version="3" against a user file with no version attribute, which reads
		// as 1, gives 3 > 1, so the file is stale. Equal versions are not stale.
		return getVersion(defaultFile) > getVersion(file);
	}

	/**
	 * A missing root, a missing attribute, unparseable text and any read error all yield 1, the
	 * same as an unversioned file.
	 */
	private static int getVersion(File file) {
		try {
			XmlElement root = XmlDocument.parseFile(file);
			String version = root == null ? null : root.getAttribute("version");
			return version == null ? 1 : Integer.parseInt(version.trim());
		} catch (Exception e) {
			return 1;
		}
	}

	/**
	 * 是否闪烁显示该报价：系统设置允许闪烁，且有前一报价可比较。
	 */
	protected boolean shouldFlash(QuoteData quote) {
		// shouldFlash and shouldReset differ only in the flashFlag test, so for one quote at most
		// one of them is true. Both are false for a null quote or for an instrument with no cached
		// previous quote.
		return JEDIContext.flashFlag && quote != null && QuoteCache.getLastQuote(quote.getInstrument()) != null;
	}

	/**
	 * 不闪烁时是否直接以涨跌颜色显示该报价。
	 */
	protected boolean shouldReset(QuoteData quote) {
		return !JEDIContext.flashFlag && quote != null && QuoteCache.getLastQuote(quote.getInstrument()) != null;
	}

	/**
	 * 按与前一报价的比较闪烁报价表的买价(Ask)及卖价(Bid)单元格，闪烁后恢复底色并以涨跌颜色显示。
	 */
	protected final void flashQuote(final PriceTableModel model, PriceTableCellRenderer renderer, final QuoteData quote) {
		// last may be null; getTrend then returns 0 for both sides.
		QuoteData last = QuoteCache.getLastQuote(quote.getInstrument());
		// The buy (Ask) cell takes its trend from ask prices and the sell (Bid) cell from bid
		// prices, each on its own.
		flashLabel(model, renderer.getGradientLabel_Buy(quote.getInstrument()), PriceFlashTask.getTrend(true, last, quote),
				true, quote);
		flashLabel(model, renderer.getGradientLabel_Sell(quote.getInstrument()), PriceFlashTask.getTrend(false, last, quote),
				false, quote);
	}

	private void flashLabel(final PriceTableModel model, final GradientLabel label, final int trend, final boolean buy,
			final QuoteData quote) {
		// The resting foreground is the rise colour for trend 1, the fall colour for -1, and black
		// when the price is unchanged.
		final Color fg = trend > 0 ? ClientColor.PriceTable_CellColor_fg_Rise
				: (trend < 0 ? ClientColor.PriceTable_CellColor_fg_Fall : Color.BLACK);
		// reset restores the side's normal gradient and applies the resting colour. It then asks
		// the model to update the instrument's row, so the table redraws it.
		final Runnable reset = new Runnable() {
			public void run() {
				label.setStartColor(buy ? ClientColor.PriceTable_CellColor_Startbg_Buy : ClientColor.PriceTable_CellColor_Startbg_Sell);
				label.setMidColor(buy ? ClientColor.PriceTable_CellColor_Midbg_Buy : ClientColor.PriceTable_CellColor_Midbg_Sell);
				label.setEndColor(buy ? ClientColor.PriceTable_CellColor_Endbg_Buy : ClientColor.PriceTable_CellColor_Endbg_Sell);
				label.setForeground(fg);
				model.updateInstrument(quote.getInstrument());
			}
		};
		// A real move with flashing enabled shows the flash colours first; SwingTaskSequenceUtil
		// runs reset afterwards.
		if (shouldFlash(quote) && trend != 0) {
			SwingTaskSequenceUtil.flashComponent(label, new Runnable() {
				public void run() {
					boolean rise = trend > 0;
					label.setStartColor(rise ? ClientColor.PriceTable_CellColor_Startbg_Flash_Rise : ClientColor.PriceTable_CellColor_Startbg_Flash_Fall);
					label.setMidColor(rise ? ClientColor.PriceTable_CellColor_Midbg_Flash_Rise : ClientColor.PriceTable_CellColor_Midbg_Flash_Fall);
					label.setEndColor(rise ? ClientColor.PriceTable_CellColor_Endbg_Flash_Rise : ClientColor.PriceTable_CellColor_Endbg_Flash_Fall);
					label.setForeground(rise ? ClientColor.PriceTable_CellColor_fg_Flash_Rise : ClientColor.PriceTable_CellColor_fg_Flash_Fall);
					model.updateInstrument(quote.getInstrument());
				}
			}, reset);
		} else if (shouldFlash(quote) || shouldReset(quote)) {
			// When flashing is on but the price has not moved, or when flashing is off, only reset
			// runs, so the colours still settle on the trend colour. With no previous quote,
			// neither branch runs and the cell stays as it is.
			SwingTaskSequenceUtil.flashComponent(label, reset, null);
		}
	}
}
