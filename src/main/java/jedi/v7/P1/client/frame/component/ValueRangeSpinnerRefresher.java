/*
 * Runs on the event thread after a spinner change. It enables the inner JSpinner only when the
 * spinner is both spinner-enabled and enabled, and syncs spinner-enabled from enableBox. It then
 * refreshes the value and notifies data listeners.
 */
package jedi.v7.P1.client.frame.component;

final class ValueRangeSpinnerRefresher implements Runnable
{
	/**
	 * 微调控制器监听器
	 */
	private ValueRangeSpinnerChangeListener listener;

	/**
	 * 构造函数
	 * 
	 * @param listener
	 */
	ValueRangeSpinnerRefresher(ValueRangeSpinnerChangeListener listener)
	{
		super();

		this.listener = listener;
	}

	/**
	 * 刷新价格面板的spinner，显示价格值
	 * 
	 * @see java.lang.Runnable#run()
	 */
	public void run()
	{
		// 更新微调控制器是否可用
		listener.spinner.spinner.setEnabled(listener.spinner.isSpinnerEnabled() && listener.spinner.isEnabled());
		listener.spinner.setSpinnerEnabled(listener.spinner.enableBox.isSelected());
		
		// 更新微调控制器的价格值
		listener.spinner.refreshValueSpinner(true);
		listener.spinner.fireDataUpdate();
	}
}
