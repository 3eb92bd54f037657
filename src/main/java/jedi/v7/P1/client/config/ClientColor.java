/*
 * Holds the client's colours and look-and-feel choices as mutable public statics that any code can
 * read or reassign at run time. The colours start from the defaults assigned here. The five
 * look-and-feel fields start null, and resetLookAndFeelParam clears them again.
 */
package jedi.v7.P1.client.config;

import java.awt.Color;

public class ClientColor
{
	/**
	 * These five stay null until something assigns them, so readers must allow for null.
	 */
	public static String PredefineLookAndFeel;
	public static String Office2003_theme;
	public static String LookAndFeel;
	public static String Shadingtheme;
	/**
	 * Boxed so that it can hold the null that resetLookAndFeelParam assigns.
	 */
	public static Integer LookAndFeel_Style;

	/**
	 * Most defaults are plain: gray for borders, white for backgrounds and black for text, with
	 * red and a dark green kept for rise, fall, warning and error fields.
	 */
	public static Color Color_AboutDialog_Border = Color.GRAY;
	public static Color Color_AboutDialog_ProductInfoText = Color.BLACK;
	public static Color Color_AboutDialog_ReleaseTimeText = Color.BLACK;
	public static Color Color_BankNewCommentForColor = Color.WHITE;
	/**
	 * new Color(0, 128, 0) is a dark green; every field here whose name has Fall uses it, and
	 * every field whose name has Rise uses Color.RED.
	 */
	public static Color Color_Change_Fall = new Color(0, 128, 0);
	public static Color Color_Change_Rise = Color.RED;
	public static Color Color_GradientButton_Border_Default = Color.GRAY;
	/**
	 * Error and warning fields share Color.RED with the rise fields, so by default they look the
	 * same.
	 */
	public static Color Color_InputError = Color.RED;
	/**
	 * Prompt and valid input both default to white, so the two states look alike until reassigned.
	 */
	public static Color Color_InputPrompt = Color.WHITE;
	public static Color Color_InputValid = Color.WHITE;
	public static Color Color_PerterSingColor = Color.WHITE;
	public static Color Color_PositonStatBg = Color.WHITE;
	public static Color Color_PricePairsBorder = Color.GRAY;
	public static Color Color_PricePairsBorder_Inner = Color.GRAY;
	/**
	 * Apart from the Flash_Fall and Flash_Rise triples, every Startbg, Midbg and Endbg field
	 * defaults to white, so each triple shows a single colour until a scheme assigns different
	 * values.
	 */
	public static Color Color_PricePairsHeader_Endbg = Color.WHITE;
	public static Color Color_PricePairsHeader_Midbg = Color.WHITE;
	public static Color Color_PricePairsHeader_Startbg = Color.WHITE;
	public static Color Color_PricePairs_ButtonBorder = Color.GRAY;
	public static Color Color_PricePairs_Endbg = Color.WHITE;
	public static Color Color_PricePairs_Midbg = Color.WHITE;
	public static Color Color_PricePairs_Startbg = Color.WHITE;
	public static Color Color_PriceWarning_Warning = Color.RED;
	public static Color Color_Register_fg_UpdateMsg = Color.BLACK;
	public static Color Color_TableCell_UnSelected_Defaultfg = Color.BLACK;
	/**
	 * bg1 and bg2 default to the same white, so the pair looks alike until reassigned.
	 */
	public static Color Color_TableCell_bg1 = Color.WHITE;
	public static Color Color_TableCell_bg2 = Color.WHITE;
	public static Color Color_TableScroll_bg = Color.WHITE;
	public static Color Color_TitleLabel_fg_Activated = Color.BLACK;
	public static Color Color_TitleLabel_fg_Deactivated = Color.BLACK;
	/**
	 * Enabled and Unabled text colours are both black by default, so a disabled button is not set
	 * apart by colour until these change.
	 */
	public static Color Color_Toolbar_Button_fg_Enabled = Color.BLACK;
	public static Color Color_Toolbar_Button_fg_Unabled = Color.BLACK;
	public static Color Color_Toolbar_ToggleButton_Endbg = Color.WHITE;
	public static Color Color_Toolbar_ToggleButton_Endbg_Selected = Color.WHITE;
	public static Color Color_Toolbar_ToggleButton_Endbg_Unabled = Color.WHITE;
	public static Color Color_Toolbar_ToggleButton_Midbg = Color.WHITE;
	public static Color Color_Toolbar_ToggleButton_Midbg_Selected = Color.WHITE;
	public static Color Color_Toolbar_ToggleButton_Midbg_Unabled = Color.WHITE;
	public static Color Color_Toolbar_ToggleButton_Startbg = Color.WHITE;
	public static Color Color_Toolbar_ToggleButton_Startbg_Selected = Color.WHITE;
	public static Color Color_Toolbar_ToggleButton_Startbg_Unabled = Color.WHITE;
	public static Color Color_TradePanel_PricePairs_ButtonBorder = Color.GRAY;
	public static Color Color_UserRegisterDescription_fg = Color.BLACK;
	public static Color Color_WarningColor = Color.RED;
	/**
	 * Buy and Sell header backgrounds default to the same white; only reassigning them makes the
	 * sides differ.
	 */
	public static Color PricePairs_ButtonHeader_Endbg_Enabled_Buy = Color.WHITE;
	public static Color PricePairs_ButtonHeader_Endbg_Enabled_Sell = Color.WHITE;
	public static Color PricePairs_ButtonHeader_Endbg_Unabled = Color.WHITE;
	public static Color PricePairs_ButtonHeader_Midbg_Enabled_Buy = Color.WHITE;
	public static Color PricePairs_ButtonHeader_Midbg_Enabled_Sell = Color.WHITE;
	public static Color PricePairs_ButtonHeader_Midbg_Unabled = Color.WHITE;
	public static Color PricePairs_ButtonHeader_Startbg_Enabled_Buy = Color.WHITE;
	public static Color PricePairs_ButtonHeader_Startbg_Enabled_Sell = Color.WHITE;
	public static Color PricePairs_ButtonHeader_Startbg_Unabled = Color.WHITE;
	/**
	 * Enabled, MouseIn and Unabled header text all default to black.
	 */
	public static Color PricePairs_ButtonHeader_fg_Enabled = Color.BLACK;
	public static Color PricePairs_ButtonHeader_fg_Enabled_MouseIn = Color.BLACK;
	public static Color PricePairs_ButtonHeader_fg_Unabled = Color.BLACK;
	public static Color PricePairs_ButtonPrice_Endbg_Enabled = Color.WHITE;
	public static Color PricePairs_ButtonPrice_Endbg_Unabled = Color.WHITE;
	public static Color PricePairs_ButtonPrice_Midbg_Enabled = Color.WHITE;
	public static Color PricePairs_ButtonPrice_Midbg_Unabled = Color.WHITE;
	public static Color PricePairs_ButtonPrice_Startbg_Enabled = Color.WHITE;
	public static Color PricePairs_ButtonPrice_Startbg_Unabled = Color.WHITE;
	public static Color PriceTable_CellColor_Endbg_Buy = Color.WHITE;
	public static Color PriceTable_CellColor_Endbg_Flash_Fall = new Color(0, 128, 0);
	public static Color PriceTable_CellColor_Endbg_Flash_Rise = Color.RED;
	public static Color PriceTable_CellColor_Endbg_Sell = Color.WHITE;
	public static Color PriceTable_CellColor_Midbg_Buy = Color.WHITE;
	public static Color PriceTable_CellColor_Midbg_Flash_Fall = new Color(0, 128, 0);
	public static Color PriceTable_CellColor_Midbg_Flash_Rise = Color.RED;
	public static Color PriceTable_CellColor_Midbg_Sell = Color.WHITE;
	public static Color PriceTable_CellColor_Startbg_Buy = Color.WHITE;
	public static Color PriceTable_CellColor_Startbg_Flash_Fall = new Color(0, 128, 0);
	public static Color PriceTable_CellColor_Startbg_Flash_Rise = Color.RED;
	public static Color PriceTable_CellColor_Startbg_Sell = Color.WHITE;
	/**
	 * Buy and Sell cell backgrounds also share white by default.
	 */
	public static Color PriceTable_CellColor_bg_Buy = Color.WHITE;
	public static Color PriceTable_CellColor_bg_Sell = Color.WHITE;
	public static Color PriceTable_CellColor_fg_Fall = new Color(0, 128, 0);
	public static Color PriceTable_CellColor_fg_Flash_Fall = new Color(0, 128, 0);
	public static Color PriceTable_CellColor_fg_Flash_Rise = Color.RED;
	public static Color PriceTable_CellColor_fg_Rise = Color.RED;
	/**
	 * Default quote text is black on white, with rise red and fall dark green.
	 */
	public static Color QuoteDefault_Bg = Color.WHITE;
	public static Color QuoteDefault_Fg = Color.BLACK;
	public static Color QuoteFall_Fg = new Color(0, 128, 0);
	public static Color QuoteRise_Fg = Color.RED;

	/**
	 * Clears only the five look-and-feel fields; every colour keeps its current value.
	 */
	public static void resetLookAndFeelParam()
	{
		PredefineLookAndFeel = null;
		Office2003_theme = null;
		LookAndFeel = null;
		Shadingtheme = null;
		LookAndFeel_Style = null;
	}
}
