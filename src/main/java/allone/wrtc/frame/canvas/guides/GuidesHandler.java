/*
 * Wraps one GuidePenParam, kept in the inherited content field, and forwards almost every query
 * and event to it. Most getters answer null or 0 when no pen is set, while setDataLineProperty,
 * getDataLineProperty and getDataStore expect a pen to be present. setPen stores the pen and
 * registers this handler on it, so it should run before mouse or property calls. Mouse presses
 * reach the pen only when the canvas is interactive and the point hits the pen, and the handled
 * flag records whether the event was taken. A double click can open the data line configuration
 * dialog near the cursor.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesListener;
import allone.wrtc.frame.canvas.ChartCanvas;
import allone.wrtc.frame.canvas.component.CanvasHandler;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.component.GuidesIndexProperty;
import allone.wrtc.frame.canvas.component.IndexLine;
import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.frame.tools.ChartGeometry;

import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JDialog;

import unnamed.ChartDataListener;

public final class GuidesHandler extends CanvasHandler implements MouseListener
{

  // ---------------------------------------------------------------
  public GuidesHandler()
  {

  }

  public final void setGuidesCanvas(ChartCanvas canvas)
  {
    // Stores the canvas in the base class; mousePressed and getCanvas read it later.
    super.setCanvas(canvas);
  }

  // ---------------------------------------------------------------
  public final String getGuidesName()
  {
    if (content == null)
      return null;
    GuidePenParam pen = content;
    // The display name is looked up in GlobeParamSet by the pen's guide ID.
    return GlobeParamSet.getGuidesNameTag(pen.getGuidesID());
  }

  public final String getGuidesID()
  {
    if (content == null)
      return null;
    GuidePenParam pen = content;
    return pen.getGuidesID();
  }

  public final String[] getLineNames()
  {
    if (content == null)
      return null;
    GuidePenParam pen = content;
    return pen.getLineNames();
  }

  public final void setDataLineProperty(String lineName,
          DataLineProperty property)
  {
    // Expects a pen; unlike the getters there is no null check.
    GuidePenParam pen = content;
    pen.setDataLineProperty(lineName, property);
  }

  public final DataLineProperty getDataLineProperty(String lineName)
  {
    GuidePenParam pen = content;
    return pen.getDataLineProperty(lineName);
  }

  public final void setPen(GuidePenParam pen)
  {
    // The pen is stored first, then told about this handler so it can reach back to it.
    setContent(pen);
    pen.setHandler(this);
  }

  public final GuidePenParam getPen()
  {
    // ---------------------------------------------------------------
    return content;
  }

  /**
   * =============== 设置数据类型 ===============
   */
  public final void setDataType(GuidesDataType chartType)
  {
    if (content != null)
    {
      GuidePenParam pen = content;
      pen.setDataType(chartType);
    }
  }

  public final GuidesDataType getDataType()
  {
    if (content != null)
    {
      GuidePenParam pen = content;
      return pen.getDataType();
    }
    return null;
  }

  // ---------------------------------------------------------------

  @Override
  public final ChartCanvas getCanvas()
  {
    // GuidesSelectBlock calls this to reach the canvas and its offsets when testing points.
    return super.getCanvas();
  }

  // ---------------------------------------------------------------
  // 更新策略线的数据
  public final void setGuidesData(GuidesData guidesData)
  {
    if (content != null)
    {
      GuidePenParam pen = content;
      pen.setGuidesData(guidesData);
    }
  }

  public final GuidesListener getGuidesConfig()
  {
    if (content != null)
    {
      GuidePenParam pen = content;
      return pen.getGuidesConfig();
    }
    return null;
  }

  public final ChartDataListener getParamSet()
  {
    if (content != null)
    {
      GuidePenParam pen = content;
      return pen.getParamSet();
    }
    return null;
  }

  private GuidesStore getDataStore()
  {
    // Expects a pen; used only inside this class.
    GuidePenParam pen = content;
    return pen.getDataStore();
  }

  // ---------------------------------------------------------------
  @Override
  public final boolean containsPoint(Point p)
  {
    // With no pen every point misses, so mouse handlers mark events as not handled.
    if (content == null)
      return false;
    GuidePenParam pen = content;
    return pen.containsPoint(p);
  }

  /** 添加索引线 */
  private void setIndexLine(IndexLine indexLine)
  {
    if (content != null)
    {
      GuidePenParam pen = content;
      pen.addIndexLine(indexLine);
    }
  }

  /** 移除索引线 */
  private void removeIndexLine(IndexLine indexLine)
  {
    if (content != null)
    {
      GuidePenParam pen = content;
      pen.removeIndexLine(indexLine);
    }
  }

  /** 查找对应位置的索引线 */
  private IndexLine findIndexLine(int index)
  {
    if (content != null)
    {
      GuidePenParam pen = content;
      return pen.findIndexLine(index);
    }
    return null;
  }

  /** 获取所有的索引线 */
  public final IndexLine[] getIndexLines()
  {
    if (content != null)
    {
      GuidePenParam pen = content;
      return pen.getIndexLines();
    }
    return null;
  }

  /** 获取索引线载入数量 */
  public final int getIndexLineCount()
  {
    if (content != null)
    {
      GuidePenParam pen = content;
      return pen.getIndexLineCount();
    }
    return 0;
  }

  /** 获取对应位置的索引线 */
  public final IndexLine getIndexLine(int index)
  {
    if (content != null)
    {
      IndexLine ls = content.getIndexLine(index);
      return ls;
    }
    return null;
  }

  public final void setIndexProperty(int index, GuidesIndexProperty property)
  {
    // Does nothing when getIndexLine yields null, for example when no pen is set.
    IndexLine indexLine = getIndexLine(index);
    if (indexLine != null)
    {
      indexLine.setIndexProperty(property);
    }
  }

  public final GuidesIndexProperty getIndexProperty(int index)
  {
    IndexLine indexLine = getIndexLine(index);
    if (indexLine != null)
    {
      return indexLine.getIndexProperty();
    }
    return null;
  }

  @Override
  public final void mouseClicked(MouseEvent e)
  {
    // A hit goes to the pen and marks the event handled, then falls through to the double-click
    // check.
    if (containsPoint(e.getPoint()))
    {
      GuidePenParam pen = content;
      pen.mouseClicked(e);
      handled = true;
    } else
    {
      handled = false;
      // -----------------------------------------------------------
      // 未知或分时类型的策略线不打开配置框
      String guideID = content.getGuidesID();
      // On a miss the dialog may still open, but only for guides whose UI is registered and whose
      // type is not GuidesType_Chart.
      GuidesUI guidesUI = GuidesUI.getGuidesUI(guideID);
      if (guidesUI == null || guidesUI.getType() == GuidesUI.GuidesType_Chart)
        return;
    }
    // Only a double click opens the dialog, whether the press hit the pen or passed the type check
    // above.
    if (e.getClickCount() == 2)
    {
      JDialog configDialog = DataLineCfgPanel
              .createDataLineCfgDialog(this);
      if (configDialog != null)
      {
        // An already visible dialog is left where it is and only revalidated.
        if (!configDialog.isVisible())
        {
          // The component's screen location plus the click point gives the click in screen
          // coordinates, e.g. component at (100, 200) and click at (30, 40) gives (130, 240);
          // clampToScreen then moves the dialog so it fits on screen.
          Point p = e.getComponent().getLocationOnScreen();
          p.x += e.getPoint().x;
          p.y += e.getPoint().y;
          configDialog.setLocation(ChartGeometry.clampToScreen(p,
                  configDialog));
          configDialog.setVisible(true);
        }
        configDialog.validate();
      }
    }
  }

  @Override
  public final void mouseEntered(MouseEvent e)
  {
  }

  @Override
  public final void mouseExited(MouseEvent e)
  {
  }

  @Override
  public final void mousePressed(MouseEvent e)
  {
    Point p = e.getPoint();
    // A non-interactive canvas ignores presses and leaves them unhandled, so the pen never sees
    // them.
    if (canvas.isInteractive() == false)
    {
      handled = false;
      return;
    }
    if (containsPoint(p))
    {
      GuidePenParam pen = content;
      pen.mousePressed(e);
      handled = true;
    } else
    {
      handled = false;
    }
  }

  @Override
  public final void mouseReleased(MouseEvent e)
  {
  }

  @Override
  public final void changeLookAndFeel(String lookName)
  {

  }

  private void clearSelection()
  {

  }

  private static void resetStatic()
  {

  }

  /** 刷新策略线的笔 */
  public final void refreshPen()
  {
    if (content != null)
    {
      GuidePenParam pen = content;
      pen.refresh();
    }
  }

  @Override
  public final void paintComponent(Graphics g)
  {
    if (content != null)
    {
      // Paints nothing when no pen is set.
      content.paint(g);
    }
  }

}
