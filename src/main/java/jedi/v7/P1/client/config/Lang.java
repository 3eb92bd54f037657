/*
 * Holds the client's user-interface labels as static String fields and turns them into display
 * text through two static lookups. Most fields hold a lookup key of the form LANGnnnnn, some hold
 * plain words, and a few hold display text directly. getLangLab and getLoginActionLabel each add
 * their own prefix to a label, ask ClientLanguageCaptain.getLangItem for that entry, and return
 * the label itself when the lookup gives null. Every field is static and shared across the whole
 * class. Apart from serialVersionUID and four final String constants, all of them can be
 * reassigned by any code.
 */
package jedi.v7.P1.client.config;

import unnamed.SerializableConfig;

/**
 * Acts only as a holder of shared labels. It declares no instance fields and no constructor, so
 * Java supplies a public no-argument one, and every instance sees the same static values. The
 * first read of a non-final field triggers class initialisation, which assigns every default below
 * in source order before that read returns. A read of one of the final String constants does not
 * trigger it, because the compiler copies that value into the reading class.
 */
public class Lang implements SerializableConfig{

	/**
	 * If SerializableConfig makes this class Serializable, Java serialization compares this number
	 * when it reads a stream, and a stream written under a different number is rejected. Default
	 * serialization writes no static fields, so none of the labels below would travel with a
	 * serialized Lang instance.
	 */
	private static final long serialVersionUID = -4282356731270463338L;

	/**
	 * A prefix, not a whole label: a caller appends text to it, so appending X yields
	 * Instrument_X. Because it is static final with a literal value, it is a compile-time constant
	 * that gets copied into each class that reads it. Changing it therefore means recompiling
	 * those classes as well.
	 */
	public static final String Prefix_InstrumentTreeLabel = "Instrument_";

	/**
	 * These three are compile-time constants too, copied into readers in the same way. Their
	 * values are plain words rather than LANG keys. Through getLangLab, HLayout would ask for the
	 * entry Language_HLAYOUT and, with no entry, come back as HLAYOUT.
	 */
	public static final String Frame_Chart_ComboBox_HLayout="HLayout";
	public static final String Frame_Chart_ComboBox_NoLayout="noLayout";
	public static final String Frame_Chart_ComboBox_VLayout="VLayout";

	/**
	 * From here on the fields are public static but not final, so readers fetch the current value
	 * at run time and any code can replace a key. They are not volatile, so a value written on one
	 * thread is guaranteed visible on another only after a happens-before edge such as a shared
	 * lock. getLangLab(Menu_SaveLayout) asks for Language_LANG10001; with no entry it returns
	 * LANG10001, so a missing entry shows the raw key.
	 */
	public static String Menu_SaveLayout = "LANG10001";
	/**
	 * getLoginActionLabel on this field would ask for LinkLabel_LANG10002, while getLangLab would
	 * ask for Language_LANG10002. The same field can therefore resolve to different text depending
	 * on which method a caller uses.
	 */
	public static String AlloneLogin_User = "LANG10002";
	public static String AlloneLogin_PSW = "LANG10003";
	public static String AlloneLogin_Language = "LANG10004";
	public static String AlloneLogin_LoginBTN = "LANG10005";
	public static String AlloneLogin_Setting = "LANG10006";
	public static String Frame_Title_Chart = "LANG10007";
	public static String AccountInfo_FloatBlockWindow_Title = "LANG10008";
	public static String CommLabel_Action_InstruChoose = "LANG10009";
	/**
	 * The field-name prefixes such as Menu_, CommLabel_ and Error_ only group names in source. The
	 * lookup sees nothing but the value string, so moving a key to a differently named field
	 * changes nothing at run time.
	 */
	public static String Menu_File = "LANG10010";
	public static String Menu_File_UserLayout = "LANG10011";
	public static String Menu_File_DefaultLayout = "LANG10012";
	public static String Menu_Win = "LANG10013";
	public static String Menu_Trade = "LANG10014";
	public static String Menu_Account = "LANG10015";
	public static String Menu_SysSeeting = "LANG10016";
	/**
	 * Holds display text directly instead of a LANG key. getLangLab on it asks for Language_
	 * followed by this text, because upper-casing leaves these characters as they are. When there
	 * is no such entry, the text comes back unchanged, so it shows as written under any language.
	 */
	public static String CommLabel_OK = "确定";
	/**
	 * The key sequence skips over the literal label above. Menu_SysSeeting holds LANG10016 and
	 * Menu_SysStyle continues with LANG10017.
	 */
	public static String Menu_SysStyle = "LANG10017";
	public static String Menu_SysStyle_EBlue = "LANG10018";
	public static String Menu_SysStyle_LBlue = "LANG10019";
	public static String Menu_Help = "LANG10020";
	public static String Menu_Trade_PriceWarning = "LANG10021";
	public static String Menu_SysSeeting_Personal = "LANG10022";
	public static String Menu_Help_Book = "LANG10023";

	public static String Menu_Help_Consult = "LANG10024";

	public static String Menu_Help_About = "LANG10025";
	public static String Menu_Win_Quote = "LANG10026";
	public static String Menu_Win_Chart = "LANG10027";
	public static String Menu_Win_Opend = "LANG10028";
	public static String Menu_Win_SysMessage = "LANG10029";
	public static String Menu_Win_Order = "LANG10030";
	public static String Menu_File_Logout = "LANG10031";
	public static String Menu_File_PSW = "LANG10032";
	public static String FrameTabTitle_RecentTrade = "LANG10033";
	public static String FrameSideTitle_RecentTrade = "LANG10034";
	public static String FrameTitle_RecentTrade = "LANG10035";
	public static String FrameTitle_FocusMarket = "LANG10036";
	public static String FrameTabTitle_FocusMarket = "LANG10037";
	public static String FrameSideTitle_FocusMarket = "LANG10038";
	/**
	 * Each value in this stretch is a distinct string, so each field resolves through its own
	 * entry. Two fields holding an equal string would resolve through the same entry, because the
	 * lookup depends only on the value.
	 */
	public static String AccountLabel_Account = "LANG10039";
	public static String AccountLabel_Aeid = "LANG10040";
	public static String AccountLabel_Balance = "LANG10041";
	public static String AccountLabel_Equity = "LANG10042";
	public static String AccountLabel_RunningPL = "LANG10043";
	public static String AccountLabel_UsedLiquMargin = "LANG10044";
	/**
	 * getLangLab upper-cases before the lookup, so the language table must hold its keys in upper
	 * case. For example, getLangLab("lang10045") and getLangLab(CommLabel_ABS) both ask for
	 * Language_LANG10045.
	 */
	public static String CommLabel_ABS = "LANG10045";
	public static String CommLabel_Account = "LANG10046";
	public static String CommLabel_AccountSettleTypeConfig = "LANG10047";
	public static String CommLabel_AccountSummary = "LANG10048";
	public static String CommLabel_Action_AppendFocusMktAction = "LANG10049";
	public static String CommLabel_Action_Chart = "LANG10050";
	public static String CommLabel_Action_CloseOpenPos = "LANG10051";
	public static String CommLabel_Action_CurrentPriceChange = "LANG10052";
	public static String CommLabel_Action_EditOpenPos = "LANG10053";
	public static String CommLabel_Action_EditOrder = "LANG10054";
	public static String CommLabel_Action_LookInstrumentInfo = "LANG10055";
	public static String CommLabel_Action_OpenOrderCommand = "LANG10056";
	public static String CommLabel_Action_PairsAbsStyle = "LANG10057";
	public static String CommLabel_Action_PairsPercentStyle = "LANG10058";
	public static String CommLabel_Action_RemoveFocusMktAction = "LANG10059";
	public static String CommLabel_Action_SwitchToFocusMkt = "LANG10060";
	public static String CommLabel_Action_SwitchToPairs = "LANG10061";
	public static String CommLabel_Action_SwitchToRecentTrade = "LANG10062";
	public static String CommLabel_Action_SwitchToTable = "LANG10063";
	public static String CommLabel_Action_Trade = "LANG10064";
	public static String CommLabel_AddDataConnection = "LANG10065";
	public static String CommLabel_AmountPerLot = "LANG10066";
	public static String CommLabel_BeforeCancel = "LANG10067";
	/**
	 * In this stretch the numbers largely follow the alphabetical order of the field names, not
	 * their meaning. CommLabel_Buy holds LANG10068, while CommLabel_Sell, which sorts after Search
	 * and Select, holds LANG10129.
	 */
	public static String CommLabel_Buy = "LANG10068";
	public static String CommLabel_Cancel = "LANG10069";
	public static String CommLabel_Close = "LANG10070";
	public static String CommLabel_CloseAllOrder = "LANG10071";
	public static String CommLabel_ClosedTickets = "LANG10072";
	public static String CommLabel_Commit = "LANG10073";
	public static String CommLabel_Currency = "LANG10074";
	public static String CommLabel_Current = "LANG10075";
	public static String CommLabel_CurrentPrice = "LANG10076";
	public static String CommLabel_Delete = "LANG10077";
	public static String CommLabel_DiffOpenPrice = "LANG10078";
	public static String CommLabel_Direction = "LANG10079";
	public static String CommLabel_Display = "LANG10080";
	public static String CommLabel_EnsureStop = "LANG10081";
	public static String CommLabel_ExpireTime = "LANG10082";

