/*
 * Shows open positions in a sortable table, optionally grouped by instrument, and keeps it current
 * through APIDataChangeListenerProxy: a position change rebuilds that account's rows from
 * AccountCache, and new quotes are forwarded to the model. The constructor builds the model and
 * table, fills them from the cache and only then registers as a listener. Table settings are
 * loaded from and saved to an XML file chosen by getInitCfgFile.
 */
package jedi.v7.P1.client.frame.openpos;

import java.awt.BorderLayout;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Configuration;
import jedi.v7.P1.client.config.ContentPanelCfgHandler;
import jedi.v7.P1.client.config.InitCaptainInfo;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.DockPanel;
import jedi.v7.P1.client.frame.component.MTP3SortableTableModel;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.panel.ContentPanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;

import unnamed.AccountCache;
import unnamed.ClientSession;

/**
 * 持仓面板(position)：持仓表，可按交易品种合并显示；随持仓变化及行情刷新
 */
public class TTradeTablePanel extends ContentPanel implements QuoteDataReceiver {

	/**
	 * Holds the rows; the table sees it through an MTP3SortableTableModel sorted with
	 * OpenPositionComparator, while grouping and quote updates go straight to this model.
	 */
	private TTradeTableModel model;

	private TTradeTable table;

	private boolean readOnly;

	public TTradeTablePanel(DockPanel dockPanel) {
		super(dockPanel);
		initTable();
		loadTrades();
		APIDataChangeListenerProxy.getInstance().addListener(this);
	}

	private void initTable() {
		model = new TTradeTableModel(false, "Normal");
		MTP3SortableTableModel sortableModel = new MTP3SortableTableModel(model);
		sortableModel.setComparator(new OpenPositionComparator());
		table = new TTradeTable(sortableModel);
		table.setDefaultCellRenderer(new TTradeTableCellRenderer());
	}

	/**
	 * 载入缓存中的全部持仓
	 */
	private void loadTrades() {
		TTrade4CFD[] trades = AccountCache.getInstance().getTrades();
		for (int i = 0; i < trades.length; i++) {
			// Each cached trade is added with UI notification on.
			model.addTTrade4CFD(trades[i], true);
		}
	}

	@Override
	protected JComponent createContentComponent() {
		JPanel p = new JPanel(new BorderLayout());
		p.add(new JScrollPane(table));
		// Once the scroll pane wraps the table, the table's parent is the viewport, so this
		// colours the empty area below the rows; it must come after the table is added.
		table.getParent().setBackground(ClientColor.Color_TableScroll_bg);
		return p;
	}

	public boolean isIntegrated() {
		return model.isIntegrate();
	}

	public void setIntegrated(boolean integrated) {
		model.setIntegrate(integrated);
	}

	/**
	 * 只读时不保存表格设置
	 */
	public boolean isReadOnly() {
		return readOnly;
	}

	/**
	 * 帐户的持仓改变：重新载入该帐户的持仓
	 */
	@Override
	public void onTradeChanged(final Long account) {
		// A null account is ignored.
		if (account == null) {
			return;
		}
		if (!SwingUtilities.isEventDispatchThread()) {
			// When called off the event thread the call re-posts itself, so the model is changed
			// only on the event thread.
			SwingUtilities.invokeLater(() -> onTradeChanged(account));
			return;
		}
		// The account's rows are dropped and rebuilt from the cache, so closed positions vanish
		// and new ones appear while other accounts stay untouched.
		model.removeOrderIDByAccount(account.longValue(), true);
		TTrade4CFD[] trades = AccountCache.getInstance().getTrades();
		for (int i = 0; i < trades.length; i++) {
			if (trades[i].getAccount() == account.longValue()) {
				model.addTTrade4CFD(trades[i], true);
			}
		}
		// Grouped rows are recomputed only while grouping is on.
		if (model.isIntegrate()) {
			model.updateIntegrateInfo();
		}
	}

	@Override
	public void onNewQuote(QuoteData quote) {
		recQuoteData(quote);
	}

	@Override
	public void recQuoteData(QuoteData quote) {
		model.recQuoteData(quote);
	}

	@Override
	public JTable[] getTables() {
		return new JTable[] { table };
	}

	@Override
	public void updateColor() {
		// The table's colours are updated before the parent's.
		table.updateColor();
		super.updateColor();
	}

	@Override
	protected ContentPanelCfgHandler createCfgHandler(File cfgFile) {
		return new TTradeTablePanelClosure(this, this, cfgFile);
	}

	@Override
	protected File getInitCfgFile(boolean forSave) {
		// Example: user id 42 with an enabled captain file OpenPos.xml gives
		// config/clientUICfg/42_OpenPos.xml under the working directory.
		String dir = System.getProperty("user.dir") + File.separator + "config" + File.separator + "clientUICfg" + File.separator;
		InitCaptainInfo captain = Configuration.getInitCaptainInfo("OpenPos");
		// With the captain entry enabled, the per-user file is used for saving, and for loading
		// only if it exists; otherwise loading falls back to DefaultOpenPos.xml. With the entry
		// disabled, saving gets null and loading gets the default file.
		if (captain != null && captain.isEnable()) {
			File cfgFile = new File(dir + ClientSession.getUserId() + "_" + captain.getFileName());
			if (forSave || (cfgFile.exists() && cfgFile.isFile())) {
				return cfgFile;
			}
		} else if (forSave) {
			return null;
		}
		return new File(dir + "DefaultOpenPos.xml");
	}

	@Override
	public String getFrameKey() {
		return "position";
	}

	@Override
	public String getFrameTitle() {
		return Lang.FrameTitle_OpenPosition;
	}
}
