/*
 * Change listener for a ValueRangeSpinner that defers its work. Each change event queues a
 * ValueRangeSpinnerRefresher on the Swing event thread, which reads the spinner through this
 * listener's package-visible field.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class ValueRangeSpinnerChangeListener implements ChangeListener
{
	/**
	 * 微调控制器
	 */
	final ValueRangeSpinner spinner;

	/**
	 * 构造函数
	 * 
	 * @param spinner 该类的拥有者
	 */
	ValueRangeSpinnerChangeListener(ValueRangeSpinner spinner)
	{
		super();

		this.spinner = spinner;
	}

	/**
	 * 通知刷新微调控制器的状态和值
	 * 
	 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
	 */
	public void stateChanged(ChangeEvent evt)
	{
		// 根据是否有效来刷新微调控制器
		SwingUtilities.invokeLater(new ValueRangeSpinnerRefresher(this));
	}
}
