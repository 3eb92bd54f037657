/*
 * Renders cells of the trade table: a cell whose value is a Long draws an account status bar, a
 * TTrade4CFD draws an open position and a TOrders4CFD draws a pending order. For positions and
 * orders, convertToText turns the column ID into display text. The matching render method then
 * places that text on either a shared toggle button or the renderer itself, with alignment from
 * getHorizontalRendererAlignment. One button, one status panel and one checkbox are reused for
 * every cell, so each render call overwrites the text, colour and alignment it touches. The market
 * price column compares the current quote with the last cached one to colour rising and falling
 * bids.
 */
package jedi.v7.P1.client.frame.trade1;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.config.AccountStatusItem;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientFont;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientToggleButton;
import jedi.v7.P1.client.frame.price.QuoteCache;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.IconUtil;
import jedi.v7.P1.client.util.JEDIUIUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.render.JediAbstractTableCellRender;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.AccountConfig;
import unnamed.ColumnHidable;
import unnamed.PriceCalculator;
import unnamed.TradeConfigManager;
import unnamed.TradeRules;

/**
 * The renderer is itself returned as the plain-text component for columns that don't use the
 * button, so its text, icon and alignment carry over between cells unless a render path sets them.
 */
public class TradeTableRenderer extends JediAbstractTableCellRender implements ColumnHidable {
   /**
    * Shared by every button-style cell; its text, icon, foreground and alignment are overwritten
    * on each call rather than kept per row.
    */
   private GradientToggleButton button;
   private Font origFont;
   /**
    * Bold variant of origFont for the account status bar; stays null when origFont is null.
    */
   private Font statFont;
   /**
    * Built once by createStatPanel and returned for every account row, with statLabel in its
    * centre.
    */
   private JPanel statPanel;
   private TextLabelCell statLabel = new TextLabelCell();
   /**
    * Checkbox prepended to the leftmost column when the table allows selection; its checked state
    * is reloaded from the model on each render.
    */
   private JCheckBox selectedBox;
   private MiddleBarFormat middleBarFormat = new MiddleBarFormat();


   public TradeTableRenderer() {
      this.initComponent();
   }

   /**
    * Must run before any render call, since every render path dereferences the button and the
    * status panel.
    */
   private void initComponent() {
      this.button = new GradientToggleButton();
      JEDIUIUtil.initJEDIToggleButtonColor(this.button);
      // One pixel of side margin, no label margin and no border, so the button adds little space
      // around its text.
      this.button.setMargin(new Insets(0, 1, 0, 1));
      this.button.setLabelMargin(new Insets(0, 0, 0, 0));
      this.button.setBorder(null);
      this.origFont = ClientFont.Font_DefaultTableCellRenderer;
      if(this.origFont != null) {
         // The ternary repeats the enclosing null check, so inside this block statFont is always
         // the bold font.
         this.statFont = this.origFont != null?this.origFont.deriveFont(Font.BOLD):this.origFont;
      }

      this.statPanel = this.createStatPanel();
      this.selectedBox = new JCheckBox();
      // Not opaque, so the background of the wrapping panel shows through.
      this.selectedBox.setOpaque(false);
      this.selectedBox.setMargin(new Insets(0, 1, 0, 0));
   }

   private JPanel createStatPanel() {
      // Horizontal gap of 4 pixels between the status icon and the text; the label added without a
      // constraint goes to the centre region.
      JPanel panel = new JPanel(new BorderLayout(4, 0));
      panel.add(new JLabel(IconImageFactory.getImageIcon(ClientImage.Icon_AccounStatusShow)), "West");
      panel.add(this.statLabel);
      return panel;
   }

   // True when a newer quote moved the ask (or bid) price since the previous one.
   private boolean isNeedFlash(QuoteData o, QuoteData n, boolean ask) {
      // Only inequality of the quote times is checked, not which is later; an unchanged time means
      // the same tick, so nothing flashes.
      if (o == null || n == null || o.getQuoteTime() == n.getQuoteTime())
         return false;

      if (ask) {
         // A move counts only when it exceeds 0.00001, e.g. 1.23450 to 1.23452 differs by 0.00002
         // and flashes, while smaller differences do not.
         if (Math.abs(n.getAsk() - o.getAsk()) > 0.00001) {
            return true;
         } else {
            return false;
         }
      } else {
         // Both render paths in this class pass ask=false, so only this bid branch is reached from
         // them.
         if (Math.abs(n.getBid() - o.getBid()) > 0.00001) {
            return true;
         } else {
            return false;
         }
      }

   }

