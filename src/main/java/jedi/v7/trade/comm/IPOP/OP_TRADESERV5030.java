/*
 * Bundles several kinds of configuration on one OPFather built from the given IPFather:
 * currencies, a single SystemConfig, instrument types, instruments, batch rate gaps and trade type
 * configs. It carries together the same Instrument, BatchRateGap and TradeTypeConfig arrays that
 * OP_TRADESERV5013, 5015 and 5016 each carry alone. No setter depends on another, and nothing
 * requires any order of calls.
 */
package jedi.v7.trade.comm.IPOP;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.BatchRateGap;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentType;
import jedi.v7.comm.datastruct.DB.SystemConfig;
import jedi.v7.comm.datastruct.DB.TradeTypeConfig;
import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

public class OP_TRADESERV5030 extends OPFather {

	private static final long serialVersionUID = -4406964668742387521L;

	public OP_TRADESERV5030(IPFather father) {
		super(father);
	}

	/**
	 * Each of the six fields below starts as null and is filled only by its own setter, so a
	 * reader must null-check every field it uses.
	 */
	private BasicCurrency[] basicCurrencyVec;
	/**
	 * The only field here that is a single object rather than an array.
	 */
	private SystemConfig systemConfig;
	private InstrumentType[] instrumentTypeVec;
	/**
	 * Same element type and accessor names as in OP_TRADESERV5013, so code that reads
	 * instrumentVec can read either class the same way.
	 */
	private Instrument[] instrumentVec;
	private BatchRateGap[] batchRateGapVec;
	/**
	 * Stored by reference like the other arrays: changes to the caller's array after
	 * setTradeTypeConfigVec are visible through the getter.
	 */
	private TradeTypeConfig[] tradeTypeConfigVec;

	public BasicCurrency[] getBasicCurrencyVec() {
		return basicCurrencyVec;
	}

	public void setBasicCurrencyVec(BasicCurrency[] basicCurrencyVec) {
		this.basicCurrencyVec = basicCurrencyVec;
	}

	public SystemConfig getSystemConfig() {
		return systemConfig;
	}

	public void setSystemConfig(SystemConfig systemConfig) {
		this.systemConfig = systemConfig;
	}

	public InstrumentType[] getInstrumentTypeVec() {
		return instrumentTypeVec;
	}

	public void setInstrumentTypeVec(InstrumentType[] instrumentTypeVec) {
		this.instrumentTypeVec = instrumentTypeVec;
	}

	public Instrument[] getInstrumentVec() {
		return instrumentVec;
	}

	public void setInstrumentVec(Instrument[] instrumentVec) {
		this.instrumentVec = instrumentVec;
	}

	public BatchRateGap[] getBatchRateGapVec() {
		return batchRateGapVec;
	}

	public void setBatchRateGapVec(BatchRateGap[] batchRateGapVec) {
		this.batchRateGapVec = batchRateGapVec;
	}

	public TradeTypeConfig[] getTradeTypeConfigVec() {
		return tradeTypeConfigVec;
	}

	public void setTradeTypeConfigVec(TradeTypeConfig[] tradeTypeConfigVec) {
		this.tradeTypeConfigVec = tradeTypeConfigVec;
	}
}
