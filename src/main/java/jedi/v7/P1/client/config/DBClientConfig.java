/*
 * Reads client behaviour settings, such as payment and bank links, news sources, feature switches
 * and default floating windows, from records found through ClientConfigLookup. Every lookup key
 * except the few in getAllCfgKeys that are left bare is built by getClientConfigKey, which puts
 * Configuration.getID() and an underscore in front of the bare property key. The getters share a
 * few fallback rules. Link getters return null unless the record has type 1 and a usable link.
 * Most boolean getters default to true, but isDefaultShowFrame and hasFundRight default to false.
 * getAllCfgKeys lists the full keys the client needs.
 */
package jedi.v7.P1.client.config;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jedi.v7.comm.datastruct.DB.OtherClientConfig;
import jedi.v7.P1.client.frame.ClientConfigurable;
import jedi.v7.P1.client.news.source.NewsSource;

import unnamed.ClientConfigLookup;

/***
 * 客户端行为控制
 */
public class DBClientConfig implements Serializable, ClientConfigurable {
    private static final long serialVersionUID = 5576138023030422542L;
	// 登录kEY
    public static final String propertyKey_Login = "login";
    // Web根路径KEY
    public static final String propertyKey_WebRoot = "WebRoot";
    // 关于客户端版次的KEY
    public static final String propertyKey_CommLabel_About_ProductInfo = "CommLabel_About_ProductInfo";
    // 关于客户端发行时间的KEY
    public static final String propertyKey_CommLabel_About_ReleaseTime = "CommLabel_About_ReleaseTime";
    // 关于客户端公司信息的KEY
    public static final String propertyKey_Description_About_CompanyInfo = "Description_About_CompanyInfo";
    // 信息公告的KEY
    public static final String propertyKey_Description_About_Notice = "Description_About_Notice";
    // 客户端版权信息的KEY
    public static final String propertyKey_Description_About_CopyRight = "Description_About_CopyRight";
    // 主框架标题kEY
    public static final String propertyKey_FrameTitle_MainFrame = "FrameTitle_MainFrame";
    /** 建行跳转链接 */
    public static final String propertyKey_PopWinLink = "Popwin";
    /** 建行跳转链接name */
    public static final String propertyKey_PopWinLinkName = "Popwin_title";
    /** 公网银行入经维KEY **/
    public static final String propertyKey_iPS_WithdrawLink = "IPS_WithdrawLink";
    /***联动支付链接key*/
    public static final String propertyKey_ALLinPayLink = "ALLINPAYLink";
    // 操作手册根路径KEY
    public static final String propertyKey_HandbookRoot = "HandbookRoot";
    // 交易品种KEY
    public static final String propertyKey_TradeUnitsList = "TradeUnitsList";
    /***提交入金信息链接key*/
    public static final String propertyKey_withdrawAndDepositLink = "WithdrawAndDepositLink";
    /***是否显示交强平*/
    public static final String propertyKey_ShowForceOpenPosition = "ShowForceOpenPosition";
    /***浮动盈亏是否显示小数*/
    public static final String propertyKey_TableLowFloatPip = "TableLowFloatPip";
    /** 新闻源配置KEY */
    public static final String propertyKey_NewsSource = "NewsSource";
    /***农行链接*/
    public static final String propertyKey_ABCLink = "ABCLink";
    /***e银行列表 如招商，农行*/
    public static final String propertyKey_EBankList = "EbankList";
    /***是否显示建行切换按钮 */
    public static final String propertyKey_Popwin_IsSelect = "Popwin_SettingIsVisble";
    /***建行切换按钮默认是否显示 */
    public static final String propertyKey_Popwin_Default = "Popwin_DefaultSelect";
    /***是否显示微信支付链接 */
    public static final String perpertyKey_HxbAndOtherBank = "HxbAndOtherBank";
    /***微信链接-财付通 */
    public static final String perpertyKey_TenPayLink = "TenPayLink";

    //修改交易密码与网银是否分开KEY
    public static final String perpertyKey_EbankPwd="EbankServ_standalonePwd";
    //入出金功能KEY
    public static final String perpertyKey_IsDepositMoney="IsWithdrawMoney";
  //客户端平仓可控进度条的KEY
    public static final String propertyKey_TradeCtrlProgress= "TradeCtrProgress";  
  //注册页线上线下倒计时的KEY
    public static final String propertyKey_RegisterDownTime=	"RegisterDownTime";  
  //线上/线下客服访问地址的KEY    进件
    public static final String propertyKey_isForeign=	"isUseForeignDelivery";  
  //是否用原银行服务器KEY
    public static final String propertyKey_InitDelivery=	"InitDelivery";
    //浮动窗口默认显示KEY的前缀
    private static final String ShowFramePrefix = "Show";
    
