/*
 * Builds Swing Actions for menus and toolbars, each carrying a localized "Name" value from Lang.
 * The action classes fall into three groups. Some bring a docked frame forward. Some switch the
 * price frame between its table and pairs content or change the pairs change style. The rest are
 * bound to a table or an instrument id and open dialogs, charts or the focus market list. All
 * frame work goes through getFramePanel, which asks MainFrame for the dock frame by key, and each
 * helper returns quietly when that frame or its panel is missing. Every factory call returns a new
 * action instance.
 */
package jedi.v7.P1.client.frame.util;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JTable;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.InstrumentInfoDialog;
import jedi.v7.P1.client.floatBlock.FloatBlockPopupPane;
import jedi.v7.P1.client.frame.JEDIDockFrame;
import jedi.v7.P1.client.frame.component.MTP3ClientTable;
import jedi.v7.P1.client.frame.price.PricePairsContentPanel;
import jedi.v7.P1.client.frame.trace.FocusMKTFramePanel;
import jedi.v7.P1.client.panel.FramePanel;
import jedi.v7.P1.client.util.JEDIUIUtil;

public final class CommonActionFactory {
	
	/**
	 * Shows and activates the dock frame keyed "RecentTradeFrame". It does nothing if that frame
	 * has no panel.
	 */
	private static class RecentTradeAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			showDockFrame("RecentTradeFrame");
		}
	}
	
	/**
	 * Same as RecentTradeAction, but for the "FocusMKTFrame" dock frame.
	 */
	private static class FocusMarketAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			showDockFrame("FocusMKTFrame");
		}
	}
	
	/**
	 * Switches the price frame to its "pricepairs" content, bringing the frame forward first.
	 */
	private static class PairsAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			switchPriceView("pricepairs");
		}
	}
	
	/**
	 * Switches the price frame to its "pricetable" content. TableStyleAction and TableViewAction
	 * behave identically.
	 */
	private static class TableAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			switchPriceView("pricetable");
		}
	}
	
	private static class TableStyleAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			switchPriceView("pricetable");
		}
	}
	
	private static class TableViewAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			switchPriceView("pricetable");
		}
	}
	
	/**
	 * Sets the pairs panel's change display to style 1. AbsStyleViewAction and AbsStyleTableAction
	 * do the same.
	 */
	private static class AbsStyleAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			changePairsStyle(1);
		}
	}
	
	private static class AbsStyleViewAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			changePairsStyle(1);
		}
	}
	
	private static class AbsStyleTableAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			changePairsStyle(1);
		}
	}
	
	/**
	 * Sets the pairs panel's change display to style 2. PercentStyleViewAction and
	 * PercentStyleTableAction do the same.
	 */
	private static class PercentStyleAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			changePairsStyle(2);
		}
	}
	
	private static class PercentStyleViewAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			changePairsStyle(2);
		}
	}
	
	private static class PercentStyleTableAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			changePairsStyle(2);
		}
	}
	
	/**
	 * Like PairsAction, this class and PairsSwitchAction and PairsSwitchPanelAction all switch the
	 * price frame to "pricepairs".
	 */
	private static class PairsActionVariant extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			switchPriceView("pricepairs");
		}
	}
	
	private static class PairsSwitchAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			switchPriceView("pricepairs");
		}
	}
	
	private static class PairsSwitchPanelAction extends AbstractAction {
		public void actionPerformed(ActionEvent e) {
			switchPriceView("pricepairs");
		}
	}
	
	/**
	 * Rebuilds the columns of the table it was created with, each time it fires.
	 */
	private static class ResetColumnsAction extends AbstractAction {
		private final JTable table;

		ResetColumnsAction(JTable table) {
			this.table = table;
		}

		public void actionPerformed(ActionEvent e) {
			// Runs after the default columns are recreated from the model, so the MTP3ClientTable
			// reset acts on the fresh column set. Plain JTables only get the rebuild.
			table.createDefaultColumnsFromModel();
			if (table instanceof MTP3ClientTable) {
				((MTP3ClientTable) table).resetAllTableColumn();
			}
		}
	}
	
	/**
	 * Opens the instrument info dialog for the id given at construction. The id is fixed for the
	 * action's lifetime, so each instrument needs its own action.
	 */
	private static class InstrumentInfoAction extends AbstractAction {
		private final String instid;

		InstrumentInfoAction(String instid) {
			this.instid = instid;
		}

		public void actionPerformed(ActionEvent e) {
			InstrumentInfoDialog.showInstrumentInfoDialog(instid);
		}
	}
	
	private static class ChartAction extends AbstractAction {
		private final String instid;

		ChartAction(String instid) {
			this.instid = instid;
		}

		public void actionPerformed(ActionEvent e) {
			// Without a chart top panel in JEDIContext the action does nothing.
			if (JEDIContext.chartTopPanel != null) {
				JEDIContext.chartTopPanel.addNewChart(instid);
			}
		}
	}
	
	/**
	 * Opens the trade dialog for the stored instrument id.
	 */
	private static class TradeAction extends AbstractAction {
		private final String instid;

		TradeAction(String instid) {
			this.instid = instid;
		}

		public void actionPerformed(ActionEvent e) {
			JEDIUIUtil.showTradeDialog(instid);
		}
	}
	
	/**
	 * Removes the stored instrument from the focus market panel.
	 */
	private static class RemoveFocusMktAction extends AbstractAction {
		private final String instid;

		RemoveFocusMktAction(String instid) {
			this.instid = instid;
		}

		public void actionPerformed(ActionEvent e) {
			FramePanel panel = getFramePanel("FocusMKTFrame");
			// Skipped when the focus market frame is missing or its panel is another FramePanel
			// type. The instanceof test also covers the null case.
			if (panel instanceof FocusMKTFramePanel) {
				((FocusMKTFramePanel) panel).removeInstrumentToFocusMkt(instid);
			}
		}
	}
	
	/**
	 * Counterpart of RemoveFocusMktAction that appends the instrument instead, under the same
	 * frame and type checks.
	 */
	private static class AppendFocusMktAction extends AbstractAction {
		private final String instid;

		AppendFocusMktAction(String instid) {
			this.instid = instid;
		}

		public void actionPerformed(ActionEvent e) {
			FramePanel panel = getFramePanel("FocusMKTFrame");
			if (panel instanceof FocusMKTFramePanel) {
				((FocusMKTFramePanel) panel).appendInstrumentToFocusMkt(instid);
			}
		}
	}
	
	/**
	 * Opens the open-order command dialog for the stored instrument id.
	 */
	private static class OpenOrderAction extends AbstractAction {
		private final String instid;

		OpenOrderAction(String instid) {
			this.instid = instid;
		}

		public void actionPerformed(ActionEvent e) {
			JEDIUIUtil.showOpenCommandDialog(instid);
		}
	}
	
	/**
	 * Shows the floating price block for the stored instrument id.
	 */
	private static class FloatBlockPriceAction extends AbstractAction {
		private final String instid;

		FloatBlockPriceAction(String instid) {
			this.instid = instid;
		}

		public void actionPerformed(ActionEvent e) {
			FloatBlockPopupPane.showFloatBlock(instid);
		}
	}
	
	
	
	/**
	 * 主窗口中指定的盘面
	 */
	private static FramePanel getFramePanel(String frameKey) {
		// Returns null when MainFrame has no dock frame under this key, or when the frame's own
		// panel is null.
		JEDIDockFrame frame = MainFrame.getInstance().getJEDIDockFrame(frameKey);
		return frame == null ? null : frame.getFramePanel();
	}

	/**
	 * 显示并激活指定的盘面
	 */
	private static void showDockFrame(String frameKey) {
		// Checks for the panel rather than only the frame, so a frame without content is never
		// shown.
		if (getFramePanel(frameKey) == null) {
			return;
		}
		// The frame is shown before it is activated.
		MainFrame.getInstance().showFrame(frameKey);
		MainFrame.getInstance().activeFrame(frameKey);
	}

	/**
	 * 报价盘面切换到报价表或报价块
	 */
	private static void switchPriceView(String typeName) {
		FramePanel panel = getFramePanel("PriceFrame");
		if (panel == null) {
			return;
		}
		// Brings the price frame forward before changing its content, so the switch is visible.
		// This repeats the panel lookup inside showDockFrame.
		showDockFrame("PriceFrame");
		// typeName is a content key such as "pricetable" or "pricepairs", the same kind of key
		// changePairsStyle reads with getContentPanel.
		panel.changeCurentContentPanel(typeName);
	}

	/**
	 * 报价块涨跌显示方式：1 价差，2 百分比
	 */
	private static void changePairsStyle(int style) {
		// Unlike switchPriceView, this neither shows the frame nor switches to the pairs view. It
		// only changes the style on the pairs content if that content exists.
		FramePanel panel = getFramePanel("PriceFrame");
		// The instanceof test guards against missing "pricepairs" content and against a different
		// panel type. getContentPanel is then called a second time for the cast.
		if (panel != null && panel.getContentPanel("pricepairs") instanceof PricePairsContentPanel) {
			((PricePairsContentPanel) panel.getContentPanel("pricepairs")).setProfitLossStyle(style);
		}
	}
	
	/**
	 * "Name" is the value of Action.NAME, which Swing buttons and menu items use as their text.
	 */
	private static Action createRecentTradeAction() {
		RecentTradeAction ret = new RecentTradeAction();
		ret.putValue("Name", Lang.CommLabel_Action_SwitchToRecentTrade);
		return ret;
	}
	
	private static Action createRecentTradeActionVariant() {
		RecentTradeAction ret = new RecentTradeAction();
		ret.putValue("Name", Lang.CommLabel_Action_SwitchToRecentTrade);
		return ret;
	}
	
	private static Action createFocusMarketAction() {
		FocusMarketAction fm = new FocusMarketAction();
		fm.putValue("Name", Lang.CommLabel_Action_SwitchToFocusMkt);
		return fm;
	}
	
	private static Action createFocusMarketActionVariant() {
		FocusMarketAction fm = new FocusMarketAction();
		fm.putValue("Name", Lang.CommLabel_Action_SwitchToFocusMkt);
		return fm;
	}
	
	private static Action createPairsAction() {
		PairsAction pairsAction = new PairsAction();
		pairsAction.putValue("Name", Lang.CommLabel_Action_SwitchToPairs);
		return pairsAction;
	}
	
	private static Action createTableAction() {
		TableAction tableAction = new TableAction();
		tableAction.putValue("Name", Lang.CommLabel_Action_SwitchToTable);
		return tableAction;
	}
	
	/**
	 * The public factories return a fresh, independent action on each call, so state set on one
	 * returned action, such as enabled, does not affect the others.
	 */
	public static Action createTableStyleAction() {
		TableStyleAction tableStyleAction = new TableStyleAction();
		tableStyleAction.putValue("Name", Lang.CommLabel_Action_SwitchToTable);
		return tableStyleAction;
	}
	
	private static Action createTableStyleActionVariant() {
		TableStyleAction tableStyleAction = new TableStyleAction();
		tableStyleAction.putValue("Name", Lang.CommLabel_Action_SwitchToTable);
		return tableStyleAction;
	}
	
	public static Action createTableViewAction() {
		TableViewAction tableStyleAction = new TableViewAction();
		tableStyleAction.putValue("Name", Lang.CommLabel_Action_SwitchToTable);
		return tableStyleAction;
	}
	
	private static Action createTableViewActionVariant() {
		TableViewAction tableStyleAction = new TableViewAction();
		tableStyleAction.putValue("Name", Lang.CommLabel_Action_SwitchToTable);
		return tableStyleAction;
	}
	
	/**
	 * Returns a plain TableAction under the table label. Its behavior matches
	 * createTableStyleAction and createTableViewAction.
	 */
	public static Action createTableNavAction() {
		TableAction tableStyleAction = new TableAction();
		tableStyleAction.putValue("Name", Lang.CommLabel_Action_SwitchToTable);
		return tableStyleAction;
	}
	
	/**
	 * Produces the action that shows pairs changes as style 1, named with the absolute-style
	 * label.
	 */
	public static Action createAbsStyleAction() {
		AbsStyleAction absStyleAction = new AbsStyleAction();
		absStyleAction.putValue("Name", Lang.CommLabel_Action_PairsAbsStyle);
		return absStyleAction;
	}
	
	private static Action createAbsStyleActionVariant() {
		AbsStyleAction absStyleAction = new AbsStyleAction();
		absStyleAction.putValue("Name", Lang.CommLabel_Action_PairsAbsStyle);
		return absStyleAction;
	}
	
	public static Action createAbsStyleViewAction() {
		AbsStyleViewAction absStyleAction = new AbsStyleViewAction();
		absStyleAction.putValue("Name", Lang.CommLabel_Action_PairsAbsStyle);
		return absStyleAction;
	}
	
	private static Action createAbsStyleViewActionVariant() {
		AbsStyleViewAction absStyleAction = new AbsStyleViewAction();
		absStyleAction.putValue("Name", Lang.CommLabel_Action_PairsAbsStyle);
		return absStyleAction;
	}
	
	public static Action createAbsStyleTableAction() {
		AbsStyleTableAction absStyleAction = new AbsStyleTableAction();
		absStyleAction.putValue("Name", Lang.CommLabel_Action_PairsAbsStyle);
		return absStyleAction;
	}
	
	private static Action createAbsStyleTableActionVariant() {
		AbsStyleTableAction absStyleAction = new AbsStyleTableAction();
		absStyleAction.putValue("Name", Lang.CommLabel_Action_PairsAbsStyle);
		return absStyleAction;
	}
	
	/**
	 * Produces the action that shows pairs changes as style 2, named with the percent-style label.
	 */
	public static Action createPercentStyleAction() {
		PercentStyleAction percentStyleAction = new PercentStyleAction();
		percentStyleAction.putValue("Name", Lang.CommLabel_Action_PairsPercentStyle);
		return percentStyleAction;
	}
	
	private static Action createPercentStyleActionVariant() {
		PercentStyleAction percentStyleAction = new PercentStyleAction();
		percentStyleAction.putValue("Name", Lang.CommLabel_Action_PairsPercentStyle);
		return percentStyleAction;
	}
	
	public static Action createPercentStyleViewAction() {
		PercentStyleViewAction percentStyleAction = new PercentStyleViewAction();
		percentStyleAction.putValue("Name", Lang.CommLabel_Action_PairsPercentStyle);
		return percentStyleAction;
	}
	
	private static Action createPercentStyleViewActionVariant() {
		PercentStyleViewAction percentStyleAction = new PercentStyleViewAction();
		percentStyleAction.putValue("Name", Lang.CommLabel_Action_PairsPercentStyle);
		return percentStyleAction;
	}
	
	public static Action createPercentStyleTableAction() {
		PercentStyleTableAction percentStyleAction = new PercentStyleTableAction();
		percentStyleAction.putValue("Name", Lang.CommLabel_Action_PairsPercentStyle);
		return percentStyleAction;
	}
	
	private static Action createPercentStyleTableActionVariant() {
		PercentStyleTableAction percentStyleAction = new PercentStyleTableAction();
		percentStyleAction.putValue("Name", Lang.CommLabel_Action_PairsPercentStyle);
		return percentStyleAction;
	}
	
	private static Action createPairsActionVariantA() {
		PairsActionVariant pairsAction = new PairsActionVariant();
		pairsAction.putValue("Name", Lang.CommLabel_Action_SwitchToPairs);
		return pairsAction;
	}
	
	private static Action createPairsActionVariantB() {
		PairsActionVariant pairsAction = new PairsActionVariant();
		pairsAction.putValue("Name", Lang.CommLabel_Action_SwitchToPairs);
		return pairsAction;
	}
	
	/**
	 * Returns a PairsAction, which behaves the same as the actions from createPairsSwitchAction
	 * and createPairsSwitchPanelAction.
	 */
	public static Action createPairsNavAction() {
		PairsAction pairsAction = new PairsAction();
		pairsAction.putValue("Name", Lang.CommLabel_Action_SwitchToPairs);
		return pairsAction;
	}
	
	public static Action createPairsSwitchAction() {
		PairsSwitchAction pairsAction = new PairsSwitchAction();
		pairsAction.putValue("Name", Lang.CommLabel_Action_SwitchToPairs);
		return pairsAction;
	}
	
	private static Action createPairsSwitchActionVariant() {
		PairsSwitchAction pairsAction = new PairsSwitchAction();
		pairsAction.putValue("Name", Lang.CommLabel_Action_SwitchToPairs);
		return pairsAction;
	}
	
	public static Action createPairsSwitchPanelAction() {
		PairsSwitchPanelAction pairsAction = new PairsSwitchPanelAction();
		pairsAction.putValue("Name", Lang.CommLabel_Action_SwitchToPairs);
		return pairsAction;
	}
	
	private static Action createPairsSwitchPanelActionVariant() {
		PairsSwitchPanelAction pairsAction = new PairsSwitchPanelAction();
		pairsAction.putValue("Name", Lang.CommLabel_Action_SwitchToPairs);
		return pairsAction;
	}
	
	/**
	 * The returned action keeps a reference to table and rebuilds its columns on every firing.
	 */
	public static Action createResetColumnsAction(final JTable table) {
		ResetColumnsAction resetAction = new ResetColumnsAction(table);
		resetAction.putValue("Name", Lang.CommLabel_ResetTableColumn);
		return resetAction;
	}

	/**
	 * Each instrument-bound factory stores instid in the action unchecked, so a null id reaches
	 * the dialog or panel call unchanged.
	 */
	public static Action createInstrumentInfoAction(final String instid) {
		InstrumentInfoAction infoAction = new InstrumentInfoAction(instid);
		infoAction.putValue("Name", Lang.CommLabel_Action_LookInstrumentInfo);
		return infoAction;
	}
	
	/**
	 * Chart requests from this action are ignored while JEDIContext.chartTopPanel is null.
	 */
	public static Action createChartAction(final String instid) {
		ChartAction pt2Action = new ChartAction(instid);
		pt2Action.putValue("Name", Lang.CommLabel_Action_Chart);
		return pt2Action;
	}
	
	public static Action createTradeAction(final String instid) {
		TradeAction pt2Action = new TradeAction(instid);
		pt2Action.putValue("Name", Lang.CommLabel_Action_Trade);
		return pt2Action;
	}
	
	/**
	 * Removal only takes effect while the focus market frame holds a FocusMKTFramePanel.
	 */
	public static Action createRemoveFocusMktAction(final String instid) {
		RemoveFocusMktAction removeAction = new RemoveFocusMktAction(instid);
		removeAction.putValue("Name", Lang.CommLabel_Action_RemoveFocusMktAction);
		return removeAction;
	}

	public static Action createAppendFocusMktAction(final String instid) {
		AppendFocusMktAction pt2Action = new AppendFocusMktAction(instid);
		pt2Action.putValue("Name", Lang.CommLabel_Action_AppendFocusMktAction);
		return pt2Action;
	}
	
	public static Action createOpenOrderAction(final String instid) {
		OpenOrderAction openAction = new OpenOrderAction(instid);
		openAction.putValue("Name", Lang.CommLabel_Action_OpenOrderCommand);
		return openAction;
	}
	
	/**
	 * Shows the floating price block for instid when fired.
	 */
	public static Action createFloatBlockPriceAction(String instid) {
		FloatBlockPriceAction floatBlockPriceAction = new FloatBlockPriceAction(instid);
		floatBlockPriceAction.putValue("Name", Lang.CommLabel_Action_FloatBlockPrice);
		return floatBlockPriceAction;
	}
	
	
	
}
