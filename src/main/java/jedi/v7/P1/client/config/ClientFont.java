/*
 * Declares the fonts shared by the client's panels, labels, buttons and reports as public static
 * Font fields. Each initialized field is built once, when the class is first used, by
 * ClientFontCaptain.deriveFont from an AWT style constant (PLAIN or BOLD) and a float point size,
 * in the order written. The fields are not final, so any code may replace them, and readers get
 * whatever object is current.
 */
package jedi.v7.P1.client.config;

import java.awt.Font;

import unnamed.ConfigEntry;

/**
 * Sizes run from 10f for the account status value label up to 42f for the query failed and query
 * progress fonts. The trade panel's price buttons pair a 26f bold price with 20f plain parts on
 * either side, while the lower-left price buttons use 20f throughout. Several fields share the
 * same style and size yet are separate fields, so reassigning one leaves the rest as they are.
 */
public class ClientFont implements unnamed.SerializableConfig
{
 
	private static final long serialVersionUID = 3870761572767303922L;
	//账户登录条，Key
	public static Font Font_AccountStatLabel_Key = ClientFontCaptain.deriveFont(Font.BOLD,12f);
	
	//账户登录条，Value
	public static Font Font_AccountStatLabel_Value = ClientFontCaptain.deriveFont(Font.BOLD,10f);
	
	//交易内容面板， 交易通知标题
	public static Font Font_TradeResultHeader = ClientFontCaptain.deriveFont(Font.BOLD,15f);
	
	//交易内容面板， 表头
	public static Font Font_TableHeader = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	//X， 报价表（外汇牌价、历史报价、历史K线），停靠窗口栏 
	public static Font Font_DockFrameTitle = ClientFontCaptain.deriveFont(Font.BOLD,12f);
	
	//历史K线，左部价格跟踪栏
	public static Font Font_TraceList = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	//登陆表单， Logo
	public static Font Font_Login_LogoText = ClientFontCaptain.deriveFont(Font.BOLD,12f);
	
	//账户内容面板， 内容面板名称
	public static Font Font_AccountContentPanelName = ClientFontCaptain.deriveFont(Font.PLAIN,20f);
	
	//用语解释， 表头
	public static Font Font_TermExplain_Term = ClientFontCaptain.deriveFont(Font.PLAIN,13f);
	
	//用语解释， 表中解释内容
	public static Font Font_TermExplain_Explaination = ClientFontCaptain.deriveFont(Font.PLAIN,12f);	
	
	//标签面板
	public static Font Font_TabbedPanel = ClientFontCaptain.deriveFont(Font.BOLD,13f);
	
	//账户年表、 值
	public static Font Font_AccountSummary_Value = ClientFontCaptain.deriveFont(Font.BOLD,13f);
	
	//账户年表、 名称
	public static Font Font_AccountSummary_Name = ClientFontCaptain.deriveFont(Font.PLAIN,13f);
		
	//成交单查询面板， 交易货币对
	public static Font Font_PricePairsMidPanel_Instrument = ClientFontCaptain.deriveFont(Font.PLAIN,11f);
		
	//成交单查询面板， 交易价格
	public static Font PricePairsButton_PickPriceLabel = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	//表格的渲染字体
	public static Font TradePanel_PricePairsButton_PriceLabel = ClientFontCaptain.deriveFont(Font.BOLD,26f);
	
	//表格的渲染字体
	public static Font TradePanel_PricePairsButton_SubscriptLabel = ClientFontCaptain.deriveFont(Font.PLAIN,20f);
	
	//表格的渲染字体
	public static Font TradePanel_PricePairsButton_SuperscriptLabel = ClientFontCaptain.deriveFont(Font.PLAIN,20f);
	
	//表格的渲染字体， 左下方 交易货币对卖出、买入按钮 售价
	public static Font PricePairsButton_PriceLabel = ClientFontCaptain.deriveFont(Font.BOLD,20f);
	
