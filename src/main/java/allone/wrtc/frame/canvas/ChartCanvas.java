/*
 * Abstract chart canvas that keeps the vertical value range, the vertical zoom level, the
 * horizontal bar-width index and the scroll offset, and sends mouse events either to the active
 * analysis shape or to the crosshair component. It also edits two per-chart documents fetched from
 * DocRegistry by a key prefix plus chartId: shaded areas (HistoryDocument) and vertical guide
 * lines (GuidesDocument), converting their positions between bar indices, pixels and data
 * positions. Setters only raise dirty flags; updateLayout consumes them through updateViewState,
 * refreshRange and updateRangeBounds, in that order. Painting clips to the canvas and draws
 * crosshair, overlay, components, areas, then guides. Document items move through states 1
 * (start), 2 (drawing) and 3 (finished) on mouse presses.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.component.ActiveComponent;
import allone.wrtc.frame.canvas.component.CrossLine;
import allone.wrtc.frame.canvas.component.OverlayComponent;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.ChartLabel;
import allone.wrtc.frame.comm.DataUnitsRange;
import allone.wrtc.frame.tools.ChartGeometry;
import allone.wrtc.frame.tools.DateFormats;
import allone.wrtc.frame.tools.FormatUtil;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.ArrayList;
import java.util.Date;

import unnamed.HistoryListener;

/**
 * 图表画布基类(抽象类)：管理数值范围、缩放、横向滚动，以及文档中的区域和参考线
 */
public abstract class ChartCanvas extends CanvasBase implements ChartView {
	/**
	 * Pixel insets shared by every canvas: leftPadding and bottomPadding feed getVisibleRange, and
	 * rightPadding is the strip kept clear at the right edge when updateViewState lays out bars.
	 */
	private static int leftPadding   = 4 ;
	private static int bottomPadding = 4 ;
	private static int rightPadding  = 4 ;
	/**
	 * 画布的十字线组件
	 */
	protected CrossLine canvasComponent ;
	/**
	 * Set in the constructor to the same CrossLine object as canvasComponent.
	 */
	protected CrossLine mouseDelegate ;
	/**
	 * isRefreshNeeded reports this flag ORed with dataDirty, so a pending data change also counts
	 * as a refresh request.
	 */
	protected boolean refreshNeeded = true ;
	protected ChartDataTypeParam chartParam ;
	
	/**
	 * Range bound from outside through bindData; refreshRange compares each newly computed range
	 * against it to decide whether the vertical zoom resets, getData hands out a clone and
	 * getVisibleRange scales it.
	 */
	private AxisRange valueRange = new AxisRange() ;
	/**
	 * Raised by size, origin, current-range and zoom changes; cleared only by updateRangeBounds
	 * once it has pushed a new value range into drawParam.
	 */
	protected boolean layoutDirty = true ;
	/**
	 * Raised by reloadData, scrolling, cycle-index changes and by updateViewState when the visible
	 * bar span moves; refreshRange recomputes the range and clears it.
	 */
	protected boolean dataDirty = true ;
	private boolean interactive = true ;
	/**
	 * Overlay for grid and indicator labels; setDrawGrid toggles its visibility and paintOverlay
	 * draws it.
	 */
	private OverlayComponent overlayComponent ;
	/**
	 * 当前视图范围
	 */
	protected DataUnitsRange viewState = new DataUnitsRange() ;
	/**
	 * Last result of computeRange; also the source zoomRange is copied from when a vertical zoom
	 * starts.
	 */
	private AxisRange currentRange = new AxisRange() ;
	/**
	 * 缩放时的范围
	 */
	private AxisRange zoomRange = new AxisRange() ;
	private boolean pending ;

	/**
	 * Chooses the lowest scroll offset allowed: -8 when true, -4 otherwise. A negative offset
	 * leaves that many bar slots empty at the right edge, each drawParam.getScale() pixels wide.
	 */
	protected boolean topAligned ;
	/**
	 * Y 坐标是否固定比例
	 */
	protected boolean fixedScale = false ;
	/**
	 * 纵向缩放级别<br>
	 * [0,35]
	 */
	private int zoomLevel = 0 ;
	/**
	 * 缩放级别上限
	 */
	private static int maxZoom = 35 ;
	/**
	 * 缩放级别下限
	 */
	private static int minZoom = 0 ;
	private static int heightScale = 80 ;
	/**
	 * 横向缩放索引(CycleTable 的下标)
	 */
	private int cycleIndex = 2 ;
	/**
	 * Bounds for cycleIndex, matching the 0..10 range that setCycleIndex and updateViewState check
	 * before indexing CycleTable.
	 */
	private static int maxCycleIndex = 10 ;
	private static int minCycleIndex = 0 ;
	/**
	 * Raised by scrolling, width changes, cycle-index, top-alignment and fixed-scale changes;
	 * updateViewState recomputes the visible bar span and clears it, and isShifted reports it.
	 */
	protected boolean recalcNeeded = true ;
	/**
	 * 当前处于激活状态的图形
	 */
	protected ActiveComponent activeComponent ;
	/**
	 * 此chart中的所有的图形
	 */
	protected ArrayList shapes = new ArrayList() ;
    /**
     * Suffix of the DocRegistry keys for this canvas's HistoryDocument and GuidesDocument; every
     * document lookup here depends on it being set first.
     */
    private String chartId ;
    /**
     * 重新布局时是否将下一个文档图形右移一个单位
     */
    private boolean shiftPending = false ;
    /**
     * Item lifecycle: 1 waits for the first press, 2 means an area's first edge is placed and the
     * other follows the mouse, 3 means finished and stored in its document. Guides go straight
     * from 1 to 3.
     */
    private int STATE_START = 1 ;
    private int STATE_DRAWING = 2 ;
    private int STATE_SELECTED = 3 ;
    /**
     * Font for the count labels paintArea draws over areas.
     */
    private Font labelFont = new Font("Dialog", Font.PLAIN, 12) ;
    
	public boolean isInteractive() {
		return interactive ;
	}

	
	/**
	 * Builds the crosshair bound to this canvas and the overlay attached to it; every mouse and
	 * paint path dereferences both, so nothing may run before this.
	 */
	public ChartCanvas() {
		super() ;
		this.canvasComponent = new CrossLine(this) ;
		this.mouseDelegate = this.canvasComponent ;
		this.overlayComponent = new OverlayComponent() ;
		this.overlayComponent.setCanvas(this) ;
	}
	
	
	/**
	 * Drops the current selection, and when the shape is not yet in the list, removes other shapes
	 * before adding it. It then binds the shape to this canvas, activates it, and clears any area
	 * or guide selection that is still unfinished.
	 */
	public final void selectShape(allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape shape) {
		if(this.activeComponent != null) {
			this.activeComponent.setSelected(false) ;
			this.activeComponent = null ;
		}
		if(!(this.shapes.contains(shape))) {
			// 只保留 order 为 4 的图形
			for(int i=0; i<this.shapes.size(); i++) {
                allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape ecShape = (allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape) this.shapes.get(i) ;
				int ecDrawType = ecShape.getOrder() ;
				if(ecDrawType!=4) {
					this.shapes.remove(ecShape) ;
				}
			}
			this.shapes.add(shape) ;
		}
		// Binding and activation run for shapes already in the list too, so reselecting an
		// existing shape reactivates it.
		shape.setCanvas(this) ;
		shape.setActive(true) ;
		this.activeComponent = shape ;
		this.clearAreaSelection() ;
		this.clearMarkerSelection() ;
	}
	
	
	/**
	 * @param canvasId
	 */
	public final String getCanvasId() {
		// Same id as getChartId returns.
		return this.chartId ;
	}


	private boolean hasActiveComponent() {
		return this.activeComponent != null ;
	}


	protected final void trackDocShape(MouseEvent e, allone.wrtc.frame.canvas.doc.DocShape shape) {
		// updateAreaOnHover acts only when the area is in drawing state, so finished or unstarted
		// areas are left alone.
		this.updateAreaOnHover(e, shape) ;
	}


	protected final boolean hitsDocShape(Point p, allone.wrtc.frame.canvas.doc.DocShape shape) {
		// Horizontal-only test; the point's y is never consulted.
		return this.isPointInArea(p, shape) ;
	}


	protected final boolean hitsDocGuide(Point p, allone.wrtc.frame.canvas.doc.DocGuide guide) {
		// Only guides that are DocItems can be hit; any other guide gives false.
		return guide instanceof allone.wrtc.frame.canvas.doc.DocItem
				&& this.isPointOnMarker(p, (allone.wrtc.frame.canvas.doc.DocItem) guide) ;
	}


	protected final void activate() {
		this.setSelected(true) ;
	}


	private void layoutComponents() {
		// Lays out components without touching the dirty flags; updateLayout calls this last,
		// after the ranges are settled.
		this.updateComponents() ;
	}


