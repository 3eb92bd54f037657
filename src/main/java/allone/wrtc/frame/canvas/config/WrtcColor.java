/*
 * Holds the chart's colours as public static fields, one per role, starting at the RGB values
 * written here. The fields are not final so that WrtcColorCaptain.updateColor can overwrite any of
 * them by reflection, matching a colour-file key to the exact field name; renaming a field stops
 * its key from applying. Code that reads a field when painting, as OverlayComponent does, follows
 * a reload, while code that copies one when built, as HCoordinateProperty does, keeps the earlier
 * colour.
 */
package allone.wrtc.frame.canvas.config;

import java.awt.Color;

/** The chart's colours; WrtcColorCaptain sets them from the colour file. */
public class WrtcColor
{
	public static Color Color_Canvas_bg = new Color(255, 255, 255);
	public static Color Color_ChartTitle = new Color(0, 0, 0);
	public static Color Color_Chart_QuoteLine = new Color(0, 0, 255);
	public static Color Color_CrossLine = new Color(128, 128, 128);
	public static Color Color_CrossLineLabel_Border = new Color(0, 0, 0);
	public static Color Color_CrossLineLabel_bg = new Color(255, 255, 225);
	public static Color Color_CrossLineLabel_fg = new Color(0, 0, 0);
	public static Color Color_GuidesPen_KDJ_D = new Color(255, 128, 0);
	public static Color Color_GuidesPen_KDJ_J = new Color(200, 0, 200);
	public static Color Color_GuidesPen_KDJ_K = new Color(0, 0, 255);
	public static Color Color_GuidesPen_MA_MA1 = new Color(0, 0, 255);
	public static Color Color_GuidesPen_MA_MA2 = new Color(255, 128, 0);
	public static Color Color_GuidesPen_MA_MA3 = new Color(200, 0, 200);
	public static Color Color_GuidesPen_MA_MA4 = new Color(0, 160, 0);
	public static Color Color_GuidesPen_MA_MA5 = new Color(128, 64, 0);
	public static Color Color_HCoordinate_Axis = new Color(0, 0, 0);
	public static Color Color_HCoordinate_ScaleLine = new Color(220, 220, 220);
	public static Color Color_HCoordinate_TimeLabel_Border = new Color(0, 0, 0);
	public static Color Color_HCoordinate_TimeLabel_bg = new Color(255, 255, 225);
	public static Color Color_HCoordinate_TimeLabel_fg = new Color(0, 0, 0);
	public static Color Color_HisDataLine_Dot = new Color(0, 0, 0);
	/**
	 * OverlayComponent paints a label in Rise when its positive flag is set and in Fall otherwise.
	 */
	public static Color Color_HisDataLine_Fall = new Color(0, 128, 0);
	public static Color Color_HisDataLine_Rise = new Color(220, 0, 0);
	public static Color Color_HisDataLine_Tik_Buy = new Color(0, 0, 255);
	public static Color Color_HisDataLine_Tik_Sell = new Color(220, 0, 0);
	public static Color Color_Ordinate_QuoteLabel_bg = new Color(0, 0, 255);
	public static Color Color_Ordinate_QuoteLabel_border = new Color(0, 0, 128);
	public static Color Color_Ordinate_QuoteLabel_text = new Color(255, 255, 255);
}
