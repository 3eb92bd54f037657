/*
 * Gives implementing classes two things: a set of no-argument methods and a long list of shared
 * constants. The methods are getters for UI parts and view state (icon, panels, toolbar, title,
 * row count, selected index, time zone) and void commands, many of them in opposite pairs such as
 * open/close, start/stop and lock/unlock. The interface sets no call order among them; each
 * implementation decides that. Every implementing class sees the constants by simple name,
 * together with those inherited from the two extended interfaces.
 */
package allone.util.resource;

import allone.wrtc.datastore.comm.HistoryDataType;

import com.jidesoft.docking.DockableHolderPanel;

import java.util.TimeZone;

import javax.swing.ImageIcon;
import javax.swing.JComponent;

import unnamed.ColumnFilter;

/**
 * Extending the two constant interfaces pulls their fields into this type. A name declared here
 * hides a field of the same name inherited from them.
 */
public interface ResourceSettings extends jedi.v7.comm.datastruct.DB.DbConstants, jedi.v7.comm.datastruct.IPOP.IpopConstants {
  /**
   * Fields in an interface are implicitly public, static and final.
   */
  final String colorBlack = "black";
  final String colorWhite = "white";
  final String colorBlue = "blue";

  /**
   * Methods in an interface are implicitly public and abstract, so a concrete implementing class
   * must give a body for each one.
   */
  public abstract javax.swing.ImageIcon getIcon();

  public abstract void refresh();

  public abstract java.util.TimeZone getTimeZone();

  public abstract int getRowCount();

  public abstract int getSelectedIndex();

  public abstract String getTitle();

  /**
   * These paired commands take no arguments and return nothing, so callers pass no context and get
   * no value back.
   */
  public abstract void open();

  public abstract void close();

  public abstract void start();

  public abstract void stop();

  public abstract void save();

  public abstract void load();

  public abstract void clear();

  public abstract void apply();

  public abstract void connect();

  public abstract void disconnect();

  public abstract HistoryDataType getHistoryType();

  public abstract void pause();

  public abstract void resume();

  public abstract void begin();

  public abstract void finish();

  public abstract void show();

  public abstract void hide();

  public abstract void enable();

  public abstract void disable();

  public abstract jedi.v7.P1.client.frame.chart.ChartPanel getChartPanel();

  public abstract DockableHolderPanel getDockPanel();

  public abstract JComponent getToolbar();

  public abstract void lock();

  public abstract void unlock();

  public abstract void select();

  public abstract void deselect();

  public abstract void expand();

  public abstract void collapse();

  public abstract void sort();

  public abstract void filter();

  public abstract void export();

  /**
   * This method is called importData because import is a reserved word in Java and cannot be a
   * method name.
   */
  public abstract void importData();

  public abstract void print();

  public abstract JComponent getPanel();

  public abstract ColumnFilter getSession();

  public abstract void initialize();

  public abstract String getLabel();

  /**
   * Durations are in milliseconds. oneMinute is 60 × 1000, and each longer one is a multiple of
   * it, for example fiveMinutes = 5 × 60000 = 300000 and oneHour = 60 × 60000 = 3600000.
   */
  final long oneMinute = 60000;

  final long fiveMinutes = 300000;

  final long tenMinutes = 600000;

  final long fifteenMinutes = 900000;

  final long thirtyMinutes = 1800000;

  final long oneHour = 3600000;

  final long ninetyMinutes = 5400000;

  final long threeHours = 10800000;

  final long oneDay = 86400000;

  /**
   * oneWeek (7 × 86400000 = 604800000) still fits an int literal, so its L suffix is optional. The
   * unnumbered oneMonth, 31 × 86400000 = 2678400000, is above Integer.MAX_VALUE 2147483647 and
   * compiles only because of its L.
   */
  final long oneWeek = 604800000L;

  // 31 days
  final long oneMonth = 2678400000L;

  final long twoHours = 7200000L;

  final long fourHours = 14400000L;

  final long sixHours = 21600000L;

  final long eightHours = 28800000L;

  /**
   * equals on these codes is case-sensitive, so "ccb" would not match bankCodeCcb.
   */
  final String bankCodeCcb = "CCB";

  final String bankCodeHxb = "HXB";

  /**
   * Compare these one-letter codes with equals, not ==, because strings built at run time can be
   * different objects from these literals.
   */
  final String typeDeposit = "D";

