/*
 * Wraps one CellActionListener so it can be handed to EnableFieldRunnable.
 */
package jedi.v7.P1.client.frame.openpos;

/**
 * 持有提交追踪止损的单元格监听器，供提交后重新启用输入框
 */
final class ListenerHolder {

	ListenerHolder(CellActionListener listener) {
		this.listener = listener;
	}

	CellActionListener listener;
}