   @Override
   public Component getTableCellRendererComponentWithID(JLabel label, JediFilterableSortTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column, String ID) {
      // Resets the font on the incoming label for every value type, including values none of the
      // three branches handle.
      label.setFont(this.origFont);
      // Clears any instrument icon left on the shared button by a previous cell; the order path
      // depends on this because it never sets the button icon itself.
      this.button.setIcon(null);
      // Dispatch by runtime type: a Long is an account ID for the status bar, a trade or order
      // goes to its own overload, and any other value returns the renderer unchanged, showing
      // whatever text it last held.
      return
              value instanceof Long?this.getTableCellRendererComponentWithID(label, table, ((Long)value).longValue(), isSelected, hasFocus, row, column, ID):
                      (value instanceof TTrade4CFD?this.getTableCellRendererComponentWithID(label, table, (TTrade4CFD)value, isSelected, hasFocus, row, column, ID):
                              (value instanceof TOrders4CFD?this.getTableCellRendererComponentWithID(label, table, (TOrders4CFD)value, isSelected, hasFocus, row, column, ID):this));


   }

   private Component getTableCellRendererComponentWithID(JLabel label, JediFilterableSortTable table, long accountID, boolean isSelected, boolean hasFocus, int row, int column, String ID) {
      // Restyles the shared label and panel with the bold font and status background before
      // setting text, because the same panel is returned for every account row.
      this.statLabel.setFont(this.statFont);
      this.statLabel.setBackground(ClientColor.Color_PositonStatBg);
      this.statPanel.setBackground(ClientColor.Color_PositonStatBg);
      this.statLabel.setText(this.getStatBarString(accountID));
      return this.statPanel;
   }

   /**
    * IDs listed here (identifiers, instrument, type, prices and times) get alignment value 0, and
    * all other IDs, such as Account, Lots or the money columns, get 4; ID must not be null, as
    * equals is called on it.
    */
   private int getHorizontalRendererAlignment(String ID) {
      return !ID.equals("OrderID") && !ID.equals("Instrument") && !ID.equals("TradeType") && !ID.equals("OpenPrice") && !ID.equals("MktPrice") && !ID.equals("Limit") && !ID.equals("Stop") && !ID.equals("StopMove") && !ID.equals("ExpireTime") && !ID.equals("OpenTime")?4:0;
   }

   private String getStatBarString(long accountID) {
      AccountConfig config = AccountConfig.getInstance();
      StringBuffer sb = new StringBuffer();
      // Without an accountBar1 entry in AccountConfig there is nothing to list, so a placeholder
      // is returned.
      if(!config.contains("accountBar1")) {
         return "---";
      } else {
         AccountStatusItem asi;
         // The status item is built fresh on each call; if its risk data is not valid the bar
         // shows the same placeholder.
         if((asi = AccountStatusItem.create(accountID)).isRiskValid()) {
            ArrayList array = config.getList("accountBar1");

            // Builds label-value pairs separated by two spaces, e.g. keys [K1, K2] give "L1 V1  L2
            // V2"; an empty key list yields empty text.
            for(int i = 0; i < array.size(); ++i) {
               if(i != 0) {
                  sb.append("  ");
               }

               sb.append(AccountStatusItem.getLabel((String)array.get(i)));
               sb.append(" ");
               sb.append(asi.getValueText((String)array.get(i)));
            }

            return sb.toString();
         } else {
            return "---";
         }
      }
   }

