/*
 * Swing table that lists positions (TTrade4CFD) and pending orders (TOrders4CFD), reading the row
 * object from column 0, and turns mouse actions into trading dialogs. When canTrade is set, the
 * constructor builds a fixed set of actions once and attaches mouse listeners. Clicks on named
 * columns are routed through clickTable to edit, close or stop-move dialogs. Right-clicks go
 * through createPopupeMenu, which reuses those actions, resets their enabled state for the row,
 * and adds delivery actions made for that row. Most dialog paths first check that the instrument
 * is tradable and return silently if it is not.
 */
package jedi.v7.P1.client.frame.trade1;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.config.ui.ConfigurableFilterableSortTable;
import jedi.v7.P1.client.dialog.DialogType;
import jedi.v7.P1.client.dialog.EditMktOrderDialog;
import jedi.v7.P1.client.dialog.EditOrderDialog;
import jedi.v7.P1.client.dialog.InstrumentInfoDialog;
import jedi.v7.P1.client.dialog.DialogUtil;
import jedi.v7.P1.client.frame.foreign.ForeignDeliveryPanel;
import jedi.v7.P1.client.frame.trade.deliveryPlat.Trade_ShopDeliveryDialog;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.station.comm.ui.table.model.JediActualColumnFilterableTableModel;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.ClientConfigLookup;
import unnamed.ColumnHidable;

/**
 * Table for position and order rows; the trading menu and click handling exist only when canTrade
 * is true.
 */