	/** the data changed: compute the range and the points again. */
	public final void recalculate() {
		// Only raises both dirty flags; the range and points are recomputed on the next
		// updateLayout.
		this.reloadData() ;
	}


	/** the view this canvas draws in. */
	public final BaseCanvas getChart() {
		return this.getOwner() ;
	}


	/** left inset of the canvas in its view (the time axis starts there). */
	public final java.awt.Insets getAxisParam() {
		// Only the left inset is filled, with the canvas origin's x; top, bottom and right are
		// zero.
		return new java.awt.Insets(0, this.origin.x, 0, 0) ;
	}


	public final boolean isRefreshNeeded() {
		// True while a refresh was requested or the data range is still waiting for refreshRange.
		return this.refreshNeeded || this.dataDirty ;
	}


	public final void setRefreshNeeded(boolean refresh) {
		this.refreshNeeded = refresh ;
	}


	public final void setAnalyzeShape(allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape shape) {
		// Alias of selectShape, kept under the name the drawing tools use.
		this.selectShape(shape) ;
	}


	public final void resetAnalyzeStatus() {
		this.deselectShape() ;
	}


	public final void resetAnalyzeRegionStatus() {
		this.clearAreaSelection() ;
	}


	public final void resetOrdinateStatus() {
		this.clearMarkerSelection() ;
	}


	public final boolean hitsShape(Point p, allone.wrtc.frame.canvas.doc.DocShape shape) {
		// Same horizontal test as hitsDocShape.
		return this.isPointInArea(p, shape) ;
	}


	/** bar geometry: pixels from bar to bar and the bar's width. */
	protected allone.wrtc.frame.comm.ComponentLayout getLayout() {
		// Both values come from CycleTable at the current cycleIndex, so they change together with
		// setCycleIndex.
		allone.wrtc.frame.comm.ComponentLayout layout = new allone.wrtc.frame.comm.ComponentLayout() ;
		layout.setCycleSpacing(this.getCycleStep()) ;
		layout.setBarWidth(this.getCycleWidth()) ;
		return layout ;
	}


	// the names the drawing tools use for the state of this canvas

	public final boolean isChartVisible() {
		// Requires both component visibility and the readiness reported by the base class.
		return this.isVisible() && this.isReady() ;
	}


	public final boolean isDataChanged() {
		return this.dataDirty ;
	}


	public final boolean isSizeChanged() {
		return this.layoutDirty ;
	}


	public final boolean isChanged() {
		return this.dataDirty || this.layoutDirty ;
	}


	/** the bars moved (scroll or zoom) and are placed again before the next paint. */
	public final boolean isShifted() {
		return this.recalcNeeded ;
	}


	public final boolean isUpdating() {
		// True while the bar placement or the data range still has to be recomputed.
		return this.recalcNeeded || this.dataDirty ;
	}


	/** where this canvas sits in its view. */
	public final Point getCanvasOffset() {
		// Returns a copy, so callers cannot move this canvas by editing the point.
		return new Point(this.origin) ;
	}


	public final boolean hitsGuideShape(Point p, allone.wrtc.frame.canvas.doc.DocGuideShape shape) {
		return this.isPointOnMarker(p, shape) ;
	}


	public final void setChartId(String canvasId) {
	    // Only stores the id; documents already laid out under the old id are not reloaded until
	    // reloadDocuments is called.
	    this.chartId = canvasId ;
	}
    
	
	public final String getChartId() {
	    return this.chartId ;
	}
	
	/**
	 * Re-places every area and guide of this chart one bar further, marks order-4 shapes dirty,
	 * and scrolls one bar further when the view is not scrolled into the empty right margin. Both
	 * documents must already be registered, because neither lookup is null-checked here.
	 */
	public final void reloadDocuments() {
        allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
        allone.wrtc.frame.canvas.doc.HistoryDocument hDoc = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
        allone.wrtc.frame.canvas.doc.DocShape[] shapes = hDoc.getShapes() ;
        if (shapes.length > 0) {
            for (int i = 0; i < shapes.length; i++) {
                // Set before each item because layoutItem clears it once it has applied the
                // one-bar shift, so each item gets its own shift.
                this.shiftPending = true ;
                shapes[i].setChanged(true) ;
                this.layoutItem(shapes[i]) ;
            }
        }
        allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
        allone.wrtc.frame.canvas.doc.GuidesDocument mgrGuides = (allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                allone.wrtc.frame.canvas.doc.GuidesDocument.KEY_PREFIX + this.chartId) ;
        allone.wrtc.frame.canvas.doc.DocGuideShape[] guides = mgrGuides.getGuides() ;
        if (guides.length > 0) {
            for (int i = 0; i < guides.length; i++) {
                this.shiftPending = true ;
                guides[i].setChanged(true) ;
                this.layoutItem(guides[i]) ;
            }
        }
        // Every order-4 shape must implement ShapeUpdater, or the cast in this loop throws
        // ClassCastException.
        for(int t=0; t<this.shapes.size(); t++) {
            allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape ecshape = (allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape) this.shapes.get(t) ;
            int ecshapeType = ecshape.getOrder() ;
            if(ecshapeType==4) {
                ((allone.wrtc.frame.canvas.analyzeshape.ShapeUpdater)ecshape).markDirty() ;
            }
        }
        DataUnitsRange vRange = this.getViewState() ;
        int start = vRange.getStart() ;
        int s = vRange.getShift() ;
        // With shift 120 the view is set to start 121; a negative shift (blank right margin)
        // leaves the scroll alone.
        if (s >= 0) {
            this.setScrollOffset(start+1) ;
        }
    }
    
	
	/**
	 * Hands the trend points to each order-4 shape whose label equals the id; trendjudgeId must
	 * not be null, since equals is called on it.
	 */
	public final void applyTrendJudge(allone.wrtc.datastore.trendjudge.TrendPoint[] arr, String trendjudgeId) {
        for(int t=0; t<this.shapes.size(); t++) {
            allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape ecshape = (allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape) this.shapes.get(t) ;
            int ecshapeType = ecshape.getOrder() ;
            if(ecshapeType==4 && trendjudgeId.equals(ecshape.getLabel())) {
                ecshape.applyRules(arr) ;
            }
        }
    }
	
	
	/**
	 * @return
	 * @see #activeComponent
	 */
	public final ActiveComponent getActiveComponent() {
		return this.activeComponent ;
	}
	
	
	/**
	 * Only an AnalyzeShape is removed; any other active component stays active.
	 */
	public final void removeActiveShape() {
		if(this.activeComponent instanceof allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape) {
			this.shapes.remove(this.activeComponent) ;
			this.activeComponent = null ;
		}
	}