	public static String CommLabel_ExtraDiffPrice = "LANG10083";
	public static String CommLabel_FloatGap = "LANG10084";
	public static String CommLabel_FloatPL = "LANG10085";
	public static String CommLabel_ForceOpen = "LANG10086";
	public static String CommLabel_Guaranteed = "LANG10087";
	public static String CommLabel_GuaranteeStopMinPriceGap = "LANG10088";
	public static String CommLabel_HighLevel = "LANG10089";
	public static String CommLabel_IFDLimitPrice = "LANG10090";
	public static String CommLabel_IFDStopPrice = "LANG10091";
	public static String CommLabel_IFOrder = "LANG10092";
	public static String CommLabel_Instrument = "LANG10093";
	public static String CommLabel_IntegrateBox = "LANG10094";
	public static String CommLabel_IntradayPriceChange = "LANG10095";
	public static String CommLabel_KickerIP = "LANG10096";
	public static String CommLabel_Language = "LANG10097";
	public static String CommLabel_Limit = "LANG10098";
	public static String CommLabel_LimitPrice = "LANG10099";

	/**
	 * Every LANG key in this class carries five digits after LANG. Comparing two such keys as
	 * plain strings therefore orders them the same way as their numbers: LANG10099 sorts before
	 * LANG10100.
	 */
	public static String CommLabel_Login_InitProgress = "LANG10100";
	public static String CommLabel_LookAndFeel = "LANG10101";
	public static String CommLabel_Lots = "LANG10102";
	public static String CommLabel_LowLevel = "LANG10103";
	public static String CommLabel_Margin = "LANG10104";
	public static String CommLabel_MarginStatus = "LANG10105";
	public static String CommLabel_MaxTradeUnits = "LANG10106";
	public static String CommLabel_MinTradeUnits = "LANG10107";
	public static String CommLabel_MyAccount = "LANG10108";
	public static String CommLabel_Navigation = "LANG10109";
	public static String CommLabel_submit = "LANG10110";
	public static String CommLabel_OpenedTickets = "LANG10111";


	public static String CommLabel_OpenPrice = "LANG10112";
	public static String CommLabel_PanelContainRowNum = "LANG10113";
	public static String CommLabel_Password = "LANG10114";
	public static String CommLabel_Percent = "LANG10115";
	public static String CommLabel_PricePairPanelCapacity = "LANG10116";
	public static String CommLabel_Query = "LANG10117";
	public static String CommLabel_QueryPeriod = "LANG10118";
	public static String CommLabel_QueryPeriod_From = "LANG10119";
	public static String CommLabel_QueryPeriod_To = "LANG10120";
	public static String CommLabel_Req = "LANG10121";
	public static String CommLabel_ReqMargin = "LANG10122";
	public static String CommLabel_SafeGap4OpenOrder = "LANG10123";
	public static String CommLabel_Search = "LANG10124";
	public static String CommLabel_SelectAccountSettleType = "LANG10125";
	public static String CommLabel_SelectPeriod = "LANG10126";
	public static String CommLabel_SelectPeriodDescription = "LANG10127";
	public static String CommLabel_SelectTableColumm = "LANG10128";
	public static String CommLabel_Sell = "LANG10129";
	public static String CommLabel_SetConfigSucceed = "LANG10130";
	/**
	 * The four settle-type keys, LANG10131 to LANG10134, run in the name order Day, Month, Never,
	 * Week. The key numbers say nothing about the length of the period.
	 */
	public static String CommLabel_SettleType_Day = "LANG10131";
	public static String CommLabel_SettleType_Month = "LANG10132";
	public static String CommLabel_SettleType_Never = "LANG10133";
	public static String CommLabel_SettleType_Week = "LANG10134";
	public static String CommLabel_Sorry = "LANG10135";
	public static String CommLabel_StopLimit = "LANG10136";
	public static String CommLabel_StopPrice = "LANG10137";
	public static String CommLabel_TradeConnStatus = "LANG10138";
	public static String CommLabel_TradeID = "LANG10139";
	public static String CommLabel_TradeResult_Failed = "LANG10140";
	public static String CommLabel_TradeResult_Succeed = "LANG10141";
	public static String CommLabel_TradeType = "LANG10142";
	public static String CommLabel_TradeType_ClosePosition = "LANG10143";
	public static String CommLabel_TradeType_DelOrder = "LANG10144";
	public static String CommLabel_TradeType_EditOpenPosition = "LANG10145";
	public static String CommLabel_TradeType_EditOrder = "LANG10146";
	public static String CommLabel_TradeType_OpenOrder = "LANG10147";
	public static String CommLabel_TradeType_OpenPosition = "LANG10148";
	public static String CommLabel_TradeUnits = "LANG10149";
	public static String CommLabel_Type = "LANG10150";
	public static String CommLabel_UpdateColor = "LANG10151";
	public static String CommLabel_UserDefined = "LANG10152";
	public static String CommLabel_UserName = "LANG10153";
	public static String CommLable_Category_TradeResult = "LANG10154";
	/**
	 * The ContentPanelLabel_ keys, LANG10155 to LANG10161, are separate from the FrameTitle_ and
	 * FrameTabTitle_ keys for similar suffixes. Each can be given its own text in the language
	 * table.
	 */
	public static String ContentPanelLabel_FocusMkt = "LANG10155";
	public static String ContentPanelLabel_OpenOrderCommand = "LANG10156";
	public static String ContentPanelLabel_OpenPosition = "LANG10157";
	public static String ContentPanelLabel_PricePairs = "LANG10158";
	public static String ContentPanelLabel_PriceTable = "LANG10159";
	public static String ContentPanelLabel_RecentTrade = "LANG10160";
	public static String ContentPanelLabel_Search = "LANG10161";
	/**
	 * This field has no group prefix. Nothing in this class enforces a naming scheme, so prefixes
	 * are only a convention for finding related labels.
	 */
	public static String DelOrderSucceed = "LANG10162";
	public static String DialogTitle_AccountSummary = "LANG10163";
	public static String DialogTitle_EditMKTOrder = "LANG10164";
	public static String DialogTitle_EditOrder = "LANG10165";
	public static String DialogTitle_ErrorInfo = "LANG10166";
	public static String DialogTitle_InstrumentInfo = "LANG10167";
	public static String DialogTitle_MyAccount = "LANG10168";
	public static String DialogTitle_QueryResult = "LANG10169";
	public static String DialogTitle_SystemMessage = "LANG10170";
	public static String DialogTitle_Trade = "LANG10171";
	/**
	 * Error_ keys resolve exactly like labels. If the table has no entry for
	 * Error_BeginDateFormat, getLangLab returns LANG10172 itself rather than any message.
	 */
	public static String Error_BeginDateFormat = "LANG10172";
	public static String Error_DelOrderFailed = "LANG10173";
	public static String Error_EndDateFormat = "LANG10174";
	public static String Error_ExpireTimeFormat = "LANG10175";
	public static String Error_FloatGapFormat = "LANG10176";
	public static String Error_InitFailed = "LANG10177";
	public static String Error_InstrumentNotExist = "LANG10178";
	public static String Error_KickOut = "LANG10179";
	public static String Error_LimitGapFormat = "LANG10180";
	public static String Error_LimitPriceFormat = "LANG10181";
	public static String Error_NeedInputAeid = "LANG10182";
	public static String Error_NeedInputPassword = "LANG10183";
	public static String Error_OnNetLost = "LANG10184";
	public static String Error_OpenPositionNotExist = "LANG10185";
	public static String Error_OrderNotExist = "LANG10186";
	public static String Error_OrderPriceFormat = "LANG10187";
	public static String Error_QueryAccountSummaryFalied = "LANG10188";
	public static String Error_SetConfigFalied = "LANG10189";
	public static String Error_StopGapFormat = "LANG10190";
	public static String Error_StopPriceFormat = "LANG10191";
	public static String Error_TradeUnitsFormat = "LANG10192";
	/**
	 * For the same suffix, the FrameSideTitle_, FrameTabTitle_ and FrameTitle_ fields hold
	 * distinct keys. For Price these are LANG10195, LANG10200 and LANG10205, so each of the three
	 * can carry different text.
	 */
	public static String FrameSideTitle_OpenOrder = "LANG10193";
	public static String FrameSideTitle_OpenOrderCommand = "LANG10194";
	public static String FrameSideTitle_Price = "LANG10195";
	public static String FrameSideTitle_Searcher = "LANG10196";
	public static String FrameSideTitle_Trade = "LANG10197";
	public static String FrameTabTitle_OpenOrder = "LANG10198";
	public static String FrameTabTitle_OpenOrderCommand = "LANG10199";
	public static String FrameTabTitle_Price = "LANG10200";
	public static String FrameTabTitle_Searcher = "LANG10201";
	public static String FrameTabTitle_Trade = "LANG10202";
	public static String FrameTitle_OpenOrderCommand = "LANG10203";
	public static String FrameTitle_OpenPosition = "LANG10204";
	public static String FrameTitle_Price = "LANG10205";
	public static String FrameTitle_Seracher = "LANG10206";
	public static String FrameTitle_Trade = "LANG10207";
	public static String Searcher_SearchFieldPrompt = "LANG10208";
	public static String SysInfo__ConnectStatus_Reconnecting = "LANG10209";
	public static String SysInfo_ConnectStatus_Connect = "LANG10210";
	public static String SysInfo_ConnectStatus_Lost = "LANG10211";
	public static String TabbedTitle_CloseMKTOrderPanel = "LANG10212";
	public static String TabbedTitle_EditorMKTOrderPanel = "LANG10213";
	public static String TabbedTitle_EditorOrderPanel = "LANG10214";
	public static String TabbedTitle_OpenOrderCmdPanel = "LANG10215";
	public static String TabbedTitle_Trade = "LANG10216";
	public static String TabbedTitle_TradePanel = "LANG10217";
	/**
	 * The TableHeader_ keys run alphabetically from LANG10218 to LANG10258, with
	 * TableHeader_ticket sorted as if it were capitalised. A header's key number therefore says
	 * nothing about its column position.
	 */
	public static String TableHeader_Account = "LANG10218";
	public static String TableHeader_Adjust = "LANG10219";
	public static String TableHeader_Ask = "LANG10220";
	public static String TableHeader_BeginBalance = "LANG10221";
	public static String TableHeader_Bid = "LANG10222";
	public static String TableHeader_Change = "LANG10223";
	public static String TableHeader_ChangePercent = "LANG10224";
	public static String TableHeader_Charge = "LANG10225";
	public static String TableHeader_Chart = "LANG10226";
	public static String TableHeader_CloseTickets = "LANG10227";
	public static String TableHeader_ticket = "LANG10228";
	public static String TableHeader_Commision = "LANG10229";
	public static String TableHeader_Currency = "LANG10230";
	public static String TableHeader_Deposit = "LANG10231";
	public static String TableHeader_Equity = "LANG10232";
	public static String TableHeader_ExpireTime = "LANG10233";
	public static String TableHeader_FloatPL = "LANG10234";
	public static String TableHeader_HighPrice = "LANG10235";
	public static String TableHeader_IFDLimitPrice = "LANG10236";
	public static String TableHeader_IFDStopPrice = "LANG10237";
	public static String TableHeader_Instrument = "LANG10238";
	public static String TableHeader_IsToOpenNew = "LANG10239";
	public static String TableHeader_Limit = "LANG10240";
	public static String TableHeader_Lots = "LANG10241";
	public static String TableHeader_LowPrice = "LANG10242";
	public static String TableHeader_Margin2 = "LANG10243";
	public static String TableHeader_MKT = "LANG10244";
	public static String TableHeader_MktPrice = "LANG10245";
	public static String TableHeader_OpenPrice = "LANG10246";
	public static String TableHeader_OpenTime = "LANG10247";
	public static String TableHeader_OrderID = "LANG10248";
	public static String TableHeader_OrderPrice = "LANG10249";
	public static String TableHeader_OrderType = "LANG10250";
	public static String TableHeader_ProfitLoss = "LANG10251";
	public static String TableHeader_QuoteTime = "LANG10252";
	public static String TableHeader_Rollover = "LANG10253";
	public static String TableHeader_RunningPL = "LANG10254";
	public static String TableHeader_Stop = "LANG10255";
	public static String TableHeader_TradePL = "LANG10256";
	public static String TableHeader_Transfer = "LANG10257";
	public static String TableHeader_Withdraw = "LANG10258";
	/**
	 * TradeName_ keys follow the same lookup rule. With no entry, getLangLab(TradeName_Login)
	 * returns LANG10262.
	 */
	public static String TradeName_DeleteOrder = "LANG10259";
	public static String TradeName_EditOpenPosition = "LANG10260";
	public static String TradeName_EditOrder = "LANG10261";
	public static String TradeName_Login = "LANG10262";
	public static String TradeName_LookInstrumentInfo = "LANG10263";
	public static String TypeName_ContentPanel_AccountDetail = "LANG10264";
	public static String TypeName_ContentPanel_UserSetting = "LANG10265";
	public static String ValidPeriodTo = "LANG10266";

