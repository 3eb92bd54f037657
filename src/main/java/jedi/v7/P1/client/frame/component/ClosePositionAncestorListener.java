/*
 * Links the close position panel's data queries to its presence in a shown hierarchy. When an
 * ancestor is added, the panel and then its instrument are registered with the ClickTradeManager
 * singleton. On removal only the panel is unregistered, and move events are ignored.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jedi.v7.P1.client.ClickTradeManager;

final class ClosePositionAncestorListener implements AncestorListener {
	/**
	 * 清仓面板
	 */
	private ClosePositionPanel panel;

	/**
	 * 构造函数
	 * 
	 * @param panel
	 */
	ClosePositionAncestorListener(ClosePositionPanel panel) {
		super();

		this.panel = panel;
	}

	/**
	 * 每当容器可见的时，通知管理器注册查询该panel
	 */
	public void ancestorAdded(AncestorEvent event) {
		// 通过Click交易管理器注册查询该合约的数据
		ClickTradeManager.getInstance().register(panel);
		ClickTradeManager.getInstance().registerInstrument(panel.getInstrument());
	}

	/**
	 * 移动事件
	 */
	public void ancestorMoved(AncestorEvent event) {

	}

	/**
	 * 容器不可见时，通知管理器取消当前panel的查询
	 */
	public void ancestorRemoved(AncestorEvent event) {
		// 通过Click交易管理器取消注册查询该合约的数据
		ClickTradeManager.getInstance().unregister(panel);
	}

}
