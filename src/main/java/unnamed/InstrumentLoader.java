/*
 * Refreshes instrument-related reference data from the server and pushes it into
 * InstrumentRegistry, either in full or for a single group, account or instrument. Most loaders
 * set a DocContext status to 0 before the request, -1 on failure and 1 on success, and many then
 * notify the document listener. The delivery and quote loaders keep no status. Full loads of
 * configs and rate gaps go through replace calls, while their per-instrument variants go through
 * load or put calls for one entry. For configs, the per-instrument variants also narrow the
 * PriceCalculator recalculation to that instrument.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.gateway.comm.IPOP.IP_QG1001;
import jedi.v7.gateway.comm.IPOP.OP_QG1001;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5012;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5013;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5014;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5015;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5020;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5021;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5012;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5013;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5014;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5015;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5020;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5021;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public final class InstrumentLoader {
	
	private static InstrumentLoader instance = new InstrumentLoader();
	
	private InstrumentLoader() {}
	
	/**
	 * The status is set to 1 before the listener call, so a listener that reads the status sees
	 * the load as finished.
	 */
	private static boolean loadInstrumentTypes() {
		DocContext.getStatus().setInstrumentTypeStatus(0);
		IP_TRADESERV5012 input = new IP_TRADESERV5012();
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setInstrumentTypeStatus(-1);
			return false;
		}
		
		OP_TRADESERV5012 out = (OP_TRADESERV5012)_out;
		InstrumentRegistry.getInstance().loadInstrumentTypes(out.getInstrumentTypeVec());
		DocContext.getStatus().setInstrumentTypeStatus(1);
		DocContext.getListener().onInstrumentTypeChanged(null);
		return true;
	}

	/**
	 * Requests the whole instrument list and passes null to the listener. loadInstrumentByName
	 * sends the same request type with a name, hands the reply to the same loadInstruments call,
	 * and passes that name to the listener instead.
	 */
	public static boolean loadInstruments() {
		DocContext.getStatus().setInstrumentStatus(0);
		IP_TRADESERV5013 input = new IP_TRADESERV5013();
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setInstrumentStatus(-1);
			return false;
		}
		
		OP_TRADESERV5013 out = (OP_TRADESERV5013)_out;
		InstrumentRegistry.getInstance().loadInstruments(out.getInstrumentVec());
		DocContext.getStatus().setInstrumentStatus(1);
		DocContext.getListener().onInstrumentChanged(null);
		return true;		
	}

	public static boolean loadInstrumentByName(String instrument) {
		DocContext.getStatus().setInstrumentStatus(0);
		IP_TRADESERV5013 input = new IP_TRADESERV5013();
		input.setInstrumentName(instrument);
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setInstrumentStatus(-1);
			return false;
		}
		
		OP_TRADESERV5013 out = (OP_TRADESERV5013)_out;
		InstrumentRegistry.getInstance().loadInstruments(out.getInstrumentVec());
		DocContext.getStatus().setInstrumentStatus(1);
		DocContext.getListener().onInstrumentChanged(instrument);
		return true;				
	}

	/**
	 * Query-all is true, so the whole group is requested and replaceGroupCfgs receives the full
	 * reply for that group. The recalculation gets a null instrument, whereas
	 * loadGroupCfgByInstrument passes the instrument name.
	 */
	public static boolean loadGroupCfg(String group) {
		DocContext.getStatus().setGroupCfgStatus(0);
		IP_TRADESERV5020 input = new IP_TRADESERV5020();
		input.setGroupName(group);
		input.setToQueryAll(true);
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setGroupCfgStatus(-1);
			return false;
		}
		
		OP_TRADESERV5020 out = (OP_TRADESERV5020)_out;
		InstrumentRegistry.getInstance().replaceGroupCfgs(group, out.getInstrumentGroupCfgVec());
		DocContext.getStatus().setGroupCfgStatus(1);
		DocContext.getListener().onInstrumentGroupCfgChanged(group, null);
		PriceCalculator.recalculate(null);
		return true;		
	}

	/**
	 * Account-level counterpart of loadGroupCfg. It sends a query-all request, calls
	 * replaceAccountCfgs for the account, notifies the listener with the boxed id and a null
	 * instrument, and recalculates for that account.
	 */
	public static boolean loadAccountCfg(long accountId) {
		DocContext.getStatus().setAccountCfgStatus(0);
		IP_TRADESERV5021 input = new IP_TRADESERV5021();
		input.setAccountID(accountId);
		input.setToQueryAll(true);
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setAccountCfgStatus(-1);
			return false;
		}
		
		OP_TRADESERV5021 out = (OP_TRADESERV5021)_out;
		InstrumentRegistry.getInstance().replaceAccountCfgs(accountId, out.getInstrumentAccountCfgVec());
		DocContext.getStatus().setAccountCfgStatus(1);
		DocContext.getListener().onInstrumentAccountCfgChanged(new Long(accountId), null);
		PriceCalculator.recalculate(accountId, null);
		return true;		
	}

	/**
	 * Query-all is false here, so the reply is read through the single-config getter. That one
	 * config is wrapped in a one-element array and passed to loadGroupCfgs rather than
	 * replaceGroupCfgs.
	 */
	public static boolean loadGroupCfgByInstrument(String group, String instrument) {
		DocContext.getStatus().setGroupCfgStatus(0);
		IP_TRADESERV5020 input = new IP_TRADESERV5020();
		input.setGroupName(group);
		input.setInstrumentName(instrument);
		input.setToQueryAll(false);
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setGroupCfgStatus(-1);
			return false;
		}
		
		OP_TRADESERV5020 out = (OP_TRADESERV5020)_out;
		InstrumentRegistry.getInstance().loadGroupCfgs(new InstrumentsGroupCfg[] {out.getInstrumentGroupCfg()});
		DocContext.getStatus().setGroupCfgStatus(1);
		DocContext.getListener().onInstrumentGroupCfgChanged(group, instrument);
		PriceCalculator.recalculate(instrument);
		return true;		
	}

	/**
	 * Follows the same single-instrument path for one account's config. The recalculation is
	 * scoped to that account and instrument.
	 */
	public static boolean loadAccountCfgByInstrument(long accountId, String instrument) {
		DocContext.getStatus().setAccountCfgStatus(0);
		IP_TRADESERV5021 input = new IP_TRADESERV5021();
		input.setAccountID(accountId);
		input.setInstrumentName(instrument);
		input.setToQueryAll(false);
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setAccountCfgStatus(-1);
			return false;
		}
		
		OP_TRADESERV5021 out = (OP_TRADESERV5021)_out;
		InstrumentRegistry.getInstance().loadAccountCfgs(new InstrumentsAccountCfg[] {out.getInstrumentAccountCfg()});
		DocContext.getStatus().setAccountCfgStatus(1);
		DocContext.getListener().onInstrumentAccountCfgChanged(new Long(accountId), instrument);	
		PriceCalculator.recalculate(accountId, instrument);
		return true;		
	}
	

	/**
	 * Refreshes all batch rate gaps through replaceBatchRateGaps. Unlike the config loaders, it
	 * notifies no listener.
	 */
	public static boolean loadBatchRateGaps() {
		DocContext.getStatus().setBatchRateGapStatus(0);
		IP_TRADESERV5015 input = new IP_TRADESERV5015();
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setBatchRateGapStatus(-1);
			return false;
		}
		
		OP_TRADESERV5015 out = (OP_TRADESERV5015)_out;
		InstrumentRegistry.getInstance().replaceBatchRateGaps(out.getBatchRateGapVec());
		DocContext.getStatus().setBatchRateGapStatus(1);
		return true;		
	}

	/**
	 * Per-instrument rate gaps go through putBatchRateGaps, the same call initTradeConfig uses,
	 * instead of a replace call.
	 */
	public static boolean loadBatchRateGapByInstrument(String instrument) {
		DocContext.getStatus().setBatchRateGapStatus(0);
		IP_TRADESERV5015 input = new IP_TRADESERV5015();
		input.setInstrumentName(instrument);
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setBatchRateGapStatus(-1);
			return false;
		}
		
		OP_TRADESERV5015 out = (OP_TRADESERV5015)_out;
		InstrumentRegistry.getInstance().putBatchRateGaps(out.getBatchRateGapVec());
		DocContext.getStatus().setBatchRateGapStatus(1);
		return true;		
	}
	

	/**
	 * Sets no status and notifies no listener. initDoc calls this only when delivery mode is
	 * requested, and treats false as a failed setup.
	 */
	public static boolean loadDeliveryInstruments() {
		IP_TRADESERV5014 input = new IP_TRADESERV5014();
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed())
			return false;
		
		OP_TRADESERV5014 out = (OP_TRADESERV5014)_out;
		InstrumentRegistry.getInstance().loadDeliveryInstruments(out.getDeliveryInstrumentVec());
		return true;		
	}

	/**
	 * The only instance method, so it is reached through getInstance. A null, empty or
	 * whitespace-only name, such as "  ", falls back to the full static load. Otherwise the reply
	 * for the one instrument is passed to mergeDeliveryInstruments instead of
	 * loadDeliveryInstruments.
	 */
	public final boolean loadDeliveryInstrument(String instrument)
	{
		if((instrument == null) || (instrument.trim().length() == 0))
			return loadDeliveryInstruments();
		
		IP_TRADESERV5014 input = new IP_TRADESERV5014();
		input.setInstrumentName(instrument);
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed())
			return false;
		
		OP_TRADESERV5014 out = (OP_TRADESERV5014)_out;
		InstrumentRegistry.getInstance().mergeDeliveryInstruments(out.getDeliveryInstrumentVec());
		return true;		
	}
	

	/**
	 * Returns true for any successful reply. When the reply's quote list is null, the registry is
	 * left unchanged but true is still returned.
	 */
	public static boolean loadQuotes(String[] instruments) {
		IP_QG1001 input = new IP_QG1001();
		// search type 1 queries the given instruments, 0 queries all
		if(instruments!=null) {
			input.setSearchType(1);
			input.setInstruments(instruments);
		} else {
			input.setSearchType(0);
		}
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			return false;
		}
		
		OP_QG1001 out = (OP_QG1001)_out;
		if(out.getQuoteList() != null) {
			QuoteData[] qList = out.getQuoteList().toArray(new QuoteData[0]);
			InstrumentRegistry.getInstance().updateQuotes(qList);
		}
		return true;		
	}
	
	public static InstrumentLoader getInstance() {
		return instance;
	}
}