    /**
     * 移除指定类型的图形
     * @param ecClass 类型
     */
	public final void removeShapesOfType(Class ecClass) {
		// Walks backwards so removing an element does not shift the ones still to be checked.
		for(int i=this.shapes.size()-1; i>=0; i--) {
			Object o = this.shapes.get(i) ;
			if(ecClass.isInstance(o)) {
				this.shapes.remove(o) ;
			}
		}
	}
	
	
    /**
     * 统计指定类型的图形个数
     * @param ecClass 类型
     */
	public final int countShapesOfType(Class ecClass) {
		// Counts with Class.isInstance, so subclasses of ecClass are counted too.
		int ret = 0 ;
		for(int i=0; i<this.shapes.size(); i++) {
			Object o = this.shapes.get(i) ;
			if(ecClass.isInstance(o)) {
				ret++ ;
			}
		}
		return ret ;
	}
	
	
	/**
	 * Unlike removeActiveShape, the shape stays in the list; it is only deselected and released.
	 */
	public final void deselectShape() {
		if(this.activeComponent != null) {
			this.activeComponent.setSelected(false) ;
			this.activeComponent = null ;
		}
	}
	
	
	/**
	 * Every element must be an AnalyzeShape with a non-null label, or the cast or the equals call
	 * throws.
	 */
	public final void removeShapesById(String label) {
		for(int i=this.shapes.size()-1; i>=0; i--) {
			allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape shape = (allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape) this.shapes.get(i) ;
			if(shape.getLabel().equals(label)) {
				this.shapes.remove(shape) ;
			}
		}
	}
	
	
	/**
	 * Stops at the first shape whose label matches; the same preconditions as removeShapesById
	 * apply.
	 */
	public final boolean hasShape(String label) {
		boolean ret = false ;
		for(int i=0; i<this.shapes.size(); i++) {
			allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape shape = (allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape) this.shapes.get(i) ;
			if(shape.getLabel().equals(label)) {
				ret = true ;
				break ;
			}
		}
		return ret ;
	}
	
	
    public final boolean isActiveShapeFocused() {
        // No active component means nothing can be focused.
        if(this.activeComponent==null) {
            return false ;
        }
        return this.activeComponent.isFocused() ;
    }
	
	
	/**
	 * @return
	 * @see #canvasComponent
	 */
	public final CrossLine getCanvasComponent() {
		return this.canvasComponent;
	}
	
	
	/**
	 * @return
	 * @see #overlayComponent
	 */
	public final OverlayComponent getOverlayComponent() {
		return this.overlayComponent;
	}
	
	
	/**
	 * Level 0 means no vertical zoom; any other level makes updateRangeBounds use zoomRange
	 * instead of currentRange.
	 */
	private boolean hasZoom() {
		if(this.zoomLevel==0) {
			return false ;
		} else {
			return true ;
		}
	}
	
	
	@Override
	public void reloadData() {
		this.dataDirty = true ;
		this.layoutDirty = true ;
	}
	
	
	public void resetLayout() {
	}
	
	
	/**
	 * @return
	 * @see #currentRange
	 */
	private AxisRange getCurrentRange() {
		return this.currentRange ;
	}
	
	
	/**
	 * @param r
	 */
	private void setCurrentRange(AxisRange r) {
		// With no range yet, the new one is taken as is and the layout marked dirty. A different
		// range replaces it; if it covers, or is covered by, the bound valueRange the zoom resets
		// to 0. The layout is marked dirty only when no zoom is active, because a zoomed view
		// draws from zoomRange and is unaffected.
		if(this.currentRange==null) {
			this.currentRange = r ;
			this.layoutDirty = true ;
			return ;
		}
		if(!(this.currentRange.equals(r))) {
			this.currentRange = r ;
			if(r!=null) {
				if(r.covers(this.valueRange) || r.isCoveredBy(this.valueRange)) {
					this.setZoomLevel(0) ;
				}
			}
			if(!(this.hasZoom())) {
				this.layoutDirty = true ;
			}
		}
	}
	
	
	@Override
	public final void bindData(AxisRange r) {
		if(!(this.valueRange.equals(r))) {
			this.valueRange = r ;
			this.enabled = true ;
			this.interactive = true ;
		}
	}

	
	@Override
	public void refreshData() {
		this.canvasComponent.clearDirty() ;
		this.overlayComponent.clearDirty() ;
		this.updateComponents() ;
		
		allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
		allone.wrtc.frame.canvas.doc.HistoryDocument historyDocument = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
        if (historyDocument != null) {
            allone.wrtc.frame.canvas.doc.DocShape[] shapes = historyDocument.getShapes() ;
            if (shapes.length > 0) {
                for (int i = 0; i < shapes.length; i++) {
                    this.layoutItem(shapes[i]) ;
                }
            }
        }
        allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
        allone.wrtc.frame.canvas.doc.GuidesDocument guidesDocument = (allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                allone.wrtc.frame.canvas.doc.GuidesDocument.KEY_PREFIX + this.chartId) ;
        if(guidesDocument != null) {
            allone.wrtc.frame.canvas.doc.DocGuideShape[] guides = guidesDocument.getGuides() ;
            if (guides.length > 0) {
                for (int i = 0; i < guides.length; i++) {
                    this.layoutItem(guides[i]) ;
                }
            }
        }
	}


    /**
     * 按数据位置重新计算已变更图形的像素位置
     * @param docItem
     */
    private void layoutItem(allone.wrtc.frame.canvas.doc.DocItem docItem) {
        if(docItem.isChanged() && docItem.getState() == this.STATE_SELECTED) {
            if(!(this.placeItem(docItem))) {
                return ;
            }
            int index = ChartGeometry.indexAt(docItem.getX1(), this, true) ;
            int index1 = ChartGeometry.indexAt(docItem.getX2(), this, true) ;
            if(this.shiftPending) {
                index++ ;
                docItem.setX1(ChartGeometry.indexToX(index, this)) ;
                index1++ ;
                docItem.setX2(ChartGeometry.indexToX(index1, this)) ;
                this.updateMarkerPrice(docItem) ;
                this.shiftPending = false ;
            } else {
                docItem.setX1(ChartGeometry.indexToX(index, this)) ;
                docItem.setX2(ChartGeometry.indexToX(index1, this)) ;
            }
            docItem.setChanged(false) ;
        }
    }
	
	
	/**
	 * 由数据位置换算图形的像素位置
	 */
	private boolean placeItem(allone.wrtc.frame.canvas.doc.DocItem gdItem) {
		DataUnitsRange vState = this.getViewState() ;
		if(!(vState.isValid())) {
			return false ;
		}
		int vbase = vState.getBottom() ;
		int vstep = this.getCycleStep() ;
		int vstart = vState.getStart() ;
		gdItem.setX1((int) (vbase - (gdItem.getY1() - vstart) * vstep)) ;
		gdItem.setX2((int) (vbase - (gdItem.getY2() - vstart) * vstep)) ;
		return true ;
	}
	
	
	@Override
	public void updateLayout() {
        if (this.isEnabled()) {
            allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
            allone.wrtc.frame.canvas.doc.HistoryDocument historyDocument = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                    allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
            if (historyDocument != null) {
                allone.wrtc.frame.canvas.doc.DocShape[] shapes = historyDocument.getShapes() ;
                if (shapes.length > 0) {
                    for (int i = 0; i < shapes.length; i++) {
                        shapes[i].setChanged(true) ;
                    }
                }
            }
            allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
            allone.wrtc.frame.canvas.doc.GuidesDocument mgrGuides = (allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                    allone.wrtc.frame.canvas.doc.GuidesDocument.KEY_PREFIX + this.chartId) ;
            if (mgrGuides != null) {
                allone.wrtc.frame.canvas.doc.DocGuideShape[] guides = mgrGuides.getGuides() ;
                if (guides.length > 0) {
                    for (int i = 0; i < guides.length; i++) {
                        guides[i].setChanged(true) ;
                    }
                }
            }
        }
        this.updateViewState() ;
        this.refreshRange() ;
        this.updateRangeBounds() ;
        this.canvasComponent.clearPending() ;
        this.overlayComponent.clearPending() ;
        this.layoutComponents() ;
    }
	
	
	public final void addIndicators(ChartLabel[] IndicatorLabels) {
		// Indicator labels live on the overlay, so they are drawn by paintOverlay.
		this.overlayComponent.addLabels(IndicatorLabels) ;
	}
	
	
	public final void removeIndicators(ChartLabel[] IndicatorLabels) {
		this.overlayComponent.removeLabels(IndicatorLabels) ;
	}
	
	
    /**
     * Y 坐标的最大值／最小值
     * @return
     */
	protected abstract AxisRange computeRange() ;
	/**
	 * Runs only while dataDirty is set and clears it even when the range is unchanged. A changed
	 * range resets the zoom to 0 when it covers or is covered by the bound valueRange, and marks
	 * the layout dirty only when no zoom remains.
	 */
	private void refreshRange() {
		if (dataDirty) {
			AxisRange r = this.computeRange() ;
			if (this.currentRange == null) {
				this.currentRange = r;
				this.layoutDirty = true ;
			} else if (!(this.currentRange.equals(r))) {
				this.currentRange = r ;
				if(r!=null) {
					if(r.covers(this.valueRange) || r.isCoveredBy(this.valueRange)) {
						// setZoomLevel also marks every document item changed, so a zoom reset
						// re-places areas and guides.
						this.setZoomLevel(0) ;
					}
				}
				if(!(this.hasZoom())) {
					this.layoutDirty = true ;
				}
			}
			dataDirty = false ;
		}
	}
	
	
	/**
	 * 标记数据处于“脏”的状态
	 */
	public final void markStateDirty(boolean dataOnly) {
		// Only the data flag is raised; the layout flag is left as it is.
		this.dataDirty = true ;
	}
	
	
	@Override
	public final void setLocked(boolean orthogonal) {
		super.setLocked(orthogonal) ;
		this.canvasComponent.setActive(orthogonal) ;
		this.drawParam.viewSettings.setLocked(orthogonal) ;
	}
	/**
	 * Subclass hit test; the click, press and release handlers use it to choose between the active
	 * component and the crosshair plus document items.
	 */
	protected abstract boolean containsPoint2(Point p) ;

	
	@Override
	public void mouseClicked(MouseEvent e) {
		this.clearActiveShape() ;
		Point p = e.getPoint() ;
		if(this.containsPoint2(p)) {
			if(this.activeComponent!=null) {
				if(this.activeComponent instanceof MouseListener) {
					((MouseListener)this.activeComponent).mouseClicked(e) ;
				}
			}
		} else {
			this.canvasComponent.mouseClicked(e) ;
			if(e.getButton()==MouseEvent.BUTTON1 && 
					e.getClickCount()==2 && 
					this instanceof allone.wrtc.frame.canvas.chart.MainChartCanvas) {
	            allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
	            allone.wrtc.frame.canvas.doc.HistoryDocument mgrHistory = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
	                    allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
	            allone.wrtc.frame.canvas.doc.DocShape selected = mgrHistory.getSelected() ;
	            if (selected != null && this.isPointInArea(p, selected)) {
                    selected.getAction().doWork(selected, this) ;
	            }
			}
		}
	}
	
	
	@Override
	public void mouseReleased(MouseEvent e) {
        Point p = e.getPoint() ;
		if(this.containsPoint2(p)) {
			if(this.activeComponent instanceof MouseListener) {
				((MouseListener)this.activeComponent).mouseReleased(e) ;
			}
		} else {
			this.canvasComponent.mouseReleased(e) ;
	        allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
	        allone.wrtc.frame.canvas.doc.GuidesDocument mgrGuides = (allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
	                allone.wrtc.frame.canvas.doc.GuidesDocument.KEY_PREFIX + this.chartId) ;
	        if(mgrGuides != null) {
	            mgrGuides.commit() ;
	        }
		}
	}
	
	
	@Override
	public final void mouseDragged(MouseEvent e) {
		if(this.activeComponent!=null) {
			if(this.activeComponent instanceof MouseMotionListener) {
				((MouseMotionListener)this.activeComponent).mouseDragged(e) ;
			}
		} else {
			this.canvasComponent.mouseDragged(e) ;
            allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
            allone.wrtc.frame.canvas.doc.GuidesDocument groupActiveDoc = (allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                    allone.wrtc.frame.canvas.doc.GuidesDocument.KEY_PREFIX + this.chartId) ;
            if (groupActiveDoc != null) {
                allone.wrtc.frame.canvas.doc.DocGuideShape selected = groupActiveDoc.getSelected() ;
                if (selected != null) {
                    this.dragMarkerAt(e, selected) ;
                    groupActiveDoc.endEdit() ;
                }
            }
		}
	}


