/*
 * A chart canvas that hands all guide-line work to one GuidesHandler, created with the field and
 * linked back to this canvas in the constructor. Painting draws on a clipped copy of the graphics
 * in a fixed stacking order. Layout, value range, mouse presses and clicks, line names, data line
 * properties and index properties are all forwarded to the handler, which holds the current pen.
 * Setting new guide data or a new data type raises the dirty flags, so later refresh and layout
 * passes rebuild from the new state.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import allone.wrtc.frame.canvas.component.GuidesIndexProperty;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.comm.AxisRange;
import allone.wrtc.frame.comm.ComponentLayout;
import allone.wrtc.frame.comm.DataLineProperty;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

public final class GuidesCanvas extends ChartCanvas
{
  // ---------------------------------------------------------------
  // 策略线的处理器
  private GuidesHandler guidesHandler = new GuidesHandler();

  // ---------------------------------------------------------------
  public GuidesCanvas()
  {
    // The link is needed before any mouse event: the handler's mousePressed reads
    // canvas.isInteractive().
    guidesHandler.setGuidesCanvas(this);
  }

  @Override
  public final void paintExtras(Graphics g)
  {
    super.paintExtras(g);
    // Works on a copy so the clip and any state the pen sets stay off the caller's Graphics; the
    // finally block disposes the copy even when a painter throws.
    Graphics2D g2d = (Graphics2D) g.create();
    try
    {
      // Everything drawn below, including the pen's lines and the handles, is cut to this canvas's
      // bounds.
      g2d.clip(new Rectangle(bounds));
      // The order sets stacking: overlay first, then the pen's lines, then canvas and components,
      // with the handles painted last so they sit on top.
      paintOverlay(g2d);
      // ---------------------------------------------------------------
      // 绘制策略线
      if (guidesHandler != null && guidesHandler.getPen() != null)
        guidesHandler.getPen().paint(g2d);
      // ---------------------------------------------------------------

      paintCanvas(g2d);
      paintComponents(g2d);
      paintMarkers(g2d);
    } finally
    {
      g2d.dispose();
    }
  }

  // ---------------------------------------------------------------
  // 获取策略线的处理器
  public final GuidesHandler hasZoom()
  {
    return guidesHandler;
  }

  // ---------------------------------------------------------------
  private static void updateViewState()
  {
  }

  private void paintMarkers(Graphics g2d)
  {
    if (guidesHandler != null)
    {
      guidesHandler.paintHandles(g2d);
    }
  }

  public final void attachPanel(final GuidesPanel2 panel2)
  {
    setOwner(panel2);
  }

  @Override
  protected final ComponentLayout getLayout()
  {
    // Layout and value range both come from the handler, so axis scaling follows the values of the
    // current pen.
    return guidesHandler.getGuidesLayout();
  }

  /** the value range of the indicator's lines */
  @Override
  protected final AxisRange computeRange()
  {
    return guidesHandler.getRange();
  }

  @Override
  public final void updateLayout()
  {
    super.updateLayout();
    // The base class updates first, then the handler is told, so it sees the new layout.
    guidesHandler.onLayoutUpdated();
  }

  @Override
  public final void refreshData()
  {
    super.refreshData();
    guidesHandler.onDataRefreshed();
  }

  /** 鼠标按下事件处理 */
  @Override
  public final void mousePressed(MouseEvent e)
  {
    super.mousePressed(e);
    // The base class handles the press first; the handler then forwards it to the pen only on a
    // hit and records that in its handled flag.
    guidesHandler.mousePressed(e);
  }

  /** 鼠标点击事件处理 */
  @Override
  public final void mouseClicked(MouseEvent e)
  {
    super.mouseClicked(e);
    guidesHandler.mouseClicked(e);
  }

  /** 获取策略线名称列表 */
  public final String[] getCurrentRange()
  {
    // Line names of the current pen, or null when no pen is set.
    return guidesHandler.getLineNames();
  }

  /** 设置数据线属性 */
  public final void setDataLineProperty(String lineName,
          DataLineProperty property)
  {
    guidesHandler.setDataLineProperty(lineName, property);
  }

  /** 获取数据线属性 */
  public final DataLineProperty getDataLineProperty(String lineName)
  {
    return guidesHandler.getDataLineProperty(lineName);
  }

  /** 键盘事件处理 */
  @Override
  public final void keyPressed(KeyEvent e)
  {
  }

  /** 键盘事件处理 */
  @Override
  public final void keyReleased(KeyEvent e)
  {
  }

  /**
   * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
   */
  @Override
  public final void keyTyped(KeyEvent e)
  {

  }

  /** 设置策略线数据 */
  public final void setGuidesData(GuidesData guidesData)
  {
    if (guidesHandler != null)
    {
      guidesHandler.setGuidesData(guidesData);
      // These three flags make later passes refresh, recalculate and reload the data.
      refreshNeeded = true;
      recalcNeeded = true;
      dataDirty = true;
    }
  }

  /** 设置策略线的笔 */
  public final void setPen(GuidePenParam pen)
  {
    guidesHandler.setPen(pen);
  }

  public final GuidePenParam getPen()
  {
    return guidesHandler == null ? null : guidesHandler.getPen();
  }

  /** 设置索引线属性 */
  public final void setIndexProperty(int index, GuidesIndexProperty property)
  {
    guidesHandler.setIndexProperty(index, property);
  }

  /** 获取索引线属性 */
  public final GuidesIndexProperty formatTimeLabel(int index)
  {
    return guidesHandler.getIndexProperty(index);
  }

  /** 设置数据类型 */
  public final void setDataType(final GuidesDataType type,
          final Instrument instrument)
  {
    // The new type is applied only when its instrument matches the given one, ignoring case;
    // otherwise nothing changes. prev is read before setDataType replaces it, so the listener gets
    // both the old and the new type. When both the rebuilt chart param and the guide type equal
    // the current ones, the call stops after storing the type; otherwise the owner's listener is
    // notified, the chart param stored, and data, layout and calculation marked dirty.
    final HistoryDataType historyDataType = type.getHistoryDataType();
    final int cycle = historyDataType.getDataCycle();
    final String instr = historyDataType.getInstruemnt();
    if (!instr.equalsIgnoreCase(instrument.getInstrument()))
      return;
    final ChartDataTypeParam chartType = new ChartDataTypeParam(
            historyDataType.isBid());
    chartType.setCycle(cycle);
    chartType.setInstrument(instrument);
    final GuidesDataType prev = guidesHandler.getDataType();
    guidesHandler.setDataType(type);
    if (chartType.equals(chartParam) && prev.equals(type))
      return;
    owner.guidesTypeListener.changeGuidesType(prev, type);
    chartParam = chartType;

    dataDirty = true;
    layoutDirty = true;
    recalcNeeded = true;
  }

  /** 当前画布是否可用 */
  @Override
  public final boolean isInteractive()
  {
    if (owner == null)
      return false;
    // Interactive only with an owner that is enabled, base-class interaction allowed, and the
    // canvas ready.
    return (owner.isEnabled()) && (super.isInteractive()) && isReady();
  }

  /** 更新颜色信息 */
  @Override
  public final void updateClientColor()
  {
    super.updateClientColor();
    if (guidesHandler != null)
      guidesHandler.updateClientColor();
  }

  @Override
  public final void changeLookAndFeel(String lookName)
  {
  }

  private void updateRangeBounds()
  {
  }

  private static void flushDocChanges()
  {
  }

  @Override
  protected final boolean containsPoint2(Point p2)
  {
    return false;
  }

  @Override
  public final void reloadData()
  {
    super.reloadData();
    // After the base reload the pen is refreshed so it redraws from the reloaded data.
    if (guidesHandler != null)
    {
      guidesHandler.refreshPen();
    }
  }
}
