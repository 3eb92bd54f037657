package jedi.v7.P1.client.frame.settlement;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * 结算笔{@linkplain SettleUI} 是对结算单的抽象.
 * 
 */
public interface SettleUI {

	/**
	 * The component the controller places in its container while this page is current; the shown
	 * implementations return the page itself.
	 */
	JComponent getSettleUI();

	/**
	 * 获取该结算实例的控制对象
	 * @return
	 */
	SettleCtrl getProgressCtrl();

	/**
	 * 获取当前结算单的数据
	 * @return
	 */
	Object getUIData();

	/**
	 * 检测当前录入数据是否有效
	 * @return
	 */
	boolean checkUIData();

	/**
	 * 检测当前录入数据是否有效
	 * @param data 录入类数据
	 * @return
	 */
	boolean checkUIData(Object data);

	/**
	 * 返回一个动作，如果为空则跳过
	 * @return 动作
	 */
	Action getUIAction();

	/**
	 * 获取结算单的状态
	 * @return
	 */
	SettleUIStatus getSettleUIStatus();

	/**
	 * 改变结算单的状态
	 * @param status
	 */
	void changeSettleUIStatus(SettleUIStatus status);

	/**
	 * 添加结算单的事件监听
	 * @param listener
	 */
	void addSetteProgressUIListener(SettleUIListener listener);

	/**
	 * 移除结算单的事件监听
	 * @param listener
	 */
	void removeSetteProgressUIListener(SettleUIListener listener);

	/**
	 * 上一步时要执行的操作
	 */
	void doPreviousAction();
	
}