   /**
    * Maps a column ID to the text shown for an open position; IDs not handled below produce an
    * empty string.
    */
   public String convertToText(TTrade4CFD tradeOrder, String ID) {
      String ret = "";
      if(ID.equals("Account")) {
         ret = tradeOrder.getAccount() + "";
      } else if(ID.equals("BalanceCurrency")) {
         ret = CommDataUtil.getCurrencyShortName(tradeOrder.getInstrument());
      } else if(ID.equals("Commision")) {
         BasicCurrency basicCurr;
         // An unknown commission currency shows "Err" instead of a formatted amount.
         if((basicCurr = TradeConfigManager.getInstance().getCurrency(tradeOrder.getCommision_currency())) == null) {
            ret = "Err";
         } else {
            ret = DecimalUtil.formatMoney(tradeOrder.getCommision_4Open(), tradeOrder.getCommision_currency());
         }
      } else if(ID.equals("Commision_BalanceCurrency")) {
         // Converts the commission into the account's base currency; if convertPrice throws, the
         // exception is dropped and the cell stays empty.
         String baseCurrencyName = AccountCache.getInstance().getAccountStore(Long.valueOf(tradeOrder.getAccount())).getBasicCurrency();

         try {
            double er = TradeRules.convertPrice(tradeOrder.getCommision_currency(), tradeOrder.getCommision_4Open(), baseCurrencyName, Long.valueOf(tradeOrder.getAccount()));
            ret = DecimalUtil.formatMoney(er, baseCurrencyName);
         } catch (Exception e) {
         }
      } else if(ID.equals("ExpireTime")) {
         ret = "";
      } else if(ID.equals("FloatPL")) {
         // Floating P/L is shown only once the trade is marked fixed; until then the cell shows
         // "--".
         if(tradeOrder.is_hasBeenFixed()) {
            String instCurrencyName = InstrumentRegistry.getInstance().getInstrument3(tradeOrder.getInstrument()).getCurrencyName();
            ret = DecimalUtil.formatMoney(tradeOrder.get_floatPL(), instCurrencyName);
         } else {
            ret = "--";
         }
      } else if(ID.equals("FloatPL_BalanceCurrency")) {
         // Same fixed check, then converts the floating P/L from the instrument currency to the
         // account base currency; a conversion failure leaves the cell empty rather than "--".
         if(tradeOrder.is_hasBeenFixed()) {
            String instCurrencyName = InstrumentRegistry.getInstance().getInstrument3(tradeOrder.getInstrument()).getCurrencyName();
            String baseCurrencyName = AccountCache.getInstance().getAccountStore(Long.valueOf(tradeOrder.getAccount())).getBasicCurrency();
            double er = 0.0D;

            try {
               er = TradeRules.convertPrice(instCurrencyName, tradeOrder.get_floatPL(), baseCurrencyName, Long.valueOf(tradeOrder.getAccount()));
               ret = DecimalUtil.formatMoney(er, baseCurrencyName);
            } catch (Exception e) {
            }
         } else {
            ret = "--";
         }
      } else if(ID.equals("Instrument")) {
         ret = GlobeParamSet.getInstrumentTag(tradeOrder.getInstrument());
      } else {
         QuoteData quote;
         if(ID.equals("Limit")) {
            TOrders4CFD limitOrder;
            // Limit and Stop of a position come from its linked order: the link must be positive,
            // the order must be found in AccountCache and its price must exceed 1.0E-5, otherwise
            // the cell is empty.
            if(tradeOrder.getCorOrderID() > 0L && (limitOrder = AccountCache.getInstance().getOrder(tradeOrder.getCorOrderID())) != null && limitOrder.getLimitPrice() > 1.0E-5D) {
               ret = InstrumentRegistry.getInstance().getCurrency(tradeOrder.getInstrument()).formatPrice(limitOrder.getLimitPrice());
            }
         } else if(ID.equals("Stop")) {
            TOrders4CFD limitOrder;
            if(tradeOrder.getCorOrderID() > 0L && (limitOrder = AccountCache.getInstance().getOrder(tradeOrder.getCorOrderID())) != null && limitOrder.getCurrentStopPrice() > 1.0E-5D) {
               ret = InstrumentRegistry.getInstance().getCurrency(tradeOrder.getInstrument()).formatPrice(limitOrder.getCurrentStopPrice());
            }
         } else if(ID.equals("Lots")) {
            // The sign marks direction: buySell 1 gives "+" and every other value "-", e.g. a buy
            // of 2 lots becomes "+" followed by the formatted 2.
            ret = (tradeOrder.getBuySell() == 1?"+":"-") + DecimalUtil.formatTradeUnits(tradeOrder.getLots());
         } else if(ID.equals("MktPrice")) {
            if((quote = InstrumentRegistry.getInstance().getQuote(tradeOrder.getInstrument())) != null) {
               // Rows with buySell 1 show the bid; other rows show the ask after PriceCalculator
               // adjusts it for this account and instrument. Without a quote the cell stays empty.
               double mktPrice = tradeOrder.getBuySell() == 1?quote.getBid():PriceCalculator.adjustAsk(quote.getAsk(), tradeOrder.getAccount(), tradeOrder.getInstrument());
               ret = InstrumentRegistry.getInstance().getCurrency(tradeOrder.getInstrument()).formatPrice(mktPrice);
            }
         } else if(ID.equals("OpenPrice")) {
            ret = InstrumentRegistry.getInstance().getCurrency(tradeOrder.getInstrument()).formatPrice(tradeOrder.getOpenPrice());
         } else if(ID.equals("OpenTime")) {
            ret = TimeUtil.formatToDBTime(tradeOrder.getOpenTime());
         } else if(ID.equals("OrderID")) {
            // Ticket with split number in brackets, e.g. ticket 1234 with split 2 shows "1234(2)".
            ret = tradeOrder.getTicket() + "(" + tradeOrder.getSplitNo() + ")";
         } else if(ID.equals("Rollover")) {
            String instCurrencyName = InstrumentRegistry.getInstance().getInstrument3(tradeOrder.getInstrument()).getCurrencyName();
            ret = DecimalUtil.formatMoney(tradeOrder.getRollover(), instCurrencyName);
         } else if(ID.equals("Rollover_BalanceCurrency")) {
            String instCurrencyName = InstrumentRegistry.getInstance().getInstrument3(tradeOrder.getInstrument()).getCurrencyName();
            String baseCurrencyName = AccountCache.getInstance().getAccountStore(Long.valueOf(tradeOrder.getAccount())).getBasicCurrency();

            try {
               // Rollover is converted from instrument currency to base currency; a failed
               // conversion leaves the cell empty.
               double er = TradeRules.convertPrice(instCurrencyName, tradeOrder.getRollover(), baseCurrencyName, Long.valueOf(tradeOrder.getAccount()));
               ret = DecimalUtil.formatMoney(er, baseCurrencyName);
            } catch (Exception e) {
            }
         } else if(ID.equals("StopMove")) {
            TOrders4CFD limitOrder;
            if(tradeOrder.getCorOrderID() > 0L && (limitOrder = AccountCache.getInstance().getOrder(tradeOrder.getCorOrderID())) != null && limitOrder.getStopMoveGap() > 1.0E-5D) {
               // The gap is appended as a raw double, not formatted as a price.
               ret = limitOrder.getStopMoveGap() + "";
            }
         } else if(ID.equals("TradeType")) {
            ret = tradeOrder.getBuySell() == 1?Lang.CommLabel_Buy:Lang.CommLabel_Sell;
         } else if(ID.equals("UsedMargin")) {
            String instCurrencyName = InstrumentRegistry.getInstance().getInstrument3(tradeOrder.getInstrument()).getCurrencyName();
            ret = DecimalUtil.formatMoney(tradeOrder.get_marginOccupied4OpenTrade(), instCurrencyName);
         } else if(ID.equals("UsedMargin_BalanceCurrency")) {
            String instCurrencyName = InstrumentRegistry.getInstance().getInstrument3(tradeOrder.getInstrument()).getCurrencyName();
            String baseCurrencyName = AccountCache.getInstance().getAccountStore(Long.valueOf(tradeOrder.getAccount())).getBasicCurrency();

            try {
               double er = TradeRules.convertPrice(instCurrencyName, tradeOrder.get_marginOccupied4OpenTrade(), baseCurrencyName, Long.valueOf(tradeOrder.getAccount()));
               ret = DecimalUtil.formatMoney(er, baseCurrencyName);
            } catch (Exception e) {
            }
         }
      }

      return ret;
   }

