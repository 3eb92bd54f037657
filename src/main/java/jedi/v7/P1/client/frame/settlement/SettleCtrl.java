package jedi.v7.P1.client.frame.settlement;

import javax.swing.JComponent;

/**
 * 结算单控制嚣{@linkplain SettleCtrl}.负责返回结算单进度UI并根据结算单的状态
 * 控制切换到下一个单到{@linkplain SettleUI} 
 * 
 */
public interface SettleCtrl {

	/**
	 * 返回当前结算单到控制UI
	 * @return
	 */
	JComponent getCtrlUI();

	/**
	 * 将一个结算单放入结控制对象中
	 * @param ui
	 */
	void addSetteProgressUI(SettleUI ui);

	/**
	 * 获取上一个结算单展示
	 * @return 上一个结算单展示
	 */
	SettleUI getPreviousUI();

	/**
	 * 获取下一个结算单展示
	 * @return 下一个结算单展示
	 */
	SettleUI getNextUI();

	/**
	 * 返回当前展示的结算单
	 * @return
	 */
	SettleUI getCurrentUI();

	/**
	 * 是否为第一个展示
	 * @return
	 */
	boolean isFirstUI();

	/**
	 * 是否未最后一个展示
	 * @return
	 */
	boolean isLastUI();

	/**
	 * 获取结算单的事件监听
	 * @return
	 */
	SettleUIListener getSetteProgressUIListener();

}
