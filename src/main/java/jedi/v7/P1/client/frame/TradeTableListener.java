package jedi.v7.P1.client.frame;

/**
 * 成交表(持仓/委托表)的表格、模板及显示器的标记接口；列名常量见 unnamed.ColumnHidable
 */
public interface TradeTableListener {
}
