/*
 * Builds the context-menu actions and mouse handling for the quote table. The constructor stores
 * the show type and table type and pins the chart column's width. It then creates one Swing Action
 * per menu command and attaches the mouse and mouse-motion listeners. Each action reads the
 * instrument name from column 0 of sortableModel at popupMenuRowIndex, so that field must hold the
 * row the popup was opened on when an action fires. The actions open trade, order, warning and
 * info dialogs, add a chart, or add or remove the instrument in the FocusMKTFrame dock panel.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableColumn;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.InstrumentInfoDialog;
import jedi.v7.P1.client.frame.component.MTP3ClientTable;
import jedi.v7.P1.client.frame.component.MTP3SortableTableModel;
import jedi.v7.P1.client.frame.component.PopupMenuContributor;
import jedi.v7.P1.client.frame.pricewarning.PriceWarningDialog;
import jedi.v7.P1.client.frame.trace.FocusMKTFramePanel;
import jedi.v7.P1.client.panel.FramePanel;
import jedi.v7.P1.client.util.JEDIUIUtil;

public class PriceTable extends MTP3ClientTable implements PriceTableView, PriceTableActions {

	Action tradeAction;
	Action orderCommandAction;
	Action appendFocusMktAction;

	// 从focusMKT移除报价
	Action removeFocusMktAction;
	Action chartAction;

	Action instruInfoAction;

	Action priceWarningAction;

	Action instruChooseAction;

	/**
	 * Starts at 1 but the constructor always overwrites it with showType.
	 */
	int priceType = 1;

	int tableType = 0;

	public PriceTable(MTP3SortableTableModel base, int showType, int iTableType) {
		super(base);
		priceType = showType;
		tableType = iTableType;
		// Runs after super(base) has built the column model and before any action exists, so the
		// width setup does not depend on the actions.
		this.resetAllTableColumn();

		tradeAction = createTradeAction();
		orderCommandAction = createOrderCommandAction();
		appendFocusMktAction = createAppendFocusMktAction();
		removeFocusMktAction = createRemoveFocusMktAction();
		chartAction = createChartAction();
		instruInfoAction = this.createLookInstrumentInfo();
		priceWarningAction = createPriceWarningAction();
		instruChooseAction = createInstruChooseAction();
		addMouseMotionListener();
		addMouseListener();
	}

	public void resetAllTableColumn() {
		// Model column 1 is the chart-icon column; converting it to its view index keeps the
		// 18-pixel width on that column even after the user reorders columns.
		TableColumn tc = getColumnModel().getColumn(convertColumnIndexToView(1));
		tc.setResizable(false); // 不可重设大小
		// Giving max, min and preferred width the same value fixes the column at exactly 18
		// pixels, which the resize lock alone would not do.
		tc.setMaxWidth(18);
		tc.setMinWidth(18);
		tc.setPreferredWidth(18);

		sizeColumnsToFit(JTable.AUTO_RESIZE_OFF);

		// The superclass reset runs only after the chart column has been pinned.
		super.resetAllTableColumn();

	}

	/**
	 * 增加mouseListener
	 */
	private void addMouseListener() {
		this.addMouseListener(new PriceTableMouseListener(this));
	}

	private Action createChartAction() {
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent event) {
				// The chart is added only when the shared chartTopPanel exists; otherwise the
				// action does nothing.
				String instrument = (String) sortableModel.getValueAt(popupMenuRowIndex, 0);
				if (JEDIContext.chartTopPanel != null) {
					JEDIContext.chartTopPanel.addNewChart(instrument);
				}
			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_Chart);
		return action;
	}

	/**
	 * 增加mouseMotionListener
	 */
	private void addMouseMotionListener() {
		this.addMouseMotionListener(new PriceTableMouseMotionListener(this));
	}

	private Action createLookInstrumentInfo() {
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent event) {
				String instrument = (String) sortableModel.getValueAt(popupMenuRowIndex, 0);
				InstrumentInfoDialog.showInstrumentInfoDialog(instrument);
			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_LookInstrumentInfo);
		return action;
	}

	/**
	 * 创建下单action
	 */
	private Action createTradeAction() {
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent event) {
				String instrument = (String) sortableModel.getValueAt(popupMenuRowIndex, 0);
				JEDIUIUtil.showTradeDialog(instrument);

			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_Trade);
		return action;
	}

	/**
	 * 创建从F S Mkt中移走该产品action
	 */
	private Action createRemoveFocusMktAction() {
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent event) {
				String instrument = (String) sortableModel.getValueAt(popupMenuRowIndex, 0);
				// A null name means there is no instrument at that row, so the action returns
				// without looking up the dock frame.
				if (instrument == null) {
					return;
				}

				// The dock frame is found by the key "FocusMKTFrame"; the instanceof test also
				// fails on a null panel, so the call is skipped unless the panel really is a
				// FocusMKTFramePanel.
				FramePanel panel = MainFrame.getInstance().getJEDIDockFrame("FocusMKTFrame").getFramePanel();
				if (panel instanceof FocusMKTFramePanel) {
					FocusMKTFramePanel mktPanel = (FocusMKTFramePanel) panel;
					mktPanel.removeInstrumentToFocusMkt(instrument);
				}
			}

		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_RemoveFocusMktAction);
		return action;
	}

	/**
	 * 创建加入到FocusMKT中去的Action
	 */
	private Action createAppendFocusMktAction() {
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent event) {
				// Same guard and lookup as the remove action, but this one appends the instrument
				// to the focus market list.
				String instrument = (String) sortableModel.getValueAt(popupMenuRowIndex, 0);
				if (instrument == null) {
					return;
				}

				FramePanel panel = MainFrame.getInstance().getJEDIDockFrame("FocusMKTFrame").getFramePanel();

				if (panel instanceof FocusMKTFramePanel) {
					FocusMKTFramePanel mktPanel = (FocusMKTFramePanel) panel;
					mktPanel.appendInstrumentToFocusMkt(instrument);
				}
			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_AppendFocusMktAction);
		return action;
	}

	/**
	 * 创建弹出下单小窗口的Action
	 */
	private Action createOrderCommandAction() {
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent event) {
				String instrument = (String) sortableModel.getValueAt(popupMenuRowIndex, 0);
				JEDIUIUtil.showOpenCommandDialog(instrument);
			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_OpenOrderCommand);
		return action;
	}

	/**
	 * 创建报价警告的Action
	 */
	private Action createPriceWarningAction() {
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent event) {
				String instrument = (String) sortableModel.getValueAt(popupMenuRowIndex, 0);
				PriceWarningDialog.showDialog(instrument, true);

			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_PriceWarning);
		return action;
	}

	/**
	 * 创建产品选择的Action
	 */
	private Action createInstruChooseAction() {
		Action action = new AbstractAction() {

			public void actionPerformed(ActionEvent event) {
				// Here this is the anonymous AbstractAction, not the table, so the runnable
				// receives the action; the chooser runs on a later event-queue turn.
				SwingUtilities.invokeLater(new InstruChooseRunnable(this));

			}
		};
		action.putValue(Action.NAME, Lang.CommLabel_Action_InstruChoose);
		return action;
	}

	/**
	 * Supplies the menu contributor that decides which of these actions appear in the popup.
	 */
	protected PopupMenuContributor createPopupMenuCustomizer() {
		return new PriceTablePopupMenuCustomizer(this);
	}

	public String getTableID() {
		return "price";
	}

}