	/**
	 * From here the keys follow source order, not alphabetical order. CommLabel_OrderOption takes
	 * LANG10267, directly after ValidPeriodTo's LANG10266.
	 */
	public static String CommLabel_OrderOption = "LANG10267";
	public static String CommLabel_ChangePassword = "LANG10268";
	public static String CommLabel_PleaseInputCurrentPsd = "LANG10269";
	public static String CommLabel_PleaseInputNewPsd = "LANG10270";
	public static String CommLabel_PleaseInputConfirmPsd = "LANG10271";
	public static String TradeResult_ChangePasswordSucceed = "LANG10272";
	public static String TradeName_ChangePassword = "LANG10273";
	public static String Error_NewPsdNotEqualWithConfirmPsd = "LANG10274";
	public static String Error_PleaseCurrentPassword = "LANG10275";
	public static String Error_PleaseInputNewPassword = "LANG10276";
	public static String Error_QueryAccountStreamFalied = "LANG10277";

	public static String TabbedPaneTitle_ClickTrade = "LANG10278";
	public static String Description_ClickTradeTab= "LANG10279";
	public static String CommLabel_Use = "LANG10280";
	public static String CommLabel_UnUse = "LANG10281";
	public static String TabbedPaneTitle_Flash = "LANG10282";
	/**
	 * CommLabel_LevelUnused0H below holds LANG10289, after the 12H key LANG10287 and the tab-title
	 * key LANG10288. The key numbers do not follow the hour values in the names.
	 */
	public static String CommLabel_LevelUnused1H = "LANG10283";
	public static String CommLabel_LevelUnused2H = "LANG10284";
	public static String CommLabel_LevelUnused4H = "LANG10285";
	public static String CommLabel_LevelUnused8H = "LANG10286";
	public static String CommLabel_LevelUnused12H = "LANG10287";
	public static String TabbedPaneTitle_LeveUnusedTime = "LANG10288";
	public static String CommLabel_LevelUnused0H = "LANG10289";
	public static String Description_LevelUnusedTime = "LANG10290";
	public static String TradeName_UserSetting = "LANG10291";
	public static String Description_UserSetting = "LANG10292";
	public static String CommLabel_ConfigSettingOption = "LANG10293";
	public static String CommLabel_InstrumentExpireTime = "LANG10294";
	public static String TableHeader_InstrumentExpireTime = "LANG10295";
	public static String CommLabel_ExpireTime_Year = "LANG10296";

	public static String CommLabel_Action_LookPriceInfo = "LANG10297";
	public static String TableHeader_UsedMargin = "LANG10298";
	public static String AccountLabel_UsableMargin = "LANG10299";

	/**
	 * The balance labels pair Description_ and Term_ fields for the same idea, for example
	 * Description_CurrentBalance LANG10301 and Term_CurrentBalance LANG10302. Each pair needs two
	 * entries in the language table.
	 */
	public static String CommLabel_AccountBalance = "LANG10300";
	public static String Description_CurrentBalance = "LANG10301";
	public static String Term_CurrentBalance = "LANG10302";
	public static String Description_FormerlyBalance = "LANG10303";
	public static String Term_FormerlyBalance = "LANG10304";
	public static String CommLabel_OpenCurrentBalance = "LANG10305";
	public static String CommLabel_ListHisBalance = "LANG10306";
	public static String CommLabel_LastBalance = "LANG10307";