  final String typeWithdraw = "W";

  final String typeOther = "O";

  /**
   * These are plain ints 0 to 2, not an enum, so the compiler does not limit a variable holding
   * them to these three values.
   */
  final int kindZero = 0;

  final int kindOne = 1;

  final int kindTwo = 2;

  /**
   * Keys match only on exact spelling and case. keyType is "TYPE" while keyOrderType below is
   * "Type", so the two are different strings.
   */
  final String keyMerchantId = "MERCHANTID";

  final String keyMerchantName = "MERCHANTNAME";

  final String keyMerchantCode = "MERCHANTCODE";

  final String keyType = "TYPE";

  /**
   * These flags are the strings "1" and "0", while stateOn and stateOff below are the ints 1 and
   * 0. A String never equals an Integer, so the two kinds do not compare as equal.
   */
  final String flagYes = "1";

  final String flagNo = "0";

  final String keyVerifyUrl = "VerifyURL";

  final String keyOrderId = "OrderID";

  final String keyBankId = "BankID";

  final String keyOrderType = "Type";

  final String keyState = "State";

  final String keyAmount = "Amount";

  final String keyOrderTime = "OrderTime";

  final String keyDepositUrl = "DepositUrl";

  final String actionCopy = "Copy";

  final String actionCancel = "Cancel";

  /**
   * When passed to String.split, "|" is read as a regex alternation of two empty patterns and
   * splits between every character. Quote it as "\\|" or with Pattern.quote.
   */
  final String separatorPipe = "|";

  final String keyAllowClientSignup = "allowClientSignup";

  final String keyShowSignupUrl = "showSignupURL";

  final String keyBankSignupUrl = "bankSignupURL";

  final String keyNameOnSignState = "NAME_ON_SIGN_STATE";

  final String keyNameOnDw = "NAME_ON_DW";

  final String cmdCibSign = "cib.collsign.sign";

  final String cmdCibUnsign = "cib.collsign.unsign";

  final String cmdCibContractGet = "cib.collsign.contr.get";

  /**
   * Extensions have no leading dot, so "report" + "." + extTxt gives "report.txt".
   */
  final String extTxt = "txt";

  final String extXml = "xml";

  final String keySignUpUrl = "SIGN_UP_URL";

  final String keyCanResign = "CAN_RESIGN";

  /**
   * keyTicket and keyTicketName hold the same value "Ticket", so equals cannot tell them apart.
   */
  final String keyTicket = "Ticket";

  final String keyTicketName = "Ticket";

  final String keyInstrument = "instrument";

  final String keyNetBuySell = "netBuySell";

  final String keyNetLots = "netLots";

  final String keyFloatSum = "floatSum";

  final String keyNetFloatPl = "netFloatPL";

  final String keyNetFixedPl = "netFixedPL";

  final String keyNetPrice = "netPrice";

  final String keyTotalRollover = "totalRollover";

  final String keyTotalCommission = "totalCommission";

  final String keyBuyLots = "buyLots";

  final String keyBuyAveragePrice = "buyAveragePrice";

  final String keyBuyProfitLoss = "buyProfitLoss";

  final String keyBuyRollover = "buyRollover";

  final String keyBuyCommission = "buyCommission";

  final String keySellLots = "sellLots";

  final String keySellAveragePrice = "sellAgaragePrice";

  final String keySellProfitLoss = "sellProfitLoss";

  final String keySellRollover = "sellRollover";

  final String keySellCommission = "sellCommission";

    /**
     * sideBuy, sideSell and sideNone are 0, 1 and 2, the same numbers as kindZero to kindTwo and
     * levelZero to levelTwo. An int on its own does not show which set it came from.
     */
    final int sideBuy = 0;
    final int sideSell = 1;
    final int sideNone = 2;

  /**
   * The value ends in an underscore, so prefixBankGateway + suffix already has the separator in
   * place.
   */
  final String prefixBankGateway = "SERV_MTP4_BANKGATEWAY_";

  final String sourceMtp = "MTP";

  final String sourceBank = "BANK";

  final String statusUp = "UP";

  final String statusOff = "OFF";

  final String statusModify = "MOD";

  /**
   * optionA and optionB have the same values as variantA and variantB below, so values from the
   * two sets compare equal.
   */
  final String optionA = "A";

  final String optionB = "B";

  final int levelZero = 0;

  final int levelOne = 1;

