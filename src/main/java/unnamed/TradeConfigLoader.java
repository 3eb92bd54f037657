/*
 * Reloads single parts of the trade configuration, namely basic currencies, system config or trade
 * types, each with its own request. Results go into TradeConfigManager through the same setters
 * that initTradeConfig uses for its combined reply. Each loader sets its own DocContext status to
 * 0 before the request, -1 on failure and 1 on success.
 */
package unnamed;

import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5010;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5011;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5016;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5010;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5011;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5016;

public final class TradeConfigLoader {

	private static TradeConfigLoader instance = new TradeConfigLoader();
	
	
	private TradeConfigLoader() {}
	

	/**
	 * The setter is reached only on success, so a failed request leaves the currencies already
	 * held in TradeConfigManager unchanged.
	 */
	private static boolean loadBasicCurrency()
	{
		DocContext.getStatus().setCurrencyStatus(0);
		IP_TRADESERV5010 input = new IP_TRADESERV5010();
		

		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setCurrencyStatus(-1);
			return false;
		}
		
		OP_TRADESERV5010 out = (OP_TRADESERV5010)_out;
		TradeConfigManager.getInstance().setCurrencies(out.getBasicCurrencyVec());
		DocContext.getStatus().setCurrencyStatus(1);
		return true;
	}
	
	public static boolean loadSystemConfig()
	{
		DocContext.getStatus().setSystemConfigStatus(0);
		IP_TRADESERV5011 input = new IP_TRADESERV5011();
		

		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setSystemConfigStatus(-1);
			return false;
		}
		
		OP_TRADESERV5011 out = (OP_TRADESERV5011)_out;
		TradeConfigManager.getInstance().setSystemConfig(out.getSystemConfig());
		DocContext.getStatus().setSystemConfigStatus(1);
		return true;
	}
	
	/**
	 * This is the only loader here that notifies the document listener, and it does so after the
	 * status has been set to 1.
	 */
	public static boolean loadTradeTypeConfig() {
		DocContext.getStatus().setTradeTypeStatus(0);
		IP_TRADESERV5016 input = new IP_TRADESERV5016();
		

		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setTradeTypeStatus(-1);
			return false;
		}
		
		OP_TRADESERV5016 out = (OP_TRADESERV5016)_out;
		TradeConfigManager.getInstance().setTradeTypes(out.getTradeTypeConfigVec());
		DocContext.getStatus().setTradeTypeStatus(1);
		DocContext.getListener().onTradeTypeChanged();
		return true;
	}
	

	public static TradeConfigLoader getInstance() {
		return instance;
	}
}