	public static String CommLabel_TradeHistory = "LANG10308";
	public static String Description_TradeHistory = "LANG10309";
	/**
	 * The six Period_ keys, LANG10310 to LANG10315, are consecutive in the order 24Hours, 3Days,
	 * 7Days, 30Days, 60Days, 90Days, which here matches increasing length.
	 */
	public static String Period_24Hours = "LANG10310";
	public static String Period_3Days = "LANG10311";
	public static String Period_7Days = "LANG10312";
	public static String Period_30Days = "LANG10313";
	public static String Period_60Days = "LANG10314";
	public static String Period_90Days = "LANG10315";
	public static String CommLabel_LastestPeriod = "LANG10316";
	public static String CommLabel_From = "LANG10317";
	public static String CommLabel_To = "LANG10318";
	public static String CommLabel_All = "LANG10319";
	public static String CommLabel_SearchHistory = "LANG10320";
	public static String CommLabel_DownHisRecord = "LANG10321";
	public static String TabbedTitle_ExpireTime = "LANG10322";
	public static String Description_AccountBalance = "LANG10323";
	public static String Description_OrderOption = "LANG10324";
	/**
	 * The eight AccountStream_ keys, LANG10325 to LANG10332, run alphabetically from Adjust to
	 * Withdraw. The matching TableHeader_ fields for Adjust, Deposit and the others hold their
	 * own, separate keys.
	 */
	public static String CommLabel_AccountStream_Adjust = "LANG10325";
	public static String CommLabel_AccountStream_Charge = "LANG10326";
	public static String CommLabel_AccountStream_Commission = "LANG10327";
	public static String CommLabel_AccountStream_Deposit = "LANG10328";
	public static String CommLabel_AccountStream_Rollover = "LANG10329";
	public static String CommLabel_AccountStream_Transfer = "LANG10330";
	public static String CommLabel_AccountStream_Trade = "LANG10331";
	public static String CommLabel_AccountStream_Withdraw = "LANG10332";
	public static String Error_PleaseSelectStreamType = "LANG10333";
	public static String TradeName_QueryTradeHistory = "LANG10334";

	/**
	 * Numbering continues straight on from the previous block. Description_ChangePassword takes
	 * LANG10335 after TradeName_QueryTradeHistory's LANG10334.
	 */
	public static String Description_ChangePassword = "LANG10335";
	public static String CommLabel_LeaveWord = "LANG10336";
	public static String Description_LeaveWord = "LANG10337";
	public static String TabbedTitle_ChangePassword = "LANG10338";
	public static String CommLabel_PerPage = "LANG10339";
	public static String CommLabel_ItemUnit = "LANG10340";
	public static String Error_DateFormat = "LANG10341";

	/**
	 * A query-report trade name and its errors share the LANG1034x range.
	 * Error_PleaseSelectQueryTime resolves through Language_LANG10344.
	 */
	public static String TradeName_QueryAccountReport = "LANG10342";
	public static String Error_AccountBalanceNotExist = "LANG10343";
	public static String Error_PleaseSelectQueryTime = "LANG10344";
	public static String CommLabel_QueryHisBalance = "LANG10345";

	public static String TabbedTitle_LeaveWord = "LANG10346";
	public static String CommLabel_Message = "LANG10347";
	public static String TableHeader_BalanceCurrency = "LANG10348";
	public static String Error_QueryBalanceDateFalied = "LANG10349";

	/**
	 * These keys are independent of the earlier query and summary labels that have similar names.
	 */
	public static String TradeName_QueryAccountBalance = "LANG10350";
	public static String CommLabel_ResetTableColumn = "LANG10351";
	public static String CommLabel_Page = "LANG10352";
	public static String CommLabel_AutoCloseDialog = "LANG10353";
	public static String CommLabel_TradeSummary = "LANG10354";
	public static String CommLabel_CurrencySummary = "LANG10355";
	public static String SendMessageSucceed = "LANG10356";
	public static String TradeName_SendMessage = "LANG10357";
	public static String Error_SendMessageFailed = "LANG10358";
	public static String CommLabel_TradeUnitsLowLevel = "LANG10359";
	public static String CommLabel_PriceLowLevel = "LANG10360";
	public static String CommLabel_Logout = "LANG10361";
	public static String DialogTitle_Logout = "LANG10362";
	public static String TableHeader_MessageTime = "LANG10363";
	public static String TableHeader_Dealer = "LANG10364";
	public static String TableHeader_Title = "LANG10365";
	public static String CommLabel_Action_MsgContext = "LANG10366";
	public static String CommLabel_MessageContext = "LANG10367";
	public static String DialogTitle_MessageToAccount = "LANG10368";
	public static String CommLabel_Message_Time = "LANG10369";
	public static String CommLabel_Message_Title = "LANG10370";
	public static String CommLabel_LookContext = "LANG10371";
	public static String FrameSideTitle_Message = "LANG10372";
	public static String FrameTabTitle_Message = "LANG10373";
	public static String FrameTitle_Message = "LANG10374";
	public static String ContentPanelLabel_Message = "LANG10375";
	public static String CommLabel_NewSystemMessage = "LANG10376";
	public static String CommLabel_Handbook = "LANG10377";
	public static String CommLabel_OrderTradePrompt = "LANG10378";
	public static String Error_HandbookRootCfgLose = "LANG10379";

	/**
	 * The PDF labels form a set: a file-filter description, an error and a trade name, LANG10381
	 * to LANG10383. The HTML set further down mirrors it.
	 */
	public static String OrderTradeMessage = "LANG10380";
	public static String Description_FileFilter_PDF = "LANG10381";
	public static String Error_SavePDFFile = "LANG10382";
	public static String TradeName_SavePDFFile = "LANG10383";
	public static String AreYouWantReplaceTheFile = "LANG10384";
	public static String AccountPanelName_Deposit = "LANG10385";
	public static String CommLabel_LevelWordsTitle = "LANG10386";
	public static String Description_DoYouWantLogout = "LANG10387";

	//Html格式
	public static String Description_FileFilter_Html = "LANG10388";

	/**
	 * The HTML counterparts of the PDF error and trade name, LANG10389 and LANG10390, follow the
	 * HTML file-filter description's LANG10388.
	 */
	public static String Error_SaveHtmlFile = "LANG10389";
	public static String TradeName_SaveHtmlFile = "LANG10390";
	public static String Error_LoginFailed = "LANG10391";
	public static String Error_LoginURLCfgLost = "LANG10392";

	/**
	 * Each of these two labels is a single key. Any amount shown next to the label comes from
	 * elsewhere.
	 */
	public static String CommLabel_MinUptradeAmount = "LANG10393";
	public static String CommLabel_MaxUptradeAmount = "LANG10394";

	/**
	 * The six price-warning table headers, LANG10395 to LANG10400, are separate keys from the
	 * matching CommLabel_ fields below, such as CommLabel_WarningPrice LANG10406 versus
	 * TableHeader_WarningPrice LANG10399.
	 */
	public static String TableHeader_PriceReach = "LANG10395";
	public static String TableHeader_PriceType = "LANG10396";
	public static String TableHeader_CompareWay = "LANG10397";
	public static String TableHeader_ReachPrice = "LANG10398";
	public static String TableHeader_WarningPrice = "LANG10399";
	public static String TableHeader_ReachTime = "LANG10400";

	/**
	 * Three price-type keys: Ask LANG10401, Bid LANG10402, Middle LANG10403.
	 */
	public static String CommLabel_PriceType_Ask = "LANG10401";
	public static String CommLabel_PriceType_Bid = "LANG10402";
	public static String CommLabel_PriceType_Middle = "LANG10403";

	/**
	 * The two comparison keys run Smaller before Bigger, LANG10404 then LANG10405.
	 */
	public static String CommLabel_CompareWay_Smaller = "LANG10404";
	public static String CommLabel_CompareWay_Bigger = "LANG10405";

	public static String CommLabel_WarningPrice = "LANG10406";
	public static String CommLabel_WarningPriceType = "LANG10407";
	public static String CommLabel_CompareWay = "LANG10408";
	public static String DialogTitle_PriceWarning = "LANG10409";
	public static String CommLabel_Action_PriceWarning = "LANG10410";
	public static String Error_PleaseInputWarningPrice = "LANG10411";
	public static String Warning_WarningPriceReached = "LANG10412";
	public static String DoYouWantDelPriceWarning = "LANG10413";
	public static String DialogTitle_DelPriceWarning = "LANG10414";
	public static String CommLabel_Action_DelPriceWarning = "LANG10415";
	public static String CommLabel_PriceWarningCfg = "LANG10416";
	public static String Error_WarningPrice = "LANG10417";
	public static String AddPriceWarningSucceed = "LANG10418";
	public static String Error_QueryMessageFailed = "LANG10419";

	/**
	 * The proxy settings labels take LANG10420 to LANG10423, ahead of the proxy error keys that
	 * follow.
	 */
	public static String CommLabel_UseProxy = "LANG10420";
	public static String CommLabel_IPAddress = "LANG10421";
	public static String CommLabel_Port = "LANG10422";
	public static String CommLabel_Config = "LANG10423";

