/*
 * Draws the moving-average guide: up to five MA line series, their value range, default periods,
 * and a legend. isReady gates computePoints and getLines on the handler and on at least one MA
 * series being present. computePoints projects every item series of the guides data onto the
 * canvas, storing screen points keyed by item name. updateMaValues caches formatted values at one
 * index in maValues, and drawLegend later prints those cached strings beside each visible line's
 * period. applyDataType fills the five period parameters from the history data cycle when none are
 * set, and updateClientColor (also run on look-and-feel changes) assigns each line its theme
 * color.
 */
package allone.wrtc.frame.canvas.guides.ma;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.GuidesHandler;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.FormatUtil;

import java.awt.Graphics2D;
import java.awt.Point;
import java.util.concurrent.ConcurrentHashMap;

public final class MovingAverageGuidesPen extends GuidePenParam
{
/******************************************************************************/
/*MA取值列表*/
private MADataValue maValues = new MADataValue();

/*判断画笔是否ready，如果ready即可绘图*/
@Override
public final boolean isReady()
{
	if(guidesData == null)
	{
		return false;
	}
	/*任意一条MA数据存在即可*/
	boolean bMA1 = guidesData.getItems("MA1")!=null;
	boolean bMA2 = guidesData.getItems("MA2")!=null || bMA1;
	boolean bMA3 = guidesData.getItems("MA3")!=null || bMA2;
	boolean bMA4 = guidesData.getItems("MA4")!=null || bMA3;
	boolean bMA5 = guidesData.getItems("MA5")!=null || bMA4;
	return handler.isReady() && bMA5;
}

/*取得数据类型*/
@Override
public final GuidesDataType getDataType()
{
	return dataType;
}

/*计算指标几何点*/
@Override
protected final void computePoints()
{
	if(isReady() == false)
	{
		return;
	}
	// The map is replaced before the remaining checks. An invalid canvas range below therefore
	// leaves an empty point map rather than the previous frame's points.
	points = new ConcurrentHashMap();
	// The field is read once into a local, so the whole computation uses one data object even if
	// guidesData is reassigned meanwhile.
	GuidesData gd = guidesData;
	if(gd == null)
	{
		return;
	}
	String[] itemNames = gd.getItemNames();
	ChartCanvas canvas = ((GuidesHandler)handler).getGuidesCanvas();
	AxisRange visibleRange = canvas.getVisibleRange();
	DataUnitsRange dataRange = canvas.getViewState();
	if(visibleRange.isValid() == false || dataRange.isValid() == false)
	{
		return;
	}
	// Every item name in the data is projected, not just MA1 to MA5. Series for which guidePoints
	// returns null get no map entry.
	for(int i=0; i<itemNames.length; i++)
	{
		GuidesItem[] items = gd.getItems(itemNames[i]);
		Point[] linePoint = ChartGeometry.guidePoints(items, visibleRange, dataRange, canvas);
		if(linePoint != null)
		{
			points.put(itemNames[i], linePoint);
		}
	}
}

/*toString，返回图形名称*/
@Override
public final String toString()
{
	return "MA";
}

/*取得数据线值的范围*/
@Override
public final AxisRange getLines()
{
	if(isReady() == false)
	{
		return null;
	}
	// The range starts empty and each visible line's range is merged in with include. Lines with
	// no property or with visibility off add nothing. If none are visible, the empty range is
	// returned.
	AxisRange lines = new AxisRange();
	ChartCanvas canvas = ((GuidesHandler)handler).getGuidesCanvas();
	GuidesData gd = guidesData;
	DataLineProperty dlp = getDataLineProperty("MA1");
	if(dlp!=null && dlp.isVisible() && gd!=null)
	{
		GuidesItem[] items = gd.getItems("MA1");
		AxisRange linesMA1 = ChartGeometry.guideRange(canvas, items);
		lines.include(linesMA1);
	}
	dlp = getDataLineProperty("MA2");
	if(dlp!=null && dlp.isVisible())
	{
		GuidesItem[] items = gd.getItems("MA2");
		AxisRange linesMA2 = ChartGeometry.guideRange(canvas, items);
		lines.include(linesMA2);
	}
	dlp = getDataLineProperty("MA3");
	if(dlp!=null && dlp.isVisible())
	{
		GuidesItem[] items = gd.getItems("MA3");
		// From MA3 on, a missing series is skipped instead of being passed to guideRange.
		if(items != null)
		{
			AxisRange linesMA3 = ChartGeometry.guideRange(canvas, items);
			lines.include(linesMA3);
		}
	}
	dlp = getDataLineProperty("MA4");
	if(dlp!=null && dlp.isVisible())
	{
		GuidesItem[] items = gd.getItems("MA4");
		if(items != null)
		{
			AxisRange linesMA4 = ChartGeometry.guideRange(canvas, items);
			lines.include(linesMA4);
		}
	}
	dlp = getDataLineProperty("MA5");
	if(dlp!=null && dlp.isVisible())
	{
		GuidesItem[] items = gd.getItems("MA5");
		if(items != null)
		{
			AxisRange linesMA5 = ChartGeometry.guideRange(canvas, items);
			lines.include(linesMA5);
		}
	}
	return lines;
}

/*清除子类自有的垃圾*/
@Override
protected final void onCleared()
{
}

/*创建该指标的默认参数*/
@Override
public final GuidesParam createDefaultParam()
{
	// These defaults (12, 36, 72, 144, 288 and Style 1) match the periods applyDataType picks for
	// cycle codes 300 to 303. The parameter object is also attached to dataType, so later reads
	// through dataType see it.
	GuidesParam param = new GuidesParam(MAGuideDefinition.GUIDES_ID);
	param.setParam("period_MA1", 12D);
	param.setParam("period_MA2", 36D);
	param.setParam("period_MA3", 72D);
	param.setParam("period_MA4", 144D);
	param.setParam("period_MA5", 288D);
	param.setParam("Style", 1D);
	dataType.setGuidesParam(param);
	return param;
}

/*依照指标数据类型设定默认MA周期*/
@Override
public final void applyDataType(GuidesDataType type)
{
	// The superclass applies the new type first, and the parameter object is read from the
	// resulting dataType.
	super.applyDataType(type);
	GuidesParam param = dataType.getGuidesParam();
	if(dataType == null)
	{
		return;
	}
	if(dataType.getHistoryDataType() == null)
	{
		return;
	}
	/*取得MA周期*/
	if(param.getParam("period_MA1") == null)
	{
		int[] maPeriod = new int[5];
		// The history data cycle code selects the five periods. For example, code 309 gives 10,
		// 22, 63, 125 and 200. Any code not listed falls to the default 3, 6, 12, 24 and 48, the
		// same as codes 311 and 312.
		switch(dataType.getHistoryDataType().getDataCycle())
		{
			case 300:
			{
				maPeriod[0] = 12;
				maPeriod[1] = 36;
				maPeriod[2] = 72;
				maPeriod[3] = 144;
				maPeriod[4] = 288;
			}
			break;
			case 301:
			{
				maPeriod[0] = 12;
				maPeriod[1] = 36;
				maPeriod[2] = 72;
				maPeriod[3] = 144;
				maPeriod[4] = 288;
			}
			break;
			case 302:
			{
				maPeriod[0] = 12;
				maPeriod[1] = 36;
				maPeriod[2] = 72;
				maPeriod[3] = 144;
				maPeriod[4] = 288;
			}
			break;
			case 303:
			{
				maPeriod[0] = 12;
				maPeriod[1] = 36;
				maPeriod[2] = 72;
				maPeriod[3] = 144;
				maPeriod[4] = 288;
			}
			break;
			case 304:
			{
				maPeriod[0] = 24;
				maPeriod[1] = 48;
				maPeriod[2] = 96;
				maPeriod[3] = 288;
				maPeriod[4] = 480;
			}
			break;
			case 305:
			{
				maPeriod[0] = 6;
				maPeriod[1] = 24;
				maPeriod[2] = 48;
				maPeriod[3] = 144;
				maPeriod[4] = 240;
			}
			break;
			case 306:
			{
				maPeriod[0] = 12;
				maPeriod[1] = 24;
				maPeriod[2] = 120;
				maPeriod[3] = 240;
				maPeriod[4] = 480;
			}
			break;
			case 307:
			{
				maPeriod[0] = 8;
				maPeriod[1] = 16;
				maPeriod[2] = 80;
				maPeriod[3] = 160;
				maPeriod[4] = 320;
			}
			break;
			case 308:
			{
				maPeriod[0] = 8;
				maPeriod[1] = 16;
				maPeriod[2] = 80;
				maPeriod[3] = 160;
				maPeriod[4] = 320;
			}
			break;
			case 309:
			{
				maPeriod[0] = 10;
				maPeriod[1] = 22;
				maPeriod[2] = 63;
				maPeriod[3] = 125;
				maPeriod[4] = 200;
			}
			break;
			case 310:
			{
				maPeriod[0] = 4;
				maPeriod[1] = 12;
				maPeriod[2] = 24;
				maPeriod[3] = 52;
				maPeriod[4] = 104;
			}
			break;
			case 311:
			{
				maPeriod[0] = 3;
				maPeriod[1] = 6;
				maPeriod[2] = 12;
				maPeriod[3] = 24;
				maPeriod[4] = 48;
			}
			break;
			case 312:
			{
				maPeriod[0] = 3;
				maPeriod[1] = 6;
				maPeriod[2] = 12;
				maPeriod[3] = 24;
				maPeriod[4] = 48;
			}
			break;
			default:
			{
				/*默认参数*/
				maPeriod[0] = 3;
				maPeriod[1] = 6;
				maPeriod[2] = 12;
				maPeriod[3] = 24;
				maPeriod[4] = 48;
			}
			break;
		}
		// The chosen periods are written back under the same keys drawLegend reads (period_MA1 to
		// period_MA5), and the parameter is reattached to dataType.
		param.setParam("period_MA1", maPeriod[0]);
		param.setParam("period_MA2", maPeriod[1]);
		param.setParam("period_MA3", maPeriod[2]);
		param.setParam("period_MA4", maPeriod[3]);
		param.setParam("period_MA5", maPeriod[4]);
		dataType.setGuidesParam(param);
	}
}

/*根据当前位置更新MA值列表*/
public final void updateMaValues(int index, int scale)
{
	GuidesData gd = guidesData;
	GuidesItem[] ma1Data = gd.getItems("MA1");
	GuidesItem[] ma2Data = gd.getItems("MA2");
	GuidesItem[] ma3Data = gd.getItems("MA3");
	GuidesItem[] ma4Data = gd.getItems("MA4");
	GuidesItem[] ma5Data = gd.getItems("MA5");
	// Each series is checked for null and for index within its length separately. A missing or
	// too-short series keeps its previously cached string in maValues rather than being cleared.
	if(ma1Data!=null && index<ma1Data.length)
	{
		maValues.setMa1Data(FormatUtil.format(ma1Data[index].getData(), scale));
	}
	if(ma2Data!=null && index<ma2Data.length)
	{
		maValues.setMa2Data(FormatUtil.format(ma2Data[index].getData(), scale));
	}
	if(ma3Data!=null && index<ma3Data.length)
	{
		maValues.setMa3Data(FormatUtil.format(ma3Data[index].getData(), scale));
	}
	if(ma4Data!=null && index<ma4Data.length)
	{
		maValues.setMa4Data(FormatUtil.format(ma4Data[index].getData(), scale));
	}
	if(ma5Data!=null && index<ma5Data.length)
	{
		maValues.setMa5Data(FormatUtil.format(ma5Data[index].getData(), scale));
	}
}

/*绘制Legend，并返回Legend区域右下角坐标*/
@Override
public final int[] drawLegend(Graphics2D g)
{
	// Text is drawn on one baseline at the font height, starting at x = 5. After each string,
	// widthSkew advances by that string's measured width plus a gap: 1 between the id and the
	// period, 5 elsewhere.
	int heightSkew = g.getFontMetrics().getHeight();
	int widthSkew = 5;
	String name = GlobeParamSet.getGuidesNameTag(getName())+":";
	g.setColor(WrtcColor.Color_ChartTitle);
	g.drawString(name, widthSkew, heightSkew);
	widthSkew = widthSkew + 
			((Double)g.getFontMetrics().getStringBounds(name, g).getWidth()).intValue() + 
				5;
	// Without a data type or parameter set only the guide name is drawn, and the returned corner
	// reflects just that.
	if(dataType != null && dataType.getGuidesParam() != null)
	{
		// When no property is stored for MA1, a fresh DataLineProperty is built only for this
		// draw. Its visibility and color then come from that object's own defaults, and nothing is
		// saved.
		DataLineProperty dlp = getDataLineProperty("MA1")==null?
			new DataLineProperty("MA1") : getDataLineProperty("MA1");
		if(dlp.isVisible() == true)
		{
			g.setColor(dlp.getLineColor());
			String text = MAGuideDefinition.GUIDES_ID;
			g.drawString(text, widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(text, g).getWidth()).intValue() + 
						1;
			// The period is rounded for display, so a stored 12.0 is shown as "12:" right after
			// the guide id, followed by the cached MA1 value.
			text = Math.round(dataType.getGuidesParam().getParam("period_MA1")) + ":";
			g.drawString(text, widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(text, g).getWidth()).intValue() + 
						5;
			g.drawString(maValues.getMa1Data(), widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(maValues.getMa1Data(), g).getWidth()).intValue() + 
						5;
		}
		dlp = getDataLineProperty("MA2")==null?
			new DataLineProperty("MA2") : getDataLineProperty("MA2");
		if(dlp.isVisible() == true)
		{
			g.setColor(dlp.getLineColor());
			String text = MAGuideDefinition.GUIDES_ID;
			g.drawString(text, widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(text, g).getWidth()).intValue() + 
						1;
			text = Math.round(dataType.getGuidesParam().getParam("period_MA2")) + ":";
			g.drawString(text, widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(text, g).getWidth()).intValue() + 
						5;
			g.drawString(maValues.getMa2Data(), widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(maValues.getMa2Data(), g).getWidth()).intValue() + 
						5;
		}
		dlp = getDataLineProperty("MA3")==null?
			new DataLineProperty("MA3") : getDataLineProperty("MA3");
		if(dlp.isVisible() == true)
		{
			g.setColor(dlp.getLineColor());
			String text = MAGuideDefinition.GUIDES_ID;
			g.drawString(text, widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(text, g).getWidth()).intValue() + 
						1;
			text = Math.round(dataType.getGuidesParam().getParam("period_MA3")) + ":";
			g.drawString(text, widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(text, g).getWidth()).intValue() + 
						5;
			g.drawString(maValues.getMa3Data(), widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(maValues.getMa3Data(), g).getWidth()).intValue() + 
						5;
		}
		dlp = getDataLineProperty("MA4")==null?
			new DataLineProperty("MA4") : getDataLineProperty("MA4");
		if(dlp.isVisible() == true)
		{
			g.setColor(dlp.getLineColor());
			String text = MAGuideDefinition.GUIDES_ID;
			g.drawString(text, widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(text, g).getWidth()).intValue() + 
						1;
			text = Math.round(dataType.getGuidesParam().getParam("period_MA4")) + ":";
			g.drawString(text, widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(text, g).getWidth()).intValue() + 
						5;
			g.drawString(maValues.getMa4Data(), widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(maValues.getMa4Data(), g).getWidth()).intValue() + 
						5;
		}
		dlp = getDataLineProperty("MA5")==null?
			new DataLineProperty("MA5") : getDataLineProperty("MA5");
		if(dlp.isVisible() == true)
		{
			g.setColor(dlp.getLineColor());
			String text = MAGuideDefinition.GUIDES_ID;
			g.drawString(text, widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(text, g).getWidth()).intValue() + 
						1;
			text = Math.round(dataType.getGuidesParam().getParam("period_MA5")) + ":";
			g.drawString(text, widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(text, g).getWidth()).intValue() + 
						5;
			g.drawString(maValues.getMa5Data(), widthSkew, heightSkew);
			widthSkew = widthSkew + 
					((Double)g.getFontMetrics().getStringBounds(maValues.getMa5Data(), g).getWidth()).intValue() + 
						5;
		}
	}
	// The returned pair is the x just past the last drawn segment, gap included, and the text
	// baseline height; callers use it as the legend's bottom-right corner.
	return new int[]{widthSkew, heightSkew};
}

/*为Guides创建配置面板*/
@Override
public final DataLineCfgPanel createConfigPanel()
{
	// The panel is built from this pen's current guides configuration.
	return new MADataLineCfgPanel(getGuidesConfig());
}

/*更新渲染色彩层*/
@Override
public final void updateClientColor()
{
	// Missing properties are created and stored here, so after this call all five MA lines have a
	// property carrying their theme color.
	DataLineProperty dlp = getDataLineProperty("MA1")==null?
		new DataLineProperty("MA1") : getDataLineProperty("MA1");
	dlp.setLineColor(WrtcColor.Color_GuidesPen_MA_MA1);
	setDataLineProperty("MA1", dlp);
	dlp = getDataLineProperty("MA2")==null?
		new DataLineProperty("MA2") : getDataLineProperty("MA2");
	dlp.setLineColor(WrtcColor.Color_GuidesPen_MA_MA2);
	setDataLineProperty("MA2", dlp);
	dlp = getDataLineProperty("MA3")==null?
		new DataLineProperty("MA3") : getDataLineProperty("MA3");
	dlp.setLineColor(WrtcColor.Color_GuidesPen_MA_MA3);
	setDataLineProperty("MA3", dlp);
	dlp = getDataLineProperty("MA4")==null?
		new DataLineProperty("MA4") : getDataLineProperty("MA4");
	dlp.setLineColor(WrtcColor.Color_GuidesPen_MA_MA4);
	setDataLineProperty("MA4", dlp);
	dlp = getDataLineProperty("MA5")==null?
		new DataLineProperty("MA5") : getDataLineProperty("MA5");
	dlp.setLineColor(WrtcColor.Color_GuidesPen_MA_MA5);
	setDataLineProperty("MA5", dlp);
}

/*风格改变时的方法*/
@Override
public final void changeLookAndFeel(String laf)
{
	// A look-and-feel change only reapplies the theme line colors. Points and ranges are untouched
	// until they are next computed.
	updateClientColor();
}

/*取得图形名称*/
@Override
public final String getName()
{
	return MAGuideDefinition.GUIDES_ID;
}
}
