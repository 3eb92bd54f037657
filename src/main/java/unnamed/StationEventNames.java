/*
 * Event-name strings used as subscription keys; a listener gets an event only when the event's
 * name equals a key it subscribed with. StationEvent implements this interface, so the names are
 * visible there unqualified.
 */
package unnamed;

public interface StationEventNames {
    /**
     * 网络断开.
     */
    String NETLOST = "NAME_NETLOST";

    /**
     * 连接成功.
     */
    String CONNECTED = "NAME_CONNECTED";

    /**
     * 心跳.
     */
    String PING = "NAME_PING";

    /**
     * 强行平仓.
     */
    String LIQUIDATION = "NAME_LIQUIDATION";

    /**
     * 追加保证金消息常量名
     */
    String MARGINCALL = "NAME_MARGINCALL";

    /**
     * 签约状态更改.
     */
    String BANK_SIGN_STATE = "NAME_BANK_SIGN_STATE";

    /**
     * 银行订单取消.
     */
    String BANK_ORDER_CANCEL = "Bank_BankOrder_Cancel";

}