	/**
	 * The six Error_LoginProxy_ keys run alphabetically by suffix, from LackIPAddress LANG10424 to
	 * PortFormat LANG10429.
	 */
	public static String Error_LoginProxy_LackIPAddress = "LANG10424";
	public static String Error_LoginProxy_LackPassword = "LANG10425";
	public static String Error_LoginProxy_LackPort = "LANG10426";
	public static String Error_LoginProxy_LackUserName = "LANG10427";
	public static String Error_LoginProxy_ParseFileFailed = "LANG10428";
	public static String Error_LoginProxy_PortFormat = "LANG10429";
	public static String DialogTitle_LoginProxy = "LANG10430";

	public static String Menu_InstruChoose = "LANG10431";

	public static String Description_HasSendToMkt = "LANG10432";

	/**
	 * The chart-template tooltip and actions take LANG10433 to LANG10435. Tooltip_Templete
	 * resolves through Language_LANG10433.
	 */
	public static String Tooltip_Templete = "LANG10433";
	public static String CommLabel_DelChartTemplete = "LANG10434";
	public static String CommLabel_SelectChartTemplete = "LANG10435";

	public static String CommLabel_PoleLine = "LANG10436";
	public static String CommLabel_CandleLine = "LANG10437";

	/**
	 * The chart-cycle labels sit in three separate places. Day, MIN5, MIN15, MIN30 and WEEK take
	 * LANG10438 to LANG10442. H2, MIN60, MIN and H4 further down take LANG10521 to LANG10524.
	 * MIN10 and MN near the end take LANG10739 and LANG10740. A full list of cycles must draw on
	 * all three.
	 */
	public static String CommLabel_DayCycle = "LANG10438";
	public static String CommLabel_MIN5Cycle = "LANG10439";
	public static String CommLabel_MIN15Cycle = "LANG10440";
	public static String CommLabel_MIN30Cycle = "LANG10441";
	public static String CommLabel_WEEKCycle = "LANG10442";

	/**
	 * These keys continue the same sequence, with LANG10443 and LANG10444 for these fields.
	 */
	public static String MENU_TIP_CLOSE="LANG10443";
	public static String MENU_TIP_MAXIMIZE="LANG10444";

	public static String MENU_NEWCHART="LANG10445";//新建标签
	public static String MENU_TIP_WINDOWMODE="LANG10446";//视窗模式

	public static String CommLabel_Action_FloatBlockPrice="LANG10447";//浮动框报价页

	/**
	 * Two history-data labels take LANG10448 and LANG10449.
	 */
	public static String DataLabel_HisData_RF="LANG10448";
	public static String DataLabel_HisData_RFRange="LANG10449";

	public static String DialogTitle_InstrumentChoose = "LANG10450";

	/**
	 * The eight FrameTooltip_ keys, LANG10451 to LANG10458, are separate from the FrameTitle_ keys
	 * for the same suffixes.
	 */
	public static String FrameTooltip_Chart = "LANG10451";
	public static String FrameTooltip_Message = "LANG10452";
	public static String FrameTooltip_Trades = "LANG10453";
	public static String FrameTooltip_Price = "LANG10454";
	public static String FrameTooltip_Search = "LANG10455";
	public static String FrameTooltip_FocusMkt = "LANG10456";
	public static String FrameTooltip_RecentTrade = "LANG10457";
	public static String FrameTooltip_OpenOrder = "LANG10458";

	public static String InstrumentTreeNode_Other = "LANG10459";

	////------Move Stop Order-------------
	public static String TableHeader_StopMove = "LANG10460";
	/**
	 * Success and failure of the same change get separate keys, LANG10461 and LANG10462.
	 */
	public static String TradeResult_ChangeStopMoveSucceed = "LANG10461";
	public static String TradeResult_ChangeStopMoveFailed = "LANG10462";
	public static String Error_MoveStopShouldMoreThanMinGap = "LANG10463";
	public static String Error_MoveStopFormatError = "LANG10464";

	///----- Handbook 设置
	public static String CommLabel_SavePassword = "LANG10465";
	/**
	 * Uses the next free number, LANG10466. It is separate from the Error_HandbookRootCfgLose key
	 * LANG10379 above.
	 */
	public static String Error_HandbookRootCfgNotFound = "LANG10466";
	public static String DialogTitle_InputPassword = "LANG10467";
	public static String Description_PleaseInputPassword = "LANG10468";
	public static String Error_PasswordErrorAndProgrammWillExit = "LANG10469";
	public static String Description_PasswordErrAndReenter = "LANG10470";

	/**
	 * TableHeader_TradeType, LANG10471, is a separate key from CommLabel_TradeType, LANG10142.
	 */
	public static String TableHeader_TradeType = "LANG10471";
	public static String PricePairs_Button_ClosePosition_Buy = "LANG10472";
	public static String PricePairs_Button_ClosePosition_Sell = "LANG10473";
	public static String AccountLabel_UsedMargin = "LANG10474";

	/**
	 * The registration labels begin here. CommLabel_Aeid, LANG10475, is a separate key from
	 * AccountLabel_Aeid, LANG10040.
	 */
	public static String CommLabel_Aeid = "LANG10475";
	public static String CommLabel_Phone = "LANG10476";
	public static String CommLabel_RealName = "LANG10477";
	public static String CommLabel_Address = "LANG10478";
	public static String CommLabel_Email = "LANG10479";
	public static String CommLabel_CheckAeid = "LANG10480";
	public static String Description_UserRegister_AeidFormat = "LANG10481";
	public static String Description_UserRegister_PhoneFormat = "LANG10482";
	public static String Description_UserRegister_EmailFormat = "LANG10483";
	public static String Description_UserRegister_ValidCodeFormat = "LANG10484";
	public static String Description_UserRegister_RealNameFormat = "LANG10485";
	public static String Description_UserRegister_AddressFormat = "LANG10486";
	public static String CommLabel_UpdateValidCode = "LANG10487";
	public static String CommLabel_RequestValidCode = "";
	public static String CommLabel_InputValidCode = "LANG10488";
	public static String CommLabel_Register_BasicInfo = "LANG10489";
	public static String CommLabel_Register_TradeInfo = "LANG10490";
	public static String Description_Register_AeidValid = "LANG10491";
	public static String Description_Register_AeidExist = "LANG10492";
	public static String Description_Register_AeidCheckFailed = "LANG10493";
	public static String Error_Register_AeidFormatError = "LANG10494";
	public static String Error_Register_EmailFormatError = "LANG10495";
	public static String Error_Register_ValidCodeNotMatch = "LANG10496";
	public static String Description_RegisterSucceed = "LANG10497";
	public static String Error_ValidCodeUpdateFailed = "LANG10498";
	public static String CommLabel_Country = "LANG10499";
	public static String CommLabel_City = "LANG10500";
	public static String CommLabel_InvestExperience = "LANG10501";
	public static String InvestExperenceVec = "LANG10502";
	public static String Description_UserRegister_CityFormat = "LANG10503";
	public static String Description_UserRegister_CountryFormat = "LANG10504";
	public static String CommLabel_Register = "LANG10505";

	public static String Phone_Register_Password = "LANG10506";

	public static String Description_Register_PleaseInputAeid = "LANG10507";
	public static String Error_Register_AddressFormatError = "LANG10508";
	public static String Error_Register_CityFormatError = "LANG10509";
	public static String Error_Register_CountryFormatError = "LANG10510";

	public static String Error_Register_CellPhoneFormatError = "";
	public static String Erro_Register_RequestSuccess="";
	public static String Erro_Register_RequestFall="";
	/**
	 * In the registration block the numbers continue at LANG10511 after
	 * Error_Register_CountryFormatError's LANG10510.
	 */
	public static String Description_UserRegister_PasswordFormat = "LANG10511";
	public static String Description_UserRegister_Phone = "LANG10512";
	public static String CommLabel_ConfirmPassword = "LANG10513";
	public static String CommLabel_ConfirmPhoneword = "LANG10514";
	public static String Error_Register_ConfirmPsdNotMatch = "LANG10515";
	public static String Error_Register_PasswordFormatError = "LANG10516";
	public static String Error_Register_PhoneError = "LANG10517";
	public static String CommLabel_Register_Phone = "LANG10518";
	public static String CommLabel_Login = "LANG10519";
	public static String DialogTitle_RegisterResult = "LANG10520";

	public static String CommLabel_H2Cycle = "LANG10521";
	public static String CommLabel_MIN60Cycle = "LANG10522";
	public static String CommLabel_MINCycle = "LANG10523";
	public static String CommLabel_H4Cycle = "LANG10524";