    public static final String propertyKey_isUseOldBankServer = "isUseOldBankServer";//判断是不是使用老的银行服务器

    //资金调整权限KEY
    private static final String HasFundRight = "HasFundRight";
    
	/**
     * 获取预置的新闻源
     * @return
     */
    public static NewsSource[] getPresetNewsSource()
    {
        NewsSource[] sources = null;
        // The record's value holds every news source in one string, and it is parsed only when the
        // record exists.
        OtherClientConfig config = ClientConfigLookup.find(getClientConfigKey(propertyKey_NewsSource));
        if(config!=null)
        {
            String newsSrcCfgStr = config.getValue();
            // Trimming first means a value of only spaces reaches the parser as an empty string
            // and gives an empty array rather than one unusable group.
            newsSrcCfgStr = newsSrcCfgStr.trim();
            sources = parseNewsSourceCfg(newsSrcCfgStr);
        }
        // Callers always get an array and never null; it is empty when the record is missing or no
        // group parsed.
        if(sources == null)
        {
            sources = new NewsSource[0];
        }
        return sources;
    }

	/**
	 * 返回农行银行链接
	 * @return
	 */
	public static String getABCBankLink()
	{
		return getLink(propertyKey_ABCLink);
	}
	/***
	 * 银联支付通道
	 * @return
	 */
    public static String getAllInPayBankLink(){
    	return getLink(propertyKey_ALLinPayLink);
    }   
    /**
     * 微信财付通支付
     * @return
     */
    public static String getTenPayLink(){
    	return getLink(perpertyKey_TenPayLink);
    }
    /*
     * 公务银行入金
     */
    public static String getIPSDepositLink() {
    	return getLink(propertyKey_iPS_WithdrawLink);
    }
    
    /**
     * 获取银行跳转链接
     * @param key
     * @return
     */
    private static String getLink(String key)
    {
        String value = null;
        // A link is returned only when the record exists, its type is 1 and its trimmed link is
        // longer than one character; otherwise the result is null.
        OtherClientConfig config = ClientConfigLookup.find(getClientConfigKey(key));
        if(config!=null && config.getType()==1)
        {
            // The length must be greater than 1, so a link of one non-blank character such as "x"
            // is still treated as absent.
            if(config.getLink()!=null&&config.getLink().trim().length()>1)
            {
                value = config.getLink().trim();
            }
        }
        return value;
    }

    /**
     * 将新闻源字符串解析为NewsSource类数组<br>
     * 格式规定：source1,url1|source2,url2|......|sourceN,sourceN当中<br>
     * 每个新建源信息由"新闻源名称"+","+"URL"，各个新闻源信息之间用"|"隔开
     * @param srcString
     * @return
     */
    private static NewsSource[] parseNewsSourceCfg(String srcString)
    {
        NewsSource[] sources = null;
        // An empty string would otherwise split into one empty group; returning early gives an
        // empty array directly.
        if(srcString.length()==0)
        {
            sources = new NewsSource[0];
            return sources;
        }
        List list = new ArrayList();
        String[] groups = srcString.split("\\|");
        for(String group : groups)
        {
            String[] srcAndUrl = group.split(",");
            if(srcAndUrl.length==2)
            {
                list.add(new NewsSource(srcAndUrl[0],srcAndUrl[1],true));
            }
        }
        // The raw list is copied into a typed array; the cast is needed because the list has no
        // element type.
        sources = (NewsSource[])list.toArray(new NewsSource[0]);
        return sources;
    }

    /**
     * 注册页面倒计时获取
     * @return
     */
    public static int getRegisterDownTime(){
    	// 10 is used when the record is missing and also when its text is not a whole number,
    	// because the catch resets the value.
    	int value=10;
    	try{
    		 // For example, stored text "30" gives 30, while "30s" throws NumberFormatException
    		 // and falls back to 10.
    		 value=Integer.parseInt(getDownTimeOutValue(propertyKey_RegisterDownTime));
    	}catch(Exception e){
    		value=10;
    	}   
    	return value;
    }
    
    /**
     *获取注册页面倒计时类型
     * @return
     */
   private static String getDownTimeOutValue(String Key){
	   String value="10";
  	   // Returns the text "10" when no record exists, so the caller's parse still succeeds with
  	   // its default.
  	   OtherClientConfig config = ClientConfigLookup.find(getClientConfigKey(Key));
         if(config!=null){
         	if(config.getValue()!=null){
         		// The text comes from getContent, but only once getValue is non-null; a record
         		// whose value is null keeps the "10" default.
         		value = new String(config.getContent());
         	}
         }
     
         return value;
   }

    public static void main(String[] args)
    {
        System.out.println("as|das;dfa,sdf".split("").length);
        System.out.println("as|das;dfa,sdf".length());
    }

