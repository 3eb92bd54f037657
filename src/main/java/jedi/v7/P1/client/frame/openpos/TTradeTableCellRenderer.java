/*
 * Renders every cell of an open-positions table, where a row value is either a single trade or an
 * aggregated position summary, choosing the text, alignment, colour and component by the model
 * column. Most columns reuse the label from the default renderer. Some trade columns instead
 * return one shared toggle button that shows the instrument icon or price-related values. Prices
 * and currencies are looked up live from the instrument registry, account cache, trade config and
 * quote cache on every paint. The current quote is compared with an earlier cached quote to colour
 * price moves as rises or falls.
 */
package jedi.v7.P1.client.frame.openpos;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientFont;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientToggleButton;
import jedi.v7.P1.client.frame.price.QuoteCache;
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
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.AccountCache;
import unnamed.PriceCalculator;
import unnamed.TradeConfigManager;
import unnamed.TradeRules;

public class TTradeTableCellRenderer extends DefaultTableCellRenderer {

	/**
	 * A single button instance is shared by every button cell, so each render call must reset its
	 * icon, foreground and selection before use.
	 */
	private GradientToggleButton button = new GradientToggleButton();
	private Font origFont;

	public TTradeTableCellRenderer() {
		// The button is styled once here because the same instance is reused for all rows.
		JEDIUIUtil.initJEDIToggleButtonColor(button);
		button.setMargin(new Insets(1, 1, 1, 1));
		button.setLabelMargin(new Insets(0, 0, 0, 0));
		button.setBorder(BorderFactory.createLineBorder(Color.WHITE, 1));
		origFont = ClientFont.Font_DefaultTableCellRenderer;
	}

	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		JLabel generalLabel = (JLabel) super.getTableCellRendererComponent(table, value, isSelected,
				hasFocus, row, column);
		// The default renderer hands back the same label each time, so the font is restored here
		// in case an earlier cell changed it.
		generalLabel.setFont(origFont);

		JComponent cell = generalLabel;
		button.setIcon(null);
		button.setForeground(Color.BLACK);
		// Unselected rows alternate background by parity, with even rows using bg1 and odd rows
		// bg2. Selected rows keep the selection colours set by the default renderer and show the
		// button pressed.
		if (!isSelected) {
			generalLabel.setBackground(row % 2 == 0 ? ClientColor.Color_TableCell_bg1
					: ClientColor.Color_TableCell_bg2);
			generalLabel.setForeground(ClientColor.Color_TableCell_UnSelected_Defaultfg);
			button.setSelected(false);
		} else
			button.setSelected(true);
		generalLabel.setHorizontalAlignment(SwingConstants.CENTER);
		// Converting to the model index keeps each column bound to the same field when the user
		// drags columns into another order.
		int realColumn = table.convertColumnIndexToModel(column);
		// Text stays empty for any case that does not set it, which blanks the reused component
		// rather than leaving an earlier cell's text.
		String text = "";
		generalLabel.setIcon(null);
		generalLabel.setHorizontalAlignment(SwingConstants.CENTER);

