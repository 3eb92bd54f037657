package jedi.v7.P1.client.frame.settlement;

import java.util.EventListener;

/**
 * 结算单状态改变时的监听器
 * 
 */
public interface SettleStateListener extends EventListener {

	/**
	 * 当有状态变更时执行的动作
	 */
	void onChanged();

}