	/**
	 * The four DockableBarName_ keys run LANG10525 to LANG10528 and are followed by the menu key
	 * LANG10529.
	 */
	public static String DockableBarName_Help = "LANG10525";
	public static String DockableBarName_SysToolBar = "LANG10526";
	public static String DockableBarName_SysMenuBar = "LANG10527";
	public static String DockableBarName_ChartToolBar = "LANG10528";
	public static String Menu_DockableBarMenu = "LANG10529";
	public static String TabbedPaneTitle_MainHyperLink = "LANG10530";

	/**
	 * This block takes LANG10531 to LANG10537. With no entry, getLangLab(Error_LoginNetError)
	 * returns LANG10536.
	 */
	public static String RequestFrequentlyAndWaitAMoment = "LANG10531";
	public static String CommLabel_ExitProgram = "LANG10532";
	public static String CommLabel_Retry = "LANG10533";
	public static String Description_OperationHasCommitted = "LANG10534";
	public static String KickoutTimeCounterLabel = "LANG10535";
	public static String Error_LoginNetError = "LANG10536";
	public static String CommLabel_ErrorCode = "LANG10537";
	/**
	 * The _Stat headers are separate keys from their plain forms. TableHeader_FloatPL holds
	 * LANG10234 while TableHeader_FloatPL_Stat holds LANG10538, so the two can show different
	 * text.
	 */
	public static String TableHeader_FloatPL_Stat = "LANG10538";
	public static String TableHeader_Lots_Stat = "LANG10539";
	public static String TableHeader_MktPrice_Stat = "LANG10540";
	public static String TableHeader_Commision_Stat = "LANG10541";

	public static String TableHeader_OpenPrice_Stat = "LANG10542";
	public static String TableHeader_Rollover_Stat = "LANG10543";
	public static String CommLabel_Action_Relogin = "LANG10544";
	public static String CommLabel_QQ = "LANG10545";
	public static String CommLabel_MSN = "LANG10546";

    /**
     * The withdrawal labels take LANG10547 to LANG10558 in source order. They are indented
     * differently from the lines above, which has no effect in Java.
     */
    public static String CommLabel_WithdrawMoney="LANG10547";
    public static String CommLabel_BankAccount="LANG10548";
    public static String CommLabel_BankName="LANG10549";
    public static String CommLabel_AccountName="LANG10550";
    public static String CommLabel_BankAddress="LANG10551";
    public static String CommLabel_RemitCode="LANG10552";
    public static String CommLabel_Remark="LANG10553";
    public static String TradeResult_SendWithdrawAppSucceed="LANG10554";
    public static String TradeResult_SendWithdrawAppFailed="LANG10555";
    public static String DialogTitle_SendWithdrawApp="LANG10556";
    public static String Menu_File_Withdraw="LANG10557";
    public static String Error_PleaseInputWithdrawAmount="LANG10558";

    /**
     * CommLabel_FloatGap_PricePairs, LANG10559, is a separate key from CommLabel_FloatGap,
     * LANG10084.
     */
    public static String CommLabel_FloatGap_PricePairs="LANG10559";
    public static String Error_Register_PleaseInputMSNID="LANG10560";

    public static String Error_Register_PleaseInputQQID="LANG10561";
    public static String CommLabel_OnlineCommunication="LANG10562";
    public static String CommLabel_CloseClickTrade="LANG10563";
    public static String CommLabel_OpenClickTrade="LANG10564";

    public static String CommLabel_CellPhone="";
    public static String CommLabel_Time="";
    public static String CommLabel_MaginNext="";
    public static String CommValue_Sceond="";
    public static String CommLabel_ValidCodeValue="";




    /**
     * The report labels start at LANG10565 and continue the sequence to LANG10569.
     */
    public static String ReportTabbedTitle_AccountSummary="LANG10565";
    public static String ReportTabbedTitle_AccountStream="LANG10566";

    public static String ReportPanelLabel_OpenPosition="LANG10567";
    public static String ReportPanelLabel_ClosePosition="LANG10568";
	public static String ReportPanelLabel_OrdersReport="LANG10569";

	/**
	 * These Period_ keys, LANG10570 to LANG10573, are separate from the fixed-length Period_ keys
	 * LANG10310 to LANG10315 above.
	 */
	public static String Period_Day="LANG10570";
	public static String Period_Week="LANG10571";
	public static String Period_Month="LANG10572";
	public static String Period_UserDefined="LANG10573";
	public static String Deccription_NoReportData="LANG10574";

	/**
	 * Three error keys, LANG10575 to LANG10577. Error_Default resolves through Language_LANG10575.
	 */
	public static String Error_Default="LANG10575";
	public static String Error_InitCSTSFailed="LANG10576";
	public static String Error_InitDocFailed="LANG10577";

	/**
	 * These labels carry no group prefix at all. Their names only hint at their place in the
	 * sequence LANG10578 to LANG10587.
	 */
	public static String Total="LANG10578";
    public static String AccountActivity="LANG10579";
    public static String OrderTime="LANG10580";
    public static String Fund="LANG10581";
    public static String TimeSelect="LANG10582";
    public static String FundAccountStream="LANG10583";
    public static String FundAccountSummary="LANG10584";
    public static String FundStreamReport="LANG10585";
    public static String NextPage="LANG10586";
    public static String PreviousPage="LANG10587";

    /**
     * The news labels take LANG10588 to LANG10606, spread over several runs separated by blank
     * lines.
     */
    public static String ContentPanelLabel_News="LANG10588";
    public static String News="LANG10589";
    public static String Manage="LANG10590";
    public static String AllSubscription="LANG10591";
    public static String AddGroup="LANG10592";
    public static String GroupName="LANG10593";
    public static String UsableNewsSource="LANG10594";
    public static String NewsSourceGroup="LANG10595";
    public static String ReloadAll="LANG10596";
    public static String Minute="LANG10597";
    public static String Subscribe="LANG10598";
    public static String CancelSubscription="LANG10599";

    public static String NewsSourceName="LANG10600";

    public static String ShowMessageBoardBoxLabel="LANG10601";

    public static String OpenInBrowser="LANG10602";

    public static String AddNewsSourceFailed="LANG10603";

    public static String AddNewsGroupFailed="LANG10604";
    public static String Modify="LANG10605";
    public static String ResetToDefault="LANG10606";

    /**
     * Yes and no get their own keys here, LANG10607 and LANG10608.
     */
    public static String CommLabel_YES="LANG10607";
    public static String CommLabel_NO="LANG10608";
    public static String PleaseSelectHedgeTrades = "LANG10609";
    public static String PleaseSelectToClosedPosition = "LANG10610";
    public static String PleaseTrads4Close = "LANG10611";
    public static String BatchClosePosition = "LANG10612";
    public static String Hedge = "LANG10613";

    /**
     * The four risk-level keys are in alphabetical order: High LANG10614, Low LANG10615, Mid
     * LANG10616, Safe LANG10617. The numbers do not rank the risk levels.
     */
    public static String RiskLevelLabel_High="LANG10614";
    public static String RiskLevelLabel_Low = "LANG10615";
    public static String RiskLevelLabel_Mid = "LANG10616";
    public static String RiskLevelLabel_Safe = "LANG10617";

    /**
     * Plain single-word names such as Time: the field Lang.Time holds LANG10619.
     * Lang.CommLabel_Time, further down, is a different variable.
     */
    public static String ClosePrice = "LANG10618";
    public static String Time = "LANG10619";
    public static String Reason = "LANG10620";
    public static String ContentPanelLabel_ClosedPosition="LANG10621";
    public static String FrameTitle_ClosedPosition = "LANG10622";

    public static String Tool="LANG10623";
    public static String TableHeader_Amount = "LANG10624";

    /**
     * GTC holds LANG10625, and the next field, FrameTitle_OpenPosSummary, continues at LANG10627.
     */
    public static String GTC = "LANG10625";
    public static String FrameTitle_OpenPosSummary = "LANG10627";//持仓汇总窗口标题
    public static String CommLabel_netBuySell = "LANG10628"; //多
    public static String CommLabel_netLots="LANG10629";//净手數
    public static String CommLabel_netFloatPL = "LANG10630";
    public static String CommLabel_netFixedPL = "LANG10631";//净固定损益
    public static String CommLabel_netPrice = "LANG10632";//净价格
    public static String CommLabel_totalRollover = "LANG10633";//今隔夜息总计
    public static String CommLabel_totalCommission = "LANG10634";//今手续费总计
    public static String CommLabel_buyLots = "LANG10635";//买入
    public static String CommLabel_buyAveragePrice = "LANG10636";//买入平均价格
    public static String CommLabel_buyProfitLoss = "LANG10637";//买入固定损益
    public static String CommLabel_buyRollover = "LANG10638";//买入隔夜利息
    public static String CommLabel_buyCommission = "LANG10639";//买入手续费
    public static String CommLabel_sellLots = "LANG10640";//卖出
    public static String CommLabel_sellAgaragePrice = "LANG10641";//卖出平均价格
    public static String CommLabel_sellProfitLoss = "LANG10642";//卖出固定损益
    public static String CommLabel_sellRollover = "LANG10643";//卖出隔夜利息
    public static String CommLabel_sellCommission = "LANG10644";//卖出手续费
    public static String CommLabel_floatSum = "LANG10645";//浮动盈亏总计
    public static String DialogTitle_Message = "LANG10646";//system message

