package jedi.v7.P1.client;

/**
 * 一键交易状态的监听者：各交易面板及报价块底部面板，在ClickTradeManager上登记。
 */
public interface ClickTradeListener {
	/**
	 * @param event 变化后的该产品一键交易状态
	 * @param type 变化的内容：ClickTradeManager.FLAG_CLICKTRADE(1) 开关，ClickTradeManager.FLAG_TRADEUNITS(4) 交易量
	 */
	public void clickTradeStateChanged(ClickTradeEvent event, int type);

	/** 面板所交易的产品 */
	public String getInstrument();
}
