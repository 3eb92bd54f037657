/*
 * Names the client's icon image files as string constants. Each constant's value is its own field
 * name plus ".png", and nothing here loads the images.
 */
package jedi.v7.P1.client.config;

public class ClientImage
{
	/**
	 * The value is the exact file name, case included. Renaming a field leaves its file name
	 * unchanged, and renaming a file needs the string changed as well.
	 */
	public static final String Icon_AboutLogo = "Icon_AboutLogo.png";
	public static final String Icon_AccounStatusShow = "Icon_AccounStatusShow.png";
	public static final String Icon_AlertClose = "Icon_AlertClose.png";
	public static final String Icon_ChartTemplete = "Icon_ChartTemplete.png";
	public static final String Icon_Chart_CycleButton = "Icon_Chart_CycleButton.png";
	public static final String Icon_Chart_GuidesButton = "Icon_Chart_GuidesButton.png";
	public static final String Icon_ConnectStatus_Reconnecting = "Icon_ConnectStatus_Reconnecting.png";
	public static final String Icon_ContentPanel_FocusMkt = "Icon_ContentPanel_FocusMkt.png";
	public static final String Icon_Help = "Icon_Help.png";
	public static final String Icon_InitBg = "Icon_InitBg.png";
	public static final String Icon_LoginButton = "Icon_LoginButton.png";
	public static final String Icon_LoginClick = "Icon_LoginClick.png";
	/**
	 * Icon_Login_CLOSE and Icon_Login_Enter_CLOSE are matched exactly as written, upper-case part
	 * included.
	 */
	public static final String Icon_Login_CLOSE = "Icon_Login_CLOSE.png";
	public static final String Icon_Login_Enter_CLOSE = "Icon_Login_Enter_CLOSE.png";
	public static final String Icon_MainFrameTitleLogo = "Icon_MainFrameTitleLogo.png";
	public static final String Icon_Message_TradeDisabled = "Icon_Message_TradeDisabled.png";
	public static final String Icon_NewChart = "Icon_NewChart.png";
	public static final String Icon_PriceFloatBlock = "Icon_PriceFloatBlock.png";
	/**
	 * Each _MouseIn constant names a separate file, paired by name with the constant above it.
	 */
	public static final String Icon_PricePairs_Button_Buy = "Icon_PricePairs_Button_Buy.png";
	public static final String Icon_PricePairs_Button_Buy_MouseIn = "Icon_PricePairs_Button_Buy_MouseIn.png";
	public static final String Icon_PricePairs_Button_Sell = "Icon_PricePairs_Button_Sell.png";
	public static final String Icon_PricePairs_Button_Sell_MouseIn = "Icon_PricePairs_Button_Sell_MouseIn.png";
	public static final String Icon_PricePairs_Header_MenuButton = "Icon_PricePairs_Header_MenuButton.png";
	public static final String Icon_PricePairs_Header_MenuButton_MouseIn = "Icon_PricePairs_Header_MenuButton_MouseIn.png";
	public static final String Icon_PricePairs_Header_Tradable = "Icon_PricePairs_Header_Tradable.png";
	public static final String Icon_PricePairs_QuoteFall = "Icon_PricePairs_QuoteFall.png";
	public static final String Icon_PricePairs_QuoteRise = "Icon_PricePairs_QuoteRise.png";
	public static final String Icon_PriceTableCell_Chart = "Icon_PriceTableCell_Chart.png";
	public static final String Icon_PriceWarning = "Icon_PriceWarning.png";
	/**
	 * Unlike the others, this name starts its second word in lower case, and on case-sensitive
	 * file systems the file must match that case.
	 */
	public static final String Icon_login_progress = "Icon_login_progress.png";
}
