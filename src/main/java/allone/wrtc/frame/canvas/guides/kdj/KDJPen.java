/*
 * Draws the KDJ indicator for a chart canvas from the three line series held in the inherited
 * guidesData, gated by isDataReady, which needs the handler to be ready and at least one series
 * present. computeData maps each named series onto the canvas's visible and view ranges as screen
 * points in pointMap, keyed by series name. buildDataLines merges the value ranges of the D, J and
 * K series for axis scaling. drawTitle, updateClientColor and createDefaultParam supply the title
 * text with the N, M1 and M2 parameters, the per-line colours and the default parameter set.
 */
package allone.wrtc.frame.canvas.guides.kdj;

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

import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.concurrent.ConcurrentHashMap;

/**
 * KDJ曲线绘制器
 * @see KDJGuideDefinition
 * 
 */

public final class KDJPen extends GuidePenParam {

    public KDJPen() {
        super();
    }

	/**
	 * 判断数据是否可用
	 * 
	 * @return 可用则返回 true
	 */
    @Override
	public final boolean isDataReady() {
        if(guidesData == null){
            return false;
        }
        // The chained ternaries make isReady true as soon as any one of D, K or J has items; for
        // example, D and K absent but J present still gives true.
        boolean isDReady = (guidesData.getItems(KDJGuideDefinition.D_LINE) ==null) ?
                false : true;
        boolean isKReady = (guidesData.getItems(KDJGuideDefinition.K_LINE) == null)?isDReady : true;
        
        boolean isReady = (guidesData.getItems(KDJGuideDefinition.J_LINE) == null)?isKReady : true;
        
        // Data alone is not enough: the handler must also report ready, so both computeData and
        // buildDataLines do nothing until both hold.
        if (guidesHandler.isReady() && isReady)
            return true;
        return false;
    }

	/**
	 * 取得指标数据格式
	 */
    @Override
	public final GuidesDataType getGuidesDataType() {
        return dataType;
    }
    

    /**
     * 计算原始数据
     */
    @Override
    protected final void computeData() {
        if(!isDataReady()){
            return;
        }
        
        // A new map is built on every call, so series that have vanished leave no stale points,
        // and if the ranges below are invalid the map stays empty rather than keeping old points.
        pointMap = new ConcurrentHashMap<String,Point[]>(); 
        
        String[] linesName = guidesData.getItemNames();
        
        ChartCanvas canvas = ((GuidesHandler)guidesHandler).getCanvas();        
        AxisRange visibleRange = canvas.getVisibleRange();        
        DataUnitsRange viewRange = canvas.getViewState();        
        // Points cannot be placed without a valid visible value range and an available view
        // window, so no series is mapped in that case.
        if(!visibleRange.isValid() || !viewRange.isAvailable()){
            return;
        }
        
        for(int i=0;i < linesName.length;i++){                                          
            GuidesItem[] kltItems = guidesData.getItems(linesName[i]);
            Point[] p = ChartGeometry.guidePoints(kltItems, visibleRange, viewRange, canvas);
            // Series for which no points could be computed are left out of the map rather than
            // stored as null.
            if(p != null)
                pointMap.put(linesName[i],p);
        }
    }

    
    /**
     * 计算指标原始数据的大小取值范围
     * 即计算图形的最大最小值
     */
    @Override
    public final AxisRange buildDataLines() {        
        if(! isDataReady()){
            return null;
        }
        
        ChartCanvas canvas = ((GuidesHandler)guidesHandler).getCanvas();               
        
        // The axis range must cover all three lines; J can run above 100 or below 0, so leaving
        // one series out could clip it.
        AxisRange dataRange = new AxisRange();
        dataRange.addRange(ChartGeometry.guideRange(canvas, guidesData.getItems(KDJGuideDefinition.D_LINE)));
        dataRange.addRange(ChartGeometry.guideRange(canvas, guidesData.getItems(KDJGuideDefinition.J_LINE)));
        dataRange.addRange(ChartGeometry.guideRange(canvas, guidesData.getItems(KDJGuideDefinition.K_LINE)));
        
        return dataRange;
    }

    
    /**
     * 清除已经处理过的数据
     */
    @Override
    protected final void clearData() {
    }

