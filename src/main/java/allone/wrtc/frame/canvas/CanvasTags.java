/*
 * Defines shared key prefixes for cycle, indicator-line and currency tag lookups.
 */
package allone.wrtc.frame.canvas;

/**
 * 此接口用于具象标签的属性刷取key定义
 */
public interface CanvasTags {

	String cycleTag = "WRTC_CycleTag_";// 时间周期标签
	String guidesName = "GuidesName_";// 指标线名称
	String currencyTag = "CurrencyTag_";// 外汇标签
}
