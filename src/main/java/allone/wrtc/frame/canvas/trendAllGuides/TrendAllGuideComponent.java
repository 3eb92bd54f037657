/*
 * Canvas component that ties a TrendAllGuidesPen to a TrendAllCanvas and forwards trend results,
 * parameters and queries to that pen. setPen links both ways: the component stores the pen, and
 * the pen gets this component back through setTrendComponent. A click sets or clears the selected
 * flag depending on whether it falls inside the component. A double click opens a configuration
 * dialog at the click's screen position. Many methods cast the stored pen to TrendAllGuidesPen, so
 * they need a pen of that type to be set first.
 */
package allone.wrtc.frame.canvas.trendAllGuides;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.trendjudge.GuideTrendParam;
import allone.wrtc.datastore.trendjudge.TrendPoint;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.CanvasComponent;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.guides.GuidesLine;
import allone.wrtc.frame.canvas.guides.pen.BasePen;
import allone.wrtc.frame.canvas.guides.pen.DataLinePen;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JDialog;

import unnamed.ChartDataListener;

/***
 * 趋势线
 */
public final class TrendAllGuideComponent extends CanvasComponent implements MouseListener {

    public final void setCanvas(TrendAllCanvas allgc) {
        // The cast picks the inherited ChartCanvas overload; without it the call would resolve to
        // this method again and recurse.
        this.setCanvas((ChartCanvas) allgc);
    }

    public final void setPen(TrendAllGuidesPen allgp) {
        // The cast selects the inherited setPen; the next line then gives the pen this component,
        // so pen and component refer to each other.
        this.setPen((BasePen) allgp);
        allgp.setTrendComponent(this);
    }

    public final TrendAllGuidesPen getGuidesPen() {
        return (TrendAllGuidesPen) this.pen;
    }

    @Override
    public final ChartCanvas getCanvas() {
        return super.getCanvas();
    }
    
    @Override
    public final void mouseClicked(MouseEvent e) {
        // A click inside the bounds goes to the pen first and marks this component selected; a
        // click outside clears the selection.
        if (this.contains(e.getPoint())) {
            ((DataLinePen) this.pen).mouseClicked(e);
            selected = true;
        } else {
            selected = false;
        }
        // The double-click check runs after the hit test, so a double click opens the dialog
        // whether or not it hit the component.
        if (e.getClickCount() == 2) {
            JDialog dialog = TrendAllCfg.createDataLineCfgDialog(this);
            if (dialog != null) {
                // Only a hidden dialog is moved and shown; an already visible dialog keeps its
                // place and is just revalidated.
                if (!dialog.isVisible()) {
                    // Screen position is the component's screen origin plus the click offset, e.g.
                    // origin (100,200) and click (30,40) give (130,240).
                    Point screenPos = e.getComponent().getLocationOnScreen();
                    screenPos.x += e.getPoint().x;
                    screenPos.y += e.getPoint().y;
                    // The dialog is placed at the point returned by clampToScreen for this dialog,
                    // not at the raw click point.
                    Point fixedPos = ChartGeometry.clampToScreen(screenPos, dialog);
                    dialog.setLocation(fixedPos);
                    dialog.setVisible(true);
                }
                dialog.validate();
            }
        }
    }

    @Override
    public final void mouseEntered(MouseEvent e) {
    }

    @Override
    public final void mouseExited(MouseEvent e) {
    }

    @Override
    public final void mousePressed(MouseEvent e) {
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
    }

    @Override
    public final void changeLookAndFeel(String lookAndFeel) {

    }

    private String getNameTag() {
        // Returns null when no pen is set; otherwise the name tag is looked up from the pen's
        // guides ID.
        if (this.pen == null) {
            return null;
        }
        TrendAllGuidesPen allg = (TrendAllGuidesPen) this.pen;
        return GlobeParamSet.getGuidesNameTag(allg.getGuidesID());
    }
    
    public final String getGuidesID()
    {
		if (this.pen == null) {
		    return null;
		}
		TrendAllGuidesPen allg = (TrendAllGuidesPen) this.pen;
		return allg.getGuidesID();
    }

    public final void setTrendResults(TrendPoint[] results) {
        // With no pen, the results are dropped.
        if (this.pen != null) {
            ((TrendAllGuidesPen) this.pen).setTrendResults(results);
        }
    }

    private ChartDataListener getRenderData() {
    	if (this.pen != null) {
            return ((TrendAllGuidesPen) this.pen).getChartDataListener();
        }
        return null;
  
    }

    /**
     * Unlike getRenderData, this method and the methods below have no null check and need a pen to
     * be set.
     */
    private GuidesLine getGuidesLine() {
        return ((TrendAllGuidesPen) this.pen).getGuidesLine();
    }
    
    public final String[] getDataTitles() {
    	return ((TrendAllGuidesPen) this.pen).getDataTitles();
    }
    
    public final void clearTrendData() {
    	((TrendAllGuidesPen) this.pen).clearTrendData();
    }
    
    public final void setTrendParam(GuideTrendParam param)
    {
    	((TrendAllGuidesPen) this.pen).setTrendParam(param);
    }
    
    public final HistoryDataType getHistoryDataType() {
    	return ((TrendAllGuidesPen) this.pen).getHistoryDataType();
    }
}
