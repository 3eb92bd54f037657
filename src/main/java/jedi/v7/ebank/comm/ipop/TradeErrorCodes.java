/*
 * Groups string error codes by the stage that raises them. As interface fields, each one is
 * implicitly public, static and final, and each value is the same text as its constant's name, so
 * codes are compared by String equality.
 */
package jedi.v7.ebank.comm.ipop;

public interface TradeErrorCodes {
    /*
     *接入处理
     * **/
    String UPTRADE_ERROR = "UPTRADE_ERROR";
    String CANNOT_TRADE_INSTRUMENT = "CANNOT_TRADE_INSTRUMENT";
    /*
     *银行处理
     * **/
    String UPTRADEBANK_ERROR = "UPTRADEBANK_ERROR";
    /*
     *决策处理
     * **/
    String QUOTE_ERROR = "QUOTE_ERROR";
    String QUOTE_SIZE_ERROR = "QUOTE_SIZE_ERROR";
    /*
     *DB处理
     * **/
    String DB_ERROR = "DB_ERROR";
    /*
     *Reject处理
     * **/
    String ERR_REJECT = "ERR_REJECT";
    /*
     *IP处理
     * **/
    String ERR_IPADDRESS = "ERR_IPADDRESS";
    String ERR_USER_LOCKED = "ERR_USER_LOCKED";
    /**
     * ebank处理
     */
    String ERR_EBANK = "ERR_EBANK";
    String ERR_FILE_EXISTE = "ERR_FILE_EXISTE";
}
