/*
 * Panel hosting one GuidesCanvas and a right-side GuidesOrdinateArea, with a GuidesModel caching
 * the current guide data, data type and instrument. Guide data enters through setGuidesData, which
 * fills both the model and the canvas; type and instrument changes go through setGuidesInstrument,
 * which updates the canvas and then the model. setPen swaps the pen: the old pen's config listener
 * and data store are unregistered, index line components are added to the ordinate area and
 * canvas, and the new pen is registered with the model and the event dispatcher. setLineProperty
 * pushes a property set to the canvas, and getLineProperty reads it back through syncToProperty.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesListener;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.BaseCanvas;
import allone.wrtc.frame.canvas.CanvasLayout;
import allone.wrtc.frame.canvas.GuidesInstrumentTarget;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.component.GuidesIndexProperty;
import allone.wrtc.frame.canvas.component.IndexLine;
import allone.wrtc.frame.canvas.component.LineComponent;
import allone.wrtc.frame.canvas.component.PriceComponent;
import allone.wrtc.frame.canvas.config.WrtcColor;
import allone.wrtc.frame.canvas.guides.pen.GuidePenParam;
import allone.wrtc.frame.canvas.guides.pen.GuidesDataLineProperty;
import allone.wrtc.frame.comm.DataLineProperty;
import allone.wrtc.template.TemplateCaptain;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;

import unnamed.GuideEventDispatcher;

/**
 * <p>Description: 策略线的板块</p>
 * GuidesPanel2.java
 */