    /**
     * @param e
     */
    private void dragMarkerAt(MouseEvent e, allone.wrtc.frame.canvas.doc.DocGuideShape item) {
        // Only a finished guide that is selected and movable is moved, and only once the canvas is
        // ready.
        int status = item.getState() ;
        if (this.isReady() == false || status != this.STATE_SELECTED) {
            return ;
        }
        Point p = e.getPoint() ;
        if (item.isSelected() && item.isMovable()) {
            this.dragMarkerTo(item, p) ;
        }
    }
    
    
    /**
     * Converts the mouse x to canvas-local pixels by subtracting the owner's and this canvas's
     * offsets, snaps it to a bar, relabels the guide with that bar's time and recomputes its data
     * position.
     */
    private void dragMarkerTo(allone.wrtc.frame.canvas.doc.DocItem item, Point p) {
        Point cCorps = this.getOwner().getOffset() ;
        Point cCorpsi = this.getOffset() ;
        int index = ChartGeometry.indexAt((int)p.getX() - cCorps.x - cCorpsi.x, this, false) ;
        int x = ChartGeometry.indexToX(index, this) ;
        item.setLabel(this.formatTimeLabel(index)) ;
        item.setX1(x) ;
        this.updateMarkerPrice(item) ;
    }
	
	
	/**
	 * 移除未画完的标识
	 */
	public final void removeTemporaryShape() {
		// Orders 1 and 2 are the shapes clearActiveShape keeps active while they are being drawn;
		// other orders are never removed here.
		if(this.activeComponent instanceof allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape) {
			int order = ((allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape)this.activeComponent).getOrder() ;
			if(order==1 || order==2) {
				this.activeComponent.setActive(false) ;
				this.shapes.remove(this.activeComponent) ;
				this.activeComponent = null ;
			}
		}
	}
	
	
	/**
	 * 清除未处于选定状态的区域选择
	 */
	public final void clearAreaSelection() {
        // A finished selected area stays selected; a selection still in start or drawing state is
        // dropped. The history document must be registered, as it is dereferenced without a check.
        allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
        allone.wrtc.frame.canvas.doc.HistoryDocument mgrHistory = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
        allone.wrtc.frame.canvas.doc.DocShape selected = mgrHistory.getSelected() ;
        if(selected != null && selected.getState() != this.STATE_SELECTED) {
            mgrHistory.setSelected((allone.wrtc.frame.canvas.doc.DocShape) null) ;
        }
	}
	
	
	/**
	 * 清除未处于选定状态的参考线选择
	 */
	public final void clearMarkerSelection() {
        // Same rule as clearAreaSelection, applied to guides; the guides document must be
        // registered.
        allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
        allone.wrtc.frame.canvas.doc.GuidesDocument mgrGuides = (allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                allone.wrtc.frame.canvas.doc.GuidesDocument.KEY_PREFIX + this.chartId) ;
        allone.wrtc.frame.canvas.doc.DocGuideShape selected = mgrGuides.getSelected() ;
        if(selected != null && selected.getState() != this.STATE_SELECTED) {
            mgrGuides.setSelected((allone.wrtc.frame.canvas.doc.DocGuideShape) null) ;
        }
	}
	
	
	@Override
	public void mousePressed(MouseEvent e) {
		this.clearActiveShape() ;
        allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
        allone.wrtc.frame.canvas.doc.GuidesDocument mgrGuides = (allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                allone.wrtc.frame.canvas.doc.GuidesDocument.KEY_PREFIX + this.chartId) ;
        allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
        allone.wrtc.frame.canvas.doc.HistoryDocument mgrHistory = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
        mgrGuides.beginEdit() ;
        mgrHistory.beginEdit() ;
        
        if (!(this.hasActiveComponent())) {
            this.removeTemporaryShape() ;
        }
        Point p = e.getPoint() ;
        if(this.containsPoint2(p)) {
            if (this.activeComponent instanceof MouseListener) {
                ((MouseListener) this.activeComponent).mousePressed(e) ;
                // An AnalyzeShape consumes the press.
                if(this.activeComponent instanceof allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape) {
                    return ;
                }
            }
        } else {
            this.canvasComponent.mousePressed(e) ;
            if (mgrHistory != null) {
                allone.wrtc.frame.canvas.doc.DocShape selected = mgrHistory.getSelected() ;
                if (selected != null) {
                    // Runs before the selection scan so that a second press finishing an area
                    // counts it as finished during the scan.
                    this.startAreaDrawing(e, selected) ;
                }
                allone.wrtc.frame.canvas.doc.DocShape[] shapes = mgrHistory.getShapes() ;
                if (shapes.length > 0) {
                    for (int j = 0; j < shapes.length; j++) {
                        this.selectAreaAt(e, shapes[j]) ;
                    }
                }
            }
            if (mgrGuides != null) {
                allone.wrtc.frame.canvas.doc.DocGuideShape selected = mgrGuides.getSelected() ;
                if (selected != null) {
                    this.startMarkerDrawing(e, selected) ;
                }
                this.handleGroupSelect(e) ;
            }
        }
    }


    /**
     * 鼠标按下：第一次确定区域起点，第二次确定终点并保存
     * @param e
     * @param selected
     */
    private void startAreaDrawing(MouseEvent e, allone.wrtc.frame.canvas.doc.DocShape selected) {
        int status = selected.getState() ;
        int startX = selected.getX1() ;
        if (this.isReady() == false) {
            return ;
        }
        Point p = e.getPoint() ;
        Point cCorps = this.getOwner().getOffset() ;
        Point cCorpsi = this.getOffset() ;
        if (e.getButton() == MouseEvent.BUTTON1) {
            if (status == this.STATE_START) {
                selected.setState(this.STATE_DRAWING) ;
                int x = ChartGeometry.indexAt((int) p.getX() - cCorps.x - cCorpsi.x, this, true) ;
                int x1 = ChartGeometry.indexToX(x, this) ;
                String label = FormatUtil.format(0.0, 0) ;
                selected.setLabel(label + "/" + label) ;
                selected.setX1(x1) ;
                selected.setX2(x1) ;
                this.updateMarkerPrice(selected) ;
            } else if (status == this.STATE_DRAWING) {
                int x = ChartGeometry.indexAt((int) p.getX() - cCorps.x - cCorpsi.x, this, true) ;
                int x2 = ChartGeometry.indexToX(x, this) ;
                int index = ChartGeometry.indexAt(startX, this, true) ;
                String label = FormatUtil.format(Math.abs(index - x), 0) ;
                selected.setLabel(label + "/" + label) ;
                selected.setX2(x2) ;
                this.updateMarkerPrice(selected) ;
                selected.setSelected(true) ;
                selected.setState(this.STATE_SELECTED) ;
                allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
                allone.wrtc.frame.canvas.doc.HistoryDocument mgrHistory2 = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                        allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
                // Stored under the area's own key, so putting it again replaces the entry rather
                // than adding a duplicate.
                mgrHistory2.put(selected.getKey(), selected) ;
            }
        }
    }


