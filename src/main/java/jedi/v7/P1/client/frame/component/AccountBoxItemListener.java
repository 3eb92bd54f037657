/*
 * Handles selection changes in the panel's account combo box. When the selected item is a Long, it
 * resets the trade unit spinner, if one exists, and then the price field.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class AccountBoxItemListener implements ItemListener {

	/**
	 * 命令单面板
	 */
	private OpenOrderCommandPanel panel;

	/**
	 * Constructor
	 */
	AccountBoxItemListener(OpenOrderCommandPanel panel) {
		super();

		this.panel = panel;
	}

	/**
	 * 状态改变
	 */
	public void itemStateChanged(ItemEvent event) {
		Object oSelectItem = panel.accountBox.getSelectedItem();

		// Any other selection, including null, leaves both inputs unchanged.
		if ((oSelectItem instanceof Long)) {
			// 重置交易数量
			if (panel.tradeUnitSpinner != null) {
				panel.resetTradeUnitSpinner();
			}

			// 重置价格输入框
			panel.resetPriceField();
		}
	}
}
