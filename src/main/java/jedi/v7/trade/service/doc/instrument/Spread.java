/*
 * Holds a spread amount for one symbol, which PriceSnapshot adds to ask prices. clone is shallow,
 * which suffices because the fields are an immutable String and a double.
 */
package jedi.v7.trade.service.doc.instrument;

public final class Spread implements Cloneable {
	private String symbol;
	private double spread;

	private String getSymbol() {
		return this.symbol;
	}

	public final void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	/**
	* spread amount
	*/
	public final double getSpread() {
		return this.spread;
	}

	/**
	* spread amount
	*/
	public final void setSpread(double spread) {
		this.spread = spread;
	}

	/**
	* @see java.lang.Object#clone()
	*/
	@Override
	public final Object clone()
	throws CloneNotSupportedException {
		return super.clone();
	}
}