    public static String getHandbookRoot(Locale locale)
    {
        // This returns a locale-specific key name, not a path, and it carries no Configuration ID
        // prefix.
        return getLocaleParamKey(propertyKey_HandbookRoot,locale);
    }
    /***
     * 提交入金信息
     * @return
     */
    public static String getWithdrawAndDepositLink(){
    	String value = null;
    	OtherClientConfig config = ClientConfigLookup.find(getClientConfigKey(propertyKey_withdrawAndDepositLink));
    	// Uses the same acceptance rules as getLink: type 1 and a trimmed link longer than one
    	// character, else null.
    	if(config!=null && config.getType()==1)
    	{
    		if(config.getLink()!=null&&config.getLink().trim().length()>1)
    		{
    			value = config.getLink().trim();
    		}
    	}
    	return value;
    }
    public static String[] getAllCfgKeys(Locale locale)
    {
        // Login, WebRoot, the locale handbook key and TradeUnitsList are listed without the ID
        // prefix; every other entry is a full prefixed key, including one "Show" key per floating
        // window.
        return new String[]{
                propertyKey_Login,
                propertyKey_WebRoot,
                getHandbookRoot(locale),
                getClientConfigKey(propertyKey_CommLabel_About_ProductInfo),
                getClientConfigKey(propertyKey_CommLabel_About_ReleaseTime),
                getClientConfigKey(propertyKey_Description_About_CompanyInfo),
                getClientConfigKey(propertyKey_Description_About_Notice),
                getClientConfigKey(propertyKey_Description_About_CopyRight),
                getClientConfigKey(propertyKey_FrameTitle_MainFrame),
                getClientConfigKey(propertyKey_PopWinLinkName),
                getClientConfigKey(propertyKey_PopWinLink),
                getClientConfigKey(ShowFramePrefix+"AccActivityFrame"),
                getClientConfigKey(ShowFramePrefix+"ChartFrame"),
                getClientConfigKey(ShowFramePrefix+"FocusMKTFrame"),
                getClientConfigKey(ShowFramePrefix+"HotMKTFrame"),
                getClientConfigKey(ShowFramePrefix+"MessageFrame"),
                getClientConfigKey(ShowFramePrefix+"OrderFrame"),
                getClientConfigKey(ShowFramePrefix+"PositionFrame"),
                getClientConfigKey(ShowFramePrefix+"PriceFrame"),
                getClientConfigKey(ShowFramePrefix+"RecentTradeFrame"),
                getClientConfigKey(ShowFramePrefix+"TradeFrame"),
                getClientConfigKey(ShowFramePrefix+"NewsFrame"),
                getClientConfigKey(ShowFramePrefix+"ClosedPositionFrame"),
                getClientConfigKey(ShowFramePrefix+"OpenPosSummaryFrame"),
                getClientConfigKey(ShowFramePrefix+"ForeignHistroyFrame"),
                getClientConfigKey(ShowFramePrefix+"ForeignRequestFrame"),
                getClientConfigKey(propertyKey_NewsSource),
                getClientConfigKey(propertyKey_ShowForceOpenPosition),
                getClientConfigKey(propertyKey_TableLowFloatPip),
                getClientConfigKey(propertyKey_withdrawAndDepositLink),
                getClientConfigKey(propertyKey_iPS_WithdrawLink),
                getClientConfigKey(propertyKey_ALLinPayLink),
                getClientConfigKey(HasFundRight),
                getClientConfigKey(propertyKey_ABCLink),
                getClientConfigKey(propertyKey_EBankList),
                getClientConfigKey(propertyKey_Popwin_IsSelect),
                getClientConfigKey(propertyKey_Popwin_Default),
                getClientConfigKey(perpertyKey_TenPayLink),
                getClientConfigKey(perpertyKey_HxbAndOtherBank),
                getClientConfigKey(perpertyKey_EbankPwd),
                getClientConfigKey(perpertyKey_IsDepositMoney),
                getClientConfigKey(propertyKey_TradeCtrlProgress),
                getClientConfigKey(propertyKey_RegisterDownTime),
                getClientConfigKey(propertyKey_isUseOldBankServer),
                getClientConfigKey(propertyKey_isForeign),
                getClientConfigKey(propertyKey_InitDelivery),
                propertyKey_TradeUnitsList
             };
    }

    private static String getLocaleParamKey(String paramKey,Locale locale)
    {
        // A null locale falls back to "_en"; otherwise Locale.toString is appended, so
        // Locale.CHINA gives "HandbookRoot_zh_CN".
        return paramKey + (locale==null?"_en":"_"+locale.toString());
    }
    
    /**
     * 是否展示切换按钮,　默认为true
     * @return
     */
    public static boolean isSelectPopwin(){
    	return getDBClientConfigValue(propertyKey_Popwin_IsSelect);
    }
    
