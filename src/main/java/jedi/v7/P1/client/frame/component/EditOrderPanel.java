/*
 * Builds a Swing panel for editing a pending CFD order: live bid/ask, account, direction, an
 * editable open price, lots, expiry, stop/limit ("IF") settings, required margin and
 * delete/cancel/commit buttons. The constructor stores the order and its instrument, then
 * initComponent builds the sub-panels top to bottom and seeds them from the latest quote. Quote
 * updates arrive through recQuoteData, which moves to the event thread and then refreshes the
 * price fields, open-price colouring, the limit/stop type and the margin in that order. Account
 * updates through openOrderChanged swap in a fresh copy of the order and queue refreshOrderInfo.
 * ClientConfigLoader.isClosePositionConfirm() picks one of two stop/limit layouts: point-offset
 * spinners with forecast labels, or absolute-price spinners (the underscore-prefixed members).
 * Most calculations re-parse the open-price text through precalcOpenPrice, so they follow what the
 * user is typing.
 */
package jedi.v7.P1.client.frame.component;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.text.DefaultFormatterFactory;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.openorder.OpenOrderListener;
import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.FreshUIInterface;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.P1.client.util.SwingTaskSequenceUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshotBuilder;

import unnamed.AccountCache;
import unnamed.ClientConfigLoader;
import unnamed.OrderTypeConfig;
import unnamed.PriceCalculator;
import unnamed.TradeConfigManager;

/**
 * 编辑委托面板
 *
 */
@SuppressWarnings("unchecked")
public class EditOrderPanel extends TradePanelFather implements OpenOrderListener, QuoteDataReceiver, FreshUIInterface
{

  //------------------------修改开仓价格、数量
  //当前价格
  JTextField buyPriceField;
  /**
   * Shows the bid; buyPriceField shows the account-adjusted ask. Both are read-only and rewritten
   * by resetPriceField on every quote.
   */
  JTextField sellPriceField;
  //账户
  private JLabel accountBox;
  //买卖方向
  private JLabel direcLabel;

  //类型标签
  private JTextField typeField;
  //货币
  private JTextField currencyField;
  //开仓价格
  JSpinner priceSpinner;
  //交易手数
  ComboBoxSpinner tradeUnitSpinner;
  //标签
  private JLabel tradeUnitLabel;
  //当前时间
  private JLabel currentTimeLabel;

  //------------------------有效期
  //取消之前
  private JRadioButton beforeCancelButton;
  //取消日期
  JRadioButton cancelTimeButton;
  //日期
  JDatePicker cancelDatePicker;
  //------------------------条件委托（止损、止赢）
  //止损
  ValueRangeSpinner stopSpinner;
  //止赢
  ValueRangeSpinner limitSpinner;
  //止损预估价格
  private JLabel stopForecastLabel;
  //止赢预估价格
  private JLabel limitForecastLabel;
  //客户端保证金委托
  private JCheckBox ensureStopCheckBox;
  //保证金委托多加点数价格
  private JLabel ensureGapLabel;
  //止损手提示，低水位
  private JLabel stopLabel;
  //止赢手提示，低水位
  private JLabel limitLabel;
  //保证金
  private JLabel reqMarginField;
  //类型标签
  private JLabel typeLabel;

  //止损
  ValueRangeSpinner _stopSpinner;
  //止赢
  ValueRangeSpinner _limitSpinner;

  //编辑委托
  TOrders4CFD order;
  //有修改权限的组件
  private Vector commitCompVec = new Vector();

  /**
   * Instrument looked up once in the constructor; the price-based spinner initializers read its
   * digit counts.
   */
  private Instrument inst;
  /**
   * Instrument code captured at construction. Unlike order, it is not reassigned when
   * openOrderChanged swaps in a new order object.
   */
  private String instrument;

  public static final int VALUE_NONE = -1;

  /**
   * 编辑委托书面板
   *
   * @param order TOrders4CFD
   */
  public EditOrderPanel(TOrders4CFD order)
  {
    // order must be non-null: it is dereferenced on the next line, and it has to be stored before
    // initComponent because every builder reads it.
    this.order = order;
    this.instrument = order.getInstrument();
    this.inst = InstrumentRegistry.getInstance().getInstrument3(order.getInstrument());
    //初始化组件
    initComponent();
  }