    /**
     * 鼠标按下：放置参考线并保存
     * @param e
     * @param item
     */
    private void startMarkerDrawing(MouseEvent e, allone.wrtc.frame.canvas.doc.DocGuideShape item) {
        int status = item.getState() ;
        if (this.isReady() == false) {
            return ;
        }
        Point p = e.getPoint() ;
        Point cCorps = this.getOwner().getOffset() ;
        Point cCorpsi = this.getOffset() ;
        if (e.getButton() == MouseEvent.BUTTON1) {
            if (status == this.STATE_START) {
                int index = ChartGeometry.indexAt((int) p.getX() - cCorps.x - cCorpsi.x, this, false) ;
                int x = ChartGeometry.indexToX(index, this) ;
                item.setLabel(this.formatTimeLabel(index)) ;
                item.setX1(x) ;
                item.setState(this.STATE_SELECTED) ;
                item.setSelected(true) ;
                item.setMovable(true) ;
                this.updateMarkerPrice(item) ;
                allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
                allone.wrtc.frame.canvas.doc.GuidesDocument mgrGuides2 = (allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                        allone.wrtc.frame.canvas.doc.GuidesDocument.KEY_PREFIX + this.chartId) ;
                mgrGuides2.put(item.getKey(), item) ;
            }
        }
    }
	
	
    /**
     * 更新区域的标签并选中鼠标所在的区域
     * @param e
     * @param item
     */
    private void selectAreaAt(MouseEvent e, allone.wrtc.frame.canvas.doc.DocShape item) {
        Point p = e.getPoint() ;
        int startX = item.getX1() ;
        int x2 = item.getX2() ;
        int status = item.getState() ;
        Point cCorps = this.getOwner().getOffset() ;
        Point cCorpsi = this.getOffset() ;
        if (e.getButton() == MouseEvent.BUTTON1) {
            if (status == this.STATE_SELECTED) {
                int index = ChartGeometry.indexAt((int) p.getX() - cCorps.x - cCorpsi.x, this, true) ;
                int index1 = ChartGeometry.indexAt(startX, this, true) ;
                int index2 = ChartGeometry.indexAt(x2, this, true) ;
                String stats2 = FormatUtil.format(Math.abs(index1 - index2), 0) ;
                String stats1 = null ;
                if (index1 > index2) {
                    if (index < index1 && index > index2) {
                        stats1 = FormatUtil.format(Math.abs(index1 - index), 0) ;
                        item.setLabel(stats1 + "/" + stats2) ;
                    } else if (index > index1 || index < index2) {
                        item.setLabel(stats2) ;
                    }
                } else {
                    if (index > index1 && index < index2) {
                        stats1 = FormatUtil.format(Math.abs(index2 - index), 0) ;
                        item.setLabel(stats1 + "/" + stats2) ;
                    } else if (index < index1 || index > index2) {
                        item.setLabel(stats2) ;
                    }
                }
                allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
                allone.wrtc.frame.canvas.doc.HistoryDocument mgrHistory = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                        allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
                mgrHistory.beginEdit() ;
                allone.wrtc.frame.canvas.doc.DocShape selected = mgrHistory.getSelected() ;
                // While another area is still being drawn the selection is not changed.
                if(selected != null && selected.getState() != this.STATE_SELECTED) {
                    return ;
                }
                allone.wrtc.frame.canvas.doc.DocShape[] docShapes = mgrHistory.getShapes() ;
                // The press is snapped to its bar's pixel, and the canvas offset is added back
                // because isPointInArea subtracts it again.
                int index4 = ChartGeometry.indexToX(ChartGeometry.indexAt((int) p.getX() - cCorps.x - cCorpsi.x, this, true),
                        this) ;
                // Scans from last to first; paintAreas draws in array order, so the area painted
                // on top is the one selected.
                for (int i = docShapes.length - 1; i >= 0; i--) {
                    boolean inArea = this.isPointInArea(new Point(index4 + cCorpsi.x, p.y), docShapes[i]) ;
                    if (inArea) {
                        mgrHistory.setSelected(docShapes[i]) ;
                        docShapes[i].setSelected(true) ;
                        mgrHistory.endEdit() ;
                        return ;
                    }
                    mgrHistory.endEdit() ;
                }
            }
        }
    }
    
    
    /**
     * 选中鼠标所在的参考线
     */
    private void handleGroupSelect(MouseEvent e) {
        Point p = e.getPoint() ;
        if (e.getButton() == MouseEvent.BUTTON1) {
            allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
            allone.wrtc.frame.canvas.doc.GuidesDocument mgrGuides = (allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                    allone.wrtc.frame.canvas.doc.GuidesDocument.KEY_PREFIX + this.chartId) ;
            mgrGuides.beginEdit() ;
            mgrGuides.commit() ;
            allone.wrtc.frame.canvas.doc.DocGuideShape[] items = mgrGuides.getGuides() ;
            allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
            allone.wrtc.frame.canvas.doc.HistoryDocument mgrHistory = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                    allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
            for (int i = 0; i < items.length; i++) {
                boolean inArea = false ;
                if (items[i].getState() == this.STATE_SELECTED) {
                    inArea = this.isPointOnMarker(p, items[i]) ;
                } else {
                    continue ;
                }
                if (inArea) {
                    mgrGuides.setSelected(items[i]) ;
                    items[i].setSelected(true) ;
                    mgrHistory.beginEdit() ;
                    items[i].setMovable(true) ;
                    mgrGuides.endEdit() ;
                    return ;
                } else {
                    mgrGuides.endEdit() ;
                }
            }
        }
    }
	
    
    /**
     * 取指定位置历史数据的时间标签
     * @param index
     * @return 
     */
    private String formatTimeLabel(int index) {
        ChartDataTypeParam chartPara = this.chartParam ;
        String instrumentId = chartPara.getInstrument().getInstrument() ;
        int cycle = chartPara.getCycle() ;
        boolean bid = chartPara.isBid() ;
        HistoryData[] historyDataArray = CycleDataCaptain.getInstance().getHistoryDataArray(
                new HistoryDataType(instrumentId, cycle, bid)) ;
        // The array's runtime type, not each element, decides between bar data and tick data.
        if (historyDataArray instanceof CycleData[]) {
            CycleData cycleData = (CycleData) historyDataArray[index] ;
            return DateFormats.formatDate(new Date(cycleData.getDataTime()), chartPara.getCycle()) ;
        } else if (historyDataArray instanceof TikData[]) {
            TikData tikData = (TikData) historyDataArray[index] ;
            return DateFormats.formatDate(new Date(tikData.getDataTime()), chartPara.getCycle()) ;
        } else {
            return null ;
        }
    }


    /**
     * 判断点是否在区域内
     * @param point
     * @param item
     * @return
     */
    public final boolean isPointInArea(Point point, allone.wrtc.frame.canvas.doc.DocShape item) {
        Point p = new Point(point) ;
        Point cp = new Point(p) ;
        Point corp = this.getOffset() ;
        cp.x -= corp.x ;
        int x1 = item.getX1() ;
        int x2 = item.getX2() ;
        if (x1 < x2) {
            if (cp.x >= x1 && cp.x <= x2) {
                return true ;
            }
        } else {
            if (cp.x <= x1 && cp.x >= x2) {
                return true ;
            }
        }
        return false ;
    }
    
    
    /**
     * 判断点是否在参考线附近
     * @param point
     * @param item
     * @return
     */
    public final boolean isPointOnMarker(Point point, allone.wrtc.frame.canvas.doc.DocItem item) {
        Point p = new Point(point) ;
        Point cp = new Point(p) ;
        Point corp = this.getOffset() ;
        cp.x -= corp.x ;
        int x1 = item.getX1() ;
        if ((cp.x > x1 - 4) && (cp.x < x1 + 4)) {
            return true ;
        }
        return false ;
    }
	
	
	/**
	 * 由像素位置换算图形的数据位置
	 * @param item
	 */
    private void updateMarkerPrice(allone.wrtc.frame.canvas.doc.DocItem item) {
        int step = this.getCycleStep() ;
        DataUnitsRange vState = this.getViewState() ;
        if (!(vState.isValid())) {
            return ;
        }
        int vstart = vState.getStart() ;
        int vbase = vState.getBottom() ;
        item.setY1((float) (((vbase - item.getX1()) / step) + vstart)) ;
        item.setY2((float) (((vbase - item.getX2()) / step) + vstart)) ;
    }
	
	
	@Override
	public void mouseMoved(MouseEvent e) {
		if(this.activeComponent!=null) {
			if(this.activeComponent instanceof MouseMotionListener) {
                ((MouseMotionListener) this.activeComponent).mouseMoved(e) ;
			}
		} else {
			this.canvasComponent.mouseMoved(e) ;
            allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
            allone.wrtc.frame.canvas.doc.HistoryDocument mgrHistory = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                    allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
            if (mgrHistory != null) {
                allone.wrtc.frame.canvas.doc.DocShape selected = mgrHistory.getSelected() ;
                if(selected != null && selected.getState() == this.STATE_DRAWING) {
                    this.updateAreaOnHover(e, selected) ;
                }
            }
		}
	}