  final int levelTwo = 2;

  final int stateOn = 1;

  final int stateOff = 0;

  final String paramDepositUrl = "DEPOSIT_URL";

  final String paramCustSignInfo = "CUST_SIGN_INFO";

  final String paramUserDn = "USER_DN";

  final String paramStreamId = "STREAM_ID";

  final String paramContractSignId = "CONTRACT_SIGN_ID";

  final String paramSignReserve1 = "SIGN_RESERVE1";

  final String paramSignReserve2 = "SIGN_RESERVE2";

  /**
   * Server names use an "MTP4-" prefix with a hyphen, while the service names below use
   * "SERV_MTP4_" with underscores.
   */
  final String serverQdb = "MTP4-QDB";

  final String serverQg = "MTP4-QG";

  final String serverTrade = "MTP4-TRADESERVER";

  final String serverFts = "MTP4-FTS";

  final String serverTdb = "MTP4-TDB";

  final String serverDealer = "MTP4-DEALERSERVER";

  final String serverAdmin = "MTP4-ADMIN";

  final String serverHistory = "MTP4-HISSERVER";

  final String serverUbsTrader = "MTP4-UBSTRADER";

  final String serviceBankInterface = "SERV_MTP4_BANKINTERFACE";

  final String serviceNews = "NEWS_SERVER";

  final String serviceNewsSource = "NEWS_SERVER_SOURCE";

  final String serviceUpTrade = "SERV_MTP4_UPTRADE";

  final String serviceMailSender = "SERV_MTP4_MAIL_MESSAGE_SENDER";

  final String serviceCtrl = "SERV_MTP4_CTRL";

  final String serviceReport = "SERV_MTP4_REPORTSERVER";

  final String serviceDeposit = "SERV_MTP4_DEPOSITSERVER";

  final String serviceEbank = "SERV_MTP4_EBANK_SERVER";

  final String serviceBank = "SERV_MTP4_BANKSERVER";

  final String serviceEbankWeb = "SERV_MTP4_EBANK_WEB";

  final String serviceEbankNew = "SERV_MTP4_EBANK_SERVER_NEW";

  final String funTrade = "FUN-MTP4-TRADE";

  final String funQuote = "FUN-MTP4-QUOTE";

  final String funInfo = "FUN-MTP4-INFO";

  final String funData = "FUN-MTP4-DATA";

  final String funHisData = "FUN-MTP4-HISDATA";

  final String dataQuoteStop = "DATA-MTP4-QUOTESTOP";

  final String dataMtpData = "DATA-MTP4-DATA";

  final String dataQuote = "DATA-MTP4-QUOTE";

  final String dataInfo = "DATA-MTP4-INFO";

  /**
   * These numbers start at 1, so using categoryFour as an array index needs at least five
   * elements.
   */
  final int categoryOne = 1;

  final int categoryTwo = 2;

  final int categoryThree = 3;

  final int categoryFour = 4;

  /**
   * bankIdHxb equals bankCodeHxb ("HXB"), so the two give the same result in equals checks.
   */
  final String bankIdAbc = "ABC";

  final String bankIdCib = "CIB";

  final String bankIdHxb = "HXB";

  /**
   * Return codes are kept as strings so the leading zeros stay: Integer.parseInt would turn "0000"
   * and "0001" into 0 and 1.
   */
  final String returnCode0000 = "0000";

  final String returnCode0001 = "0001";

  final String variantA = "A";

  final String variantB = "B";

  final String errDatabase = "ERR_DATABASE";

  final String overviewCapital = "ACCOUNTOVERVIEW_ACCOUNTCAPITAL";

  final String overviewActivities = "ACCOUNTOVERVIEW_ACCOUNTACTIVITIES";

  final String overviewOpenPositions = "ACCOUNTOVERVIEW_OPENPOSITIONS";

  final String overviewMoneyStream = "ACCOUNTOVERVIEW_MONEYACCOUNTSTREAM";

  final String overviewBalanceRate = "ACCOUNTOVERVIEW_BALANCERATE";

  final String tableAccountStream = "TABLE_ACCOUNTSTREAM";

  final String tableUserOperateRecord = "TABLE_USEROPERATERECORD";

  final String conditionAccount = "CONDITION_ACCOUNT";

  final String conditionFromTradeDay = "CONDITION_FROMTRADEDAY";

  final String conditionEndTradeDay = "CONDITION_ENDTRADEDAY";