	//表格的渲染字体， 左下方 交易货币对售价小数点后的内容 字体
	public static Font PricePairsButton_SubscriptLabel = ClientFontCaptain.deriveFont(Font.PLAIN,20f);
	
	//表格的渲染字体， 左下方 交易货币对售价小数点和挂号前的内容 字体
	public static Font PricePairsButton_SuperscriptLabel = ClientFontCaptain.deriveFont(Font.PLAIN,20f);
	
	//树表里的渲染字体
	public static Font Font_NavigateTreeCellRenderer = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	//枚举值的渲染字体
	public static Font Font_DefaultTableCellRenderer = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	//buttonGroup样式字体
	public static Font Font_ButtonGroup_MyAccount = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	//账户余额的Key值字体
	public static Font Font_AccountBalance_Key = ClientFontCaptain.deriveFont(Font.PLAIN,13f);
	
	//账户余额的Value值字体
	public static Font Font_AccountBalance_Value = ClientFontCaptain.deriveFont(Font.BOLD,13f);
	
	//gradientButton默认字体
	public static Font Font_GradientButton_Default = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	//我的帐户里的默认字体
	public static Font Font_MyAccount_Description = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	/**
	 * 设置中的说明,提示文字的字体
	 */
	public static Font Font_SettingTab_Description = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	/**
	 * 选择按钮的字体
	 */
	public static Font Font_RadioButton_Default = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	/**
	 * 我的帐户里的标签字体
	 */
	public static Font Font_MyAccount_Label_Default = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	/**
	 * 子标题的字体
	 */
	public static Font Font_SubTitleLabel_Default = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	/**
	 * 状态按钮的字体
	 */
	public static Font Font_AccountStatusButton = ClientFontCaptain.deriveFont(Font.PLAIN,11f);
	
	/**
	 * 价格前显示的更小的字体
	 */
	public static Font ChartPriceButton_SuperscriptLabel; 

	/**
	 * This field and the two chart price fields around it have no initializer, so they stay null
	 * until other code assigns them; anything drawing with them must supply a font first or handle
	 * null.
	 */
	public static Font ChartPriceButton_PriceLabel;
	
	/**
	 * 价格后显示的更小的字体
	 */
	public static Font ChartPriceButton_SubscriptLabel; 
	
	/**
	 * 发行公告TableModel 显示字体
	 */
	public static Font Font_About_Notice = ClientFontCaptain.deriveFont(Font.PLAIN,11f);
	
	//密码验证倒计时
	public static Font Font_KickoutLabel = ClientFontCaptain.deriveFont(Font.BOLD,12f);
	//倒计时间
	public static Font Font_KickoutTimeCount = ClientFontCaptain.deriveFont(Font.BOLD,14f);
	
	//提款描述信息字体
	public static Font Font_WithdrawDescription = ClientFontCaptain.deriveFont(Font.BOLD,14f);
	
	//查询失败字体
	public static Font Font_QueryFailed = ClientFontCaptain.deriveFont(Font.BOLD,42f);
	
	//查询进度
	public static Font Font_QueryProgress = ClientFontCaptain.deriveFont(Font.BOLD,42f);
	//封装报表的表头信息
	public static Font Font_ReportHeader = ClientFontCaptain.deriveFont(Font.PLAIN,14f);
	//封装报表打印页面中的表格的标题
	public static Font Font_ReportTableTitle = ClientFontCaptain.deriveFont(Font.PLAIN,14f);
	//登陆界面标签字体
	public static Font Font_Login_Label  = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	//网上银行提示信息
	public static Font Font_EbankMessage  = ClientFontCaptain.deriveFont(Font.BOLD,12f);
	//输入框数据字体
	public static Font Font_Login_Field  = ClientFontCaptain.deriveFont(Font.PLAIN,12f);	
	//错误提示字体
	public static Font ErrorInfo = ClientFontCaptain.deriveFont(Font.PLAIN,12f);
	
	
}
