package jedi.v7.P1.client.frame.settlement;

import java.util.EventListener;

/**
 * 结算单的事件监听接口
 */
public interface SettleUIListener extends EventListener {

	/**
	 * 当有事件触发时
	 */
	void onChanged();

}
