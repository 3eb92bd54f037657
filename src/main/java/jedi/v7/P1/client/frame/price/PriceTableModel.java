/*
 * Holds the rows of the quote table. instrumentVector keeps instrument names in row order, and
 * quoteDataMap keeps the latest QuoteData per name. Column 0 returns the name and every other
 * column returns the whole QuoteData, which the renderer breaks into fields. Each mutator that
 * checks the thread re-invokes itself on the event dispatch thread with invokeAndWait, blocking
 * its caller until the data is changed and events are fired there. Quotes are stored only for
 * names already added. Paging fields from PageTableModel shift row indexes when pagable is set.
 */
package jedi.v7.P1.client.frame.price;

import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.PageTableModel;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.quote.common.QuoteData;

public class PriceTableModel extends PageTableModel implements FreshUIInterface {

	/**
	 * Keyed by instrument name; each new quote for a name replaces the previous one.
	 */
	private Hashtable quoteDataMap = new Hashtable(); // quoteData表，键名：instrument,键值：quoteData

	/**
	 * Position in this vector is the absolute row number; addInstrument keeps names unique.
	 */
	private Vector instrumentVector = new Vector();// 存放产品名的vector

	/**
	 * 分页表格模型，默认不分页
	 */
	public PriceTableModel() {

		this(false);
	}

	/**
	 * 分页表格模型
	 * 
	 * @param pagable 是否分页
	 */
	public PriceTableModel(boolean pagable) {
		super(pagable);
	}

	/**
	 * @return 价格表列数
	 */
	public int getColumnCount() {
		// Nine columns, matching the headers 0 to 8 in getColumnName.
		return 9;
	}

	public void resetModel() {
		if (SwingUtilities.isEventDispatchThread()) {
			instrumentVector.clear();
			quoteDataMap.clear();
			// The page count is reported before the data-changed event, so listeners see the empty
			// state consistently.
			pageNumChanged(getPageNum());
			fireTableDataChanged();
		} else
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						resetModel();
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
	}

	/**
	 * Routes quotes and instruments to their handlers; any other object is ignored.
	 */
	public void addData(Object data) {
		if (data instanceof QuoteData) {
			receiveQuoteData((QuoteData) data);
		} else if (data instanceof Instrument) {
			addInstrument((Instrument) data, true);
		}

	}

	/**
	 * @return 所有条数
	 */
	public int getAllRows() {
		// Counts every instrument, regardless of the current page.
		return instrumentVector.size();
	}