    /**
     * The deposit and withdrawal amount labels take LANG10649 to LANG10652, after
     * DialogTitle_Message's LANG10646.
     */
    public static String CommLabel_Deposit="LANG10649"; //入金
    public static String CommLabel_Withdraw="LANG10650";
    public static String CommLabel_Amount="LANG10651";
    public static String CommLabel_withdrawEquity = "LANG10652";//可提现净资产

    public static String CommLabe_depositMoney = "LANG10653";      //入金编辑框

    /**
     * Reset and Price are general labels. They take LANG10654 and LANG10655, between two CommLabe_
     * fields.
     */
    public static String CommLabel_Reset="LANG10654";
    public static String CommLabel_Price="LANG10655";
    public static String CommLabe_Group = "LANG10656";

    public static String CommLabe_money = "LANG10657";      //出入金额
    public static String CommLabe_despMoeny ="LANG10658";   //入金
    public static String CommLabe_withdrawMoeny ="LANG10659";  //出金

    public static String TableHeader_CloseTime ="LANG10660";  //平仓时间
    public static String CommLabe_EBankCardPwd ="LANG10661";  //E银行卡支付密码

    public static String CommLabel_SelfNetAsset = "LANG10662";//自主因子的净资产

    /**
     * The Commlabel_Bank_ fields spell Commlabel with a lower-case l, unlike the CommLabel_ fields
     * elsewhere. Java identifiers are case-sensitive, so a reference must match that spelling
     * exactly.
     */
    public static String Commlabel_Bank_Type="LANG10663";
    public static String Commlabel_Bank_Deposit="LANG10664";
    public static String Commlabel_Bank_Withdraw="LANG10665";
    public static String Commlabel_Bank_CustName="LANG10666";
    public static String Commlabel_Bank_LoginName="LANG10667";
    public static String Commlabel_Bank_Account="LANG10668";
    public static String Commlabel_Bank_LoginPwd="LANG10669";
    public static String Commlabel_Bank_Remark="LANG10670";
    public static String Commlabel_Bank_Submit="LANG10671";
    public static String Commlabel_Bank_Reset="LANG10672";
    public static String Commlabel_Bank_Moeny="LANG10673";
    public static String Commlabel_Bank_DepositDate="LANG10674";
    public static String Commlabel_Bank_CustNo="LANG10675";
    public static String Commlabel_Bank_AccountType="LANG10676";
    public static String Commlabel_Bank_PersonName="LANG10677";
    public static String Commlabel_Bank_OfficeTel="LANG10677";
    public static String Commlabel_Bank_MobileTel="LANG10678";
    public static String Commlabel_Bank_Address="LANG10679";
    public static String Commlabel_Bank_Sign="LANG10680";
    public static String Commlabel_Bank_Business="LANG10681";
    public static String Commlabel_Bank_Personal="LANG10682";
    public static String Commlabel_Bank_OrderGoodsAccount="LANG10683";
    public static String Commlabel_Bank_Pwd="LANG10684";
    public static String Commlabel_Bank_CancelContral="LANG10685";
    public static String Commlabel_Bank_Cancel="LANG10686";
    public static String Commlabel_Bank_MaxWithDraw="LANG10687";
    public static String Commlabel_Bank_DepositType="LANG10688";
    public static String Commlabel_Bank_RemitterName="LANG10689";
    public static String Commlabel_Bank_AmountDate="LANG10690";
    public static String Commlabel_Bank_BankName="LANG10691";
    public static String Commlabel_Bank_OtherCash="LANG10692";
    public static String Commlabel_Bank_Transfer="LANG10693";
    public static String Commlabel_Bank_RelatingAcct="LANG10694";
    public static String Commlabel_Bank_RelatingAcctName="LANG10695";
    public static String Commlabel_Bank_RelatingAcctBank="LANG10696";
    public static String Commlabel_Bank_RelatingAccBankAdd="LANG10697";
    public static String Commlabel_Bank_RelatingAccBankCode="LANG10698";
    public static String Commlabel_Bank_LawName="LANG10699";
    public static String Commlabel_Bank_LawType="LANG10700";
    public static String Commlabel_Bank_LawNo="LANG10701";
    public static String Commlabel_Bank_NotePhone="LANG10702";
    public static String Commlabel_Bank_IsNotePhone="LANG10703";
    public static String Commlabel_Bank_Email="LANG10704";
    public static String Commlabel_Bank_Pos="LANG10705";
    public static String Commlabel_Bank_OutAccount="LANG10706";
    public static String Commlabel_Bank_Need="LANG10707";
    public static String Commlabel_Bank_NotNedd="LANG10708";
    public static String Commlabel_Bank_Card="LANG10709";
    public static String Commlabel_Bank_PoliceCard="LANG10710";
    public static String Commlabel_Bank_TemCard="LANG10711";
    public static String Commlabel_Bank_HouseholdCard="LANG10712";
    public static String Commlabel_Bank_Passport="LANG10713";
    public static String Commlabel_Bank_Other="LANG10714";

    /**
     * The success and failure results take LANG10715 to LANG10722. Deposit and withdraw outcomes
     * each have their own key.
     */
    public static String Commlabe_Bank_Sign_Success="LANG10715";
    public static String Commlabe_Bank_Sign_Fail="LANG10716";
    public static String Commlabel_Bank_Deposit_Success="LANG10717";
    public static String Commlabel_Bank_Withdraw_Success="LANG10718";
    public static String Commlabel_Bank_Deposit_Fail="LANG10719";
    public static String Commlabel_Bank_Withdraw_Fail="LANG10720";
    public static String Commlabe_Bank_Res_Success="LANG10721";
    public static String Commlabe_Bank_Res_Fail="LANG10722";
    public static String Commlabel_HX_Bank="LANG10723";
    public static String Commlabel_Other_Bank="LANG10734";
    public static String Commlabel_Confirm_SelectBank="LANG10735";
    public static String Commlabel_Bank_Name="LANG10736";
    public static String Commlabel_Bank_CertType="LANG10737";
    public static String Commlabel_Bank_No="LANG10738";
	/**
	 * The last two chart-cycle keys, LANG10739 and LANG10740. The other cycle keys are in two
	 * blocks further up.
	 */
	public static String CommLabel_MIN10Cycle = "LANG10739";
	public static String CommLabel_MNCycle = "LANG10740";


	/**
	 * Fields from here are named after a key. Lang.LANG10001 and Lang.Menu_SaveLayout hold equal
	 * strings, so getLangLab resolves both through Language_LANG10001. They remain separate
	 * variables, so reassigning one leaves the other unchanged.
	 */
	public static String LANG10000 ="LANG10000";
	public static String LANG10001 ="LANG10001";
	public static String LANG10002 ="LANG10002";
	public static String LANG10003 ="LANG10003";
	public static String LANG10004 ="LANG10004";
	public static String LANG10005 ="LANG10005";
	public static String LANG10006 ="LANG10006";
	public static String LANG10007 ="LANG10007";
	public static String LANG10008 ="LANG10008";
	public static String LANG10009 ="LANG10009";

	/**
	 * The blocks are grouped by tens. Each run covers one tens digit, such as LANG10010 to
	 * LANG10019 here.
	 */
	public static String LANG10010 ="LANG10010";
	public static String LANG10011 ="LANG10011";
	public static String LANG10012 ="LANG10012";
	public static String LANG10013 ="LANG10013";
	public static String LANG10014 ="LANG10014";
	public static String LANG10015 ="LANG10015";
	public static String LANG10016 ="LANG10016";
	public static String LANG10017 ="LANG10017";
	public static String LANG10018 ="LANG10018";
	public static String LANG10019 ="LANG10019";

	public static String LANG10020 ="LANG10020";
	public static String LANG10021 ="LANG10021";
	public static String LANG10022 ="LANG10022";
	public static String LANG10023 ="LANG10023";
	public static String LANG10024 ="LANG10024";
	public static String LANG10025 ="LANG10025";
	public static String LANG10026 ="LANG10026";
	public static String LANG10027 ="LANG10027";
	public static String LANG10028 ="LANG10028";
	public static String LANG10029 ="LANG10029";

	public static String LANG10030 ="LANG10030";
	public static String LANG10031 ="LANG10031";
	public static String LANG10032 ="LANG10032";
	public static String LANG10033 ="LANG10033";
	public static String LANG10034 ="LANG10034";
	public static String LANG10035 ="LANG10035";
	public static String LANG10036 ="LANG10036";
	public static String LANG10037 ="LANG10037";
	 public static String LANG10038 ="LNAG10038";
	 public static String LANG10039 ="LNAG10039";

