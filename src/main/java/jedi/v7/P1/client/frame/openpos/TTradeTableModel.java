/*
 * Table model for open positions, shown either one row per trade or grouped by account, instrument
 * and side. In per-trade mode it stores only ticket IDs and looks each trade up in AccountCache
 * when a cell is read, so the rows always show the cached state. In integrated mode
 * updateIntegrateInfo rebuilds a sorted key list and a key-to-item map from the same tickets, and
 * getAllRows and getValueAt switch to them. Mutating calls made off the event dispatch thread are
 * handed to it with invokeAndWait before any list is touched. The column headers are cached and
 * must be rebuilt whenever the mode changes.
 */
package jedi.v7.P1.client.frame.openpos;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.TradeTableListener;
import jedi.v7.P1.client.frame.component.PageTableModel;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.TradeConfigManager;
import unnamed.TradeRules;

/**
 * 普通成交表的实现
 * */
public class TTradeTableModel extends PageTableModel implements TradeTableListener, QuoteDataReceiver, FreshUIInterface {

	// 普通表数据
	private List ticketList = new ArrayList();

	// 是否为合并表
	private boolean integrate = false;

	// 合并节点ID(TAG)
	private List integrateKeyVec = new ArrayList();

	// 合并表
	private Map integrateMap = new HashMap();

	/**
	 * Cached header array; its length is the column count, so it is rebuilt before every structure
	 * change.
	 */
	private String[] tableHeaders = new String[0];

	// 模板类型
	private String modelType = "Normal";

	/**
	 * A null type keeps "Normal"; integrate is still false here, so the first headers are the
	 * per-trade layout.
	 */
	public TTradeTableModel(boolean isPagable, String type) {
		super(isPagable);
		if (type != null) {
			modelType = type;
		}
		tableHeaders = getTableHeaders();
	}

	public String getModelType() {
		return modelType;
	}

	/**
	 * Account, instrument and side joined by underscores, e.g. account 1001, instrument EURUSD,
	 * buy gives "1001_EURUSD_true"; one key per group, so a repeated key would overwrite the map
	 * entry.
	 */
	public static String createIntegrateNodeKey(OpenPositionItem trade) {
		return trade.getAccount() + "_" + trade.getInstrument() + "_" + trade.isBuy();
	}

	public boolean isIntegrate() {
		return integrate;
	}

	/**
	 * 更新合并表的分组数据【按交易品种分组】
	 */
	public void updateIntegrateInfo() {
		// Builds new collections and assigns them only at the end, so the old list and map stay in
		// use until both are replaced together.
		Map accountTrades = new HashMap();
		Set accSet = new HashSet();
		for (int i = 0; i < ticketList.size(); i++) {
			TTrade4CFD pos = AccountCache.getInstance().getTrade((Long) ticketList.get(i));
			if (pos != null) {
				accSet.add(pos.getAccount());
			}
		}
		// First pass collects the distinct accounts of cached trades; the second gathers each
		// account's trades so grouping below never mixes accounts.
		Object[] accOrders = accSet.toArray(new Long[0]);
		for (int i = 0; i < accOrders.length; i++) {
			List orderVector = new ArrayList();
			for (int j = 0; j < ticketList.size(); j++) {
				TTrade4CFD pos = AccountCache.getInstance().getTrade((Long) ticketList.get(j));
				if (pos != null && pos.getAccount() == ((Long) accOrders[i]).longValue()) {
					orderVector.add(pos);
				}
			}
			accountTrades.put(accOrders[i], orderVector);
		}
		List vec = new ArrayList();
		Map map = new HashMap();
		for (int i = 0; i < accOrders.length; i++) {
			OpenPositionItem[] OpenPositionItems = statTrade4CFDByInstrument((List) accountTrades.get(accOrders[i]));
			if (OpenPositionItems != null) {
				for (int j = 0; j < OpenPositionItems.length; j++) {
					String key = createIntegrateNodeKey(OpenPositionItems[j]);
					map.put(key, OpenPositionItems[j]);
					vec.add(key);
				}
			}
		}
		// String sort orders rows by account text, then instrument, and puts the sell group
		// ("false") before the buy group ("true").
		Collections.sort(vec);

		integrateKeyVec = vec;
		integrateMap = map;
		fireTableDataChanged();
	}

	@Override
	public String getColumnName(int column) {
		return tableHeaders[column];
	}