  /**
   * 初始化组件
   */
  private void initComponent()
  {
    setOpaque(false);
    // Sub-panels are stacked vertically with a 3-pixel gap; each is added as FIX so it keeps its
    // preferred height.
    setLayout(new JideBoxLayout(this, JideBoxLayout.Y_AXIS, 3));
    //间隔
    add(Box.createVerticalStrut(2), JideBoxLayout.FIX);
    //当前价格，开盘价，类型，手数，货币
    add(createPricePanel(), JideBoxLayout.FIX);
    //有效期
    add(createValidDatePanel(), JideBoxLayout.FIX);
    //止损、止赢
    if (ClientConfigLoader.isClosePositionConfirm())
    {
      // Only the chosen layout's spinner fields are created. With this branch, stopSpinner,
      // limitSpinner and ensureStopCheckBox exist; with the other branch, _stopSpinner and
      // _limitSpinner exist and the first three stay null.
      add(createIFPanel(), JideBoxLayout.FIX);
    }
    else
    {
      add(createNewIfPanel(), JideBoxLayout.FIX);
    }
    //保证金
    add(createReqPanel(), JideBoxLayout.FIX);
    //按钮
    add(createButtonPanel(), JideBoxLayout.FIX);
    //错误提示
    errMsgPanel = getErrorMsgPanel();

    // getErrorMsgPanel is inherited from TradePanelFather. When it yields null, no error area is
    // added to the layout.
    if (errMsgPanel != null)
    {
      add(errMsgPanel, JideBoxLayout.FIX);
    }

    // The only FLEXIBLE child absorbs spare height, so the fixed panels stay packed at the top.
    add(Box.createVerticalStrut(2), JideBoxLayout.FLEXIBLE);

    //报价数据
    recQuoteData(InstrumentRegistry.getInstance().getQuote(order.getInstrument()));
    //重置当前价格区
    resetPriceField();
    //刷新类型
    refreshTypeField();
    //刷新止损止赢数据
    try
    {
      // This call does work only in close-position-confirm mode. A ParseException from unreadable
      // open-price text is printed, so construction still completes.
      refreshStopLimitIFDForeCast();
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    //注册监听器
    registerAncestorListener();

  }

  private void registerAncestorListener()
  {
    // Registered after every sub-panel exists, so the listener is given a fully built panel.
    addAncestorListener(new EditOrderAncestorListener(this));
  }


  /**
   * 价格是否可编辑
   *
   * @return boolean
   */
  private boolean isCanModify()
  {
    // Editing is allowed unless the order's price-reached flag equals 1. The result gates the
    // price and lots spinners, the guarantee check box, the commit button and the stop/limit
    // spinners' allowEnabledEdit.
    return order.getIsPriceReached() != 1;
  }

  /**
   * 构造开仓价格区
   * <p/>
   * 当前价格
   * 开仓价格
   * 类型
   * 交易手数
   * 货币
   *
   * @return JPanel
   */
  private JPanel createPricePanel()
  {
    // Two parallel columns form the rows: labels on the left and values on the right. The rows
    // line up only by insertion order and struts, so a new label needs a value added at the same
    // position.
    JPanel pricePanel = new JPanel();
    pricePanel.setOpaque(false);
    pricePanel.setLayout(new JideBoxLayout(pricePanel, JideBoxLayout.Y_AXIS));
    // This local Instrument shadows the String field named instrument. Here it is used only for
    // the currency name.
    Instrument instrument = InstrumentRegistry.getInstance().getInstrument3(order.getInstrument());
    JPanel rowPanel = new JPanel();
    rowPanel.setOpaque(false);
    rowPanel.setLayout(new JideBoxLayout(rowPanel, JideBoxLayout.X_AXIS, 6));
    //标签列
    JPanel labelPanel = new JPanel();
    labelPanel.setLayout(new JideBoxLayout(labelPanel, JideBoxLayout.Y_AXIS));
    // Label order is current price, account, direction, open price, type, lots, currency. The
    // value column below is filled in the same order.
    labelPanel.add(new JLabel(Lang.CommLabel_CurrentPrice, SwingConstants.RIGHT));
    labelPanel.add(new JLabel(Lang.CommLabel_Account, SwingConstants.RIGHT));
    labelPanel.add(new JLabel(Lang.CommLabel_Direction, SwingConstants.RIGHT));
    JLabel priceLabel = new JLabel(Lang.CommLabel_OpenPrice, SwingConstants.RIGHT);
    // The open-price and lots captions use the input-prompt colour because those are the two
    // editable rows.
    priceLabel.setForeground(ClientColor.Color_InputPrompt);
    labelPanel.add(priceLabel);
    labelPanel.add(Box.createVerticalStrut(1), JideBoxLayout.FIX);
    labelPanel.add(new JLabel(Lang.CommLabel_Type, SwingConstants.RIGHT));
    JLabel tradeUnitLabel = new JLabel(Lang.CommLabel_TradeUnits, SwingConstants.RIGHT);
    tradeUnitLabel.setForeground(ClientColor.Color_InputPrompt);
    labelPanel.add(tradeUnitLabel);
    labelPanel.add(Box.createVerticalStrut(2), JideBoxLayout.FIX);
    labelPanel.add(new JLabel(Lang.CommLabel_Currency, SwingConstants.RIGHT));

    //值列
    JPanel fieldsPanel = new JPanel();
    fieldsPanel.setOpaque(false);
    fieldsPanel.setLayout(new JideBoxLayout(fieldsPanel, JideBoxLayout.Y_AXIS, 2));
    //价格面板
    JPanel sellBuyPanel = new JPanel();
    sellBuyPanel.setOpaque(false);
    sellBuyPanel.setLayout(new JideBoxLayout(sellBuyPanel, JideBoxLayout.X_AXIS));
    buyPriceField = new JTextField();
    buyPriceField.setColumns(8);
    buyPriceField.setEditable(false);
    sellPriceField = new JTextField();
    sellPriceField.setColumns(8);
    sellPriceField.setEditable(false);
    // The bid is placed first, then "/", then the ask.
    sellBuyPanel.add(sellPriceField, JideBoxLayout.FIX);
    sellBuyPanel.add(new JLabel("/"), JideBoxLayout.FIX);
    sellBuyPanel.add(buyPriceField, JideBoxLayout.FIX);
    sellBuyPanel.add(Box.createHorizontalStrut(10));
    fieldsPanel.add(sellBuyPanel);
    //账户
    accountBox = new JLabel(order.getAccount() + "");
    fieldsPanel.add(accountBox);
    //买卖方向
    direcLabel = new JLabel(order.getBuysell() == 1 ? Lang.CommLabel_Buy
            : Lang.CommLabel_Sell);
    fieldsPanel.add(direcLabel);

    //修改开仓价格
    JPanel spinnerPanel = new JPanel();
    spinnerPanel.setOpaque(false);
    spinnerPanel.setLayout(new JideBoxLayout(spinnerPanel, JideBoxLayout.X_AXIS));
    // initPriceSpinner creates priceSpinner, so it has to run before the spinner is added on the
    // next line.
    initPriceSpinner();
    spinnerPanel.add(priceSpinner, JideBoxLayout.FIX);
    spinnerPanel.add(Box.createHorizontalStrut(10));
    fieldsPanel.add(spinnerPanel);
    //交易类型（限价、止损）
    JPanel typePanel = new JPanel();
    typePanel.setOpaque(false);
    typePanel.setLayout(new JideBoxLayout(typePanel, JideBoxLayout.X_AXIS));
    // Blank placeholder label. refreshTypeField shows it instead of typeField when the open price
    // is classified as neither limit nor stop.
    typeLabel = new JLabel(" ");
    typeLabel.setVisible(false);
    typeField = new JTextField();
    typeField.setEditable(false);
    typePanel.add(typeField, JideBoxLayout.FIX);
    typePanel.add(Box.createHorizontalStrut(10));
    fieldsPanel.add(typeLabel);
    fieldsPanel.add(typePanel);
    //交易手数
    JPanel tradeUnitPanel = new JPanel();
    tradeUnitPanel.setOpaque(false);
    tradeUnitPanel.setLayout(new JideBoxLayout(tradeUnitPanel, JideBoxLayout.X_AXIS));
    // initTradeUnitSpinner creates tradeUnitSpinner, which is added on the next line.
    initTradeUnitSpinner();
    tradeUnitPanel.add(tradeUnitSpinner, JideBoxLayout.FIX);

    double minLots = CommDataUtil.getMinLots(order.getAccount(), order.getInstrument());

    // The raw double is concatenated here, so a minimum of 1 shows as "1.0". refreshOrderInfo
    // later rewrites the text with a 0- or 1-decimal format.
    this.tradeUnitLabel = new JLabel(
            "(" + Lang.CommLabel_TradeUnitsLowLevel + minLots + ")");
    tradeUnitPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
    tradeUnitPanel.add(this.tradeUnitLabel, JideBoxLayout.FIX);
    tradeUnitPanel.add(Box.createHorizontalStrut(10));
    fieldsPanel.add(tradeUnitPanel);

    //货币面板
    JPanel currencyPanel = new JPanel();
    currencyPanel.setOpaque(false);
    currencyPanel.setLayout(new JideBoxLayout(currencyPanel, JideBoxLayout.X_AXIS));
    currencyField = new JTextField(instrument.getCurrencyName());
    currencyField.setColumns(8);
    currencyField.setEditable(false);
    currencyPanel.add(currencyField, JideBoxLayout.FIX);
    currencyPanel.add(Box.createHorizontalStrut(10));
    fieldsPanel.add(currencyPanel);
    rowPanel.add(labelPanel);
    rowPanel.add(fieldsPanel);
    pricePanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
    pricePanel.add(rowPanel);
    pricePanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
    pricePanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
    JEDIUIUtil.setContainerLimpidity(labelPanel);
    return pricePanel;
  }

  /**
   * 委托有效期面板
   *
   * @return JPanel
   */
  private JPanel createValidDatePanel()
  {
    JPanel validDatePanel = new JPanel();
    // The expiry mode from OrderTypeConfig drives this panel. "O" shows the current-time label and
    // the date/radio panel. "D" and "W" only set a caption. Any other value builds the date/radio
    // panel with no time label and an empty caption.
    validDatePanel.setLayout(new JideBoxLayout(validDatePanel, JideBoxLayout.Y_AXIS, 3));
    // 标签
    JPanel timeRowPanel = new JPanel();
    timeRowPanel.setLayout(new JideBoxLayout(timeRowPanel, JideBoxLayout.X_AXIS, 3));
    timeRowPanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
    currentTimeLabel = new JLabel(Lang.CommLabel_Current);
    JLabel validLabel = new JLabel();
    timeRowPanel.add(validLabel);
    if (OrderTypeConfig.getInstance().getExpiryMode().equalsIgnoreCase("O"))
    {
      // currentTimeLabel is added only in "O" mode; freshUI keeps its text current.
      timeRowPanel.add(currentTimeLabel);
      validLabel.setText(Lang.ValidPeriodTo);
    }
    validDatePanel.add(timeRowPanel);
    if (OrderTypeConfig.getInstance().getExpiryMode().equalsIgnoreCase("O"))
    {//旧版本
      validDatePanel.add(createOldPanel());
    }
    else if (OrderTypeConfig.getInstance().getExpiryMode().equalsIgnoreCase("D"))
    {
      validLabel.setText(Lang.LANG10037);

    }
    else if (OrderTypeConfig.getInstance().getExpiryMode().equalsIgnoreCase("W"))
    {
      validLabel.setText(Lang.LANG10038);
    }
    else
    {
      validDatePanel.add(createOldPanel());
    }
    // In "O" mode, an order with an expiry selects the date button and one without selects "before
    // cancel". Other modes keep the date button that createOldPanel selected by default.
    if (OrderTypeConfig.getInstance().getExpiryMode().equalsIgnoreCase("O"))
    {
      if (order != null)
      {
        (order.getExpiryTime() != null ? cancelTimeButton : beforeCancelButton).setSelected(true);
        try
        {
          // Any exception from the picker, including for a null expiry, is printed and the panel
          // is still returned.
          cancelDatePicker.setSelectedDate(order.getExpiryTime());
        }
        catch (Exception ex)
        {
          ex.printStackTrace();
        }
      }
    }
    validDatePanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
    JEDIUIUtil.setContainerLimpidity(validDatePanel);
    return validDatePanel;
  }

  private JPanel createOldPanel()
  {
    JPanel oldPanel = new JPanel();
    // Both radio buttons are created here, before createCancelDatePanel, because that method
    // places cancelTimeButton and attaches its listener.
    oldPanel.setLayout(new FlowLayout(FlowLayout.LEFT));

    oldPanel.add(Box.createHorizontalStrut(7));
    //取消之前
    beforeCancelButton = new JRadioButton(Lang.CommLabel_BeforeCancel);
    //取消日期
    cancelTimeButton = new JRadioButton("");
    //radioButton分组
    ButtonGroup group = new ButtonGroup();
    group.add(beforeCancelButton);
    group.add(cancelTimeButton);
    // The date button starts selected, so createCancelDatePanel initially enables the picker.
    // createValidDatePanel may change the selection afterwards in "O" mode.
    cancelTimeButton.setSelected(true);
    oldPanel.add(createCancelDatePanel());
    oldPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
    oldPanel.add(beforeCancelButton);
    return oldPanel;
  }

  JLabel currentDayTimeLabel;

  private JPanel createDayPanel()
  {
    JPanel dayPanel = new JPanel();
    return dayPanel;
  }

  JLabel currentWeekTimeLabel;

  private JPanel createWeekPanel()
  {
    JPanel panel = new JPanel();
    return panel;
  }

  /**
   * 构造取消日期
   *
   * @return JPanel
   */
  private JPanel createCancelDatePanel()
  {
    JPanel cancelDatePanel = new JPanel();
    cancelDatePanel.setLayout(new JideBoxLayout(cancelDatePanel, JideBoxLayout.X_AXIS, 3));
    //取消日期
    cancelDatePanel.add(cancelTimeButton, JideBoxLayout.FIX);
    //日期
    cancelDatePicker = new JDatePicker(DateFormat.SHORT);
    // This initial enabled state is replaced below by the radio selection state. The isCanModify
    // result therefore does not survive this method.
    cancelDatePicker.setEnabled(isCanModify());
    cancelDatePanel.add(cancelDatePicker, JideBoxLayout.FIX);

    cancelDatePanel.add(Box.createHorizontalStrut(5));
    // The change listener on the date button is given this panel, so it can act on the picker and
    // on other panel state.
    cancelTimeButton.addChangeListener(new CancelTimeListener(this));
    // The expiry is loaded into the picker here and again in createValidDatePanel. Picker
    // exceptions are printed and not rethrown.
    if (order.getExpiryTime() != null)
    {
      try
      {
        cancelDatePicker.setSelectedDate(order.getExpiryTime());
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }

    cancelDatePicker.setEnabled(cancelTimeButton.isSelected());
    JEDIUIUtil.setContainerLimpidity(cancelDatePanel);
    return cancelDatePanel;
  }

  /**
   * 构造止损止赢面板（条件委托）
   *
   * @return JPanel
   */
  private JPanel createIFPanel()
  {
    Instrument instr = InstrumentRegistry.getInstance().getInstrument3(order.getInstrument());
    JPanel ifPanel = new JPanel();
    ifPanel.setOpaque(false);
    ifPanel.setLayout(new JideBoxLayout(ifPanel, JideBoxLayout.Y_AXIS));

    // The check box is created before initStopSpinner and createStopPanel run. Both call
    // isGuarateed, which therefore reads the unselected box and uses the safe-gap minimum.
    ensureStopCheckBox = new JCheckBox(Lang.CommLabel_EnsureStop);
    ensureStopCheckBox.setEnabled(isCanModify());
    ensureStopCheckBox.setOpaque(false);
    //标题面板
    JPanel headerPanel = new JPanel();
    headerPanel.setOpaque(false);
    headerPanel.setLayout(new JideBoxLayout(headerPanel, JideBoxLayout.X_AXIS));
    headerPanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
    headerPanel.add(new JLabel(Lang.CommLabel_IFOrder));
    ifPanel.add(headerPanel);
    //条件委托面板
    JPanel ifContentPanel = new JPanel();
    ifContentPanel.setOpaque(false);
    ifContentPanel.setLayout(new JideBoxLayout(ifContentPanel, JideBoxLayout.X_AXIS, 5));
    //标签列
    JPanel captionPanel = new JPanel();
    captionPanel.setOpaque(false);
    captionPanel.setLayout(new JideBoxLayout(captionPanel, JideBoxLayout.Y_AXIS));
    captionPanel.add(new JLabel(Lang.TableHeader_Stop, SwingConstants.RIGHT));
    //占位
    captionPanel.add(new JLabel(" "));
    captionPanel.add(new JLabel(Lang.CommLabel_Limit, SwingConstants.RIGHT));
    //初始化spinner
    initStopSpinner();
    initLimitSpinner();
    JPanel limitPanel = createLimitPanel();
    JPanel stopPanel = createStopPanel();
    //保证金复选框监听器
    initEnsureStopCheckBox();
    JPanel stopLimitPanel = new JPanel();
    stopLimitPanel.setOpaque(false);
    stopLimitPanel.setLayout(new JideBoxLayout(stopLimitPanel, JideBoxLayout.Y_AXIS));
    stopLimitPanel.add(stopPanel);
    JPanel guaranteePanel = new JPanel();
    guaranteePanel.setOpaque(false);
    guaranteePanel.setLayout(new JideBoxLayout(guaranteePanel, JideBoxLayout.X_AXIS, 3));
    // Only instruments with canUseGuaranteeStop equal to 1 show the check box and create
    // ensureGapLabel. Otherwise the box is hidden, disabled and cleared, so isGuarateed stays
    // false and ensureGapLabel stays null.
    boolean guaranteed = instr.getCanUseGuaranteeStop() == 1;
    if (guaranteed)
    {//有保证金委托
      ensureStopCheckBox.setVisible(true);
      ensureGapLabel = new JLabel();
      guaranteePanel.add(ensureStopCheckBox, JideBoxLayout.FIX);
      guaranteePanel.add(ensureGapLabel);
      stopLimitPanel.add(guaranteePanel);
    }
    else
    {
      ensureStopCheckBox.setVisible(false);
      ensureStopCheckBox.setEnabled(false);
      ensureStopCheckBox.setSelected(false);
      stopLimitPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
    }
    // Rows are stacked as stop, then the guarantee row or a 3-pixel strut, then limit.
    stopLimitPanel.add(limitPanel);
    ifContentPanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
    ifContentPanel.add(stopLimitPanel);
    ifPanel.add(ifContentPanel);
    ifPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
    ifPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
    return ifPanel;
  }

  /**
   * 构造止赢面板
   *
   * @return JPanel
   */
  private JPanel createLimitPanel()
  {
    Instrument instr = InstrumentRegistry.getInstance().getInstrument3(order.getInstrument());
    JPanel limitPanel = new JPanel();
    limitPanel.setOpaque(false);
    limitPanel.setLayout(new JideBoxLayout(limitPanel, JideBoxLayout.X_AXIS));
    limitPanel.add(limitSpinner, JideBoxLayout.FIX);
    limitPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
    limitPanel.add(new JLabel(Lang.CommLabel_DiffOpenPrice), JideBoxLayout.FIX);
    limitPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
    limitLabel = new JLabel(
            "(" + Lang.CommLabel_LowLevel + instr.getSafeGap4OpenOrder() + ")");
    limitPanel.add(limitLabel);
    limitForecastLabel = new JLabel();
    limitForecastLabel.setHorizontalAlignment(SwingConstants.CENTER);
    // A preferred width of 120 reserves room for the "buy/sell" forecast text; the zero height
    // leaves the height to the layout.
    limitForecastLabel.setPreferredSize(new Dimension(120, 0));
    limitPanel.add(limitForecastLabel);
    return limitPanel;
  }

  /**
   * 构造止损面板
   *
   * @return JPanel
   */
  private JPanel createStopPanel()
  {
    Instrument instr = InstrumentRegistry.getInstance().getInstrument3(order.getInstrument());
    JPanel stopPanel = new JPanel();
    stopPanel.setOpaque(false);
    stopPanel.setLayout(new JideBoxLayout(stopPanel, JideBoxLayout.X_AXIS));
    // The stop minimum is the guaranteed-stop minimum gap while the box is ticked, otherwise the
    // safe gap. resetGuarateed rewrites this hint when the choice changes.
    int gap = isGuarateed()
            ? instr.getGuaranteeStopMinPriceGap() :
            instr.getSafeGap4OpenOrder();
    stopLabel = new JLabel("(" + Lang.CommLabel_LowLevel + gap + ")");
    stopPanel.add(stopSpinner, JideBoxLayout.FIX);
    stopPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
    stopPanel.add(new JLabel(Lang.CommLabel_DiffOpenPrice), JideBoxLayout.FIX);
    stopPanel.add(Box.createHorizontalStrut(5), JideBoxLayout.FIX);
    stopPanel.add(stopLabel);
    stopForecastLabel = new JLabel();
    stopForecastLabel.setHorizontalAlignment(SwingConstants.CENTER);
    stopForecastLabel.setPreferredSize(new Dimension(120, 0));
    stopPanel.add(stopForecastLabel);
    return stopPanel;
  }

  /**
   * 保证金复选框监听器
   */
  private void initEnsureStopCheckBox()
  {
    ensureStopCheckBox.addChangeListener(new EnsureStopListener(this));
  }

  /**
   * 要求面板
   *
   * @return JPanel
   */
  private JPanel createReqPanel()
  {
    JPanel reqPanel = new JPanel();
    reqPanel.setLayout(new JideBoxLayout(reqPanel, JideBoxLayout.Y_AXIS));
    //标题
    JPanel reqHeaderPanel = new JPanel();
    reqHeaderPanel.setLayout(new JideBoxLayout(reqHeaderPanel, JideBoxLayout.X_AXIS));
    reqHeaderPanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
    reqHeaderPanel.add(new JLabel(Lang.CommLabel_Req));
    reqPanel.add(reqHeaderPanel);
    // 保证金面板
    JPanel reqValuePanel = new JPanel();
    reqValuePanel.setLayout(new JideBoxLayout(reqValuePanel, JideBoxLayout.X_AXIS, 5));
    reqValuePanel.add(Box.createHorizontalStrut(10), JideBoxLayout.FIX);
    reqValuePanel.add(new JLabel(Lang.CommLabel_ReqMargin), JideBoxLayout.FIX);
    // refreshReqMargin fills this label with the formatted margin and the currency short name.
    reqMarginField = new JLabel();
    reqMarginField.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
    reqValuePanel.add(reqMarginField);
    reqPanel.add(reqHeaderPanel);
    reqPanel.add(reqValuePanel);
    reqPanel.add(Box.createVerticalStrut(3), JideBoxLayout.FIX);
    reqPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
    JEDIUIUtil.setContainerLimpidity(reqPanel);
    return reqPanel;
  }

  /**
   * 按钮区
   *
   * @return JPanel
   */
  private JPanel createButtonPanel()
  {
    JPanel buttonPanel = new JPanel();
    buttonPanel.setLayout(new JideBoxLayout(buttonPanel, JideBoxLayout.Y_AXIS, 5));
    //删除按钮
    JPanel pnDel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    GradientButton delBtn = new GradientButton(Lang.CommLabel_Delete);
    JEDIUIUtil.initJEDIButtonColor(delBtn);
    delBtn.addActionListener(new DeleteAction(this));
    // Delete and commit are recorded in commitCompVec, so getCommitComponents includes them; the
    // cancel button is not recorded.
    commitCompVec.add(delBtn);
    pnDel.add(delBtn);
    //按钮面板
    JPanel btnPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    GradientButton cancelButton = new GradientButton(Lang.CommLabel_Cancel);
    JEDIUIUtil.initJEDIButtonColor(cancelButton);
    cancelButton.addActionListener(new CancelAction(this));
    GradientButton commitButton = new GradientButton(Lang.CommLabel_Commit);
    // Commit starts disabled once the order's price has been reached.
    commitButton.setEnabled(isCanModify());
    JEDIUIUtil.initJEDIButtonColor(commitButton);
    commitButton.addActionListener(new CommitAction(this));
    commitCompVec.add(commitButton);
    //添加到按钮面板
    btnPanel.add(cancelButton);
    btnPanel.add(commitButton);
    //按钮区
    buttonPanel.add(pnDel);
    buttonPanel.add(btnPanel);
    JEDIUIUtil.setContainerLimpidity(buttonPanel);
    return buttonPanel;
  }

  /**
   * 根据组件状态获得过期时间的字符串
   *
   * @return String
   * @throws ParseException
   */
  final String getExpireTime() throws ParseException
  {
    // In "O" mode, null means good-till-cancelled; otherwise the picked date is formatted as a
    // database time string. "D" and "W" return the text of their time labels. Every other mode
    // returns null whatever the radio buttons show.
    if (OrderTypeConfig.getInstance().getExpiryMode().equalsIgnoreCase("O"))
    {

      if (beforeCancelButton.isSelected())
      {
        return null;
      }
      return TimeUtil.formatToDBTime(cancelDatePicker.getSelectedDate());
    }
    else if (OrderTypeConfig.getInstance().getExpiryMode().equalsIgnoreCase("D"))
    {
      return currentDayTimeLabel.getText();
    }
    else if (OrderTypeConfig.getInstance().getExpiryMode().equalsIgnoreCase("W"))
    {
      return currentWeekTimeLabel.getText();
    }
    return null;
  }

  /**
   * 根据组件，止损价
   *
   * @return double
   * @throws ParseException
   */
  final double getStopPrice() throws ParseException
  {
    double openPrice = precalcOpenPrice();
    // The edited open price counts as a stop price only when isLimitNotStop classifies it as -1;
    // otherwise the result is 0. For example, a buy with adjusted ask 1.2000, a 20-point gap and
    // an open price of 1.2050 is classified -1, so this returns 1.2050 and getLimitPrice returns
    // 0.
    return isLimitNotStop() == -1 ? openPrice : 0;
  }

  /**
   * 根据组件状态，止赢价
   *
   * @return double
   * @throws ParseException
   */
  final double getLimitPrice() throws ParseException
  {
    double openPrice = precalcOpenPrice();
    // Mirror of getStopPrice: the open price is returned only for classification 1 (limit),
    // otherwise 0.
    return isLimitNotStop() == 1 ? openPrice : 0;
  }

  @Override
  public void recQuoteData(final QuoteData data)
  {
    // Quote callbacks from another thread block until RecQuoteTask finishes on the event thread.
    // Interruption or an exception from the task is printed and dropped.
    if (!SwingUtilities.isEventDispatchThread())
    {
      try
      {
        SwingUtilities.invokeAndWait(new RecQuoteTask(this, data));
      }
      catch (Exception ex)
      {
        ex.printStackTrace();
      }
    }
    else
    {
      //无法处理报价
      if (!isCommitComponentsEnabled())
      {
        return;
      }
      // Null quotes, a missing order and quotes for other instruments are dropped. The quote's
      // instrument must be non-null for the equals call.
      if (data == null || order == null || !data.getInstrument().equals(order.getInstrument()))
      {
        return;
      }
      //刷新当前价
      resetPriceField();
      //刷新开盘价
      refreshOpenPriceField();
      //刷新类型（限价或者止损）
      refreshTypeField();
      //刷新保证金
      refreshReqMargin();
    }
  }

  /**
   * 重置当前价区
   */
  private void resetPriceField()
  {
    String instrument = order.getInstrument();
    // The current prices are read from QuoteCache rather than from the quote passed to
    // recQuoteData. Nothing changes when the cache has no quote.
    QuoteData data = QuoteCache.getCurrent(instrument);
    if (data != null)
    {
      // The ask is adjusted per account by PriceCalculator.adjustAsk, while the bid is shown raw.
      // Both are formatted with the instrument's price builder.
      double buyPrice = PriceCalculator.adjustAsk(data.getAsk(), order.getAccount(), instrument);
      buyPriceField.setText(
              InstrumentRegistry.getInstance().getCurrency(instrument).format(buyPrice));
      sellPriceField.setText(InstrumentRegistry.getInstance().getCurrency(instrument).format(data.getBid()));
      // Each field is flashed with a pair of styler objects given this panel, one for the buy
      // field and one for the sell field.
      SwingTaskSequenceUtil
              .flashComponent(buyPriceField, new BuyPriceFieldStyler(this),
                      new BuyPriceFieldDefaultStyler(this));
      SwingTaskSequenceUtil
              .flashComponent(sellPriceField, new SellFlashEndTask(this),
                      new SellPriceResetTask(this));
    }
  }

  /**
   * Returns null until a previous quote exists. Otherwise it compares the current and previous ask
   * (buy) or bid (sell) against a 1e-5 threshold to choose between the two change colours. A
   * previous quote implies a current one is cached.
   */
  final Color getPriceFieldBg(boolean buy)
  {
    String instrument = order.getInstrument();
    QuoteData lastData = QuoteCache.getPrevious(instrument);
    QuoteData currentData = QuoteCache.getCurrent(instrument);
    if (lastData == null)
    {
      return null;
    }
    if (buy)
    {
      if ((currentData.getAsk() - lastData.getAsk()) < 1e-5)
      {
        return ClientColor.Color_Change_Rise;
      }
      return ClientColor.Color_Change_Fall;
    }
    else
    {
      if ((currentData.getBid() - lastData.getBid()) < 1e-5)
      {
        return ClientColor.Color_Change_Rise;
      }
      return ClientColor.Color_Change_Fall;
    }
  }

  /**
   * Same comparison as getPriceFieldBg, but it returns the rise or fall foreground colour.
   */
  final Color getPriceFieldFg(boolean buy)
  {
    String instrument = order.getInstrument();
    QuoteData lastData = QuoteCache.getPrevious(instrument);
    QuoteData currentData = QuoteCache.getCurrent(instrument);
    if (lastData == null)
    {
      return null;
    }
    if (buy)
    {
      if ((currentData.getAsk() - lastData.getAsk()) < 1e-5)
      {
        return ClientColor.QuoteRise_Fg;
      }
      return ClientColor.QuoteFall_Fg;
    }
    else
    {
      if ((currentData.getBid() - lastData.getBid()) < 1e-5)
      {
        return ClientColor.QuoteRise_Fg;
      }
      return ClientColor.QuoteFall_Fg;
    }
  }

  //修改开仓价格
  private void initPriceSpinner()
  {
    //小数位数
    Instrument instr = InstrumentRegistry.getInstance()
            .getInstrument3(order.getInstrument());
    // The step is 10 to the power of minus the digit count. For example, 4 digits give a step of
    // 0.0001 and the display pattern "#0.0000"; 0 digits give a step of 1 and the pattern "#0".
    int fractionDigits = instr.getDigits();
    //每次跳动的数值
    double stepSize = 1d;
    for (int i = 0; i < fractionDigits; i++)
    {
      stepSize /= 10;
    }
    //当前开仓价格
    double currentPrice = order.getLimitPrice();
    //初始数
    if (order.getLimitPrice() < 1e-4)
    {
      // A limit price below 1e-4 is treated as absent, so the spinner starts from the order's
      // current stop price instead.
      currentPrice = order.getCurrentStopPrice();
    }
    // The model allows values from 0 up to Integer.MAX_VALUE, widened to double.
    SpinnerNumberModel model = new SpinnerNumberModel(currentPrice, 0, Integer.MAX_VALUE,
            stepSize);
    priceSpinner = new JSpinner(model);
    priceSpinner.setEnabled(isCanModify());
    StringBuffer pattern = new StringBuffer("#0");
    if (fractionDigits > 0)
    {
      pattern.append(".");
      for (int i = 0; i < fractionDigits; i++)
      {
        pattern.append("0");
      }
    }
    // The editor's formatter factory is replaced so the text follows the digit pattern above.
    // precalcOpenPrice, however, parses with the editor's own getFormat().
    JSpinner.NumberEditor editor = (JSpinner.NumberEditor) priceSpinner.getEditor();
    NumberEditorFormatter editorFormatter = new NumberEditorFormatter(
            (SpinnerNumberModel) priceSpinner.getModel(), new DecimalFormat(pattern.toString()));
    DefaultFormatterFactory factory = new DefaultFormatterFactory(editorFormatter);
    editor.getTextField().setFormatterFactory(factory);
    // The document listener fires on every keystroke, before the spinner commits, and is given the
    // digit count and the editor.
    editor.getTextField().getDocument().addDocumentListener(new PriceFieldDocumentListener(this, fractionDigits, editor));
    editor.getTextField().setColumns(7);
  }

  /**
   * 刷新开盘价格
   * 1.数字  2.范围
   */
  final void refreshOpenPriceField()
  {
    JSpinner.NumberEditor editor = (JSpinner.NumberEditor) priceSpinner.getEditor();
    // isOpenPriceValid returns -1 for unreadable text: the edit is committed, or on failure the
    // text is reset to the model value, and the field is then marked valid. Zero (outside the safe
    // band) marks it valid. One (inside the band) marks it as an error and falls through to
    // return.
    switch (isOpenPriceValid())
    {
      case -1:
        try
        {
          priceSpinner.commitEdit();
        }
        catch (ParseException ex1)
        {
          editor.getTextField().setValue(priceSpinner.getValue());
        }
        break;
      case 0:
        editor.getTextField().setBackground(ClientColor.Color_InputValid);
        return;
      case 1:
        editor.getTextField().setBackground(ClientColor.Color_InputError);
      default:
        return;
    }
    editor.getTextField().setBackground(ClientColor.Color_InputValid);
  }

  /**
   * 检验挂单价是否入市
   *
   * @return int
   */
  final int isOpenPriceValid()
  {
    // A current quote for the instrument is expected in QuoteCache; it is used below without a
    // null test.
    String instrument = order.getInstrument();
    QuoteData quoteData = QuoteCache.getCurrent(instrument);
    double openPrice = 0.0f;

    try
    {
      openPrice = precalcOpenPrice();
    }
    catch (Exception e)
    {
      // 若转换失败、视为非法
      return -1;
    }

    //最低水位
    Instrument instr = InstrumentRegistry.getInstance().getInstrument3(order.getInstrument());
    // The band half-width is the safe gap in points times the point size. For example, 20 points ×
    // 0.0001 gives 0.0020.
    double diff = instr.getSafeGap4OpenOrder() * InstrumentRegistry.getInstance()
            .getCurrency(order.getInstrument()).getPointSize();

    // A buy is measured against the adjusted ask and a sell against the raw bid. With ask 1.2000
    // and diff 0.0020, an open price of 1.2050 returns 0, while 1.2010 or exactly 1.2020 returns
    // 1.
    if (order.getBuysell() == 1)
    {
      double ask = PriceCalculator.adjustAsk(quoteData.getAsk(), order.getAccount(), order.getInstrument());

      if ((openPrice > (ask + diff)) || (openPrice < (ask - diff)))
      {
        return 0;
      }
      return 1;
    }
    else
    {
      double bid = quoteData.getBid();
      if ((openPrice > (bid + diff)) || (openPrice < (bid - diff)))
      {
        return 0;
      }
      return 1;
    }
  }

  /**
   * 初始化手数spinner
   */
  private void initTradeUnitSpinner()
  {
    //最大手数
    double maxLots = CommDataUtil.getMaxLots(order.getAccount(), order.getInstrument());
    //后台最小手数
    double minLots = CommDataUtil.getMinLots(order.getAccount(), order.getInstrument());
    //ComboBoxSpinner
    tradeUnitSpinner = new ComboBoxSpinner(
            (float) order.getLots(), 15, CommDataUtil.getPresetTradeUnits(),
            1, 0.0F, (float) maxLots, (float) minLots);
    tradeUnitSpinner.setEnabled(isCanModify());
    // The change listener is given this panel, so it can act on lot changes such as the margin
    // display.
    tradeUnitSpinner.addChangeListener(new TradeUnitChangeListener(this));
  }

  /**
   * 刷新保证金槽中的货币
   */
  final void refreshReqMargin()
  {
    try
    {
      // The margin uses the spinner's selected lots, not the order's stored lots.
      double vol = tradeUnitSpinner.getSelectedValue();
      Instrument instr = InstrumentRegistry.getInstance()
              .getInstrument3(order.getInstrument());
      BasicCurrency basicCurrency = TradeConfigManager.getInstance()
              .getCurrency(instr.getCurrencyName());
      double price = 0;
      // The price is the stop or limit open price according to the classification; it stays 0 when
      // the open price is inside the band or unreadable.
      if (isLimitNotStop() == 1)
      {
        price = this.getLimitPrice();
      }
      else if (isLimitNotStop() == -1)
      {
        price = this.getStopPrice();
      }
      double margin = CommDataUtil.getOpenMarginPercentage(order.getAccount(), order.getInstrument());
      // Margin type 0 is proportional: lots × amount per lot × price × margin percentage, e.g. 2 ×
      // 100000 × 1.2050 × 0.01 = 2410. Any other type multiplies lots by the configured value,
      // e.g. 2 × 500 = 1000.
      if (instr.getMarginType() == 0)
      {
        margin = vol * instr.getAmountPerLot() * price * margin;
      }
      else
      {
        margin = vol * margin;
      }
      String marginStr = DecimalUtil.formatMoney(margin, instr.getCurrencyName());
      reqMarginField
              .setText(marginStr + " " + basicCurrency.getShortName());
    }
    catch (Exception ex1)
    {
      // On any failure the label keeps its previous text.
      ex1.printStackTrace();
    }

  }

  /**
   * 刷新类型标签（限价止损）
   */
  final void refreshTypeField()
  {
    try
    {
      // Classification 1 shows "Limit" and -1 shows "Stop". Classification 0 hides the field and
      // shows the blank placeholder label. An exception clears the field's text.
      if (isLimitNotStop() == 1)
      {
        setTypeFieldVisiable(true);
        typeLabel.setVisible(false);
        typeField.setText(" " + Lang.CommLabel_Limit);
      }
      else if (isLimitNotStop() == -1)
      {
        setTypeFieldVisiable(true);
        typeLabel.setVisible(false);
        typeField.setText(" " + Lang.TableHeader_Stop);
      }
      else
      {
        typeLabel.setVisible(true);
        setTypeFieldVisiable(false);
      }
    }
    catch (Exception ex1)
    {
      ex1.printStackTrace();
      typeField.setText("");
    }
  }

  private void setTypeFieldVisiable(boolean visiable)
  {
    // Visibility is changed only when it differs from the requested state.
    boolean visible = typeField.isVisible();
    if (visiable)
    {
      if (!visible)
      {
        typeField.setVisible(visiable);
      }
    }
    else
    {
      if (visible)
      {
        typeField.setVisible(visiable);
      }
    }
  }

  /**
   * 开仓价是限价还是止损单
   *
   * @return int 0 不是 　1限价 -1止损
   * @throws ParseException
   */
  private int isLimitNotStop() throws ParseException
  {
    String instrument = order.getInstrument();
    QuoteData quoteData = QuoteCache.getCurrent(instrument);
    int flag = 0;

    //开仓价的合法性检验
    if (isOpenPriceValid() != 0)
    {
      return flag;
    }

    //开仓价的实际数值
    double openPrice = precalcOpenPrice();
    //安全点
    Instrument instr = InstrumentRegistry.getInstance().getInstrument3(order.getInstrument());
    PriceSnapshotBuilder currency = InstrumentRegistry.getInstance().getCurrency(order.getInstrument());
    double bidAsk = 0;
    if (order.getBuysell() == 1)
    {
      bidAsk = PriceCalculator.adjustAsk(quoteData.getAsk(), order.getAccount(), order.getInstrument());
    }
    else
    {
      bidAsk = (double) quoteData.getBid();
    }
    int s = instr.getSafeGap4OpenOrder();
    // A negative safe gap is clamped to 0 for this second band test.
    if (s <= 0)
    {
      s = 0;
    }

    double left = bidAsk + (double) s * currency.getPointSize();
    double right = bidAsk - (double) s * currency.getPointSize();

    // The bounds are exclusive. With a gap of 0 no price is strictly inside, so an open price
    // equal to the ask or bid still gets classified.
    if (openPrice < left && openPrice > right)
    {
      return flag;
    }

    // Buy: below the ask is a limit (1), otherwise a stop (-1). Sell: above the bid is a limit,
    // otherwise a stop. For example, a sell with bid 1.1998 and open price 1.2050 gives 1, while
    // 1.1900 gives -1.
    if (order.getBuysell() == 1)
    {
      flag = openPrice < bidAsk ? 1 : -1;
    }
    else
    {
      flag = openPrice > bidAsk ? 1 : -1;
    }
    return flag;
  }

  /**
   * 刷新预估价格
   *
   * @throws ParseException
   */
  final void refreshStopLimitIFDForeCast() throws ParseException
  {
    // Forecasts exist only in the point-spinner layout; in the other layout stopSpinner and
    // limitSpinner are null.
    if (ClientConfigLoader.isClosePositionConfirm())
    {
      refreshStopIFDForeCast();
      refreshLimitIFDForeCast();
    }
  }

  /**
   * 刷新止损预估价格
   *
   * @throws ParseException
   */
  final void refreshStopIFDForeCast() throws ParseException
  {
    String instrument = order.getInstrument();
    QuoteData data = QuoteCache.getCurrent(instrument);
    // The price builder is looked up via the cached quote's instrument, so a current quote has to
    // be cached.
    PriceSnapshotBuilder builder = InstrumentRegistry.getInstance().getCurrency(data.getInstrument());
    Instrument instr = InstrumentRegistry.getInstance().getInstrument3(order.getInstrument());
    int gap = isGuarateed()
            ? instr.getGuaranteeStopMinPriceGap() :
            instr.getSafeGap4OpenOrder();
    String forecastPrice = "";
    // A forecast appears only when the rounded points strictly exceed the active minimum. It shows
    // the buy and the sell stop together: open 1.2050 with 30 points of 0.0001 gives
    // "1.2020/1.2080".
    if (Math.round((float) stopSpinner.getValue()) > gap)
    {
      forecastPrice = builder.format(getStopPriceIFD(true)) +
              "/" + builder.format(getStopPriceIFD(false));
    }
    stopForecastLabel.setText(forecastPrice);
  }

  /**
   * 刷新止赢预估价格
   *
   * @throws ParseException
   */
  final void refreshLimitIFDForeCast() throws ParseException
  {
    String instrument = order.getInstrument();
    QuoteData data = QuoteCache.getCurrent(instrument);
    PriceSnapshotBuilder builder = InstrumentRegistry.getInstance().getCurrency(data.getInstrument());
    Instrument instr = InstrumentRegistry.getInstance().getInstrument3(order.getInstrument());
    String forecastPrice = "";
    // As for the stop, but against the safe gap. Open 1.2050 with 40 points gives "1.2090/1.2010"
    // (buy limit, then sell limit).
    if (Math.round((float) limitSpinner.getValue()) > instr.getSafeGap4OpenOrder())
    {
      forecastPrice = builder.format(getLimitPriceIFD(true)) +
              "/" + builder.format(getLimitPriceIFD(false));
    }
    limitLabel.setText(
            "(" + Lang.CommLabel_LowLevel + instr.getSafeGap4OpenOrder() + ")");
    limitForecastLabel.setText(forecastPrice);
  }

  /**
   * 是否是保证金委托
   *
   * @return boolean
   */
  final boolean isGuarateed()
  {
    // A null check box, as in the price-spinner layout, counts as not guaranteed.
    if (ensureStopCheckBox != null)
    {
      return ensureStopCheckBox.isSelected();
    }
    return false;
  }

  /**
   * 获得指定开仓价的止损单价格
   *
   * @param isBuy boolean
   * @return double
   * @throws ParseException
   */
  public double getStopPriceIFD(boolean isBuy)
          throws ParseException
  {
    //开盘价
    double openPrice = precalcOpenPrice();
    //精确度
    PriceSnapshotBuilder currency = InstrumentRegistry.getInstance().getCurrency(order.getInstrument());

    double stopPrice = 0;
    // Returns 0 when the spinner is switched off or the rounded points are 0 or less. Otherwise a
    // buy stop sits below the open price and a sell stop above it.
    if (stopSpinner.isSpinnerEnabled())
    {
      int point = Math.round((float) stopSpinner.getValue());

      //点数有效
      if (point > 0)
      {
        if (isBuy)
        {
          stopPrice = openPrice - point * currency.getPointSize();
        }
        else
        {
          stopPrice = openPrice + point * currency.getPointSize();
        }
      }
    }
    return stopPrice;
  }

  /**
   * 获得指定开仓价的限价单价格
   *
   * @param isBuy boolean
   * @return double
   * @throws ParseException
   */
  public double getLimitPriceIFD(boolean isBuy)
          throws ParseException
  {
    double openPrice = precalcOpenPrice();
    PriceSnapshotBuilder currency = InstrumentRegistry.getInstance().getCurrency(order.getInstrument());

    double limitPrice = 0;
    // Returns 0 when the spinner is switched off or the points are 0 or less. Otherwise a buy
    // limit sits above the open price and a sell limit below it.
    if (limitSpinner.isSpinnerEnabled())
    {
      int point = Math.round((float) limitSpinner.getValue());

      //点数有效
      if (point > 0)
      {
        if (isBuy)
        {
          limitPrice = openPrice + point * currency.getPointSize();
        }
        else
        {
          limitPrice = openPrice - point * currency.getPointSize();
        }
      }
    }
    return limitPrice;
  }

  /**
   * 初始化止损SPINNER
   */
  private void initStopSpinner()
  {
    //当前止损
    double stopPrice = order.getIFDStopPrice();
    //最小步长
    double step = 1;
    //开仓价
    double openPrice = order.getLimitPrice() < 1e-4 ?
            order.getCurrentStopPrice() :
            order.getLimitPrice();

    //初始报价数据
    QuoteData initialData = QuoteCache
            .getCurrent(order.getInstrument());
    // With no cached quote, the default is the active minimum gap; with one, it is the spread in
    // points plus that minimum (calcStopSafeGap).
    Instrument instr = InstrumentRegistry.getInstance()
            .getInstrument3(order.getInstrument());
    //初始值
    int initialValue = initialData == null
            ? (isGuarateed() ? instr.getGuaranteeStopMinPriceGap() : instr.getSafeGap4OpenOrder())
            : calcStopSafeGap(initialData, order.getAccount(), isGuarateed());
    //初始值
    if (stopPrice >= 1e-4)
    {
      // An existing stop overrides the default with its distance from the open price in points,
      // using 10^digits. For example, open 1.2050, stop 1.2020 and 4 digits give round(0.0030 ×
      // 10000) = 30.
      initialValue = (int) Math.round(Math.abs(openPrice - stopPrice) * Math.pow(10.0d, (double) instr.getDigits()));

    }
    //最小值
    int minValue = isGuarateed()
            ? instr.getGuaranteeStopMinPriceGap() :
            instr.getSafeGap4OpenOrder();

    //初始化
    stopSpinner = new ValueRangeSpinner(
            Lang.TableHeader_Stop,
            initialValue,
            minValue,
            step,
            0,
            false
    )
    {

      // Ties whether the spinner may be edited to the order's price-reached flag, re-read on each
      // call.
      public boolean allowEnabledEdit()
      {
        return isCanModify();
      }

    };
    // The listener is given this panel, so value changes can reach the panel's refresh methods.
    stopSpinner.addValueUpdateListener(new StopValueListener(this));
    if (order != null)
    {
      // The spinner starts switched on only when the order already carries an IFD stop of at least
      // 1e-4.
      stopSpinner.setSpinnerEnabled(order.getIFDStopPrice() >= 1e-4);
    }
  }

  /**
   * 计算止损spinner的初始值
   *
   * @param data     QuoteData
   * @param account  long
   * @param genuated boolean
   * @return int
   */
  private static int calcStopSafeGap(QuoteData data,
                                     long account, boolean genuated)
  {
    Instrument instr = InstrumentRegistry.getInstance()
            .getInstrument3(data.getInstrument());
    // Spread points plus the active minimum. For example, ask 1.2002, bid 1.2000, 4 digits and a
    // safe gap of 20 give 2 + 20 = 22.
    int s = genuated
            ? instr.getGuaranteeStopMinPriceGap() :
            instr.getSafeGap4OpenOrder();
    return getQuoteGap(data, account) +
            s;
  }

  /**
   * 返回点数
   *
   * @param data    QuoteData
   * @param account long
   * @return int
   */
  private static int getQuoteGap(QuoteData data, long account)
  {
    // A null quote counts as zero spread.
    if (data != null)
    {
      double bid = data.getBid();
      double ask = PriceCalculator.adjustAsk(data.getAsk(), account, data.getInstrument());
      Instrument instr = InstrumentRegistry.getInstance()
              .getInstrument3(data.getInstrument());
      int rslt = getGap(ask, bid, instr.getDigits());
      return rslt;
    }
    return 0;
  }

  private static int getGap(double a, double b, int digits)
  {
    // The absolute difference is scaled by 10^digits and rounded, so 0.00015 with 4 digits gives
    // round(1.5) = 2.
    return (int) Math.round(Math.abs(a - b) * Math.pow(10.0d, (double) digits));
  }

  /**
   * 重置担保金重置
   *
   * @throws ParseException
   */
  final void resetGuarateed() throws ParseException
  {
    Instrument instr = InstrumentRegistry.getInstance()
            .getInstrument3(order.getInstrument());
    if (isGuarateed())
    {
      // ensureGapLabel exists only for instruments that support guaranteed stops, which are the
      // only ones whose check box can be ticked.
      int guaranteeStopChargePoint = instr.getGuaranteeStopChargePoint();
      ensureGapLabel.setText("(" + Lang.CommLabel_ExtraDiffPrice + "+/-" + guaranteeStopChargePoint + ")");
    }
    else
    {
      if (ensureGapLabel != null)
      {
        ensureGapLabel.setText("");
      }

    }
    // The hint is updated to the newly active minimum, then the forecasts are recomputed against
    // it.
    int gap = isGuarateed()
            ? instr.getGuaranteeStopMinPriceGap() :
            instr.getSafeGap4OpenOrder();
    stopLabel.setText("(" + Lang.CommLabel_LowLevel + gap + ")");
    refreshStopLimitIFDForeCast();
  }

  /**
   * 初始化止赢spinner
   */
  private void initLimitSpinner()
  {
    //当前止赢
    double limitPrice = order.getIFDLimitPrice();
    //最小步长
    double limitStep = 1;
    //开仓价
    double openPrice = order.getLimitPrice() < 1e-4 ?
            order.getCurrentStopPrice() :
            order.getLimitPrice();
    //初始报价数据
    QuoteData initialData = QuoteCache
            .getCurrent(order.getInstrument());
    // Defaults to the safe gap minus the spread, floored at 0. For example, a safe gap of 20 and a
    // spread of 2 give 18; with no quote it is the safe gap floored at 0.
    Instrument instr = InstrumentRegistry.getInstance()
            .getInstrument3(order.getInstrument());
    //初始值
    int initialValue = initialData == null
            ? Math.max(instr.getSafeGap4OpenOrder(), 0)
            : calcLimitSafeGap(initialData, order.getAccount());
    if (limitPrice >= 1e-4)
    {
      // An existing limit of at least 1e-4 replaces the default with its distance from the open
      // price in points.
      initialValue = (int) Math.round(Math.abs(openPrice - limitPrice) * Math.pow(10.0d, (double) instr.getDigits()));

    }
    limitSpinner = new ValueRangeSpinner(
            Lang.CommLabel_Limit,
            initialValue,
            instr.getSafeGap4OpenOrder(),
            limitStep,
            0,
            false
    )
    {

      // Editability follows isCanModify, as for the stop spinner.
      public boolean allowEnabledEdit()
      {
        return isCanModify();
      }

    };
    limitSpinner.addValueUpdateListener(new LimitValueListener(this));
    if (order != null)
    {
      // The spinner starts switched on only when the order already has an IFD limit.
      limitSpinner.setSpinnerEnabled(order.getIFDLimitPrice() >= 1e-4);
    }
  }

  /**
   * 计算止赢spinner初始值
   *
   * @param data     QuoteData
   * @param account  long
   * @return int
   */
  private static int calcLimitSafeGap(QuoteData data,
                                      long account)
  {
    Instrument instr = InstrumentRegistry.getInstance()
            .getInstrument3(data.getInstrument());
    // The floor at 0 keeps the initial value non-negative when the spread exceeds the safe gap.
    return Math.max(instr.getSafeGap4OpenOrder() -
            getQuoteGap(data, account), 0);
  }


  /**
   * 计算开仓价
   * @return double
   * @throws ParseException
   */
  final double precalcOpenPrice() throws ParseException
  {
    // Parses the editor's current text rather than the committed model value, so in-progress
    // typing is included. DecimalFormat.parse reads a leading number and ignores trailing
    // characters: "1.2050x" gives 1.205, while text with no leading number throws ParseException.
    JSpinner.NumberEditor editor = (JSpinner.NumberEditor) priceSpinner.getEditor();
    DecimalFormat decimalFormat = editor.getFormat();
    String textVal = editor.getTextField().getText();
    Number openPrice = decimalFormat.parse(textVal);
    return openPrice.doubleValue();
  }

  /**
   * 刷新编辑委托
   *
   * @param account long
   */
  @Override
  public void openOrderChanged(long account)
  {
    // Updates for other accounts are ignored. When AccountCache no longer holds the order, the old
    // object is kept. The order field is swapped on the calling thread, while the widgets refresh
    // later on the event thread.
    if (account == order.getAccount())
    {
      //新委托
      TOrders4CFD newOrder = AccountCache.getInstance().getOrder(order.getOrderID());
      if (newOrder != null)
      {
        this.order = newOrder;
        SwingUtilities.invokeLater(new OrderInfoRefreshTask(this));
      }
    }

  }

  /**
   * 刷新编辑委托数据
   */
  final void refreshOrderInfo()
  {
    if (order != null)
    {
      Instrument instr = InstrumentRegistry.getInstance()
              .getInstrument3(order.getInstrument());
      accountBox.setText(order.getAccount() + "");
      direcLabel
              .setText(order.getBuysell() == 1 ? Lang.CommLabel_Buy
                      : Lang.CommLabel_Sell);
      // The step and range are updated before setValue, so the order's lots are applied against
      // the new limits.
      tradeUnitSpinner.setMinStep(
              (float) CommDataUtil.getMinLots(order.getAccount(), order.getInstrument()));

      tradeUnitSpinner.setValueRange(
              (float) CommDataUtil.getMinLots(order.getAccount(), order.getInstrument()),
              CommDataUtil.getMaxLots(order.getAccount(), order.getInstrument()));

      double realVal = CommDataUtil.getMinLots(order.getAccount(), order.getInstrument());
      // Chooses 0 or 1 decimals for the hint from the minimum × 10, rounded. For example, 1.0
      // gives 10, so 0 decimals and "1"; 0.5 gives 5, so 1 decimal and "0.5"; 0.01 gives 0, so 0
      // decimals.
      long roundVal = Math.round(realVal * 10);

      DecimalFormat format = DecimalUtil
              .createDecimalFormat(roundVal % 10 == 0 ? 0 : 1);
      tradeUnitSpinner.setValue((float) order.getLots());
      tradeUnitLabel.setText("(" + Lang.CommLabel_LowLevel + format
              .format(CommDataUtil.getMinLots(order.getAccount(), order.getInstrument())) + ")");
      currencyField.setText(instr.getCurrencyName());
      // After the lots change, the margin, the type and then the forecasts are recomputed.
      // Forecast parse errors are only printed.
      refreshReqMargin();
      refreshTypeField();
      try
      {
        refreshStopLimitIFDForeCast();
      }
      catch (Exception ex1)
      {
        ex1.printStackTrace();
      }
    }
  }

  /**
   * 创建错误提示框
   *
   * @return AbstractErrMsgPanel
   */
  @Override
  protected AbstractErrMsgPanel createErrorMsgPanel()
  {
    return new DefaultErrorMsgPanel();

  }

  /**
   * 有修改权限的组件
   *
   * @return JComponent[]
   */
  @Override
  protected JComponent[] getCommitComponents()
  {
    // Collects the editable controls: the buttons recorded in commitCompVec, both spinners, both
    // radio buttons, then the stop/limit controls. The date picker is included only in "O" mode
    // while the date button is selected.
    ArrayList result = new ArrayList();
    result.addAll(commitCompVec);
    result.add(priceSpinner);
    result.add(tradeUnitSpinner);
    result.add(beforeCancelButton);
    result.add(cancelTimeButton);
    if (OrderTypeConfig.getInstance().getExpiryMode().equalsIgnoreCase("O"))
    {
      if (cancelTimeButton.isSelected())
      {
        result.add(cancelDatePicker);
      }
    }

    result.add(stopSpinner);
    result.add(limitSpinner);
    result.add(ensureStopCheckBox);

    return (JComponent[]) result.toArray(new JComponent[]{});
  }

  /**
   * 检查是否有修改权限
   *
   * @param isEnabled boolean
   */
  @Override
  protected void setEnableCommitComponents(boolean isEnabled)
  {
    // After the superclass applies the flag, enabling replays the registry's latest quote. This
    // catches up on quotes that recQuoteData ignored while the controls were disabled.
    super.setEnableCommitComponents(isEnabled);
    if (isCommitComponentsEnabled())
    {
      if (order != null)
      {
        recQuoteData(InstrumentRegistry.getInstance().getQuote(order.getInstrument()));
      }
    }
  }

  /**
   * 刷新有效期时间标签
   */
  @Override
  public void freshUI()
  {
    // Prefixes the current time in database format; the label is on screen only in "O" expiry
    // mode.
    currentTimeLabel.setText(
            Lang.CommLabel_Current + TimeUtil
                    .formatToDBTime(new Date(System.currentTimeMillis())));
  }

  private double getStep()
  {
    Instrument instr = InstrumentRegistry.getInstance().getInstrument3(instrument);
    // The step has digits + extra digits decimal places. For example, 5 builds "0.00001". With 0,
    // the loop adds nothing, "0." parses as 0.0, and the step is then set to 1.
    int digit = instr.getExtraDigit() + instr.getDigits();
    StringBuffer buffer = new StringBuffer();
    buffer.append("0.");
    for (int i = 0; i < digit; i++)
    {
      if (i == digit - 1)
      {
        buffer.append("1");
        break;
      }
      buffer.append("0");
    }

    double initLimitStep = Double.parseDouble(buffer.toString());

    if (digit == 0)
    {
      initLimitStep = 1d;
    }

    return initLimitStep;
  }


  ////////////新版本止损和止赢
  private JPanel createNewIfPanel()
  {
    JPanel ifPanel = new JPanel();
    ifPanel.setBorder(new EtchedBorder(EtchedBorder.LOWERED));
    ifPanel.setOpaque(false);
    ifPanel.setLayout(new JideBoxLayout(ifPanel, JideBoxLayout.Y_AXIS));

    JPanel headerPanel = new JPanel();
    headerPanel.setOpaque(false);
    headerPanel.setLayout(new JideBoxLayout(headerPanel, JideBoxLayout.X_AXIS));
    headerPanel.add(Box.createHorizontalStrut(7), JideBoxLayout.FIX);
    headerPanel.add(new JLabel(Lang.CommLabel_IFOrder));
    ifPanel.add(headerPanel);
    // Both spinners are created before the rows that place them are built.
    _initStopSpinner();
    _initLimitSpinner();

    ifPanel.add(_createStopPanel(), JideBoxLayout.FIX);
    ifPanel.add(_createLimitPanel(), JideBoxLayout.FIX);
    return ifPanel;
  }

  private JLabel stopDireLabel;
  private JLabel showStopPriceLabel;
  private JLabel limitDireLabel;
  private JLabel showLimitPriceLabel;

  private JPanel _createStopPanel()
  {
    JPanel IFPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    IFPanel.setOpaque(false);
    // The sign shows the side on which the stop must lie: "<" for a buy and ">" for a sell. The
    // limit row uses the reverse.
    stopDireLabel = new JLabel(order.getBuysell() == 1 ? "<" : ">");
    PriceSnapshotBuilder builder = InstrumentRegistry.getInstance().getCurrency(instrument);
    double stopPrice = 0;
    try
    {
      // An unreadable open price leaves the shown default at 0, without any message.
      stopPrice = _getStopPriceIFD(order.getBuysell() == 1);
    }
    catch (Exception ex2)
    {
    }
    showStopPriceLabel = new JLabel(builder.format(stopPrice));

    IFPanel.add(Box.createHorizontalStrut(5));
    IFPanel.add(_stopSpinner);
    IFPanel.add(stopDireLabel);
    IFPanel.add(showStopPriceLabel);
    return IFPanel;
  }

  private JPanel _createLimitPanel()
  {
    JPanel IFPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    IFPanel.setOpaque(false);

    limitDireLabel = new JLabel(order.getBuysell() == 1 ? ">" : "<");
    PriceSnapshotBuilder builder = InstrumentRegistry.getInstance().getCurrency(instrument);
    double limitPrice = 0;

    try
    {
      limitPrice = _getLimitPriceIFD(order.getBuysell() == 1);
    }
    catch (Exception ex1)
    {
    }

    showLimitPriceLabel = new JLabel(builder.format(limitPrice));
    IFPanel.add(Box.createHorizontalStrut(5));
    IFPanel.add(_limitSpinner);
    IFPanel.add(limitDireLabel);
    IFPanel.add(showLimitPriceLabel);
    return IFPanel;
  }

  final void onDataChange(boolean isBuy)
  {
    // Only the price-spinner layout reacts; in close-confirm mode the underscore spinners do not
    // exist.
    if (ClientConfigLoader.isClosePositionConfirm())
    {
      return;
    }
    double oldStopPrice = 0;
    try
    {
      oldStopPrice = _getStopPriceIFD(isBuy);
    }
    catch (Exception ex)
    {
    }

    //new value
    double newValue = isBuy ? oldStopPrice - getStep() : oldStopPrice + getStep();
    boolean isLessThan = isBuy ? true : false;

    PriceSnapshotBuilder builder = InstrumentRegistry.getInstance().getCurrency(instrument);
    try
    {
      showStopPriceLabel.setText(builder.format(_getStopPriceIFD(isBuy)));
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    stopDireLabel.setText(isBuy ? "<" : ">");
    _stopSpinner.setValue(newValue);
    _stopSpinner.setBaseLineData(oldStopPrice);
    _stopSpinner.setLessThan(isLessThan);


    double oldLimitPrice = -1;
    try
    {
      oldLimitPrice = _getLimitPriceIFD(isBuy);
    }
    catch (Exception ex)
    {
    }
    // Limit counterpart: one step beyond the default limit, e.g. 1.2070 and 1.20701 for that buy.
    // A parse failure leaves the baseline at -1.
    newValue = isBuy ? oldLimitPrice + getStep() : oldLimitPrice - getStep();

    isLessThan = !isBuy;

    try
    {
      showLimitPriceLabel.setText(builder.format(_getLimitPriceIFD(isBuy)));
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    limitDireLabel.setText(isBuy ? ">" : "<");
    _limitSpinner.setLessThan(isLessThan);
    _limitSpinner.setValue(newValue);
    _limitSpinner.setBaseLineData(oldLimitPrice);
  }

  private void _initLimitSpinner()
  {
    // The spinner value is the order's existing IFD limit price, and the baseline is the default
    // limit level from the safe gap. Any exception sets the value to -1.
    double limitPrice = 0;
    boolean isBuy = false;
    double limitValue = 0;
    try
    {
      isBuy = order.getBuysell() == 1;
      limitValue = order.getIFDLimitPrice();
      limitPrice = _getLimitPriceIFD(isBuy);
    }
    catch (Exception ex)
    {
      limitValue = -1;
    }
    double baseLineData = limitPrice;
    double value = limitValue;
    double maxStopValue = Double.MAX_VALUE;
    double minStopValue = 0;
    double limitStep = getStep();
    int digit = inst.getDigits() + inst.getExtraDigit();
    // The comparison direction is the opposite of the stop spinner's for the same side, matching
    // the "<"/">" labels.
    boolean isLessThan = !isBuy;
    _limitSpinner = new ValueRangeSpinner(Lang.CommLabel_Limit,
            value,
            minStopValue,
            maxStopValue,
            baseLineData,
            limitStep,
            0,
            digit,
            isLessThan);
    //默认打开
    if (order.getIFDLimitPrice() > 0)
    {
      _limitSpinner.setSpinnerEnabled(true);
    }
  }

  private void _initStopSpinner()
  {
    // An exception leaves the side as sell and the value and baseline at 0, without any message.
    boolean isBuy = false;
    double stopPrice = 0;
    double oldPrice = 0;
    try
    {
      isBuy = order.getBuysell() == 1;
      stopPrice = _getStopPriceIFD(isBuy);
      oldPrice = order.getIFDStopPrice();
    }
    catch (Exception ex)
    {
    }
    double baseLineData = stopPrice;
    double value = oldPrice;
    double maxStopValue = Double.MAX_VALUE;
    double minStopValue = 0;
    double initLimitStep = getStep();
    int digit = inst.getDigits() + inst.getExtraDigit();
    boolean isLessThan = isBuy;
    _stopSpinner = new ValueRangeSpinner(Lang.TableHeader_Stop,
            value,
            minStopValue,
            maxStopValue,
            baseLineData,
            initLimitStep,
            0,
            digit,
            isLessThan);
    // The spinner starts switched on only when the order already has a positive IFD stop.
    if (order.getIFDStopPrice() > 0)
    {
      _stopSpinner.setSpinnerEnabled(true);
    }
  }

  /**
   * 获得指定开仓价的止损单价格
   *
   * @param isBuy boolean
   * @return double
   * @throws ParseException
   */
  public double _getStopPriceIFD(boolean isBuy)
          throws ParseException
  {
    //开盘价
    double openPrice = precalcOpenPrice();
    //精确度
    PriceSnapshotBuilder currency = InstrumentRegistry.getInstance().getCurrency(instrument);

    Instrument inst = InstrumentRegistry.getInstance().getInstrument3(instrument);
    // The default stop level always uses the instrument's safe gap, not any spinner value. This
    // local inst shadows the field of the same name.
    int level = inst.getSafeGap4OpenOrder();
    double stopPrice = 0;
    {
      int point = level;

      if (isBuy)
      {
        stopPrice = openPrice - point * currency.getPointSize();
      }
      else
      {
        stopPrice = openPrice + point * currency.getPointSize();
      }
    }
    return stopPrice;
  }

  /**
   * 获得指定开仓价的限价单价格
   *
   * @param isBuy boolean
   * @return double
   * @throws ParseException
   */
  public double _getLimitPriceIFD(boolean isBuy)
          throws ParseException
  {
    double openPrice = precalcOpenPrice();
    PriceSnapshotBuilder currency = InstrumentRegistry.getInstance().getCurrency(instrument);
    Instrument inst = InstrumentRegistry.getInstance().getInstrument3(instrument);
    // Default limit level: the open price plus (buy) or minus (sell) the safe gap in points times
    // the point size.
    int level = inst.getSafeGap4OpenOrder();

    double limitPrice = 0;
    {
      int point = level;

      if (isBuy)
      {
        limitPrice = openPrice + point * currency.getPointSize();
      }
      else
      {
        limitPrice = openPrice - point * currency.getPointSize();
      }
    }
    return limitPrice;
  }

  final double _getIFStopSpinnerValue()
  {
    // Returns -1 when reading the spinner throws, for example when it was not built in the current
    // layout.
    double priceValue = -1;
    try
    {
      priceValue = _stopSpinner.getValue();
    }
    catch (Exception ex)
    {
      priceValue = -1;
    }
    return priceValue;
  }

  final double _getIFLimitSpinnerValue()
  {
    // Same as the stop reader: -1 on any exception.
    double priceValue = -1;
    try
    {
      priceValue = _limitSpinner.getValue();
    }
    catch (Exception ex)
    {
      priceValue = -1;
    }
    return priceValue;
  }


}
