/*
 * Builds the client-side trading document from a chain of server requests, and reloads account
 * data on demand. initDoc runs its steps in a fixed order: locale data, client config, trade
 * config, optional delivery instruments, the user's login data, then each account's data and
 * funds. It stops at the first step that returns false, so later steps never run. Locale data and
 * client config are cached in LockHandle and sent as a digest, so the server can decide whether to
 * resend them. The loaders record failure as -1 in DocContext's status, most also mark 0 before
 * the request and 1 after success, and they publish results into AccountCache, InstrumentRegistry
 * and TradeConfigManager.
 */
package unnamed;

import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.InstTypeTree;
import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.ctrl.comm.IPOP.DigestUtil;
import jedi.v7.ctrl.comm.IPOP.IP_CTRL2001;
import jedi.v7.ctrl.comm.IPOP.IP_CTRL2002;
import jedi.v7.ctrl.comm.IPOP.OP_CTRL2001;
import jedi.v7.ctrl.comm.IPOP.OP_CTRL2002;
import jedi.v7.ctrl.comm.LangPack;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5030;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5040;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5041;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5030;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5040;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5041;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public final class DocInitializer {
	
	private static DocInitializer instance = new DocInitializer();

	private DocInitializer() {}
	
	public static DocInitializer getInstance() {
		return instance;
	}

	/**
	 * Returns true only when every step succeeds. The account loop runs after loadAccount has
	 * refreshed AccountCache, and it reads the account stores from there. For each account, data
	 * is loaded before funds, and any failure ends the loop. SystemStatus is marked initialized
	 * only after the loop, so the margin scan in loadAccountData is skipped for these loads unless
	 * the flag was already true.
	 */
	public final boolean initDoc(Locale locale, String[] clientConfigKeys, boolean isLoadDeliveryMode) {
		long t0 = System.currentTimeMillis();
		if(!initLocale(locale))
			return false;
		long t1 = System.currentTimeMillis();
		
		if (!initClientConfig(clientConfigKeys, locale)) {
			return false;
		}
		long t2 = System.currentTimeMillis();
		
		if (!initTradeConfig()) {
			return false;
		}
		if (isLoadDeliveryMode && !InstrumentLoader.loadDeliveryInstruments()) {
			return false;
		}
		long t3 = System.currentTimeMillis();
		
		if(!loadAccount(ClientSession.getUserName()))
			return false;
		long t4 = System.currentTimeMillis();

		AccountStore[] stores = AccountCache.getInstance().getAccountStores();
		for(int i=0;i<stores.length;i++)
			if(!loadAccountData(stores[i].getAccountID()))
				return false;
			else if(!AccountFundLoader.loadFundAccount(stores[i].getAccountID()))
				return false;
		long t5 = System.currentTimeMillis();

		SystemStatus.setInitialized(true);
		
		// Quotes load on a separate thread, and initDoc never joins it. The 500 ms sleep delays
		// the return by a fixed time but does not wait for the thread to finish, so
		// NAME_ON_QUOTELIST_INITED may be posted after NAME_ON_DOC_INITED.
		QuoteListLoader quoteLoader = new QuoteListLoader(this);
		quoteLoader.start();
		try {
			Thread.sleep(500);
		} catch (Exception e) {
		}
		
		long t6 = System.currentTimeMillis();
		// Prints six durations in milliseconds: locale, client config, trade config plus delivery
		// instruments, login data, per-account data and funds, and the thread start plus the
		// sleep. An example is "CSTS initDoc 40,12,300,25,90,501", where the last figure is mostly
		// the 500 ms sleep.
		System.out.println("CSTS initDoc " + (t1-t0) + "," + (t2-t1) + "," + (t3-t2) + "," + (t4-t3) + "," + (t5-t4) + "," + (t6-t5));
		
		EventBus.getInstance().post(new NotifyEvent("NAME_ON_DOC_INITED"));
		return true;
	}
	
	/**
	 * Refreshes the user's login data and every account's money accounts, trades and orders, and
	 * returns false at the first failure. Unlike initDoc, it skips the config steps, the fund
	 * reloads and the quote thread.
	 */
	public final boolean checkAccounts() {	
		if(!loadAccount(ClientSession.getUserName()))
			return false;

		AccountStore[] stores = AccountCache.getInstance().getAccountStores();
		for(int i=0;i<stores.length;i++)
			if(!loadAccountData(stores[i].getAccountID()))
				return false;
		return true;
	}
	
	
	private static boolean initLocale(Locale locale) {
		String        key = "ITNAL";
		String       key1 = "Tree";
		String       key2 = "Pack";
		String       key3 = "TZ";
		// The cache entry is a HashMap holding the type tree, language pack and time zone under
		// the keys Tree, Pack and TZ. Any other object counts as no cache.
		Object        obj = LockHandle.get(key);
		InstTypeTree[] t1 = null;
		LangPack       t2 = null;
		TimeZone       t3 = null;
		IP_CTRL2001 input = new IP_CTRL2001();
		
		// digest of the cached data; the server sends fresh data when it no longer matches
		try {
			if((obj!=null) && (obj instanceof HashMap)) {
				HashMap hm = (HashMap)obj;
				t1 = (InstTypeTree[])hm.get(key1);
				t2 = (LangPack)hm.get(key2);
				t3 = (TimeZone)hm.get(key3);
				input.setDigist(DigestUtil.digestLocaleData(t3, t1, t2));
			} else
				input.setDigist(new byte[0]);
		} catch(Exception e) {
			// A failed cast or digest falls back to an empty digest, which is the same as having
			// no cache.
			input.setDigist(new byte[0]);
		}
		
		input.setLocale(locale);
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setDocStatus(-1);
			return false;
		}
		
		OP_CTRL2001 out = (OP_CTRL2001)_out;
		// When the server does not force a renewal, the cached values read above are published
		// unchanged. They stay null if nothing was cached.
		if(out.isForceToReNew()) {
			t1 = out.getTree();
			t2 = out.getLangPack();
			t3 = out.getServerTimeZone();
			HashMap hm = new HashMap();
			hm.put(key1, t1);
			hm.put(key2, t2);
			hm.put(key3, t3);
			LockHandle.put(key, hm);
		}
		
		ClientConfigLookup.setInstTypeTree(t1);
		ClientConfigLookup.setLangPack(t2);
		ClientConfigLookup.setServerTimeZone(t3);
		return true;
	}
	
	/**
	 * Uses the same digest-and-cache scheme as initLocale, here for the OtherClientConfig array
	 * cached under OCC, and adds the requested keys to the request.
	 */
	private static boolean initClientConfig(String[] keys, Locale locale) {
		String               key = "OCC";
		Object               obj = LockHandle.get(key);
		OtherClientConfig[] t1 = null;
		IP_CTRL2002 input = new IP_CTRL2002();

		try {
			if((obj!=null)&&(obj instanceof OtherClientConfig[])) {
				t1 = (OtherClientConfig[])obj;
				input.setDigist(DigestUtil.digestClientConfigs(t1));
			} else
				input.setDigist(new byte[0]);
		} catch(Exception e) {
			input.setDigist(new byte[0]);
		}
		
		input.addKey(keys);
		input.setLocale(locale);
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setDocStatus(-1);
			return false;
		}
		
		OP_CTRL2002 out = (OP_CTRL2002)_out;
		if(out.isForceToReNew()) {
			t1 = out.getOtherClientConfigVec();
			LockHandle.put(key, t1);
		}
		
		ClientConfigLookup.setOtherClientConfigs(t1);
		return true;
	}
	
	/**
	 * Fetches currencies, system config, instrument types, instruments, batch rate gaps and trade
	 * types in a single request. Each result goes through the same setter or registry call that
	 * TradeConfigLoader and InstrumentLoader use when they reload these one at a time.
	 */
	private static boolean initTradeConfig() {
		DocContext.getStatus().setDocStatus(0);
		IP_TRADESERV5030 input = new IP_TRADESERV5030();

		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setDocStatus(-1);
			return false;
		}
		
		OP_TRADESERV5030 out = (OP_TRADESERV5030)_out;
		TradeConfigManager.getInstance().setCurrencies(out.getBasicCurrencyVec());
		TradeConfigManager.getInstance().setSystemConfig(out.getSystemConfig());
		
		InstrumentRegistry.getInstance().loadInstrumentTypes(out.getInstrumentTypeVec());
		InstrumentRegistry.getInstance().loadInstruments(out.getInstrumentVec());
		InstrumentRegistry.getInstance().putBatchRateGaps(out.getBatchRateGapVec());
		
		TradeConfigManager.getInstance().setTradeTypes(out.getTradeTypeConfigVec());
		DocContext.getStatus().setDocStatus(1);
		return true;
	}
	
	/**
	 * PriceCalculator is reset before the request, so the reset takes effect even when the request
	 * then fails. On success, the groups, login and strategies go to AccountCache, and the group
	 * and account instrument configs go to InstrumentRegistry.
	 */
	public static boolean loadAccount(String login) {
		PriceCalculator.reset();
		
		DocContext.getStatus().setUserStatus(0);
		IP_TRADESERV5040 input = new IP_TRADESERV5040();
		input.setUserName(login);
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setUserStatus(-1);
			return false;
		}
		
		OP_TRADESERV5040 out = (OP_TRADESERV5040)_out;
		AccountCache.getInstance().putGroups(out.getGroupConfigVec());
		AccountCache.getInstance().putLogin(out.getUserLogin());
		AccountCache.getInstance().putStrategies(out.getAccountStrategyVec());
		
		InstrumentRegistry.getInstance().loadGroupCfgs(out.getInstrumentGroupCfgVec());
		InstrumentRegistry.getInstance().loadAccountCfgs(out.getInstrumentAccountCfgVec());
		
		DocContext.getStatus().setUserStatus(1);
		return true;
	}
	
	/**
	 * Stores one account's money accounts, trades and orders in AccountCache, keyed by the boxed
	 * account id.
	 */
	public static boolean loadAccountData(long accountId) {
		DocContext.getStatus().setAccountStatus(0);
		
		IP_TRADESERV5041 input = new IP_TRADESERV5041();
		input.setAccountID(accountId);
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setAccountStatus(-1);
			return false;
		}
		
		OP_TRADESERV5041 out = (OP_TRADESERV5041)_out;
		AccountCache.getInstance().setMoneyAccounts(new Long(accountId), 
				out.getMoneyAccountVec());
		AccountCache.getInstance().setAccountTrades(new Long(accountId), 
				out.getTrade4CFDVec());
		AccountCache.getInstance().setAccountOrders(new Long(accountId), 
				out.getOrder4CFDVec());
		
		// The margin scan runs only once SystemStatus is initialized. An exception from the scan
		// is printed and does not fail the load.
		if(SystemStatus.isInitialized()) {
			try {
				AccountMarginCalc.scanAccount(AccountCache.getInstance().getAccountStore(new Long(accountId)), true);
			} catch(Exception e) {e.printStackTrace();}
		}
		
		// Notifications go out only after the status is set to 1, in this order: money accounts,
		// the trade-change event, trades, then orders.
		DocContext.getStatus().setAccountStatus(1);
		DocContext.getListener().onMoneyAccountChanged(new Long(accountId));
		EventBus.getInstance().post(new NotifyEvent("DATA_ON_TRADE_CHANGED",
				new Long(accountId),true,""));
		DocContext.getListener().onTradeChanged(new Long(accountId));
		DocContext.getListener().onOrderChanged(new Long(accountId));
		return true;
	}
}