   /**
    * Lays out a position cell; the table must be a TradeTable because it is cast without a check,
    * and the result is the shared button or this renderer, optionally wrapped with the selection
    * checkbox.
    */
   private Component getTableCellRendererComponentWithID(JLabel label, JediFilterableSortTable table, TTrade4CFD tradeOrder,
                                                         boolean isSelected, boolean hasFocus, int row, int column,
                                                         String ID) {
      TradeTable trade1Table = (TradeTable)table;
      JComponent tmpComp = this;
      String dispString = this.convertToText(tradeOrder, ID);
      // Model index of the view column; the instrument icon appears only on model column 0, so it
      // moves with that column if the user reorders columns.
      int propMidColIdx = trade1Table.convertColumnIndexToModel(column);
      // Resets the shared button's colour and font, since a previous MktPrice cell may have left a
      // rise or fall colour on it.
      this.button.setForeground(Color.BLACK);
      this.button.setFont(this.origFont);
      QuoteData quote;
      // Account, Instrument, Limit, Stop and StopMove use the button, and the button icon is set
      // or cleared explicitly on each call.
      if(ID.equals("Account")) {
         this.button.setText(dispString);
         this.button.setIcon(propMidColIdx == 0?IconUtil.getTradeIcon(tradeOrder.getInstrument()):null);
         this.button.setHorizontalAlignment(this.getHorizontalRendererAlignment(ID));
         tmpComp = this.button;
      } else {
         if(ID.equals("Instrument") || ID.equals("Limit") || ID.equals("Stop") || ID.equals("StopMove")) {
            this.button.setText(dispString);
            this.button.setIcon(propMidColIdx == 0?IconUtil.getTradeIcon(tradeOrder.getInstrument()):null);
            this.button.setHorizontalAlignment(this.getHorizontalRendererAlignment(ID));
            tmpComp = this.button;
         } else if(!ID.equals("BalanceCurrency") && !ID.equals("Commision")
                 && !ID.equals("ExpireTime") && !ID.equals("FloatPL") && !ID.equals("FloatPL_BalanceCurrency") && !ID.equals("OpenTime")
                 && !ID.equals("UsedMargin") && !ID.equals("UsedMargin_BalanceCurrency") && !ID.equals("Rollover") && !ID.equals("Rollover_BalanceCurrency")) {
            // Reached for IDs outside both lists, e.g. MktPrice, Lots, OpenPrice, OrderID and
            // TradeType; only MktPrice uses the button.
            if(ID.equals("MktPrice")) {
               quote = InstrumentRegistry.getInstance().getQuote(tradeOrder.getInstrument());
               QuoteData oldQuote = null;
               // oldQuote stays null when there is no current quote, and isNeedFlash then returns
               // false, so the next lines dereference both quotes only when both exist.
               if (quote != null)
                 oldQuote =  QuoteCache.getLastQuote(quote.getInstrument());
               if (isNeedFlash(oldQuote, quote, false)) {
                 // A bid above the cached one uses the rise colour and any other move the fall
                 // colour; equal bids never reach here because isNeedFlash requires a gap over
                 // 0.00001.
                 Color fColor = (quote.getBid() > oldQuote.getBid()) ? ClientColor.Color_Change_Rise : ClientColor.Color_Change_Fall;
                 this.button.setForeground(fColor);
               } else {
                 this.button.setForeground(Color.BLACK);
               }
               tmpComp = this.button;
               this.button.setText(dispString);
               this.button.setHorizontalAlignment(this.getHorizontalRendererAlignment(ID));
            } else {
               // Plain-text columns draw on the renderer itself, setting the icon only on model
               // column 0 so an icon from an earlier cell is cleared.
               this.setHorizontalAlignment(this.getHorizontalRendererAlignment(ID));
               this.setIcon(propMidColIdx == 0?IconUtil.getTradeIcon(tradeOrder.getInstrument()):null);
               this.setText(dispString);
            }
         } else {
            // Money, currency and time columns from the exclusion list above get the same
            // plain-text treatment.
            this.setText(dispString);
            this.setHorizontalAlignment(this.getHorizontalRendererAlignment(ID));
            this.setIcon(propMidColIdx == 0?IconUtil.getTradeIcon(tradeOrder.getInstrument()):null);
         }
      }

      // Uses the view column, not the model index, so whichever column is leftmost on screen gets
      // the checkbox when the table is selectable.
      if(column == 0 && trade1Table.isSelectable()) {
         // A new wrapper panel is built for each such cell and takes the renderer's background so
         // the row colour carries over.
         JPanel selct = new JPanel(new BorderLayout());
         selct.add(tmpComp);
         selct.setBackground(this.getBackground());
         TradeTableModel trade1TableModel = (TradeTableModel)trade1Table.getActualModel();
         // The checked state is looked up by ticket, so it is tied to the position rather than the
         // row index.
         this.selectedBox.setSelected(trade1TableModel.isSelectedPosition(tradeOrder.getTicket()));
         selct.add(this.selectedBox, "West");
         return selct;
      } else {
         return tmpComp;
      }
   }

