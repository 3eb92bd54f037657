/*
 * Static access point for the session's shared objects: one Status record of load states, the
 * account event listener, and the data-change listener proxy. getListener and getQuoteListener
 * both return the proxy's single instance, so quote changes and other data changes go to the same
 * object.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;

/** The session's data holder: the load state of each data set and the listeners that data changes go to. */
public final class DocContext {
	private static final Status status = new Status();
	/**
	 * Volatile, so a listener set on one thread is seen by the next read on another; it is null
	 * until setAccountListener is called.
	 */
	private static volatile AccountEventListener accountListener;

	private DocContext() {}

	public static Status getStatus() {
		return status;
	}

	public static APIDataChangeListenerProxy getListener() {
		return APIDataChangeListenerProxy.getInstance();
	}

	public static APIDataChangeListenerProxy getQuoteListener() {
		return APIDataChangeListenerProxy.getInstance();
	}

	public static AccountEventListener getAccountListener() {
		return accountListener;
	}

	public static void setAccountListener(AccountEventListener listener) {
		accountListener = listener;
	}

	/** Load state per data set: 0 loading, 1 loaded, -1 failed. */
	public static final class Status {
		/**
		 * Keyed by one fixed name per setter, with the int states stored boxed; a concurrent map
		 * lets the setters run on different threads.
		 */
		private final ConcurrentHashMap states = new ConcurrentHashMap();

		/**
		 * Each setter overwrites the last state stored for its data set.
		 */
		public void setDocStatus(int s) { states.put("doc", s); }
		public void setUserStatus(int s) { states.put("user", s); }
		public void setAccountStatus(int s) { states.put("account", s); }
		public void setFundStatus(int s) { states.put("fund", s); }
		public void setCurrencyStatus(int s) { states.put("currency", s); }
		public void setSystemConfigStatus(int s) { states.put("systemConfig", s); }
		public void setTradeTypeStatus(int s) { states.put("tradeType", s); }
		public void setInstrumentTypeStatus(int s) { states.put("instrumentType", s); }
		public void setInstrumentStatus(int s) { states.put("instrument", s); }
		public void setGroupCfgStatus(int s) { states.put("groupCfg", s); }
		public void setAccountCfgStatus(int s) { states.put("accountCfg", s); }
		public void setBatchRateGapStatus(int s) { states.put("batchRateGap", s); }
		public void setUserLoginState(int s) { states.put("userLogin", s); }
		public void setGroupConfigState(int s) { states.put("groupConfig", s); }
		public void setAccountStrategyState(int s) { states.put("accountStrategy", s); }
		public void setMoneyAccountState(int s) { states.put("moneyAccount", s); }
		public void setTradeState(int s) { states.put("trade", s); }
		public void setOrderState(int s) { states.put("order", s); }
	}
}