	/**
	 * 获取表头序列【根据当前是普通表还是合并表】
	 */
	private String[] getTableHeaders() {
		// Per-trade layout has 19 columns for "Normal" and 17 otherwise; the integrated layout has
		// 8 or 7. Each converted column gets the default account's currency short name in
		// parentheses, or no suffix if that currency is not found.
		List columns = new ArrayList();
		if (!isIntegrate()) {
			columns.add(Lang.TableHeader_Instrument);// 交易品种
			columns.add(Lang.TableHeader_OrderID);
			columns.add(Lang.TableHeader_Account);// 帐户
			columns.add(Lang.TableHeader_Lots);// 手数
			columns.add(Lang.TableHeader_TradeType);// 买卖方向
			columns.add(Lang.TableHeader_OpenPrice);// 开仓价格
			columns.add(Lang.TableHeader_MktPrice);// 市场价格
			columns.add(Lang.TableHeader_Stop);// 止损价格
			columns.add(Lang.TableHeader_StopMove);// 追踪止损点数
			columns.add(Lang.TableHeader_Limit);// 止赢价格
			columns.add(Lang.TableHeader_BalanceCurrency);// 平仓货币

			columns.add(Lang.TableHeader_FloatPL);// 浮动盈亏
			// 浮动盈亏折算到帐户币种
			AccountStore accountStore = CommDataUtil.getDefaultAccountStore();
			BasicCurrency currency = TradeConfigManager.getInstance().getCurrency(accountStore.getBasicCurrency());
			columns.add(Lang.TableHeader_FloatPL + (currency != null ? "(" + currency.getShortName() + ")" : ""));
			if (modelType.equals("Normal")) {
				columns.add(Lang.TableHeader_Commision);// 佣金
				// 佣金折算到帐户币种
				AccountStore accountStore2 = CommDataUtil.getDefaultAccountStore();
				BasicCurrency currency2 = TradeConfigManager.getInstance().getCurrency(accountStore2.getBasicCurrency());
				columns.add(Lang.TableHeader_Commision + (currency2 != null ? "(" + currency2.getShortName() + ")" : ""));
			}
			columns.add(Lang.TableHeader_Rollover);// 库存费
			// 库存费折算到帐户币种
			AccountStore accountStore1 = CommDataUtil.getDefaultAccountStore();
			BasicCurrency currency1 = TradeConfigManager.getInstance().getCurrency(accountStore1.getBasicCurrency());
			columns.add(Lang.TableHeader_Rollover + (currency1 != null ? "(" + currency1.getShortName() + ")" : ""));

			columns.add(Lang.TableHeader_UsedMargin);// 占用保证金
			columns.add(Lang.TableHeader_OpenTime);// 开仓时间
		} else {
			columns.add(Lang.TableHeader_Instrument);// 交易品种
			columns.add(Lang.TableHeader_Account);// 帐户
			columns.add(Lang.TableHeader_Lots_Stat);// 手数
			columns.add(Lang.TableHeader_OpenPrice_Stat);// 开仓价格
			columns.add(Lang.TableHeader_MktPrice_Stat);// 市场价格
			// 浮动盈亏折算到帐户币种
			AccountStore accountStore3 = CommDataUtil.getDefaultAccountStore();
			BasicCurrency currency3 = TradeConfigManager.getInstance().getCurrency(accountStore3.getBasicCurrency());
			columns.add(Lang.TableHeader_FloatPL_Stat + (currency3 != null ? "(" + currency3.getShortName() + ")" : ""));
			if (modelType.equals("Normal")) {
				// 佣金折算到帐户币种
				AccountStore accountStore2 = CommDataUtil.getDefaultAccountStore();
				BasicCurrency currency2 = TradeConfigManager.getInstance().getCurrency(accountStore2.getBasicCurrency());
				columns.add(Lang.TableHeader_Commision_Stat
						+ (currency2 != null ? "(" + currency2.getShortName() + ")" : ""));
			}
			// 库存费折算到帐户币种
			AccountStore accountStore = CommDataUtil.getDefaultAccountStore();
			BasicCurrency currency1 = TradeConfigManager.getInstance().getCurrency(accountStore.getBasicCurrency());
			columns.add(Lang.TableHeader_Rollover_Stat + (currency1 != null ? "(" + currency1.getShortName() + ")" : ""));
		}
		return (String[]) columns.toArray(new String[0]);
	}