   /**
    * Text for a pending order row; columns that only carry values for open positions, such as
    * Commision, FloatPL, Rollover, StopMove and UsedMargin, are left empty.
    */
   public String convertToText(TOrders4CFD order, String ID) {
      String ret = "";
      if (ID.equals("Account")) {
         ret = order.getAccount()+"";
      } else if (ID.equals("BalanceCurrency")) {
         ret = CommDataUtil.getCurrencyShortName(order.getInstrument());
      } else if(ID.equals("Commision")) {
         ret = "";
      } else if(ID.equals("ExpireTime")) {
         // ExpireTime, always empty for positions, is filled only for orders.
         ret = CommDataUtil.getOrderExpireTimeStr(order);
      } else if(ID.equals("FloatPL")) {
         ret = "";
      } else if(ID.equals("FloatPL_BalanceCurrency")) {
         ret = "";
      } else if(ID.equals("Instrument")) {
         ret = GlobeParamSet.getInstrumentTag(order.getInstrument());
      } else {
         QuoteData quote;
         if(ID.equals("Limit")) {
            // IFD limit and stop prices below 1.0E-4 count as unset and show nothing.
            if(order.getIFDLimitPrice() < 1.0E-4D) {
               ret = "";
            } else {
               ret = InstrumentRegistry.getInstance().getCurrency(order.getInstrument()).formatPrice(order.getIFDLimitPrice());
            }
         } else if (ID.equals("Stop")) {
            if (order.getIFDStopPrice() < 1.0E-4D) {
               ret = "";
            } else {
               ret = InstrumentRegistry.getInstance().getCurrency(order.getInstrument()).formatPrice(order.getIFDStopPrice());
            }
         } else if (ID.equals("Lots")) {
            ret = (order.getBuysell() == 1 ? "+" : "-") + DecimalUtil.formatTradeUnits(order.getLots());
         } else if (ID.equals("MktPrice")) {
            if ((quote = InstrumentRegistry.getInstance().getQuote(order.getInstrument())) != null) {
               // Here buysell 0 selects the bid and any other value the adjusted ask, unlike the
               // position path, which tests for 1.
               double mktPrice = order.getBuysell() == 0 ? quote.getBid() : PriceCalculator.adjustAsk(quote.getAsk(), order.getAccount(), order.getInstrument());
               ret = InstrumentRegistry.getInstance().getCurrency(order.getInstrument()).formatPrice(mktPrice);
            }
         } else if(ID.equals("OpenPrice")) {
            // When either price is at least 1.0E-4 the larger one is shown: limit 1.3000 with stop
            // 0 shows the limit, while limit 0 with stop 1.2500 shows the stop, prefixed "(G)"
            // when getIsStopGuaranteed is 1.
            if (order.getLimitPrice() >= 1.0E-4D || order.getCurrentStopPrice() >= 1.0E-4D) {
               if(order.getLimitPrice() >= order.getCurrentStopPrice()) {
                  ret = InstrumentRegistry.getInstance().getCurrency(order.getInstrument()).formatPrice(order.getLimitPrice());
               } else {
                  String stopPrice = order.getIsStopGuaranteed() == 1 ? "(G)" : "";
                  stopPrice = stopPrice + InstrumentRegistry.getInstance().getCurrency(order.getInstrument()).formatPrice(order.getCurrentStopPrice());
                  ret = stopPrice;
               }
            } else {
               ret = "";
            }
         } else if(ID.equals("OpenTime")) {
            ret = TimeUtil.formatToDBTime(order.getOpenTime());
         } else if(ID.equals("OrderID")) {
            // Same "id(split)" form as positions, built from the order's own ID and split number.
            ret = order.getOrderID() + "(" + order.getOsplitNo() + ")";
         } else if(ID.equals("Rollover")) {
            ret = "";
         } else if(ID.equals("Rollover_BalanceCurrency")) {
            ret = "";
         } else if(ID.equals("StopMove")) {
            ret = "";
         } else if(ID.equals("TradeType")) {
            String stopPrice = "";
            // The type text joins the stop or limit label with the side, e.g. a buy order with
            // stop price 1.25 gives the Stop label followed by the Buy label.
            if(order.getCurrentStopPrice() > 1.0E-5D) {
               stopPrice = Lang.TableHeader_Stop;
            } else {
               stopPrice = Lang.CommLabel_Limit;
            }

            ret = stopPrice + (order.getBuysell() == 1?Lang.CommLabel_Buy:Lang.CommLabel_Sell);
         } else if(ID.equals("UsedMargin")) {
            ret = "";
         } else if(ID.equals("UsedMargin_BalanceCurrency")) {
            ret = "";
         }
      }

      return ret;
   }