	public static String LANG10040 ="LNAG10040";
	public static String LANG10041 ="LNAG10041";
	public static String LANG10042 ="LNAG10042";
	public static String LANG10043 ="LNAG10043";
	public static String LANG10044 ="LNAG10044";
	public static String LANG10045 ="LNAG10045";
	public static String LANG10046 ="LNAG10046";
	public static String LANG10047 ="LNAG10047";
	public static String LANG10048 ="LNAG10048";
	public static String LANG10049 ="LNAG10049";

	/**
	 * This run of ten again holds values equal to the field names, from LANG10050 to LANG10059.
	 */
	public static String LANG10050 ="LANG10050";
	public static String LANG10051 ="LANG10051";
	public static String LANG10052 ="LANG10052";
	public static String LANG10053 ="LANG10053";
	public static String LANG10054 ="LANG10054";
	public static String LANG10055 ="LANG10055";
	public static String LANG10056 ="LANG10056";
	public static String LANG10057 ="LANG10057";
	public static String LANG10058 ="LANG10058";
	public static String LANG10059 ="LANG10059";

	public static String LANG10060 ="LANG10060";
	public static String LANG10061 ="LANG10061";
	public static String LANG10062 ="LANG10062";
	public static String LANG10063 ="LANG10063";
	public static String LANG10064 ="LANG10064";
	public static String LANG10065 ="LANG10065";
	public static String LANG10066 ="LANG10066";
	public static String LANG10067 ="LANG10067";
	public static String LANG10068 ="LANG10068";
	public static String LANG10069 ="LANG10069";

	public static String LANG10070 ="LANG10070";
	public static String LANG10071 ="LANG10071";
	public static String LANG10072 ="LANG10072";
	public static String LANG10073 ="LANG10073";
	public static String LANG10074 ="LANG10074";
	public static String LANG10075 ="LANG10075";
	public static String LANG10076 ="LANG10076";
	public static String LANG10077 ="LANG10077";
	public static String LANG10078 ="LANG10078";
	public static String LANG10079 ="LANG10079";

	public static String LANG10080 ="LANG10080";
	public static String LANG10081 ="LANG10081";
	public static String LANG10082 ="LANG10082";
	public static String LANG10083 ="LANG10083";
	public static String LANG10084 ="LANG10084";
	public static String LANG10085 ="LANG10085";
	public static String LANG10086 ="LANG10086";
	public static String LANG10087 ="LANG10087";
	public static String LANG10088 ="LANG10088";
	public static String LANG10089 ="LANG10089";

	public static String LANG10090 ="LANG10090";

	/**
	 * A plain word, not a LANG key. getLangLab(BeginTime) asks for Language_BEGINTIME and, with no
	 * entry, returns BEGINTIME in capitals rather than the mixed-case original.
	 */
	public static String BeginTime ="BeginTime";

	/**
	 * Resolves like BeginTime: through Language_ENDTIME, or to ENDTIME when no entry exists.
	 */
	public static String EndTime ="EndTime";

	/**
	 * From here several fields, some of them named LANGnnnnn, hold display text instead of a key.
	 * Passed to getLangLab, such text follows Language_ in the key. When no entry matches, the
	 * text comes back as is, because upper-casing leaves these characters unchanged.
	 * getLoginActionLabel likewise returns it, only trimmed.
	 */
	public static String LANG10091 ="华夏超级网银";
	public static String LANG10092 ="签约成功";
	public static String LANG10093 ="签约失败";
	public static String LANG10094 ="解约成功";
	public static String LANG10095 ="解约失败";
	public static String CommLabel_CommitFailed ="提交失败";
	public static String CommLabel_CommitSuccess ="提交成功";
	public static String CommLabel_BankAcctType ="银行账号类型";
	public static String CommLabel_BankCodeName ="清算行号";
	/**
	 * Upper-case names here still hold literal text. The full-width parentheses in DEBIT_ACCT and
	 * the ASCII parentheses in the passport labels are left untouched by both toUpperCase and
	 * trim.
	 */
	public static String SETTLEMENT_ACCT = "单位银行结算账户";
	public static String DEBIT_ACCT = "个人借记卡（存折）账户";
	public static String CREDIT_ACCT = "个人贷记卡账户";
	public static String Commlabel_Bank_REGISTRATION_BOOK = "户口薄";
	public static String Commlabel_Bank_FOREIGN_PASSPORT = "(外国)护照";
	public static String Commlabel_Bank_CHINA_PASSPORT = "(中国)护照";
	public static String Commlabel_Bank_ORGANIZATION_CODE = "全国组织机构代码";
	public static String Commlabel_Bank_BUSINESS_LICENSE = "营业执照号码";

	/**
	 * Holds literal text despite its LANG-number name. A field's name alone does not tell whether
	 * it holds a key or text.
	 */
	public static String LANG10096 ="您的订单正在处理中，请稍候...";
	/**
	 * The BANK_ fields hold literal names rather than keys. They show the same text under any
	 * language unless the table has a Language_ entry for that exact text.
	 */
	public static String BANK_ENERAL ="不是具体银行";
	public static String BANK_SBC ="中国邮政储蓄银行";
	public static String BANK_CB ="中国建设银行";
	public static String BANK_LLINPAY ="通联支付";
	public static String BANK_HinaPayMPI ="银联消费";
	public static String BANK_HinaPayUPOP ="银联支付";
	public static String BANK_LINK ="银联代收";
	public static String BANK_HINAPAYSH ="银联代扣";
	public static String BANK_BC ="中国农业银行";
	public static String BANK_HINAPAYJWZF ="银联境外支付";
	public static String BANK_IP ="通联代收付";
	public static String BANK_ENPAY ="财付通支付";
	public static String BANK_MP ="联动优势";
	/**
	 * Holds its own name as a key, between the neighbouring fields LANG10096, LANG10098 and
	 * LANG10099, which hold text.
	 */
	public static String LANG10097 ="LANG10097";
	/**
	 * Long literal notices. getLangLab would use the whole upper-cased sentence, punctuation
	 * included, as the part of the key after Language_.
	 */
	public static String LANG10098 ="出金单笔最高5万，每笔出金收费3元。单日最高出金50万。";
	public static String LANG10099 ="严禁使用信用卡存取款，资金有可能被银行永久冻结，由此造成的损失公司概不负责";
	/**
	 * The last run holds values equal to the field names, LANG10100 to LANG10111. The same keys
	 * are also held by earlier fields, such as CommLabel_Login_InitProgress.
	 */
	public static String LANG10100 ="LANG10100";
	public static String LANG10101 ="LANG10101";
	public static String LANG10102 ="LANG10102";
	public static String LANG10103 ="LANG10103";
	public static String LANG10104 ="LANG10104";
	public static String LANG10105 ="LANG10105";
	public static String LANG10106 ="LANG10106";
	public static String LANG10107 ="LANG10107";
	public static String LANG10108 ="LANG10108";
	public static String LANG10109 ="LANG10109";
	public static String LANG10110 ="LANG10110";
	public static String LANG10111 ="LANG10111";

	/**
	 * Resolves a label to display text. It builds the key Language_ followed by the upper-cased,
	 * trimmed label and asks ClientLanguageCaptain.getLangItem for it. A non-null result is
	 * returned as is; on null the normalised label is returned. For example, " lang10001 " asks
	 * for Language_LANG10001 and, with no entry, returns LANG10001.
	 */
	public static String getLangLab(String label){
		// Upper-casing and trimming before the lookup make " lang10001 " and LANG10001 share one
		// key. A null label throws NullPointerException here, before any lookup is attempted.
		String str =ClientLanguageCaptain.getLangItem("Language_" + label.toUpperCase().trim());
		// On a miss the caller gets the normalised label, not the argument as passed.
		// getLangLab("beginTime") therefore returns BEGINTIME, never beginTime.
		if(str==null)return label.toUpperCase().trim();
		else return str;
	}

	/**
	 * Resolves a label with the LinkLabel_ prefix instead of Language_ and trims without changing
	 * case. getLoginActionLabel(" Register ") asks for LinkLabel_Register and, with no entry,
	 * returns Register.
	 */
	public static String getLoginActionLabel(String label){
		// The case is kept, unlike in getLangLab, so "register" and "Register" ask for different
		// keys. A null label throws NullPointerException when trim is called.
		String str =ClientLanguageCaptain.getLangItem("LinkLabel_" + label.trim());
		// On a miss the trimmed label comes back with its original case, so the caller sees the
		// label's own text.
		if(str==null)return label.trim();
		else return str;
	}

}
