package jedi.v7.P1.client.frame.price;

/**
 * 报价表视图的标记接口。
 */
public interface PriceTableView {
}
