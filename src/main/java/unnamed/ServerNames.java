/*
 * String constants naming servers and services, followed by function codes and data-type codes.
 * Every value contains MTP4 except the two news names. Server names are hyphenated in the form
 * MTP4-<name>, while service names use underscores with a SERV prefix, so callers must match the
 * exact form.
 */
package unnamed;

public interface ServerNames {

	public static final String QDB_SERVER = "MTP4-QDB";

	public static final String QG_SERVER = "MTP4-QG";

	public static final String TRADE_SERVER = "MTP4-TRADESERVER";

	public static final String FTS_SERVER = "MTP4-FTS";

	public static final String TDB_SERVER = "MTP4-TDB";

	public static final String DEALER_SERVER = "MTP4-DEALERSERVER";

	public static final String ADMIN_SERVER = "MTP4-ADMIN";
	
	public static final String HIS_SERVER = "MTP4-HISSERVER";
	
	public static final String UBS_TRADER_SERVER = "MTP4-UBSTRADER";

	/**
	 * This constant and the service names after it use underscores and the SERV_MTP4_ prefix,
	 * unlike the hyphenated server names above.
	 */
	public static final String BANK_INTERFACE_SERVICE = "SERV_MTP4_BANKINTERFACE";
	
	public static final String NEWS_SERVER_NAME = "NEWS_SERVER";
	
	public static final String NEWS_SOURCE_SERVER = "NEWS_SERVER_SOURCE";
	
	public static final String UPTRADE_SERVICE = "SERV_MTP4_UPTRADE";
	
	public static final String MAIL_SENDER_SERVICE = "SERV_MTP4_MAIL_MESSAGE_SENDER";
	
	public static final String CTRL_SERVICE = "SERV_MTP4_CTRL";
	
	public static final String REPORT_SERVER = "SERV_MTP4_REPORTSERVER";
	
	public static final String DEPOSIT_SERVER = "SERV_MTP4_DEPOSITSERVER";
	
	public static final String EBANK_SERVER = "SERV_MTP4_EBANK_SERVER";
	
	public static final String BANK_SERVER = "SERV_MTP4_BANKSERVER";
	
	public static final String EBANK_WEB = "SERV_MTP4_EBANK_WEB";
	
	public static final String EBANK_SERVER_NEW = "SERV_MTP4_EBANK_SERVER_NEW";
	
	// ======================================
	// function codes
	// ======================================

	public static final String FUN_TRADE = "FUN-MTP4-TRADE";

	/**
	 * Function codes follow the form FUN-MTP4-<name>.
	 */
	public static final String FUN_QUOTE = "FUN-MTP4-QUOTE";

	public static final String FUN_INFO = "FUN-MTP4-INFO";

	public static final String FUN_DATA = "FUN-MTP4-DATA";

	public static final String FUN_HISDATA = "FUN-MTP4-HISDATA";

	// ======================================
	// data types
	// ======================================

	public static final String DATA_QUOTESTOP = "DATA-MTP4-QUOTESTOP";

	/**
	 * Data-type codes follow the form DATA-MTP4-<name>. DATA_DATA and FUN_DATA differ only in that
	 * prefix.
	 */
	public static final String DATA_DATA = "DATA-MTP4-DATA";

	public static final String DATA_QUOTE = "DATA-MTP4-QUOTE";

	public static final String DATA_INFO = "DATA-MTP4-INFO";
}
