/*
 * Runnable that writes the spinner's baseline value into its baseline label, formatted with the
 * label's fraction digits and clamped on one side.
 */
package jedi.v7.P1.client.frame.component;

import jedi.v7.P1.client.util.DecimalUtil;

final class BaseLineLabelUpdater implements Runnable
{
	/**
	 * 微调类
	 */
	private ValueRangeSpinner spinner;

	/**
	 * 构造函数
	 */
	BaseLineLabelUpdater(ValueRangeSpinner spinner)
	{
		super();

		this.spinner = spinner;
	}

	/**
	 * 刷新基准的Label内容
	 */
	public void run()
	{
		int fraction = spinner.getBaseLineLabelFraction();
		double data = spinner.getBaseLineData();

		// 如果超过了范围值，则直接取该范围值
		if (spinner.isLessThan())
		{
			// In less-than mode only the minimum is enforced; e.g. data 0.5 with min 1.0 shows
			// 1.0.
			if (data < spinner.getMinValue())
			{
				data = spinner.getMinValue();
			}
		}
		else
		{
			// Otherwise only the maximum is enforced.
			if (data > spinner.getMaxValue())
			{
				data = spinner.getMaxValue();
			}
		}

		String text = DecimalUtil.formatDoubleParam(data, fraction);

		spinner.baseLineLabel.setText(text);
	}
}