	/**
	 * 绘制中的区域跟随鼠标，并按涨跌设定填充颜色
	 */
	public void updateAreaOnHover(MouseEvent e, allone.wrtc.frame.canvas.doc.DocShape item) {
        float close = 0.0f ;
        float open = 0.0f ;
        BaseCanvas baseCanvas = this.getOwner() ;
        int status = item.getState() ;
        int startX = item.getX1() ;
        if (status == this.STATE_DRAWING) {
            Point p = e.getPoint() ;
            Point cCorps = this.getOwner().getOffset() ;
            Point cCorpsi = this.getOffset() ;
            int index1 = ChartGeometry.indexAt((int) p.getX() - cCorps.x - cCorpsi.x, this, true) ;
            int index2 = ChartGeometry.indexAt(startX, this, true) ;
            if (baseCanvas instanceof ChartCanvas2) {
                ChartCanvas2 dataProvide = (ChartCanvas2) baseCanvas ;
                HistoryData object = dataProvide.getHistoryData(index1) ;
                if(object instanceof CycleData) {
                    CycleData cycleData2 = (CycleData) object ;
                    open = cycleData2.getOpenPrice() ;
                }
                object = dataProvide.getHistoryData(index2) ;
                if(object instanceof CycleData) {
                    CycleData cycleData2 = (CycleData) object ;
                    close = cycleData2.getClosePrice() ;
                }
            }
            // The fill is the canvas area background shifted by 20 per channel and clamped to
            // 0..255. A background of (250, 250, 250) gives (255, 230, 230) here and (230, 255,
            // 255) in the other branch.
            if (open <= close) {
                // Rise red
                Color fillColor = this.getOwner()
                        .getCanvasStyle().getCanvasAreaBackground() ;
                int blue2 = fillColor.getBlue() ;
                int red2 = fillColor.getRed() ;
                int green2 = fillColor.getGreen() ;
                blue2 = blue2 - 20 ;
                green2 = green2 - 20 ;
                red2 = red2 + 20 ;
                blue2 = (blue2) < 0 ? 0 : (blue2) ;
                blue2 = (blue2) > 255 ? 255 : (blue2) ;
                
                green2 = (green2) < 0 ? 0 : (green2) ;
                green2 = (green2) > 255 ? 255 : (green2) ;
                
                red2 = (red2) < 0 ? 0 : (red2) ;
                red2 = (red2) > 255 ? 255 : (red2) ;
                fillColor = new Color(red2, green2, blue2) ;
                item.setFillColor(fillColor) ;
            } else {
                // Fall green
                Color fillColor = this.getOwner()
                        .getCanvasStyle().getCanvasAreaBackground() ;
                int blue2 = fillColor.getBlue() ;
                int red2 = fillColor.getRed() ;
                int green2 = fillColor.getGreen() ;
                blue2 = blue2 + 20 ;
                green2 = green2 + 20 ;
                red2 = red2 - 20 ;
                blue2 = (blue2) < 0 ? 0 : (blue2) ;
                blue2 = (blue2) > 255 ? 255 : (blue2) ;
                
                green2 = (green2) < 0 ? 0 : (green2) ;
                green2 = (green2) > 255 ? 255 : (green2) ;
                
                red2 = (red2) < 0 ? 0 : (red2) ;
                red2 = (red2) > 255 ? 255 : (red2) ;
                fillColor = new Color(red2, green2, blue2) ;
                item.setFillColor(fillColor) ;
            }
            // Both label halves show the same bar count while drawing; selectAreaAt splits them
            // once the area is finished.
            int x2 = ChartGeometry.indexToX(index1, this) ;
            String stats2 = FormatUtil.format(Math.abs(index1 - index2), 0) ;
            item.setLabel(stats2 + "/" + stats2) ;
            item.setX2(x2) ;
            this.updateMarkerPrice(item) ;
        }
	}
	
	
	/**
	 * 清除激活的图形；正在画的图形(order 1、2)保持激活
	 */
	protected final void clearActiveShape() {
		if(this.activeComponent==null) {
			return ;
		}
		if(this.activeComponent instanceof allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape) {
			int order = ((allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape)this.activeComponent).getOrder() ;
			if(order==1 || order==2) {
				this.activeComponent.setActive(true) ;
			} else {
				this.activeComponent.setSelected(false) ;
				this.activeComponent = null ;
			}
		} else {
			this.activeComponent.setActive(false) ;
			this.activeComponent = null ;
		}
	}


	@Override
	public void mouseEntered(MouseEvent e) {
		this.canvasComponent.mouseEntered(e) ;
	}


	@Override
	public void mouseExited(MouseEvent e) {
		this.canvasComponent.mouseExited(e) ;
	}
	
	
	/**
	 * Marks every document item changed first so they are re-placed for the new offset. The offset
	 * is clamped to min..count-1: with 500 bars, not top-aligned, 600 becomes 499 and -10 becomes
	 * -4. Only an actual change updates the view; the start index moves only for non-negative
	 * offsets.
	 */
	public final void setScrollOffset(int offset) {
		this.flushDocChanges() ;
		int max = this.drawParam.getCycleCount() ;
		int min = this.topAligned ? -8 : -4 ;
		if(offset>max-1) {
			offset = max-1 ;
		}
		if(offset<min) {
			offset = min ;
		}
		if(this.viewState.getShift()!=offset) {
			this.viewState.setShift(offset) ;
			if(offset>=0) {
				this.viewState.setStart(offset) ;
			}
			this.recalcNeeded = true ;
			this.enabled = true ;
			this.dataDirty = true ;
		}
	}
	
	
	/**
	 * 重新计算视图范围
	 */
	private void updateViewState() {
		DataUnitsRange vState = this.getViewState() ;
		int step = 0 ;
		// Indices outside 0..10 leave the step at 0 instead of reading past CycleTable.
		if(this.cycleIndex>10 || this.cycleIndex<0) {
		} else {
			step = CycleTable.STEPS[this.cycleIndex] ;
		}
		if(this.recalcNeeded) {
			int start = 0 ;
			int shiftWidth = 0 ;
			int shift = vState.getShift() ;
			if(shift < 0) {
				shift = Math.abs(shift) ;
				shiftWidth = Math.round(this.drawParam.getScale() * shift) ;
				if(shiftWidth>=this.size.width) {
					// A margin as wide as the canvas leaves recalcNeeded set, so the placement is
					// retried on the next layout.
					return ;
				}
				start = this.size.width - shiftWidth - rightPadding ;
				shift = 0 ;
			} else {
				start = this.size.width - rightPadding ;
			}
			int i = shift ;
			int dim = (this.size.width - shiftWidth - rightPadding) ;
			int barWidth = this.drawParam.getBarWidth() ;
			i = i + (dim/barWidth) ;
			int total = this.drawParam.getCycleCount() ;
			i = (total<(i+1)) ? (total-1) : i ;
			// A changed start or end means different bars are visible, so the value range must be
			// recomputed.
			if((shift!=vState.getStart()) || (vState.getEnd()!=i)) {
				this.dataDirty = true ;
			}
			vState.setStart(shift) ;
			vState.setEnd(i) ;
			vState.setRight(start) ;
			vState.setCount(i-shift) ;
			vState.setTotal(total) ;
			vState.setPerUnit((this.size.width - shiftWidth - rightPadding )/step) ;
			// vState is a clone, so it is written back; viewSettings gets yet another clone and
			// cannot alter this canvas's state.
			this.viewState = vState ;
			this.recalcNeeded = false ;
			
			this.drawParam.viewSettings.setViewState((DataUnitsRange) vState.clone()) ;
		}
	}
	
	
	
