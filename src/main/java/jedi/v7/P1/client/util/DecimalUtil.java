package jedi.v7.P1.client.util;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import jedi.v7.comm.datastruct.DB.BasicCurrency;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeConfigManager;

/** Number texts of the screens; values are rounded half up. */
public class DecimalUtil
{
	/** a format with exactly the given number of decimals */
	public static DecimalFormat createDecimalFormat(int digits)
	{
		// Digits 0 gives "0" and 3 gives "0.000"; a negative count acts as 0.
		StringBuilder pattern = new StringBuilder("0");
		for (int i = 0; i < digits; i++)
			pattern.append(i == 0 ? ".0" : "0");
		// US symbols keep the point as "." whatever the default locale. formatPOZDoubleParam
		// relies on this when it parses the text back.
		DecimalFormat format = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format;
	}

	public static String formatDoubleParam(double value, int digits)
	{
		return createDecimalFormat(digits).format(value);
	}

	/** like formatDoubleParam, with a "+" before positive values */
	public static String formatPOZDoubleParam(double value, int digits)
	{
		String text = formatDoubleParam(value, digits);
		// The sign is judged on the rounded text: 0.004 with 2 digits gives "0.00", without a "+".
		return value > 0 && Double.parseDouble(text) != 0 ? "+" + text : text;
	}

	/** an amount in the currency's digits (2 for an unknown currency), with thousands separators */
	public static String formatMoney(double value, String currency)
	{
		BasicCurrency c = currency == null ? null : TradeConfigManager.getInstance().getCurrency(currency);
		// Both a null name and an unknown currency fall back to 2 digits.
		int digits = c == null ? 2 : c.getDigit();
		DecimalFormat format = createDecimalFormat(digits);
		// The pattern has no grouping, so it is turned on here: 1234567.891 with 2 digits gives
		// "1,234,567.89".
		format.setGroupingUsed(true);
		format.setGroupingSize(3);
		return format.format(value);
	}

	public static String formatMoenyToSysCurrency(double value)
	{
		return formatMoney(value, CommDataUtil.getSysCurrencyShortName());
	}

	/** lots with up to two decimals: 1, 0.5, 0.25 */
	public static String formatTradeUnits(double lots)
	{
		// Trailing zeros are dropped: 1.0 gives "1" and 0.125 gives "0.13".
		DecimalFormat format = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
		format.setRoundingMode(RoundingMode.HALF_UP);
		return format.format(lots);
	}

	/** a price in the instrument's digits (digits + extra digit) */
	public static String formatPrice(double price, String instrument)
	{
		Instrument inst = InstrumentRegistry.getInstance().getInstrument3(instrument);
		// An unknown instrument gets the unrounded Double text. With 4 digits plus 1 extra, 1.2345
		// becomes "1.23450".
		return inst == null ? String.valueOf(price) : formatDoubleParam(price, inst.getDigits() + inst.getExtraDigit());
	}

	/** a ratio as a percentage with two decimals: 0.0123 -> "1.23%" */
	public static String getProfitLossPercent(double ratio)
	{
		return formatDoubleParam(ratio * 100, 2) + "%";
	}

	/** the margin level (equity / used margin) as a percentage: 1.5 -> "150.00%" */
	public static String formatAccountState(double ratio)
	{
		return getProfitLossPercent(ratio);
	}

	/** a rise or fall as a percentage: 0.0123 -> "1.23%" (the chart's status panel puts the "+" before a rise) */
	public static String formatUpDownFormat(double ratio)
	{
		return getProfitLossPercent(ratio);
	}
}
