package jedi.v7.P1.client.frame.component;

/**
 * 刷新预测值的回调接口
 *
 */
public interface ForeCastRefresher
{
	/**
	 * 刷新预测值
	 */
	void refresh();
}