  final String conditionAeid = "CONDITION_AEID";

  final String conditionGroupVec = "CONDITION_GROUPVEC";

  final String conditionAccountVec = "CONDITION_ACCOUNTVEC";

  final String conditionIbac = "CONDITION_IBAC";

  final String conditionSearchType = "CONDITION_SEARCHTYPE";

  final String conditionAccountStreamType = "CONDITION_ACCOUNTSTREAM_TYPE";

  final String reportAccountOverview = "REPORT_ACCOUNTOVERVIEW";

  final String reportAccountStream = "REPORT_ACCOUNTSTREAM";

  final String reportUserOperateRecord = "REPORT_USEROPERATERECORD";

  final String summaryBalance = "SUMMARY_ACCOUNTOVERVIEW_BALANCE";

  final String summaryFloatPl = "SUMMARY_ACCOUNTOVERVIEW_FLOATPL";

  final String summaryFloatRollover = "SUMMARY_ACCOUNTOVERVIEW_FLOATROLLOVER";

  final String summaryEquity = "SUMMARY_ACCOUNTOVERVIEW_EQUITY";

  final String summaryTotalLots = "SUMMARY_ACCOUNTOVERVIEW_TOTLELOTS";

  final String summaryMargin = "SUMMARY_ACCOUNTOVERVIEW_MARGIN2";

  final int indexZero = 0;

  final int indexOne = 1;

  final int indexTwo = 2;

  final int indexThree = 3;

  final int indexFour = 4;

  final int indexFive = 5;

  /**
   * Swing labels and buttons render text that starts with "<html>" as HTML, so these tags can
   * build such text. nonBreakingSpace is the HTML entity for a space that does not wrap.
   */
  final String htmlOpen = "<html>";

  final String htmlClose = "</html>";

  final String bodyOpen = "<body>";

  final String bodyClose = "</body>";

  final String paragraphTag = "<p>";

  final String lineBreakTag = "<br>";

  final String nonBreakingSpace = "&nbsp;";

  /**
   * modeOne, phaseOne, stageOne and optionOne all equal 1, so these sets overlap in value just
   * like the zero-based sets above.
   */
  final int modeOne = 1;

  final int modeTwo = 2;


  final int phaseOne = 1;

  final int phaseTwo = 2;

  final int stageOne = 1;

  final int stageTwo = 2;

  final int stageThree = 3;

  final int optionOne = 1;

  final int optionTwo = 2;

  /**
   * Error identifiers mix all-caps and mixed-case forms, and equals is case-sensitive, so each
   * must be matched exactly as written.
   */
  final String errUpTrade = "UPTRADE_ERROR";

  final String errCannotTrade = "CANNOT_TRADE_INSTRUMENT";

  final String errUpTradeBank = "UPTRADEBANK_ERROR";

  final String errQuote = "QUOTE_ERROR";

  final String errQuoteSize = "QUOTE_SIZE_ERROR";

  final String errDb = "DB_ERROR";

  final String errReject = "ERR_REJECT";

  final String errIpAddress = "ERR_IPADDRESS";

  final String errUserLocked = "ERR_USER_LOCKED";

  final String errEbank = "ERR_EBANK";

  final String errFileExists = "ERR_FILE_EXISTE";

  final String errSubmitTradeType = "TRADESERV_ERR_SUMBMITTRADETYPEERR";

  final String errMarginEnough = "TRADESERV_ERR_MarginIsStillEnough";

  final String errMarketPriceChanged = "ERR_MarketPriceChanged";

  final String errLots = "ERR_LotsErr";

  final String errUpTradeFailed = "ERR_UPTRADEFAILED";

  final String errAccountBusy = "ERR_ACCOUNTISBUSY";

  final String errOpenCloseGap = "ERR_OpenCloseTimeGapErr";

  final String errWaitingDealerConfirm = "ERR_WAITINGDEALERCONFIRMFAILED";

  final String errDealerSetTrade = "ERR_DEALERSETTRADEFAILED";

  final String errPriceNotAccepted = "ERR_PRICECANNOTBEACCEPTED";

  /**
   * Column names are numbered from 1, while indexZero to indexFive start at 0.
   */
  final String columnOne = "col1";

  final String columnTwo = "col2";

  final String columnThree = "col3";

  final String columnFour = "col4";

  final String columnFive = "col5";

  final String columnSix = "col6";
}