    /**
     * 是否用原户服务器，true为原银行服务器，false为新银行服务器
     * @return
     */
    public static boolean isInitDelivery(){
    	return getDBClientConfigValue(propertyKey_InitDelivery);
    }
    
    /**
     * 在线/线下客服点击地址，true为线下客服地址，false为在线客服地址
     * @return
     */
    public static boolean isUseForeignDelivery(){
    	return getDBClientConfigValue(propertyKey_isForeign);
    }
    
    /**
     * 是否用的原来界面，true为老界面，false为新界面
     * @return
     */
    public static boolean isUseOldBankServer(){
    	return getDBClientConfigValue(DBClientConfig.propertyKey_isUseOldBankServer);
    }
    
    /**
     * 客户端是否展示平仓进度条，默认为true
     * @return
     */
    public static boolean isTradeCtrlProgress(){
    	return getDBClientConfigValue(propertyKey_TradeCtrlProgress);
    }
    
    /**
     * 是否分开，默认为不隐藏
     * @return
     */
    public static boolean isVisible4EbankPwd(){
    	return getDBClientConfigValue(perpertyKey_EbankPwd);
    }

    /**
     * 是否显示入金，默认为显示
     * @return
     */
    public static boolean isDepositMoney(){
    	return getDBClientConfigValue(perpertyKey_IsDepositMoney);
    }
    
    /**
     * 是否同时显示微信支付
     * @return
     */
    public static boolean isShowHxbBankAndOtherBank(){
    	return getDBClientConfigValue(perpertyKey_HxbAndOtherBank);
    }
    
    /**
     * 通过key获取布尔型的值
     * @param key
     * @return
     */
    public static boolean getDBClientConfigValue(String key){
    	// A missing record, or one with a null value, counts as true, so a switch is on unless it
    	// is set explicitly.
    	boolean value = true;
    	OtherClientConfig config = ClientConfigLookup.find(getClientConfigKey(key));
    	if(config != null && config.getValue() != null){
    		// Only "true" in any letter case gives true; values such as "1", "yes" or " true" with
    		// a space all give false.
    		value = config.getValue().equalsIgnoreCase("true");
    	}
    	return value;
    }
    
    /**
     * 默认是否显示建行
     * @return
     */
    public static boolean getDefaultPopwin(){
    	return getDBClientConfigValue(propertyKey_Popwin_Default);
    }

    /**
     * 客户端是否显示交强平
     * 默认显示
     * @return
     */
    public static boolean isShowForceOpenPosition()	{
		// Follows the same rule as getDBClientConfigValue: true when unset, otherwise true only
		// for "true" ignoring case.
		boolean value = true;
		OtherClientConfig config = ClientConfigLookup.find(getClientConfigKey(DBClientConfig.propertyKey_ShowForceOpenPosition));
		if (config != null && config.getValue() != null) {
			value = config.getValue().equalsIgnoreCase("true");
		}
		return value;
	}
    
    /**
     * 获取线上金额的银行列表
     * 如实时，招商
     * @return
     */
    public static String getEbankList(){
    	// Returns an empty string rather than null when nothing is configured, so callers can
    	// split or test it directly.
    	String value = "";
    	OtherClientConfig config = ClientConfigLookup.find(getClientConfigKey(DBClientConfig.propertyKey_EBankList));
    	if(config != null && config.getValue()!= null){
    		value = config.getValue();
    	}
    	
    	return value;
    }

    

    /**
     * 获取客户端展示的KEY
     * @param key
     * @return
     */
    public static String getClientConfigKey(String key){
        // With an ID of "X1", the key "NewsSource" becomes "X1_NewsSource".
        return Configuration.getID()+"_"+key;
    }
    /**
     * 默认展示那个浮动窗口
     * key = {"Show","FrameKey_ClosedPosition"},如果显示返回true ,否则false
     * @return
     */
    public static boolean isDefaultShowFrame(String frameKey){
    	// Unlike most switches here this defaults to false, so a window is shown by default only
    	// when its "Show"+frameKey record says "true".
    	boolean value = false;
    	OtherClientConfig config = ClientConfigLookup.find(getClientConfigKey(ShowFramePrefix+frameKey));
    	if(config != null && config.getValue() != null){
    		value = config.getValue().equalsIgnoreCase("true");
    	}
    	return value;
    }
    
    /**
	 * 是否有资金调整权限，有的话展示资金调整按钮
	 */
    public static boolean hasFundRight(){
    	// Defaults to false, so the right is granted only when the record's value is "true"
    	// ignoring case.
    	boolean value = false;
    	OtherClientConfig config = ClientConfigLookup.find(getClientConfigKey(HasFundRight));
    	if(config != null && config.getValue() != null){
    		value = config.getValue().equalsIgnoreCase("true");
    	}
    	return value;
    }
}
