/*
 * Collects one row of cell values as strings, formatting each value by its type as it is appended,
 * so list order is call order. Prices use the instrument's own formatter when the registry knows
 * the code, and otherwise a pattern with up to five decimals. Amounts keep up to two decimals, and
 * dates use a pattern precise to the second.
 */
package unnamed;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshotBuilder;

public final class CsvRowBuilder {
	private DecimalFormat priceFormat;

	private SimpleDateFormat dateFormat;
	
	private DecimalFormat amountFormat;

	private ArrayList values;

	public CsvRowBuilder() {
		super();
		// The # pattern drops trailing zeros, so 1.5 formats as "1.5" and 1.234567 rounds to
		// "1.23457".
		this.priceFormat = new DecimalFormat("#.#####");
		this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		this.amountFormat=new DecimalFormat("#.##");
		this.values = new ArrayList();
	}

	public final void addText(String text) {
		this.values.add(text);
	}
	public final void addAmount(double amount){
		this.values.add(this.amountFormat.format(amount));
	}

	public final void addPrice(double price, String instrumentCode) {
		// A null code still appends an empty cell instead of skipping one, so later cells stay in
		// their columns.
		if(instrumentCode==null){
			this.values.add("");
			return;
		}
		PriceSnapshotBuilder builder=InstrumentRegistry.getInstance().getCurrency(instrumentCode);
		if (builder!=null) {
			this.values.add(builder.formatPrice(price));
		} else {
			this.values.add(this.priceFormat.format(price));
		}
	}

	public final void addInt(int iValue) {
		this.values.add(String.valueOf(iValue));
	}

	public final void addLong(long lValue) {
		this.values.add(String.valueOf(lValue));
	}

	public final void addDate(Date date) {
		this.values.add(this.dateFormat.format(date));
	}

	/**
	 * Returns the live list rather than a copy, so any change the caller makes shows up in this
	 * builder.
	 */
	public final ArrayList getValues() {
		return this.values;
	}

	private void clearValues() {
		this.values.clear();
	}

}