	/**
	 * 更新显示区域
	 */
	private void updateRangeBounds() {
		AxisRange range = null ;
		if (this.hasZoom()) {
			if (this.zoomRange == null) {
				this.zoomRange = new AxisRange(this.currentRange.getMin(), this.currentRange.getMax()) ;
				this.layoutDirty = true ;
			} else if (!(this.zoomRange.isValid())) {
				AxisRange cRange = this.currentRange ;
				this.zoomRange = new AxisRange(cRange.getMin(), cRange.getMax()) ;
				this.layoutDirty = true ;
			}
			range = zoomRange ;
		} else {
			range = this.currentRange ;
		}
		if (this.layoutDirty) {
			AxisRange valueRange = range;
			AxisRange range2;
			// maxZoom 35 stays below 40, so the band never collapses: at height 400 it is
			// 175..225.
			if ((valueRange != null) && valueRange.isValid()) {
				float min = valueRange.getMin() ;
				float max = valueRange.getMax() ;
				float rowHeight = this.size.height / 80.0F ;
				float valueBottom = ChartGeometry.pixelToScale(0, min, max, Math.round(this.zoomLevel * rowHeight),
						this.size.height - Math.round(this.zoomLevel * rowHeight)) ;
				float valueTop = ChartGeometry.pixelToScale(this.size.height, min, max,
						Math.round(this.zoomLevel * rowHeight), this.size.height - Math.round(this.zoomLevel * rowHeight)) ;
				range2 = new AxisRange(valueBottom, valueTop);
			} else {
				range2 = new AxisRange() ;
			}
			
			AxisRange cRange = range2;
			this.drawParam.setValueRange(cRange);
			this.layoutDirty = false ;
		}
	}
	
	
	/**
	 * 按缩放级别计算显示用的最大值和最小值
	 * @param r
	 * @return
	 */
	private AxisRange computeBounds(AxisRange r) {
		if (r != null && r.isValid()) {
			float min = r.getMin();
			float max = r.getMax();
            float rowHeight = this.size.height / 80.0F;
            float valueBottom = ChartGeometry.pixelToScale(0, min, max, 
            		Math.round(this.zoomLevel*rowHeight), this.size.height-Math.round(this.zoomLevel*rowHeight));
            float valueTop = ChartGeometry.pixelToScale(this.size.height, min, max, 
            		Math.round(this.zoomLevel*rowHeight), this.size.height-Math.round(this.zoomLevel*rowHeight));
            return new AxisRange(valueBottom, valueTop);
		} else {
			return new AxisRange() ;
		}
	}
	
	
	@Override
	public final void setDimension(final Dimension d) {
		if (!this.size.equals(d)) {
			this.enabled = true ;
			this.layoutDirty = true ;
			if (this.size.width != d.width) {
				this.recalcNeeded = true;
			}
			super.setDimension(d) ;
		}
	}

	
    @Override
    public final void setOrigin(final Point origin) {
        // Moving the canvas re-derives the value range but keeps the bar placement.
        if (!this.origin.equals(origin)) {
            super.setOrigin(origin) ;
            this.enabled = true ;
            this.layoutDirty = true ;
        }
    }
	
	
	/**
	 * 切换网格线可见状态
	 * @param draw 可见
	 */
	public final void setDrawGrid(boolean draw) {
		// The overlay and the view settings are switched together so both agree on grid
		// visibility.
		this.overlayComponent.setVisible(draw) ;
		this.drawParam.viewSettings.setVisible(draw) ;
	}
	
	
	private void syncVisibility(boolean draw) {
	}
	
	
	/**
	 * @param topale
	 */
	public final void setTopAligned(boolean topale) {
		if (this.topAligned != topale) {
			this.recalcNeeded = true ;
			this.flushDocChanges() ;
			this.topAligned = topale ;
			if (this.topAligned) {
				this.viewState.setOffset(-8) ;
				this.setScrollOffset(-8) ;
			} else {
				this.viewState.setOffset(-4) ;
				this.setScrollOffset(-4) ;
			}
			this.enabled = true ;
			this.recalcNeeded = true ;
			this.drawParam.viewSettings.setTopAligned(topale) ;
			
		}
	}
	
	
	/**
	 * 把文档中的所有区域和参考线标记为已变更
	 */
	private void flushDocChanges() {
        allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
        allone.wrtc.frame.canvas.doc.HistoryDocument histroyDocument = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
        if(histroyDocument != null) {
            allone.wrtc.frame.canvas.doc.DocShape[] shapes = histroyDocument.getShapes() ;
            if(shapes.length > 0) {
    	        for(int i=0; i<shapes.length; i++) {
    	            allone.wrtc.frame.canvas.doc.DocShape shape = shapes[i] ;
    	            shape.setChanged(true) ;
    	        }
            }
        }
        allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
        allone.wrtc.frame.canvas.doc.GuidesDocument mgrGuides = (allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                allone.wrtc.frame.canvas.doc.GuidesDocument.KEY_PREFIX + this.chartId) ;
        if(mgrGuides != null) {
            allone.wrtc.frame.canvas.doc.DocGuideShape[] guides = mgrGuides.getGuides() ;
            if (guides.length > 0) {
                for (int i = 0; i < guides.length; i++) {
                    guides[i].setChanged(true) ;
                }
            }
        }
	}
	
	
	/**
	 * 设置Y坐标是否固定比例
	 * @param fixed
	 */
	public final void setFixedScale(boolean fixed) {
		// Also forces the bar placement to be recomputed on the next updateLayout.
		this.recalcNeeded = true ;
		this.fixedScale = fixed ;
		this.drawParam.viewSettings.setFixedScale(fixed) ;
	}
	
	
    @Override
    public void paintExtras(final Graphics g) {
        super.paintExtras(g);
        Graphics2D g2 = (Graphics2D) g.create();
        try {
            g2
                    .clip(new Rectangle(new Dimension(
                            this.size.width + 1, this.size.height + 2)));
            paintCanvas(g2);
            paintOverlay(g2);
            this.paintComponents(g2) ;
            this.paintAreas(g2) ;
            this.paintMarkers(g2) ;
        } finally {
            g2.dispose();
        }
    }


    /**
     * @param g2 
     */
    private void paintMarkers(Graphics g2) {
        // Draws guides in document order; a missing document draws nothing.
        allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
        allone.wrtc.frame.canvas.doc.GuidesDocument mgrGuides = (allone.wrtc.frame.canvas.doc.GuidesDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
                allone.wrtc.frame.canvas.doc.GuidesDocument.KEY_PREFIX + this.chartId) ;
        if(mgrGuides != null) {
            allone.wrtc.frame.canvas.doc.DocGuideShape[] guides = mgrGuides.getGuides() ;
            if (guides.length > 0) {
                for (int i = 0; i < guides.length; i++) {
                    this.paintMarker(g2, this, guides[i]) ;
                }
            }
        }
    }
    
    
    /**
     * A guide without colours takes the owner's scale-line colour and keeps it, so the lookup
     * happens once. Nothing is drawn before the canvas is ready or, apart from the selection
     * frame, while the guide is in start state. The label is drawn only on a main chart.
     */
    private void paintMarker(Graphics g2, ChartCanvas listener2, allone.wrtc.frame.canvas.doc.DocGuideShape item) {
        int x = item.getX1() ;
        int lineWeight = item.getStrokeWidth() ;
        Color lineColor = item.getLineColor();
        Color fillColor = item.getFillColor();
        int itemStatus = item.getState() ;
        if(lineColor == null) {
            BaseCanvas baseCanvas = this.getOwner() ;
            if(baseCanvas instanceof ChartCanvas2) {
                ChartCanvas2 dataProvide = (ChartCanvas2) baseCanvas ;
                lineColor = (dataProvide.getStyle().getScaleLineColor()) ;
                fillColor = (dataProvide.getStyle().getScaleLineColor()) ;
                item.setLineColor(lineColor) ;
                item.setFillColor(fillColor) ;
            }
        }
        String label = item.getLabel() ;
        Dimension dim = listener2.getSize();
        if (!this.isReady()) {
            return;
        }
        Graphics2D g3d = (Graphics2D)g2.create() ;
        try{
            g3d.setColor(lineColor) ;
            g3d.setStroke(new BasicStroke(lineWeight)) ;
            if (itemStatus != this.STATE_START) {
                g3d.drawLine(x, 0, x, dim.height) ;
                int w = (int) (g3d.getFontMetrics().getStringBounds(label, g3d).getWidth()) ;
                // 竖排绘制标签
                g3d.translate(x+3, dim.height-w) ;
                g3d.rotate(Math.PI/2) ;
                if(this instanceof allone.wrtc.frame.canvas.chart.MainChartCanvas) {
                    g3d.setColor(fillColor) ;
                    g3d.drawString(label, 0, 0) ;
                }
                g3d.rotate(-Math.PI/2) ;
                g3d.translate(-x-3, -dim.height+w) ;
            }
            if(item.isSelected()) {
                g3d.setColor(lineColor) ;
                // The selection frame is a rectangle two pixels wide centred on the line.
                g3d.drawRect(x-1, 0, 2, listener2.getSize().height) ;
            }
        } finally {
            g3d.dispose() ;
        }
    }
    
    
	/**
	 * Paints areas in document order, so later areas cover earlier ones; selectAreaAt relies on
	 * this when it scans backwards.
	 */
	private void paintAreas(Graphics graphics) {
		allone.wrtc.frame.canvas.doc.DocRegistry.init() ;
		allone.wrtc.frame.canvas.doc.HistoryDocument historyDocument = (allone.wrtc.frame.canvas.doc.HistoryDocument) allone.wrtc.frame.canvas.doc.DocRegistry.get(
				allone.wrtc.frame.canvas.doc.HistoryDocument.KEY_PREFIX + this.chartId) ;
		if (historyDocument != null) {
    		allone.wrtc.frame.canvas.doc.DocShape[] shapes = historyDocument.getShapes() ;
    		if (shapes.length > 0) {
    			for (int i = 0; i < shapes.length; i++) {
    				this.paintArea(graphics, this, shapes[i]) ;
    			}
    		}
		}
	}
	
	
	/**
	 * For every area not in start state, fills between the edges over the full height, draws both
	 * edge lines, and on a main chart centres the label at the top: edges 100 and 160 with a
	 * 20-pixel label put it at 100 + (60 - 20) / 2 = 120. A finished, selected area also gets a
	 * darker frame one pixel outside each edge. Then the area's renderer positions and, on a main
	 * chart, draws its extras.
	 */
	private void paintArea(Graphics graphics, ChartCanvas listener2, allone.wrtc.frame.canvas.doc.DocShape shape) {

		Graphics2D g2 = (Graphics2D)graphics.create() ;
		try{
			int x1 = shape.getX1() ;
			int x2 = shape.getX2() ;
			int lineWeight = shape.getStrokeWidth() ;
			Color lineColor = shape.getLineColor() ;
			// A missing line colour is taken from the owner's scale-line colour and stored on the
			// area.
			if(lineColor == null) {
				BaseCanvas baseCanvas = this.getOwner() ;
				if(baseCanvas instanceof ChartCanvas2) {
					ChartCanvas2 dataProvide = (ChartCanvas2) baseCanvas ;
					lineColor = (dataProvide.getStyle().getScaleLineColor()) ;
					shape.setLineColor(lineColor) ;
				}
			}
			Color fillColor = shape.getFillColor() ;
			String label = shape.getLabel() ;
			int labelWidth = (int) g2.getFontMetrics().getStringBounds(label, g2).getWidth() ;
			int labelHeight = (int) g2.getFontMetrics().getStringBounds(label, g2).getHeight() ;
			int itemStatus = shape.getState() ;
			if (!this.isReady()) {
				return;
			}
			g2.setStroke(new BasicStroke(lineWeight)) ;
			if (itemStatus != this.STATE_START) {
				g2.setFont(this.labelFont);
				g2.setColor(fillColor) ;
				if (x2 > x1) {
					// 区域的填充颜色
					g2.fillRect(x1, 0, x2 - x1, listener2.getSize().height) ;
					if(this instanceof allone.wrtc.frame.canvas.chart.MainChartCanvas) {
						g2.setColor(lineColor) ;
						g2.drawString(label, x1+(x2-x1-labelWidth)/2, labelHeight) ;
					}
				} else if (x2 <= x1) {
					g2.fillRect(x2, 0, x1 - x2, listener2.getSize().height) ;
					if(this instanceof allone.wrtc.frame.canvas.chart.MainChartCanvas) {
						g2.setColor(lineColor) ;
						g2.drawString(label, x2+(x1-x2-labelWidth)/2, labelHeight) ;
					}
				}
				g2.setColor(lineColor) ;
				g2.drawLine(x1, 0, x1, listener2.getSize().height) ;
				g2.drawLine(x2, 0, x2, listener2.getSize().height) ;
			}
			if(itemStatus==this.STATE_SELECTED && shape.isSelected()) {
				// 选中区域的边框
				g2.setColor(fillColor.darker()) ;
				if (x2 > x1) {
					g2.drawRect(x1-1, 0, x2 - x1+2, listener2.getSize().height) ;
				} else if (x2 <= x1) {
					g2.drawRect(x2-1, 0, x1 - x2+2, listener2.getSize().height) ;
				}
			}
			
			g2.setFont(shape.getFont()) ;
			shape.getRenderer().initPosition(g2, shape, listener2, labelHeight) ;
			if (this instanceof allone.wrtc.frame.canvas.chart.MainChartCanvas) {
				shape.getRenderer().drawShape(g2, listener2, shape) ;
			}
		} finally {
			g2.dispose() ;
		}
	}
	
	
	/**
	 * Crosshair layer, painted first in paintExtras.
	 */
	protected final void paintCanvas(final Graphics g) {
		this.canvasComponent.paintCrossLines(g) ;
	}
    
    
    protected void paintBaseLayer(final Graphics2D g) {
        // Draws only the overlay; the crosshair and document items are not part of this layer.
        this.paintOverlay(g) ;
    }


