package jedi.v7.bankserver.comm.struct;

/**
 * A bank's description as parsed from the bank server's XML (TradingHours.parseBankResponse).
 */
public interface BankResponse extends BankBasicInfo, BankParamStruct {
}