public class TradeTable extends ConfigurableFilterableSortTable implements
		ColumnHidable {

	/**
	 * 编辑持仓
	 */
	private Action editOpenPosAction;
	/**
	 * 平仓
	 */
	private Action closeOpenPosAction;
	/**
	 * 查看合约信息
	 */
	private Action instruInfoAction;
	/**
	 * 查看图表
	 */
	private Action chartAction;
	/**
	 * 编辑委托
	 */
	private Action editOrderAction;
	/**
	 * 批量平仓
	 */
	private Action closeAllAction;
	/**
	 * 对冲
	 */
	private Action hedgeAction;

	/**
	 * When false, the action fields stay null and createPopupeMenu returns null, so no code path
	 * reaches the actions.
	 */
	private boolean canTrade;
	/**
	 * Only controls whether SelectMouseListener is attached; it is independent of canTrade, so a
	 * table can be selectable but read-only.
	 */
	private boolean selectable;

	public TradeTable(JediActualColumnFilterableTableModel model,
			boolean canTrade, boolean selectable) {
		super(model);
		this.canTrade = canTrade;
		this.selectable = selectable;
		// Actions must exist before any popup is built, because createPopupeMenu calls setEnabled
		// on these fields.
		if (canTrade) {
			initAction();
			registerListener();
		}
		if (selectable) {
			addSelectMouseListener();
		}
	}

	private void addSelectMouseListener() {
		addMouseListener(new SelectMouseListener(this));
	}

	public boolean isSelectable() {
		return this.selectable;
	}

	private void registerListener() {
		// Cursor changes and click handling are attached only on tradable tables; read-only tables
		// get neither.
		addMouseMotionListener(new MotionMouseListener(this));
		addMouseListener(new ClickMouseListener(this));
	}

	/**
	 * Each action is created once and shared by every popup; their enabled flags are reset per
	 * popup rather than per action.
	 */
	private void initAction() {
		editOpenPosAction = createEditorOpenPosAction();
		closeOpenPosAction = createCloseOpenPosAction();
		instruInfoAction = createLookInstrumentInfo();
		chartAction = createChartAction();
		editOrderAction = createEditorOrderAction();
		closeAllAction = createCloseAllAction();
		hedgeAction = createHedgeAction();
	}

	/**
	 * 对冲action
	 */
	private Action createHedgeAction() {
		// Casts the selected row to a position; this action is only added to popups for TTrade4CFD
		// rows, where its enabled state comes from isHasHedgeTrades.
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// 选中持仓
				TTrade4CFD trade = (TTrade4CFD) getValueAt(currentSelectedRow,
						0);
				if (trade != null) {
					// 显示Dialog
					TradeHedgePanel panel = new TradeHedgePanel(
							trade.getInstrument());
					JEDIUIUtil.showAtDialog(MainFrame.getInstance(), panel,
							Lang.Hedge, true);
				}
			}
		};
		action.putValue(Action.NAME, Lang.Hedge);
		return action;
	}

	/**
	 * 批量平仓
	 */
	private Action createCloseAllAction() {
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// 首先选中持仓
				// 获取合约和买卖方向
				TTrade4CFD trade = (TTrade4CFD) getValueAt(currentSelectedRow,
						0);
				if (trade != null) {
					// 弹出dialog
					TradesBatchHandlePanel panel = new TradesBatchHandlePanel(
							trade.getInstrument(), trade.getBuySell() == 1);
					JEDIUIUtil.showAtDialog(MainFrame.getInstance(), panel,
							Lang.BatchClosePosition, true);
				}
			}
		};
		action.putValue(Action.NAME, Lang.BatchClosePosition);
		return action;
	}

	/**
	 * 编辑委托
	 */
	private Action createEditorOrderAction() {
		Action action = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The cast relies on this action being added only to popups for TOrders4CFD rows.
				TOrders4CFD order = (TOrders4CFD) getValueAt(currentSelectedRow,
						0);
				if (order != null) {
					editOrder(order);
				}
			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_EditOrder);
		return action;
	}

	/**
	 * 编辑委托
	 */
	final void editOrder(TOrders4CFD order) {
		if (order == null) {
			return;
		}

		// 查询合约是否可交易
		Instrument instrument = InstrumentRegistry.getInstance()
				.getInstrument3(order.getInstrument());
		if (!CommDataUtil.isTradable(instrument)) {
			return;
		}

		EditOrderDialog.showTradeDialog(order.getOrderID());
	}

	/**
	 * 创建查看图表Action
	 */
	private Action createChartAction() {
		Action action = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Accepts either row type; any other object leaves instrument null and the action
				// does nothing.
				Object data = getValueAt(currentSelectedRow, 0);
				String instrument = null;
				if (data instanceof TTrade4CFD) {
					instrument = ((TTrade4CFD) data).getInstrument();
				} else if (data instanceof TOrders4CFD) {
					instrument = ((TOrders4CFD) data).getInstrument();
				}
				if (instrument != null) {
					showChartDialog(instrument);
				}
			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_Chart);
		return action;
	}

	/**
	 * 弹出图表窗口
	 *
	 */
	final void showChartDialog(String instrument) {
		if (instrument == null) {
			return;
		}
		if (InstrumentRegistry.getInstance().getQuote(instrument) == null) {
			return;
		}
		if (JEDIContext.chartTopPanel != null) {
			JEDIContext.chartTopPanel.addNewChart(instrument);
		}
	}

	/**
	 * 查看合约信息Action
	 */
	private Action createLookInstrumentInfo() {
		Action action = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Same row handling as the chart action, but opens the instrument info dialog
				// instead.
				Object data = getValueAt(currentSelectedRow, 0);
				String instrument = null;
				if (data instanceof TOrders4CFD) {
					instrument = ((TOrders4CFD) data).getInstrument();
				} else if (data instanceof TTrade4CFD) {
					instrument = ((TTrade4CFD) data).getInstrument();
				}
				if (null != instrument) {
					InstrumentInfoDialog.showInstrumentInfoDialog(instrument);
				}
			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_LookInstrumentInfo);
		return action;
	}

	/**
	 * 止损移动事件监听
	 */
	private ActionListener createStopMoveActionListener(
			final JTextField stopMoveField, final TTrade4CFD tTrade4CFD) {
		return new StopMoveListener(this, stopMoveField, tTrade4CFD);
	}

	/**
	 * 编辑止损移动值
	 */
	private void editStopMove(TTrade4CFD tTrade4CFD) {
		TOrders4CFD order = AccountCache.getInstance().getOrder(
				tTrade4CFD.getCorOrderID());
		if (order == null) {
			return;
		}
		if (order.getIsStopGuaranteed() == 1) {
			return;
		}
		Instrument instrument = InstrumentRegistry.getInstance()
				.getInstrument3(tTrade4CFD.getInstrument());
		// 弹出止损移动编辑对话框
		final JTextField stopMoveField = new JTextField(10);
		final ActionListener actionListener = createStopMoveActionListener(
				stopMoveField, tTrade4CFD);
		// Adds the document listener and the shared action listener before the text is set, so the
		// document listener also sees the initial value.
		initStopMoveField(stopMoveField, tTrade4CFD, actionListener);
		// 默认显示下单时的止损移动值，且不小于合约的最小值
		int stopMove = order.getStopMoveGap();
		int tempMinStopMove = instrument.getMoveStopMinGap();
		tempMinStopMove = tempMinStopMove > stopMove ? tempMinStopMove
				: stopMove;
		stopMoveField.setText(tempMinStopMove + "");
		// Field and a ">=" minimum label go on top; submit, cancel and delete buttons go in a
		// centered row below.
		JPanel mainPanel = new JPanel(new BorderLayout());
		JPanel topPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
		topPanel.add(stopMoveField);
		topPanel.add(new JLabel(">=" + instrument.getMoveStopMinGap()), BorderLayout.EAST);
		JPanel bottomPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 12, 3));
		JButton submitButton = new JButton(Lang.CommLabel_submit);
		submitButton.addActionListener(actionListener);
		JButton cancelButton = new JButton(Lang.CommLabel_Cancel);
		cancelButton.addActionListener(new CancelListener(this, cancelButton));
		JButton clearButton = new JButton(Lang.CommLabel_Delete);
		clearButton.addActionListener(new DeleteListener(this, tTrade4CFD, stopMoveField));
		bottomPanel.add(submitButton);
		bottomPanel.add(cancelButton);
		bottomPanel.add(clearButton);
		mainPanel.add(topPanel);
		mainPanel.add(bottomPanel, BorderLayout.SOUTH);
		mainPanel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 15));
		// The zero-length options array leaves JOptionPane without buttons of its own, so the
		// panel's three buttons are the only controls; the call blocks until the dialog closes and
		// its return value is ignored.
		JOptionPane.showOptionDialog(getParent(),
				new Object[] { mainPanel }, Lang.TableHeader_StopMove,
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
				new ImageIcon(), new String[0], null);
	}

	/**
	 * 设置止损移动值输入框
	 */
	private void initStopMoveField(JTextField stopMoveField, TTrade4CFD tTrade4CFD, ActionListener actionListener) {
		// The document listener gets the same field and position as the submit listener, so both
		// act on the same input.
		StopMoveDocumentListener listener = new StopMoveDocumentListener(this, stopMoveField, tTrade4CFD);
		stopMoveField.getDocument().addDocumentListener(listener);
		stopMoveField.addActionListener(actionListener);
	}

	/**
	 * 编辑持仓
	 */
	final void editOpenPosition(TTrade4CFD order) {
		// Unlike closeOpenPosition, tradability here is checked by instrument name through
		// ClientConfigLookup; the dialog is opened by ticket with mode 1.
		if (order == null) {
			return;
		}

		// 查询合约是否可交易
		if (!ClientConfigLookup.isTradable(order.getInstrument())) {
			return;
		}

		EditMktOrderDialog.showTradeDialog(order.getTicket(), 1);
	}

	/**
	 * 平仓
	 */
	final void closeOpenPosition(TTrade4CFD trade) {
		// Checks tradability on the Instrument object through CommDataUtil, then opens the same
		// dialog as editing, but with mode 2.
		if (trade == null) {
			return;
		}

		// 查询合约是否可交易
		Instrument instrument = InstrumentRegistry.getInstance()
				.getInstrument3(trade.getInstrument());
		if (!CommDataUtil.isTradable(instrument)) {
			return;
		}

		EditMktOrderDialog.showTradeDialog(trade.getTicket(), 2);
	}

	/**
	 * For orders, five column names all lead to editOrder, and any other column is ignored;
	 * columnName must not be null because equals is called on it.
	 */
	final void clickTable(TOrders4CFD order, String columnName) {
		// 如果是委托
		if (columnName.equals("Account")) {
			editOrder(order);
		} else if (columnName.equals("Instrument")) {
			editOrder(order);
		} else if (columnName.equals("Limit")) {
			editOrder(order);
		} else if (columnName.equals("Stop")) {
			editOrder(order);
		} else if (columnName.equals("MktPrice")) {
			editOrder(order);
		}
	}

	/**
	 * For positions, Limit and Stop edit, StopMove opens the stop-move dialog, and Account,
	 * MktPrice and Instrument close the position; other columns are ignored.
	 */
	final void clickTable(TTrade4CFD trade, String columnName) {
		// 如果是持仓
		if (columnName.equals("Limit")) {
			editOpenPosition(trade);
		} else if (columnName.equals("Stop")) {
			editOpenPosition(trade);
		} else if (columnName.equals("StopMove")) {
			editStopMove(trade);
		} else if (columnName.equals("Account")) {
			closeOpenPosition(trade);
		} else if (columnName.equals("MktPrice")) {
			closeOpenPosition(trade);
		} else if (columnName.equals("Instrument")) {
			closeOpenPosition(trade);
		}
	}

	/**
	 * Shows a hand over the same six columns that clickTable for positions reacts to; keep both
	 * lists in step when adding a clickable column.
	 */
	final void setCursor_Trade(String columnName) {
		if (columnName.equals("Account")) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else if (columnName.equals("Instrument")) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else if (columnName.equals("Limit")) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else if (columnName.equals("Stop")) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else if (columnName.equals("StopMove")) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else if (columnName.equals("MktPrice")) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * Order version: the same columns as clickTable for orders, so StopMove is not clickable here.
	 */
	final void setCursor_Order(String columnName) {
		if (columnName.equals("Account")) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else if (columnName.equals("Instrument")) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else if (columnName.equals("Limit")) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else if (columnName.equals("Stop")) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else if (columnName.equals("MktPrice")) {
			setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		} else {
			setCursor(Cursor.getDefaultCursor());
		}
	}

	/**
	 * 创建编辑持仓Action
	 */
	private Action createEditorOpenPosAction() {
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// A null row value is handled inside editOpenPosition, which returns early.
				TTrade4CFD order = (TTrade4CFD) getValueAt(currentSelectedRow,
						0);
				// 编辑持仓
				editOpenPosition(order);
			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_EditOpenPos);
		return action;
	}

	/**
	 * 创建市价平仓Action
	 */
	private Action createCloseOpenPosAction() {
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				TTrade4CFD trade = (TTrade4CFD) getValueAt(currentSelectedRow,
						0);
				// 平仓
				closeOpenPosition(trade);
			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_CloseOpenPos);
		return action;
	}

	@Override
	public String getTableID() {
		return null;
	}

	@Override
	protected JPopupMenu createPopupeMenu(Object data, String columnName,
			int row, int col) {
		if (!canTrade) {
			return null;
		}

		JPopupMenu popupMenu = new JPopupMenu();
		if (data instanceof TTrade4CFD) {
			Instrument instrument = InstrumentRegistry.getInstance()
					.getInstrument3(((TTrade4CFD) data).getInstrument());
			boolean flag = CommDataUtil.isTradable(instrument);
			boolean cFlag = CommDataUtil.isMKTTradeable(instrument);
			editOpenPosAction.setEnabled(flag);
			closeOpenPosAction.setEnabled(flag && cFlag);
			popupMenu.add(editOpenPosAction);
			popupMenu.add(closeOpenPosAction);
			popupMenu.add(closeAllAction);
			final TTrade4CFD cfd = (TTrade4CFD) data;
			if (DBClientConfig.isInitDelivery()) {
				if (cfd.getBuySell() == 1) {
					popupMenu.add(createDeliveryPlatformAction(cfd));
					popupMenu.add(createShopPlatformAction(cfd));
				} else {
					popupMenu.add(createShopDeliveryAction(cfd));
				}
			}
			// 设置对冲
			hedgeAction.setEnabled(isHasHedgeTrades(instrument.getInstrument()));
			popupMenu.add(hedgeAction);
		} else if (data instanceof TOrders4CFD) {
			// 挂单
			popupMenu.add(editOrderAction);
		} else {
			return null;
		}

		popupMenu.add(instruInfoAction);
		popupMenu.add(chartAction);

		return popupMenu;
	}

	private Action createForeignDelivery(TTrade4CFD cfd) {
		// Builds an action that opens a ForeignDeliveryPanel for the bound position through
		// DialogUtil.
		Action action = new AbstractAction() {
			private static final long serialVersionUID = 3884248288985446614L;

			@Override
			public void actionPerformed(ActionEvent e) {
				ForeignDeliveryPanel panel = new ForeignDeliveryPanel(cfd);
				DialogUtil.showDialog(TradeTable.this, panel,
						DialogType.ForeignDelivery, Lang.LANG10104);
			}
		};
		action.putValue(Action.NAME, Lang.LANG10104);
		return action;
	}

	/**
	 * 判断当前显示的持仓中，该合约是否同时存在买持仓和卖持仓
	 */
	private boolean isHasHedgeTrades(String instrument) {
		boolean buy = false;
		boolean sell = false;
		ArrayList<Object> data = getActualModel().getShowingData();
		for (Object object : data) {
			if (object instanceof TTrade4CFD) {
				if (!((TTrade4CFD) object).getInstrument().equals(instrument)) {
					continue;
				}
				if (((TTrade4CFD) object).getBuySell() == 1) {
					buy = true;
				} else {
					sell = true;
				}
			}
		}
		return buy && sell;
	}

	/**
	 * 提货--提给交易平台
	 */
	private Action createDeliveryPlatformAction(final TTrade4CFD cfd) {
		// Binds this row's position and opens the shared delivery dialog with type
		// TRADE_DIALOG_TYPE_PTTH.
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Trade_ShopDeliveryDialog.showDialog(cfd,
						Trade_ShopDeliveryDialog.TRADE_DIALOG_TYPE_PTTH);
			}
		};
		action.putValue(Action.NAME, Lang.LANG10032);
		return action;
	}

	/**
	 * 提货--提给电子仓交易平台(交易所)
	 */
	private Action createShopPlatformAction(final TTrade4CFD cfd) {
		// Same dialog as the platform action, opened with type TRADE_DIALOG_TYPE_DPTH.
		Action action = new AbstractAction() {
			@Override
			public void actionPerformed(ActionEvent e) {
				Trade_ShopDeliveryDialog.showDialog(cfd,
						Trade_ShopDeliveryDialog.TRADE_DIALOG_TYPE_DPTH);
			}
		};
		action.putValue(Action.NAME, Lang.LANG10033);
		return action;
	}

	/**
	 * 提货--冻结/解冻
	 */
	private Action createShopDeliveryAction(final TTrade4CFD cfd) {
		// Offered only for rows whose buySell is not 1; opens the dialog with type
		// TRADE_DIALOG_TYPE_DPJH.
		Action action = new AbstractAction() {

			@Override
			public void actionPerformed(ActionEvent e) {
				Trade_ShopDeliveryDialog.showDialog(cfd,
						Trade_ShopDeliveryDialog.TRADE_DIALOG_TYPE_DPJH);
			}
		};
		action.putValue(Action.NAME, Lang.LANG10034);
		return action;
	}
}