    protected final void paintOverlay(final Graphics g) {
        this.overlayComponent.paint(g) ;
    }
	
	
	/**
	 * @return
	 * @see #topAligned
	 */
	public final boolean isTopAligned() {
		return this.topAligned ;
	}
	
	
	public final boolean isOverlayVisible() {
		return this.overlayComponent.isVisible() ;
	}


	public final ChartDataTypeParam getChartParam() {
		return chartParam;
	}


	/**
	 * Marks every document item changed, clamps the level to 0..35 (40 becomes 35), and on a real
	 * change marks the layout dirty. Level 0 clears zoomRange so the next zoom copies a fresh
	 * current range.
	 */
	public final void setZoomLevel(int level) {
		this.flushDocChanges() ;
		if (level > maxZoom) {
			level = maxZoom ;
		} else if (level < minZoom) {
			level = minZoom ;
		}
		if (this.zoomLevel != level) {
			this.zoomLevel = level;
			if (level == 0) {
				this.zoomRange.clear() ;
			}
			this.layoutDirty = true ;
			this.enabled = true ;
		}
	}
	/**
	 * @return
	 * @see #zoomLevel
	 */
	public final int getZoomLevel() {
		return this.zoomLevel ;
	}
	
	
	/**
	 * @return
	 * @see #cycleIndex
	 */
	public final int getCycleIndex() {
		return this.cycleIndex ;
	}
	
	
	/**
	 * 图形的横向放大和缩小
	 * @param cycleIndex
	 */
	public final void setCycleIndex(int cycleIndex) {
		int w = 0 ;
		if(cycleIndex>10 || cycleIndex<0) {
		} else {
			w = CycleTable.WIDTHS[cycleIndex] ;
		}
		if(w>0) {
			if(cycleIndex > maxCycleIndex) {
				cycleIndex = maxCycleIndex ;
			} else if(cycleIndex < minCycleIndex) {
				cycleIndex = minCycleIndex ;
			}
			if(this.cycleIndex!=cycleIndex) {
				this.cycleIndex = cycleIndex ;
				this.recalcNeeded = true ;
				this.enabled = true ;
				this.dataDirty = true ;
			}
		}
	}
	
	
	/**
	 * @return
	 */
	public final int getCycleStep() {
		// cycleIndex starts at 2 and only setCycleIndex changes it, always to 0..10, so this
		// lookup stays in bounds.
		return CycleTable.STEPS[this.cycleIndex] ;
	}
	
	
	/**
	 * @return
	 */
	public final int getCycleWidth() {
		return CycleTable.WIDTHS[this.cycleIndex] ;
	}
	
	
	public final void disableInteraction() {
		this.interactive = false ;
	}
	
	
	public final void enableInteraction() {
		this.interactive = true ;
	}
	
	
	/**
	 * @return
	 */
	public final DataUnitsRange getViewState() {
		// Returns a clone; editing it does not change the view, which only the scroll, width and
		// cycle setters move.
		return (DataUnitsRange) this.viewState.clone() ;
	}

	@Override
	public final AxisRange getData() {
        // A null valueRange, possible after bindData(null), makes clone throw, and null is
        // returned instead.
        try {
            return (AxisRange) this.valueRange.clone() ;
        } catch (RuntimeException e) {
            return null ;
        }
	}
	
	
	/**
	 * @return
	 * 可视区域的y坐标的范围
	 */
	public final AxisRange getVisibleRange() {
		// Only a range with extent is scaled to the padded height; otherwise the stored range
		// itself, possibly null, is returned.
		if(this.valueRange!=null && this.valueRange.hasRange()) {
			return ChartGeometry.rangeScaled(this.valueRange, leftPadding, this.size.height - bottomPadding, this.size.height) ;
		}
		return this.valueRange ;
	}
	
	
	@Override
	public final boolean isLocked() {
		// Reads the crosshair's active state, which setLocked keeps in step with the base lock.
		return this.canvasComponent.isActive() ;
	}
    
    
    @Override
    public void updateClientColor() {
        if(this.canvasComponent!=null) {
            this.canvasComponent.updateClientColor() ;
        }
        if(this.overlayComponent!=null) {
            this.overlayComponent.updateClientColor() ;
        }
    }
	
	
	public final int getCanvasWidth() {
		// Reports the crosshair component's index.
		return this.canvasComponent.getIndex() ;
	}
	
	
	public final void setCanvasMargin(int canvasMargin) {
		this.canvasComponent.setIndex(canvasMargin) ;
	}
	
	
	public final Point getOrigin() {
		return this.canvasComponent.getOffset() ;
	}
	
	
	public final void setCanvasEnabled(boolean enabled) {
		this.canvasComponent.setPriceLocked(enabled) ;
	}
	
	
	public final HistoryListener getHistoryListener() {
		return this.canvasComponent.getListener() ;
	}
	
	
    /**
     * @param listener
     */
	public final void setHistoryListener(HistoryListener listener) {
		// Adds to the crosshair's listeners rather than replacing any earlier one.
		this.canvasComponent.addListener(listener) ;
	}
	
	
    /**
     * @param listener
     */
	private void removeHistoryListener(HistoryListener listener) {
		this.canvasComponent.removeListener(listener) ;
	}
	
	
	private void setCanvasSpacing(int spacing) {
		this.canvasComponent.fireIndexChanged(spacing) ;
	}
}