	/**
	 * 合并表中获取按交易品种分组的成交数据
	 */
	private OpenPositionItem[] statTrade4CFDByInstrument(List posList) {
		// Returns null for a null list. Trades are grouped by instrument, then each group is
		// summed once for buys (buy/sell flag 1) and once for sells (flag 0), giving at most two
		// items per instrument.
		if (posList != null) {
			List OpenPositionItems = new ArrayList();
			Map map = new HashMap();
			Set set = new HashSet();
			for (int i = 0; i < posList.size(); i++) {
				if (posList.get(i) instanceof TTrade4CFD) {
					set.add(((TTrade4CFD) posList.get(i)).getInstrument());
				}
			}
			String[] symbols = (String[]) set.toArray(new String[0]);
			for (int i = 0; i < symbols.length; i++) {
				List vec = new ArrayList();
				for (int j = 0; j < posList.size(); j++) {
					if (posList.get(j) instanceof TTrade4CFD) {
						if (((TTrade4CFD) posList.get(j)).getInstrument().equalsIgnoreCase(symbols[i])) {
							vec.add(posList.get(j));
						}
					}
				}
				map.put(symbols[i], vec);
			}
			// 买入成交
			for (int i = 0; i < symbols.length; i++) {
				List posl = (List) map.get(symbols[i]);
				// account stays 0 until a buy trade is seen, and the item below is only added when
				// it is positive, so an instrument with no buys produces no buy item.
				long account = 0;
				double lots = 0;
				double floatPL = 0;
				double rollOver = 0;
				double commission = 0;
				double  openPrice=0;

				for (int j = 0; j < posl.size(); j++) {
					if (posl.get(j) instanceof TTrade4CFD) {
						if (((TTrade4CFD) posl.get(j)).getBuySell() == 1) {
							String accountCurrency = AccountCache.getInstance()
									.getAccountStore(((TTrade4CFD) posl.get(j)).getAccount())
									.getBasicCurrency();
							String floatCurrency = AccountCache.getInstance()
									.getAccountStore(((TTrade4CFD) posl.get(j)).getAccount())
									.getBasicCurrency();
							// Floating P/L and rollover are converted from the instrument's
							// currency, commission from its own currency, all into the account's
							// base currency; a conversion that throws leaves that amount out of
							// the sum.
							String instrumentCurrency = InstrumentRegistry.getInstance()
									.getInstrument3(((TTrade4CFD) posl.get(j)).getInstrument())
									.getCurrencyName();
							try {

								// 将浮动盈亏折算成帐户币种
								floatPL += TradeRules.convertPrice(instrumentCurrency,((TTrade4CFD) posl.get(j)).get_floatPL(),floatCurrency, ((TTrade4CFD) posl.get(j)).getAccount());
							} catch (Exception e) {
							}
							account = ((TTrade4CFD) posl.get(j)).getAccount();
							lots += ((TTrade4CFD) posl.get(j)).getLots();
							// Sums price times lots for a lot-weighted average, e.g. 2 lots at
							// 1.10 and 1 lot at 1.16 give (2.20 + 1.16) / 3 = 1.12.
							openPrice = openPrice + ((TTrade4CFD) posl.get(j)).getOpenPrice()*((TTrade4CFD) posl.get(j)).getLots(); 
							// 将库存费折算成帐户币种
							try {
								rollOver += TradeRules.convertPrice(instrumentCurrency, ((TTrade4CFD) posl.get(j)).getRollover(),
										accountCurrency, ((TTrade4CFD) posl.get(j)).getAccount());
							} catch (Exception e) {
							}
							// 将佣金折算成帐户币种
							try {
								commission += TradeRules.convertPrice(((TTrade4CFD) posl.get(j)).getCommision_currency(),
										((TTrade4CFD) posl.get(j)).getCommision_4Open(), accountCurrency,
										((TTrade4CFD) posl.get(j)).getAccount());
							} catch (Exception e) {
							}

						}
					}
				}
				double avgOpenPrice =openPrice/lots;
				

				if (account > 0) {
					OpenPositionItem item = new OpenPositionItem();
					item.setAccount(account);
					item.setFloatPL(floatPL);
					item.setInstrument(symbols[i]);
					item.setLots(lots);
					item.setOpenPrice(avgOpenPrice);
					item.setRollover(rollOver);
					item.setCommission(commission);
					item.setBuy(true);
					OpenPositionItems.add(item);
				}
			}
			// 卖出成交
			for (int i = 0; i < symbols.length; i++) {
				List posl = (List) map.get(symbols[i]);
				long account = 0;
				double lots = 0;
				double floatPL = 0;
				double rollOver = 0;
				double openPrice =0;
				double commission = 0;
				for (int j = 0; j < posl.size(); j++) {
					if (posl.get(j) instanceof TTrade4CFD) {
					
						if (((TTrade4CFD) posl.get(j)).getBuySell() == 0) {
							String accountCurrency = AccountCache.getInstance()
									.getAccountStore(((TTrade4CFD) posl.get(j)).getAccount())
									.getBasicCurrency();
							String floatCurrency = AccountCache.getInstance()
									.getAccountStore(((TTrade4CFD) posl.get(j)).getAccount())
									.getBasicCurrency();
							String instrumentCurrency = InstrumentRegistry.getInstance()
									.getInstrument3(((TTrade4CFD) posl.get(j)).getInstrument())
									.getCurrencyName();
							try {
								floatPL += TradeRules.convertPrice(instrumentCurrency,((TTrade4CFD) posl.get(j)).get_floatPL(),floatCurrency, ((TTrade4CFD) posl.get(j)).getAccount());
							} catch (Exception e) {
							}
							account = ((TTrade4CFD) posl.get(j)).getAccount();
							lots += ((TTrade4CFD) posl.get(j)).getLots();
							openPrice = openPrice + ((TTrade4CFD) posl.get(j)).getOpenPrice()*((TTrade4CFD) posl.get(j)).getLots();
							try {
								rollOver += TradeRules.convertPrice(instrumentCurrency, ((TTrade4CFD) posl.get(j)).getRollover(),
										accountCurrency, ((TTrade4CFD) posl.get(j)).getAccount());
							} catch (Exception e) {
							}
							try {
								commission += TradeRules.convertPrice(((TTrade4CFD) posl.get(j)).getCommision_currency(),
										((TTrade4CFD) posl.get(j)).getCommision_4Open(), accountCurrency,
										((TTrade4CFD) posl.get(j)).getAccount());
							} catch (Exception e) {
							}
						}
					}
				}
				double avgOpenPrice =openPrice/lots;
				if (account > 0) {
					OpenPositionItem item = new OpenPositionItem();
					item.setAccount(account);
					item.setFloatPL(floatPL);
					item.setInstrument(symbols[i]);
					item.setLots(lots);
					item.setOpenPrice(avgOpenPrice);
					item.setRollover(rollOver);
					item.setCommission(commission);
					item.setBuy(false);
					OpenPositionItems.add(item);
				}
			}

			return (OpenPositionItem[]) OpenPositionItems.toArray(new OpenPositionItem[0]);
		}
		return null;
	}