    private static void resetLines() {
    }

    
    /**
     * KDJ公式参数配置面板
     */
    @Override
    public final DataLineCfgPanel createConfigPanel(){
    	KDJDataLineCfgPanel cfgPane = new KDJDataLineCfgPanel(this.getGuidesConfig());        
        
        return cfgPane;
    }

    /**
     * 绘制指标标题,在画板中显示
     * @return 返回标题字符串所占的像素位置
     */
    @Override
    public final int[] drawTitle(Graphics2D g2) {
        StringBuilder text = new StringBuilder();
        text.append(GlobeParamSet.getGuidesNameTag(this.getGuidesName()));
        // Parameters are appended only when a parameter set exists, truncated to whole numbers, so
        // the defaults give a suffix of "[9,3,3]".
        if (dataType != null && dataType.getGuidesParam() != null) {
            GuidesParam gparam = dataType.getGuidesParam();
        	text.append(new StringBuilder("[")
        			.append(gparam.getParam("N").intValue()).append(",")
        			.append(gparam.getParam("M1").intValue()).append(",")
        			.append(gparam.getParam("M2").intValue()).append("]").toString());
        }
        String title = text.toString();
        FontMetrics fm = g2.getFontMetrics();
        int titleHeight = fm.getHeight();
        int anchorX = 5;
        int stringHeight = titleHeight;
        g2.setColor(WrtcColor.Color_ChartTitle);
        // The baseline is placed one font height down and 5 pixels in, so the text sits in the
        // top-left corner.
        g2.drawString(title, anchorX, stringHeight);
        Rectangle2D sBounds = fm.getStringBounds(title, g2);
        // The width includes 5 pixels of padding on each side; a title 60 pixels wide reports 70.
        int textWidth = (int) (anchorX + sBounds.getWidth() + anchorX);
        int textHeight = stringHeight;
        return new int[] {textWidth, textHeight};
    }

    
    /**
     * KDJ指标的名称
     */
    @Override
    public final String getGuidesName() {
        return "KDJ";
    }

    
    /**
     * 更改数据线的颜色
     */
    @Override
    public final void updateClientColor() {
    	DataLineProperty dlProp;
    	
        // For each line, the existing property is reused when there is one, so its other settings
        // survive, and only a missing property is created before the colour is set and stored
        // back.
        dlProp = getDataLineProperty(KDJGuideDefinition.D_LINE);
        if (dlProp == null)
        	dlProp = new DataLineProperty(KDJGuideDefinition.D_LINE);
        dlProp.setLineColor(WrtcColor.Color_GuidesPen_KDJ_D);
        setDataLineProperty(KDJGuideDefinition.D_LINE, dlProp);
        
        dlProp = getDataLineProperty(KDJGuideDefinition.J_LINE);
        if (dlProp == null)
        	dlProp = new DataLineProperty(KDJGuideDefinition.J_LINE);
        dlProp.setLineColor(WrtcColor.Color_GuidesPen_KDJ_J);
        setDataLineProperty(KDJGuideDefinition.J_LINE, dlProp);
        
        dlProp = getDataLineProperty(KDJGuideDefinition.K_LINE);
        if (dlProp == null)
        	dlProp = new DataLineProperty(KDJGuideDefinition.K_LINE);
        dlProp.setLineColor(WrtcColor.Color_GuidesPen_KDJ_K);
        setDataLineProperty(KDJGuideDefinition.K_LINE, dlProp);
    }


    @Override
    public final void changeLookAndFeel(String lafTag) {
        
    }


    @Override
    public final String toString() {
        return GlobeParamSet.getGuidesNameTag(this.getGuidesName());
    }


    @Override
    public final GuidesParam createDefaultParam() {
        // These defaults, N=9, M1=3 and M2=3, are the values drawTitle shows when no other
        // parameters have been set.
        GuidesParam param = new GuidesParam("KDJ");
        
        param.setParam("N", 9.0);
        param.setParam("M1", 3.0);
        param.setParam("M2", 3.0);
        
        
        return param;
    }

}