public final class GuidesPanel2 extends BaseCanvas implements
        GuidesInstrumentTarget
{
  // 策略线数据线属性
  private GuidesDataLineProperty lineProperty;

  // ---------------------------------------------------------------
  // 策略线缓存配置模型
  private GuidesModel guidesModel;

  /**
   * Dispatcher holding the pen's data store as a guide listener; setPen swaps the registered
   * store.
   */
  private GuideEventDispatcher lineStore = new GuideEventDispatcher();

  // ---------------------------------------------------------------
  public GuidesPanel2(TemplateCaptain templateCaptain)
  {
    super(templateCaptain);
    // ---------------------------------------------------------------
    // 初始化策略线缓存的配置模型
    guidesModel = new GuidesModel();

    // ---------------------------------------------------------------
    canvas = new GuidesCanvas();
    ((GuidesCanvas) canvas).attachPanel(this);
  }

  public final GuidesHandler getGuidesHandler()
  {
    // Returns the handler held by the canvas.
    return ((GuidesCanvas) canvas).hasZoom();
  }

  // the names CanvasAreaContainer uses for the members below
  public final GuidesHandler getGuidesDataLine()
  {
    return getGuidesHandler();
  }

  public final void setGuidesDataLinePen(GuidePenParam pen)
  {
    setPen(pen);
  }

  public final GuidesDataType getGuidesDataType()
  {
    return getDataType();
  }

  public final void setGuidesDataLineProperty(GuidesDataLineProperty property)
  {
    setLineProperty(property);
  }

  public final GuidesDataLineProperty getGuidesDataLineProperty()
  {
    return getLineProperty();
  }

  /** 设置策略线属性 */
  public final void setLineProperty(GuidesDataLineProperty property)
  {
    // Expects a pen to be set, since getCurrentRange yields null without one.
    lineProperty = property;
    // ---------------------------------------------------------------
    // 数据线属性应用到各个策略线中
    String[] range = ((GuidesCanvas) canvas).getCurrentRange();
    // Each line name of the current pen gets the data line property stored under the same name.
    for (int i = 0; i < range.length; i++)
    {
      DataLineProperty dataLine = lineProperty
              .getDataLineProperty(range[i]);
      ((GuidesCanvas) canvas).setDataLineProperty(range[i], dataLine);
    }
    // ---------------------------------------------------------------
    GuidesIndexProperty index = lineProperty.getIndexLine1Property();
    ((GuidesCanvas) canvas).setIndexProperty(0,
            index);
    index = lineProperty.getIndexLine2Property();
    ((GuidesCanvas) canvas).setIndexProperty(1,
            index);
    index = lineProperty.getIndexLine3Property();
    ((GuidesCanvas) canvas).setIndexProperty(2,
            index);

    // ---------------------------------------------------------------
    // 同步类型
    GuidesParam guidesParam = lineProperty.getGuidesType();
    // Type sync happens only when the property carries a GuidesParam and the model already has a
    // type; the param goes onto the model's type object, and setGuidesInstrument then pushes it to
    // canvas and model with the current instrument.
    if (guidesParam != null)
    {
      GuidesDataType type = guidesModel.getDataType();
      if (type != null)
      {
        type.setGuidesParam(guidesParam);
        setGuidesInstrument(type, guidesModel.getInstrument());
      }
    }
    // ---------------------------------------------------------------
    refreshView();
  }

  /** 获取数据线属性 */
  public final GuidesDataLineProperty getLineProperty()
  {
    // Created on first use, then refilled from the canvas on every call, so the returned object
    // mirrors the live pen and any earlier values in it are overwritten.
    if (lineProperty == null)
    {
      lineProperty = new GuidesDataLineProperty();
    }
    syncToProperty();
    return lineProperty;
  }

  /** 设置数据类型 */
  @Override
  public final void setGuidesParam(final GuidesParam param)
  {
    // Applied only when the model has a type with a param, the guide IDs match and the new param
    // differs; a param for another guide ID, or an equal one, is dropped.
    String guidesID = param.getGuideID();

    GuidesDataType dataType = guidesModel.getDataType();
    if (dataType == null)
      return;
    GuidesParam type = dataType.getGuidesParam();
    if (type == null)
      return;
    if (!guidesID.equals(type.getGuideID()))
    {
      return;
    }
    if (param.equals(type))
      return;

    // The param is applied only while the canvas has a handler.
    GuidesHandler handler = ((GuidesCanvas) canvas).hasZoom();
    if (handler != null)
    {
      dataType.setGuidesParam(param);
      setGuidesInstrument(dataType, guidesModel.getInstrument());
    }
  }

  /** 同步属性变量 */
  private void syncToProperty()
  {
    // ---------------------------------------------------------------
    GuidesIndexProperty index;
    // Each pass reads index property i from the canvas and stores it in slot i + 1.
    for (int i = 0; i < 3; i++)
    {
      switch (i)
      {
      case 0:
        index = ((GuidesCanvas) canvas)
                .formatTimeLabel(0);
        // -----------------------------------------------------------
        lineProperty.setIndexLine1Property(index);
        break;
      case 1:
        index = ((GuidesCanvas) canvas)
                .formatTimeLabel(1);
        // -----------------------------------------------------------
        lineProperty.setIndexLine2Property(index);
        break;
      default:
        index = ((GuidesCanvas) canvas)
                .formatTimeLabel(2);
        // -----------------------------------------------------------
        lineProperty.setIndexLine3Property(index);
        break;
      }
    }
    // ---------------------------------------------------------------
    String[] range = ((GuidesCanvas) canvas).getCurrentRange();
    // Copies each of the pen's data line properties back by line name.
    for (int i = 0; i < range.length; i++)
    {
      // -----------------------------------------------------------
      // 同步数据线
      DataLineProperty dataLine = ((GuidesCanvas) canvas)
              .getDataLineProperty(range[i]);
      lineProperty.setDataLineProperty(range[i], dataLine);
    }
    // The guide type is copied only when the model has a data type.
    GuidesDataType dataType = guidesModel.getDataType();
    if (dataType != null)
    {
      // 同步策略线类型
      GuidesParam guidesType = dataType.getGuidesParam();
      lineProperty.setGuidesType(guidesType);
    }
  }

  /**
   * 当组件就绪后，设置画布的颜色及其他信息
   */
  public final void initComponent(JComponent component)
  {
    this.component = component;
    // The component's size becomes the panel size.
    this.component.setBackground(WrtcColor.Color_Canvas_bg);
    ((GuidesOrdinateArea) ordinateArea).attachPanel(this);
    setSize(component.getSize());
  }

  @Override
  protected final CanvasLayout createCanvasLayout()
  {
    // No separate canvas layout is built; GuidesCanvas takes its layout from the handler.
    return null;
  }

  @Override
  protected final CanvasLayout createOrdinateArea()
  {
    return new GuidesOrdinateArea(OrdinateType.Right_Common);
  }

  @Override
  public final void destroy()
  {
    // The base class is destroyed first, then the model is disposed.
    super.destroy();

    // ---------------------------------------------------------------
    guidesModel.dispose();
  }

  private static void resetStatic()
  {
  }

  @Override
  public final void mouseClicked(MouseEvent e)
  {
    canvas.mouseClicked(e);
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
  public final void mouseReleased(MouseEvent e)
  {
  }

  @Override
  public final void keyPressed(KeyEvent e)
  {
  }

  @Override
  public final void keyReleased(KeyEvent e)
  {
  }

  @Override
  public final void keyTyped(KeyEvent e)
  {
  }

  /** 设置策略线数据 */
  public final void setGuidesData(GuidesData guidesData)
  {
    guidesModel.setGuidesData(guidesData);
    ((GuidesCanvas) canvas).setGuidesData(guidesData);
  }

  /** 获取策略线数据的最大值 */
  @Override
  public final int getMaxItemCount()
  {
    GuidesData data = guidesModel.getGuidesData();
    // Zero when no guide data has been set.
    return (data == null ? 0 : data.getMaxItemCount());
  }

  /** the panel's data count is the item count of its indicator data */
  @Override
  public final int getDataCount()
  {
    // The panel's data count is the same item count.
    return getMaxItemCount();
  }

  /** 设置策略线的品种 */
  @Override
  public final void setGuidesInstrument(GuidesDataType guidesType,
          Instrument instrument)
  {
    ((GuidesCanvas) canvas).setDataType(guidesType, instrument);
    // The canvas runs first and may stop early on an instrument mismatch, but the model is updated
    // with the new type and instrument in every case.
    guidesModel.updateModel(guidesType, instrument);
  }

  /** 设置策略线的笔 */
  public final void setPen(GuidePenParam pen)
  {
    // The old pen's listener and store are removed before the swap so the model and dispatcher
    // stop feeding it.
    GuidePenParam enrolled = ((GuidesCanvas) canvas).getPen();
    if (enrolled != null)
    {
      guidesModel.removeListener(enrolled.getGuidesConfig());
      lineStore.removeGuideListener(enrolled.getDataStore());
    }
    ((GuidesCanvas) canvas).setPen(pen);
    // ---------------------------------------------------------------
    int indexLineCount = pen.getIndexLineCount();
    // Each index line is attached to this panel; its line component goes to the ordinate area and
    // its price component to the canvas, under keys built from the guide ID and index, e.g. ID X
    // gives X_0, X_1.
    for (int i = 0; i < indexLineCount; i++)
    {
      IndexLine indexLine = pen.getIndexLine(i);
      indexLine.attach(this);
      LineComponent lineComponent = indexLine.getLineComponent();
      PriceComponent valueComp = indexLine.getPriceComponent();
      ordinateArea.addComponent(pen.getGuidesID() + "_" + i, lineComponent);
      canvas.addComponent(pen.getGuidesID() + "_" + i, valueComp);
    }

    // The pen takes the model's current type before it is registered, so it starts in step with
    // the panel.
    pen.setDataType(guidesModel.getDataType());
    GuidesListener listener = pen.getGuidesConfig();
    GuidesStore store = pen.getDataStore();
    // This pair is what the next setPen removes.
    lineStore.addGuideListener(store);
    guidesModel.addListener(listener);

  }

  /** 获取策略线类型 */
  public final GuidesDataType getDataType()
  {
    return guidesModel.getDataType();
  }

  /** 获取策略线的品种 */
  public final Instrument getInstrument()
  {
    return guidesModel.getInstrument();
  }

  @Override
  public final void changeLookAndFeel(String lookAndFeel)
  {
    // A look-and-feel change only refreshes colors.
    updateClientColor();
  }

  private void refreshUi()
  {
  }

  private static void releaseResourcesStatic()
  {
  }

  public final void setAnalyzeShape(AnalyzeShape shape)
  {
    canvas.setAnalyzeShape(shape);
  }
}
