/*
 * Gives each chart icon a constant that is the file name of its image; every value shown is its
 * field's name followed by .png, so adding an icon means adding a field and a file of that name.
 * These are static final String constants, so Java copies their values into the code that uses
 * them at compile time: a changed value takes effect only after those classes are compiled again.
 */
package allone.wrtc.frame.canvas.config;

/** The chart's images: file names under images/ (user.dir). */
public class WrtcImage
{
	public static final String Icon_ActionFactory_AlertPicture = "Icon_ActionFactory_AlertPicture.png";
	/**
	 * The Analyze_ group; file names must match the case written here, since on a case-sensitive
	 * file system a file named with other letter case would not be found.
	 */
	public static final String Icon_ActionFactory_Analyze_Block = "Icon_ActionFactory_Analyze_Block.png";
	public static final String Icon_ActionFactory_Analyze_Channel = "Icon_ActionFactory_Analyze_Channel.png";
	public static final String Icon_ActionFactory_Analyze_Fibonacci = "Icon_ActionFactory_Analyze_Fibonacci.png";
	public static final String Icon_ActionFactory_Analyze_GanDown = "Icon_ActionFactory_Analyze_GanDown.png";
	public static final String Icon_ActionFactory_Analyze_GanUp = "Icon_ActionFactory_Analyze_GanUp.png";
	public static final String Icon_ActionFactory_Analyze_Golden = "Icon_ActionFactory_Analyze_Golden.png";
	public static final String Icon_ActionFactory_Analyze_Goldenarch = "Icon_ActionFactory_Analyze_Goldenarch.png";
	public static final String Icon_ActionFactory_Analyze_HorLine = "Icon_ActionFactory_Analyze_HorLine.png";
	public static final String Icon_ActionFactory_Analyze_OrdiLine = "Icon_ActionFactory_Analyze_OrdiLine.png";
	public static final String Icon_ActionFactory_Analyze_Regression = "Icon_ActionFactory_Analyze_Regression.png";
	public static final String Icon_ActionFactory_Analyze_Tang = "Icon_ActionFactory_Analyze_Tang.png";
	public static final String Icon_ActionFactory_Analyze_TextRect = "Icon_ActionFactory_Analyze_TextRect.png";
	/**
	 * The constants run in alphabetical order of field name, so a new one goes at its place in the
	 * sequence rather than at the end.
	 */
	public static final String Icon_ActionFactory_BackPicture = "Icon_ActionFactory_BackPicture.png";
	public static final String Icon_ActionFactory_Crossing = "Icon_ActionFactory_Crossing.png";
	public static final String Icon_ActionFactory_Del = "Icon_ActionFactory_Del.png";
	public static final String Icon_ActionFactory_DownPicture = "Icon_ActionFactory_DownPicture.png";
	public static final String Icon_ActionFactory_ForwardPicture = "Icon_ActionFactory_ForwardPicture.png";
	public static final String Icon_ActionFactory_FourPicture = "Icon_ActionFactory_FourPicture.png";
	public static final String Icon_ActionFactory_Gridding = "Icon_ActionFactory_Gridding.png";
	/**
	 * Guides_RSI is the only Guides_ constant; an icon for another guide needs its own constant
	 * and file.
	 */
	public static final String Icon_ActionFactory_Guides_RSI = "Icon_ActionFactory_Guides_RSI.png";
	public static final String Icon_ActionFactory_HisLine_Bar = "Icon_ActionFactory_HisLine_Bar.png";
	public static final String Icon_ActionFactory_HisLine_Candle = "Icon_ActionFactory_HisLine_Candle.png";
	public static final String Icon_ActionFactory_Indent = "Icon_ActionFactory_Indent.png";
	public static final String Icon_ActionFactory_Nail = "Icon_ActionFactory_Nail.png";
	public static final String Icon_ActionFactory_OnePicture = "Icon_ActionFactory_OnePicture.png";
	public static final String Icon_ActionFactory_RefreshPicture = "Icon_ActionFactory_RefreshPicture.png";
	public static final String Icon_ActionFactory_SelectPicture = "Icon_ActionFactory_SelectPicture.png";
	public static final String Icon_ActionFactory_StopPicture = "Icon_ActionFactory_StopPicture.png";
	public static final String Icon_ActionFactory_ThreePicture = "Icon_ActionFactory_ThreePicture.png";
	/**
	 * The Time_ constants keep the case of their field names in the file names, as MIN30 gives
	 * Icon_ActionFactory_Time_MIN30.png.
	 */
	public static final String Icon_ActionFactory_Time_Day = "Icon_ActionFactory_Time_Day.png";
	public static final String Icon_ActionFactory_Time_MIN30 = "Icon_ActionFactory_Time_MIN30.png";
	public static final String Icon_ActionFactory_Time_MIN5 = "Icon_ActionFactory_Time_MIN5.png";
	public static final String Icon_ActionFactory_Time_WEEK = "Icon_ActionFactory_Time_WEEK.png";
	public static final String Icon_ActionFactory_TwoPicture = "Icon_ActionFactory_TwoPicture.png";
	public static final String Icon_ActionFactory_UpPicture = "Icon_ActionFactory_UpPicture.png";
	/**
	 * Being final, these are never reassigned at runtime, unlike the colour fields of WrtcColor.
	 */
	public static final String Icon_ActionFactory_ZoomIn = "Icon_ActionFactory_ZoomIn.png";
	public static final String Icon_ActionFactory_ZoomOut = "Icon_ActionFactory_ZoomOut.png";
}