	/**
	 * 设置普通表或合并表，根据参数，触发相关事件
	 */
	public void setIntegrate(boolean v) {
		// Returns early on no change, so the structure event and any rebuild only happen on a real
		// switch.
		if (integrate == v) {
			return;
		}
		integrate = v;
		// Headers must be rebuilt before the structure event, because the table reads
		// getColumnCount and getColumnName in response to it.
		tableHeaders = getTableHeaders();
		fireTableStructureChanged();
		// The grouped data is only rebuilt when switching on; switching off needs nothing more
		// since getAllRows and getValueAt go back to ticketList.
		if (v == true) {
			updateIntegrateInfo();
		}
	}

	@Override
	public void resetModel() {
		// invokeAndWait blocks the calling thread until the dispatch thread has run the task; an
		// exception is only printed, and this call then returns without clearing anything.
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(new ResetModelTask(this));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}
		ticketList.clear();
		fireTableDataChanged();
	}

	/**
	 * Removes the tickets of one account, and also any ticket whose trade is no longer cached; the
	 * event is only fired when notifyUI is set.
	 */
	public void removeOrderIDByAccount(long account, boolean notifyUI) {
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(new RemoveAccountTask(this, account, notifyUI));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}		
		// Walks backwards so that removing index i does not shift the entries still to be visited.
		for (int i = ticketList.size() - 1; i >= 0; i--) {
			TTrade4CFD posFromCache = AccountCache.getInstance().getTrade((Long) ticketList.get(i));
			if (posFromCache == null) {
				ticketList.remove(i);
				continue;
			}
			if (posFromCache.getAccount() == account) {
				ticketList.remove(i);
			}
		}
		if (notifyUI) {
			fireTableDataChanged();
		}		
	}

	/**
	 * 获取成交列表里所有商品
	 * @return 商品Set
	 */
	public Set getInstruments() {
		Set set = new HashSet();

		Iterator it = ticketList.iterator();
		while (it.hasNext()) {
			long order = (Long) it.next();
			TTrade4CFD posFromCache = AccountCache.getInstance().getTrade(order);
			if (posFromCache != null) {
				set.add(posFromCache.getInstrument());
			}
		}
		return set;
	}

	public void addTTrade4CFD(TTrade4CFD pos, boolean notifyUI) {
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(new AddTradeTask(this, pos, notifyUI));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}		
		int foundPosition;
		// A ticket already held only refreshes its row in per-trade mode; otherwise it is appended
		// and the list re-sorted by ticket.
		if ((foundPosition = ticketList.indexOf(pos.getTicket())) >= 0) {
			if (!isIntegrate()) {
				fireTableRowsUpdated(foundPosition, foundPosition);
			}
		} else {
			boolean displayedTableFull = false;

			int currentPageNum = getPageNum();
			// Set when viewing the last page and that page is not full, e.g. 45 rows with pageRows
			// 20 leaves 5 rows on it, so the new row can appear on it and the whole page is
			// repainted.
			if (!isIntegrate() && getPageNum() == currentPage + 1 && getAllRows() % pageRows != 0) {
				displayedTableFull = true;
			}
			ticketList.add(pos.getTicket());
			Collections.sort(ticketList);
			if (!isIntegrate()) {
				if (currentPageNum != getPageNum()) {
					pageNumChanged(getPageNum());
				}
				rowsNumChanged(getAllRows());

				if (displayedTableFull && notifyUI) {
					fireTableDataChanged();
				}
				if (notifyUI) {
					// The insert is reported at the last index, after the sort has already placed
					// the ticket.
					fireTableRowsInserted(ticketList.size() - 1, ticketList.size() - 1);
				}
			}
		}

		// Both branches in integrated mode end with a rebuild of the groups, since every add can
		// change a total or add a group.
		if (isIntegrate()) {
			updateIntegrateInfo();
			if (notifyUI) {
				fireTableDataChanged();
			}
		}
	}

	@Override
	public boolean isCellEditable(int row, int column) {
		return false;
	}

	@Override
	public int getColumnCount() {
		return tableHeaders.length;
	}

	@Override
	public void addData(Object data, boolean notifyUI) {
		if (data instanceof TTrade4CFD) {
			addTTrade4CFD((TTrade4CFD) data, notifyUI);
		}
	}

	/**
	 * 获取所有成交记录数量
	 */
	@Override
	public int getAllRows() {
		// Row count for the current mode; in integrated mode it counts groups, not trades.
		if (integrate) {
			return integrateKeyVec.size();
		} else {
			return ticketList.size();
		}
	}

	/**
	 * 获取某一行的数据
	 */
	@Override
	public Object getValueAt(int row, int column) {		
		try {
			if (!isIntegrate()) {
				// With paging, the row is offset by the current page, e.g. page index 2 with 20
				// rows per page maps row 3 to index 43; any lookup failure, such as an index past
				// the end, yields null.
				if (pagable) {
					return AccountCache.getInstance().getTrade((Long) ticketList
							.get((currentPage * pageRows) + row));
				} else {
					return AccountCache.getInstance().getTrade((Long) ticketList.get(row));
				}
			} else {
				if (pagable) {
					return integrateMap.get(integrateKeyVec.get((currentPage * pageRows) + row));
				}
				return integrateMap.get(integrateKeyVec.get(row));
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 获取某一列的类型
	 */
	@Override
	public Class getColumnClass(int column) {
		// Every column reports the same class, because each cell value is a whole row object and
		// the renderer picks the field by column.
		return TTrade4CFD.class;
	}

	/**
	 * 收到行情后，判断是否需页面刷新
	 */
	@Override
	public void recQuoteData(QuoteData data) {
		// A null quote is ignored before any thread hand-off.
		if (data == null) {
			return;
		}
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(new QuoteUpdateTask(this, data));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return;
		}		
		// Per-trade mode repaints each row whose trade uses the quoted instrument; integrated mode
		// rebuilds all groups, but only if some held trade uses that instrument.
		if (!isIntegrate()) {
			for (int i = 0; i < ticketList.size(); i++) {
				TTrade4CFD pos = AccountCache.getInstance().getTrade((Long) ticketList.get(i));
				if (pos != null && pos.getInstrument().equals(data.getInstrument())) {
					fireTableRowsUpdated(i, i);
				}
			}
		} else {
			if (getInstruments().contains(data.getInstrument())) {
				updateIntegrateInfo();
			}
		}
	}

	@Override
	public void freshUI() {
		// Repaints every row from 0 to getRowCount() - 1.
		fireTableRowsUpdated(0, getRowCount() - 1);
	}

	@Override
	public int[] getFixColumns() {
		// The first three column indexes: instrument, order ID and account in per-trade mode;
		// instrument, account and lots in integrated mode.
		return new int[] { 0, 1, 2 };
	}
}
