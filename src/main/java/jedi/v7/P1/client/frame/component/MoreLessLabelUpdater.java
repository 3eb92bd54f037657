/*
 * Runnable that sets the spinner's comparison label to < in less-than mode and > otherwise.
 */
package jedi.v7.P1.client.frame.component;

final class MoreLessLabelUpdater implements Runnable
{
	/**
	 * 微调控制器
	 */
	private ValueRangeSpinner spinner;

	/**
	 * 构造函数
	 */
	MoreLessLabelUpdater(ValueRangeSpinner spinner)
	{
		super();

		this.spinner = spinner;
	}

	/**
	 * 刷新大于小于标示
	 */
	public void run()
	{
		spinner.moreLessLabel.setText(spinner.isLessThan() ? "<" : ">");
	}
}
