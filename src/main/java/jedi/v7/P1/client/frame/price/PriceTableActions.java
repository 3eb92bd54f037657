package jedi.v7.P1.client.frame.price;

/**
 * 带报价表右键操作(下单、挂单、图表、产品信息、价格预警……)的报价表的标记接口。
 */
public interface PriceTableActions {
}
