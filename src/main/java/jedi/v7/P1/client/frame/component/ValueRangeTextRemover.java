/*
 * Deferred task after text is deleted: it refreshes the spinner value without committing the text,
 * and fires a data update even if the refresh throws.
 */
package jedi.v7.P1.client.frame.component;

final class ValueRangeTextRemover implements Runnable
{
	/**
	 * 微调控制器监听
	 */
	private ValueRangeTextListener listener;

	/**
	 * 微调控制器监听
	 */
	ValueRangeTextRemover(ValueRangeTextListener listener)
	{
		super();

		this.listener = listener;
	}

	/**
	 * 文本删除后刷新微调控制器
	 */
	public void run()
	{
		try
		{
			// 刷新微调控制器的价格值
			listener.spinner.refreshValueSpinner(false);
		}
		finally
		{
			listener.spinner.fireDataUpdate();
		}
	}
}