   /**
    * Lays out an order cell like the position path but without the TradeTable cast, the instrument
    * icon or the selection checkbox.
    */
   private Component getTableCellRendererComponentWithID(JLabel label, JediFilterableSortTable table, TOrders4CFD order, boolean isSelected, boolean hasFocus, int row, int column, String ID) {
      JComponent tmpComp = this;
      String dispString = this.convertToText(order, ID);

      // Only the colour is reset here; the button icon relies on the clearing done in the
      // dispatcher.
      this.button.setForeground(Color.BLACK);
      QuoteData quote;
      if(ID.equals("Account")) {
         tmpComp = this.button;
         this.button.setText(dispString);
         this.button.setHorizontalAlignment(this.getHorizontalRendererAlignment(ID));
      } else {
         // StopMove is absent from this list, so for orders it falls through to the plain-text
         // branch.
         if (ID.equals("Instrument") || ID.equals("Limit") || ID.equals("Stop")) {
            tmpComp = this.button;
            this.button.setText(dispString);
            this.button.setHorizontalAlignment(this.getHorizontalRendererAlignment(ID));
         } else if (!ID.equals("BalanceCurrency") && !ID.equals("Commision")
                 && !ID.equals("ExpireTime") && !ID.equals("FloatPL") && !ID.equals("FloatPL_BalanceCurrency") && !ID.equals("OpenTime")
                 && !ID.equals("UsedMargin") && !ID.equals("UsedMargin_BalanceCurrency") && !ID.equals("Rollover") && !ID.equals("Rollover_BalanceCurrency")) {
            // Same flash rule as for positions: the current bid is compared with the last cached
            // quote.
            if(ID.equals("MktPrice")) {
               quote = InstrumentRegistry.getInstance().getQuote(order.getInstrument());
               QuoteData oldQuote = null;
               if (quote != null)
                 oldQuote =  QuoteCache.getLastQuote(quote.getInstrument());
               if (isNeedFlash(oldQuote, quote, false)) {
                 Color fColor = (quote.getBid() > oldQuote.getBid()) ? ClientColor.Color_Change_Rise : ClientColor.Color_Change_Fall;
                 this.button.setForeground(fColor);
               } else {
                 this.button.setForeground(Color.BLACK);
               }
               tmpComp = this.button;
               this.button.setText(dispString);
               this.button.setHorizontalAlignment(this.getHorizontalRendererAlignment(ID));
            } else {
               this.setText(dispString);
               this.setHorizontalAlignment(this.getHorizontalRendererAlignment(ID));
            }
         } else {
            this.setText(dispString);
            this.setHorizontalAlignment(this.getHorizontalRendererAlignment(ID));
         }
      }

      // No wrapper panel is built, so order rows never get the selection checkbox.
      return tmpComp;
   }
}