		if (value instanceof TTrade4CFD) {
			TTrade4CFD trade = (TTrade4CFD) value;

			switch (realColumn) {
			case 0: {
				text = GlobeParamSet.getInstrumentTag(trade.getInstrument());
				cell = button;
				button.setHorizontalAlignment(SwingConstants.LEFT);
				button.setIcon(IconUtil.getTradeIcon(trade.getInstrument()));
			}break;
			case 1: {
				text = trade.getTicket() + "(" + trade.getSplitNo() + ")";
				generalLabel.setHorizontalAlignment(SwingConstants.CENTER);
			}break;
			case 2: {
				text = trade.getAccount() + "";
			}break;
			case 3: {
				// A buySell value of 1 marks a buy, so a buy of 2 lots shows "+" followed by the
				// formatted 2, and any other value shows "-".
				text = (trade.getBuySell() == 1 ? "+" : "-");
				text += DecimalUtil.formatTradeUnits(trade.getLots());
			}break;
			case 4: {
				text = trade.getBuySell() == 1 ? Lang.CommLabel_Buy
						: Lang.CommLabel_Sell;
			}break;
			case 5: {
				text = InstrumentRegistry.getInstance()
						.getCurrency(trade.getInstrument()).formatPrice(trade.getOpenPrice());
			}break;
			case 6: {
				cell = button;
				QuoteData quote = InstrumentRegistry.getInstance().getQuote(
						trade.getInstrument());
				QuoteData oldQuote = null;
				if (quote != null) {
					// A buy is valued at the bid. Any other side uses the ask after the
					// per-account adjustment.
					double curPrice = (trade.getBuySell() == 1 ? quote.getBid()
							: PriceCalculator.adjustAskForAccount(quote.getAsk(), trade.getAccount(),
									trade.getInstrument()));
					text = InstrumentRegistry.getInstance()
							.getCurrency(trade.getInstrument()).formatPrice(curPrice);
					oldQuote = QuoteCache.getLastQuote(quote.getInstrument());
				}
				button.setHorizontalAlignment(SwingConstants.LEFT);
				// The result does not depend on the order of the two quotes, because the check
				// uses absolute differences. Colour follows the bid even for sell trades, whose
				// shown price comes from the ask.
				if (isNeedFlash(oldQuote, quote, false)) {
					button.setForeground(quote.getBid() > oldQuote.getBid() ? ClientColor.Color_Change_Rise
							: ClientColor.Color_Change_Fall);
				}else{
					button.setForeground(Color.BLACK);
				}   
			}break;
			case 7: {
				cell = button;
				TOrders4CFD orderTrade;
				// The stop price shows only when the trade links to an order found in the account
				// cache and the stop exceeds 0.00001. A zero or missing stop leaves the cell
				// blank.
				if (trade.getCorOrderID() > 0
						&& (orderTrade = AccountCache.getInstance().getOrder(
								trade.getCorOrderID())) != null
						&& orderTrade.getCurrentStopPrice() > 0.00001) {
					text = InstrumentRegistry.getInstance()
							.getCurrency(trade.getInstrument())
							.formatPrice(orderTrade.getCurrentStopPrice());
				}
			}break;
			case 8: {
				cell = button;
				TOrders4CFD orderTrade;
				if (trade.getCorOrderID() > 0
						&& (orderTrade = AccountCache.getInstance().getOrder(
								trade.getCorOrderID())) != null
						&& orderTrade.getStopMoveGap() > 0.00001) {
					text = orderTrade.getStopMoveGap() + "";
				}
			}break;
			case 9: {
				cell = button;
				TOrders4CFD orderTrade;
				if (trade.getCorOrderID() > 0
						&& (orderTrade = AccountCache.getInstance().getOrder(
								trade.getCorOrderID())) != null
						&& orderTrade.getLimitPrice() > 0.00001) {
					text = InstrumentRegistry.getInstance()
							.getCurrency(trade.getInstrument())
							.formatPrice(orderTrade.getLimitPrice());
				}
			}break;
			case 10: {
				text = CommDataUtil.getCurrencyShortName(trade.getInstrument());
			}break;
			case 11: {
				// Floating P/L shows only after the trade's figures have been fixed, and "--"
				// shows until then.
				if (trade.is_hasBeenFixed()) {
					String currencyName = InstrumentRegistry.getInstance()
							.getInstrument3(trade.getInstrument()).getCurrencyName();
					text = DecimalUtil.formatMoney(trade.get_floatPL(), currencyName) + " "
							+ CommDataUtil.getCurrencyShortName(trade.getInstrument());
					generalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
					// Scaling by 100000 and rounding means a tiny loss counts as non-negative. For
					// example, -0.000004 becomes -0.4, which rounds to 0, so it gets the rise
					// colour.
					if (Math.round(trade.get_floatPL() * 100000d) >= 0) {
						generalLabel.setForeground(ClientColor.Color_Change_Rise);
					} else {
						generalLabel.setForeground(ClientColor.Color_Change_Fall);
					}
				} else {
					text = "--";
				}
			}break;
			case 12: {
				if (trade.is_hasBeenFixed()) {
					String currencyName = InstrumentRegistry.getInstance()
							.getInstrument3(trade.getInstrument()).getCurrencyName();
					generalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
					if (Math.round(trade.get_floatPL() * 100000d) >= 0) {
						generalLabel.setForeground(ClientColor.Color_Change_Rise);
					} else {
						generalLabel.setForeground(ClientColor.Color_Change_Fall);
					}
					// The P/L is converted from the instrument's currency into the account's base
					// currency for display.
					String basicCurrency = AccountCache.getInstance()
							.getAccountStore(trade.getAccount()).getBasicCurrency();
					double convayment = 0.0;
					// A failed conversion shows as zero in the base currency rather than breaking
					// the paint.
					try {
						convayment = TradeRules.convertCurrency(currencyName, trade.get_floatPL(),
								basicCurrency, trade.getAccount());
					} catch (Exception e) {
						convayment = 0;
					}
					text = DecimalUtil.formatMoney(convayment, basicCurrency);
				} else {
					text = "--";
				}
			}break;
			case 13: {
				BasicCurrency curr = TradeConfigManager.getInstance().getCurrency(
						trade.getCommision_currency());
				// "Err" shows when the commission currency has no configuration entry, because its
				// digit count is needed for formatting.
				if (curr == null) {
					text = "Err";
				} else {
					text = DecimalUtil.formatPOZDoubleParam(trade.getCommision_4Open(),
							curr.getDigit())
							+ " " + trade.getCommision_currency();
				}
				generalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			}break;
			case 14: {
				String basicCurrency = AccountCache.getInstance()
						.getAccountStore(trade.getAccount()).getBasicCurrency();
				double convayment = 0.0;
				try {
					// Opening commission converted to the account's base currency, with zero shown
					// if the conversion throws.
					convayment = TradeRules.convertCurrency(trade.getCommision_currency(),
							trade.getCommision_4Open(), basicCurrency, trade.getAccount());
				} catch (Exception e) {
					convayment = 0;
				}
				text = DecimalUtil.formatMoney(convayment, basicCurrency);
				generalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			}break;
			case 15: {
				String currency = InstrumentRegistry.getInstance()
						.getInstrument3(trade.getInstrument()).getCurrencyName();
				BasicCurrency curr = TradeConfigManager.getInstance().getCurrency(currency);
				// Rollover is formatted with the digit count of the instrument's currency, and
				// "Err" shows if that currency is not configured.
				if (curr == null) {
					text = "Err";
				} else {
					text = DecimalUtil.formatPOZDoubleParam(trade.getRollover(), curr.getDigit())
							+ " " + CommDataUtil.getCurrencyShortName(trade.getInstrument());
				}
				generalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			}break;
			case 16: {
				String currency = InstrumentRegistry.getInstance()
						.getInstrument3(trade.getInstrument()).getCurrencyName();
				String basicCurrency = AccountCache.getInstance()
						.getAccountStore(trade.getAccount()).getBasicCurrency();
				double convayment = 0.0;
				try {
					// Rollover converted into the account's base currency, falling back to zero on
					// any exception.
					convayment = TradeRules.convertCurrency(currency, trade.getRollover(), basicCurrency,
							trade.getAccount());
				} catch (Exception e) {
					convayment = 0;
				}
				text = DecimalUtil.formatMoney(convayment, basicCurrency);
				generalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			}break;
			case 17: {
				String currencyName = InstrumentRegistry.getInstance()
						.getInstrument3(trade.getInstrument()).getCurrencyName();
				// Margin held by this trade, shown in the instrument's currency.
				text = DecimalUtil.formatMoney(trade.get_marginOccupied4OpenTrade(), currencyName)
						+ " " + CommDataUtil.getCurrencyShortName(trade.getInstrument());
				generalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			}break;
			case 18: {
				text = TimeUtil.formatToDBTime(trade.getOpenTime());
			} break;
			}
		}else if (value instanceof OpenPositionSummary) {
			// Summary rows use their own column layout with fewer columns, and they always render
			// through the label rather than the button.
			OpenPositionSummary trade = (OpenPositionSummary) value;

			switch (realColumn) {
			case 0: {
				text = GlobeParamSet.getInstrumentTag(trade.getInstrument());
				generalLabel.setHorizontalAlignment(SwingConstants.LEFT);
			}break;
			case 1: {
				text = trade.getAccount()+ "";
			}break;
			case 2: {
				// isBuy chooses the sign, as buySell does for single trades.
				text = (trade.isBuy() ? "+" : "-");
				text += DecimalUtil.formatTradeUnits(trade.getLots());
			}break;
			case 3: {
				text = InstrumentRegistry.getInstance()
							.getCurrency(trade.getInstrument()).formatPrice(trade.getOpenPrice());
			}break;
			case 4: {
				QuoteData quote = InstrumentRegistry.getInstance().getQuote(
						trade.getInstrument());
				QuoteData oldQuote = null;
				if (quote != null) {
					double curPrice = (trade.isBuy() ? quote.getBid()
							: PriceCalculator.adjustAskForAccount(quote.getAsk(), trade.getAccount(),
									trade.getInstrument()));
					text = InstrumentRegistry.getInstance()
							.getCurrency(trade.getInstrument()).formatPrice(curPrice);
					// The summary price compares against QuoteCache.getPreviousQuote, while the
					// trade price column uses getLastQuote.
					oldQuote = QuoteCache.getPreviousQuote(quote.getInstrument());
				}
				generalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				if (isNeedFlash(oldQuote, quote, false)) {
					generalLabel.setForeground(quote.getBid() > oldQuote.getBid() ? ClientColor.Color_Change_Rise
							: ClientColor.Color_Change_Fall);
				}else{
					generalLabel.setForeground(Color.BLACK);
				}  
			} break;
			case 5: {
				// Summary money values are already held in the account's base currency, so they
				// are formatted with it and not converted.
				String currencyName = AccountCache.getInstance()
						.getAccountStore(trade.getAccount()).getBasicCurrency();
				text = DecimalUtil.formatMoney(trade.getFloatPL(), currencyName)
						;
				generalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
				// The same rounding rule as single trades decides the rise or fall colour.
				if (Math.round(trade.getFloatPL() * 100000d) >= 0) {
					generalLabel.setForeground(ClientColor.Color_Change_Rise);
				} else {
					generalLabel.setForeground(ClientColor.Color_Change_Fall);
				}
			} break;
			case 6: {
				String currencyName = AccountCache.getInstance()
						.getAccountStore(trade.getAccount()).getBasicCurrency();
				text = DecimalUtil.formatMoney(trade.getCommission(), currencyName)
						;
				generalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			}break;
			case 7: {
				String currencyName = AccountCache.getInstance()
						.getAccountStore(trade.getAccount()).getBasicCurrency();
				text = DecimalUtil.formatMoney(trade.getRollover(), currencyName)
						;
				generalLabel.setHorizontalAlignment(SwingConstants.RIGHT);
			}break;
			}
		}

		// Text goes onto whichever component the column chose, so a button cell's label keeps
		// whatever text it had before and is not what gets painted.
		if (cell instanceof JLabel) {
			((JLabel) cell).setText(text);
		} else if (cell instanceof JButton) {
			((JButton) cell).setText(text);
		}
		return cell;
	}

	// True when both quotes exist, differ in time and the compared price moved
	private boolean isNeedFlash(QuoteData curQuote, QuoteData lastQuote, boolean needAsk) {
		// A missing current or cached quote never flashes.
		if (curQuote == null || lastQuote == null)
			return false;
		// Quotes with the same timestamp never flash, even if their prices differ.
		if (curQuote.getQuoteTime() != lastQuote.getQuoteTime()) {
			if (needAsk) {
				// Moves of 0.00001 or less count as no change. For example, a bid going from
				// 1.10000 to 1.100005 does not flash.
				if (Math.abs(lastQuote.getAsk() - curQuote.getAsk()) > 0.00001) {
					return true;
				}
			} else {
				if (Math.abs(lastQuote.getBid() - curQuote.getBid()) > 0.00001) {
					return true;
				}
			}
		}
		return false;
	}
}
