/*
 * Base for per-guide UI generators, each supplying a guide ID, a pen, a type flag and an ordinate
 * area. Instances are kept in a static concurrent map keyed by guide ID. GuidesHandler looks a UI
 * up by its pen's ID to decide whether a double click on a miss may open the configuration dialog.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;

import java.io.Serializable;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 策略线 UI 生成器,
 * GuidesUI.java
 */
public abstract class GuidesUI implements Serializable
{
  private static final long serialVersionUID = -5915612769194380264L;
  public final static int GuidesType_Chart = 1; // 分时策略线的标识
  public final static int GuidesType_Guides = 2; // K线策略线的标识

  /**
   * Shared across all panels; keys are guide IDs, values are GuidesUI instances.
   */
  public static ConcurrentHashMap guidesUIMap = new ConcurrentHashMap(); // 保存策略线缓存

  /** 加入策略线缓存 */
  public static void addGuidesUI(GuidesUI guidesUI)
  {
    // A later UI with the same ID replaces the earlier one; ConcurrentHashMap rejects a null key,
    // so getGuidesID must not return null.
    guidesUIMap.put(guidesUI.getGuidesID(), guidesUI);
  }

  /** 获取对应的策略线 UI */
  public static GuidesUI getGuidesUI(String guidesID)
  {
    // Null when no UI is registered for the ID, which the handler treats like a chart-type guide.
    return (GuidesUI) guidesUIMap.get(guidesID);
  }

  /** 策略线 ID */
  public abstract String getGuidesID();

  /**
   * 策略线的笔
   *
   * @see allone.wrtc.frame.canvas.guides.pen.GuidePenParam
   */
  public abstract GuidePenParam createGuidesDataLinePen();

  /**
   * 算术坐标系统
   *
   * @see allone.wrtc.frame.canvas.OrdinateType
   */
  public GuidesOrdinateArea createGuidesOrdinateArea()
  {
    // Default is a right-side common ordinate area; subclasses may override it.
    return new GuidesOrdinateArea(OrdinateType.Right_Common);
  }

  /**
   * 获取策略线类型
   *
   * @see #GuidesType_Chart
   * @see #GuidesType_Guides
   */
  public abstract int getType();

}