	/**
	 * @param row
	 * @param col
	 * @return 指定行、列的值
	 */
	public Object getValueAt(int row, int col) {
		// In paged mode the absolute index is currentPage * pageRows + row; for example, page 2
		// with 20 rows per page and row 5 reads entry 45. An out-of-range index returns null, as
		// does a name that has no quote yet in columns 1 to 8.
		try {
			if (pagable) {
				if (col == 0) {
					return instrumentVector.get(currentPage * pageRows + row);
				} else {
					return quoteDataMap.get(instrumentVector.get(currentPage * pageRows + row));
				}
			} else {
				if (col == 0) {
					return instrumentVector.get(row);
				} else {
					return quoteDataMap.get(instrumentVector.get(row));
				}
			}
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * @param col
	 * @return 列名
	 */
	public String getColumnName(int col) {
		switch (col) {
		case 0:
			return Lang.TableHeader_MKT;
		case 1:
			return Lang.TableHeader_Chart;
		case 2:
			return Lang.TableHeader_Bid;
		case 3:
			return Lang.TableHeader_Ask;
		case 4:
			return Lang.TableHeader_Change;
		case 5:
			return Lang.TableHeader_ChangePercent;
		case 6:
			return Lang.TableHeader_LowPrice;
		case 7:
			return Lang.TableHeader_HighPrice;
		case 8:
			return Lang.TableHeader_QuoteTime;
		default:
			return "";
		}
	}

	public void updateInstrument(String instrument) {
		if (instrument == null) {
			return;
		}
		// The row fired is the name's position in the whole vector.
		int row = this.instrumentVector.indexOf(instrument);
		if (row >= 0) {
			fireTableRowsUpdated(row, row);
		}
	}

	/**
	 * 接收报价数据，不在swing线程时转给swing线程执行
	 */
	final void receiveQuoteData(final QuoteData qd) {
		if (!SwingUtilities.isEventDispatchThread()) {
			try {

				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						receiveQuoteData(qd);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// A quote for a name that is not in the table is dropped without being stored.
			if (qd != null) {
				String inst = qd.getInstrument();
				int row = instrumentVector.indexOf(inst);
				if (row >= 0) {
					quoteDataMap.put(qd.getInstrument(), qd);
					fireTableRowsUpdated(row, row);
				}
			}
		}
	}

	/**
	 * 往table model注册产品
	 * 
	 * @param inst 注册的产品
	 */
	public void addInstrument(final Instrument inst, final boolean fire) {

		if (!SwingUtilities.isEventDispatchThread()) {
			try {

				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						addInstrument(inst, fire);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Null instruments and names already present are ignored.
			if (inst != null && !instrumentVector.contains(inst.getInstrument())) {
				boolean append = false;
				int oldPageNum = getPageNum();
				// The new row falls on the visible page when the current page is the last and it
				// is not full. For example, with pageRows 20, 45 rows and currentPage 2 (page
				// count 3), 45 % 20 = 5 sets append, so a full data change is fired instead of a
				// row insert.
				if (getPageNum() == (currentPage+1)) {
					if (getAllRows() % pageRows != 0) {
						append = true;
					}
				}
				instrumentVector.add(inst.getInstrument());

				int pageNum = getPageNum();
				// Page listeners are told only when adding the row changed the page count.
				if (oldPageNum != pageNum) {
					pageNumChanged(pageNum);
				}

				rowsNumChanged(getAllRows());
				// With fire false, batch callers such as addInstruments fire a single event after
				// all inserts.
				if (fire) {
					if (append) {
						fireTableDataChanged();
					} else
						fireTableRowsInserted(instrumentVector.size() - 1, instrumentVector.size() - 1);
				}

			}

		}
	}

	/**
	 * 往table model移除指定产品
	 * 
	 * @param inst 被移除的产品
	 */
	public void removeInstrument(final String inst) {
		if (!SwingUtilities.isEventDispatchThread()) {
			try {
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
						removeInstrument(inst);
					}
				});
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			// Unknown names are ignored; a full data change is fired because every later row moves
			// up one place.
			if (instrumentVector.contains(inst)) {
				instrumentVector.remove(inst);
				quoteDataMap.remove(inst);
				fireTableDataChanged();
			}
		}
	}

	/**
	 * 添加多个产品
	 */
	public void addInstruments(Instrument[] insts) {
		if (insts != null) {
			for (int i = 0; i < insts.length; i++) {
				addInstrument(insts[i], false);
			}
			// Sorting happens once, after all inserts, and the following data change repaints the
			// new order.
			Collections.sort(instrumentVector, new InstrumentComparator(this));
			fireTableDataChanged();

		}

	}

	/**
	 * 获取所有产品
	 */
	public String[] getInstruments() {
		// In paged mode only the visible rows are collected, through getValueAt, into a HashSet,
		// so their order is lost. In unpaged mode all names are returned in row order.
		if (isPagable()) {
			HashSet hs = new HashSet();
			for (int i = 0; i < getRowCount(); i++) {
				Object o = getValueAt(i, 0);
				if (o instanceof String) {
					hs.add(o);
				}
			}
			return (String[]) hs.toArray(new String[] {});
		} else {
			return (String[]) instrumentVector.toArray(new String[] {});
		}
	}

	/**
	 * 获取当前界面显示的产品
	 */
	public String[] getShowingInstruments() {
		if (isPagable()) {
			// With 45 rows, pageRows 20, currentPage 2 and getRowCount 20, start is 40. End is
			// clamped to 45, giving names 40 to 44. Any failure falls back to getInstruments.
			int start = currentPage * pageRows;
			int end;
			if (start + getRowCount() > getAllRows()) {
				end = getAllRows();
			} else {
				end = start + getRowCount();
			}
			try {
				List instru = instrumentVector.subList(start, end);
				return (String[]) instru.toArray(new String[] {});
			} catch (Exception e) {
				return getInstruments();
			}
		} else {
			return getInstruments();
		}
	}

	@Override
	public void freshUI() {
		// Fires an update over every row so the renderer redraws colours, icons and formats
		// without any change to the data.
		fireTableRowsUpdated(0, getRowCount() - 1);
	}

	@Override
	public int[] getFixColumns() {
		// Returns model column indexes 0 to 3 (instrument, chart, bid, ask); element 0 keeps the
		// default int value 0.
		int[] re = new int[4];
		re[1] = 1;
		re[2] = 2;
		re[3] = 3;
		return re;
	}
}
