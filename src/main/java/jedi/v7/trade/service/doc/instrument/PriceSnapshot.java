package jedi.v7.trade.service.doc.instrument;

/**
 * Quote for one instrument. The ask is stored without spread, and group and account spreads are
 * added each time it is read.
 */
public final class PriceSnapshot implements Cloneable {

	//Instrument code
	private String instrumentCode;

	// bid price
	private double bid;

	// ask price
	private double ask;

	//floating group spread
	private Spread groupSpread = null;

	//floating account spread
	private Spread accountSpread = null;

	// prev bid
	private double prevBid;

	// prev ask
	private double prevAsk;

	//fixed price
	private double fixedPrice;

	private boolean dataValid = false;

	private boolean dayChanged = false;

	private boolean checked;

	private long timestamp;

	private String remark;

	/**
	 * The timestamp is fixed when the object is built. The constructor is package-private, so
	 * snapshots are created only inside this package.
	 */
	PriceSnapshot() {
		this.timestamp = System.currentTimeMillis();
	}

	public final String getInstrumentCode() {
		return this.instrumentCode;
	}

	public final void setInstrumentCode(String instrumentCode) {
		this.instrumentCode = instrumentCode;
	}

	/**
	* bid price
	*/
	public final double getBid() {
		return this.bid;
	}

	/**
	* bid price
	*/
	public final void setBid(double close) {
		this.bid = close;
	}

	/**
	* ask price with spread
	*/
	public final double getAskWithSpread() {
		// Example: ask 1.2000 plus group spread 0.0002 plus account spread 0.0001 gives 1.2003. A
		// null spread adds nothing.
		double out = this.ask;
		if (groupSpread != null) {
			out += groupSpread.getSpread();
		}
		if(accountSpread!=null){
			out+=accountSpread.getSpread();
		}
		return out;
	}

	/**
	* ask price without spread
	*/
	public final void setAsk(double ask) {
		this.ask = ask;
	}

	/**
	* calculate the floating profit
	* 
	* @param lotSize
	* @param openPrice the open price
	* @param buyOrSell the side of this position; 1 closes at the bid, any other value at the ask
	*/
	public final double calcFloatingProfit(double lotSize, double openPrice, int buyOrSell) {
		// Side 1 closes at the bid (type 0). Any other side closes at the ask with spread (type
		// 1). Example: side 1, open 1.1000, bid 1.1050, lot 10000 gives 50.
		double closePrice = this.getPrice(buyOrSell == 1 ? 0 : 1);
		if(buyOrSell==1){
			return (closePrice - openPrice) * lotSize;
		}else{
			return (openPrice-closePrice)*lotSize;
		}
	}


	/**
	* the price of the given type multiplied by the factor
	*/
	private double applyPrice(double factor, int typePrice) {
		double p = this.getPrice(typePrice);
		return p * factor;
	}

	private long getTimestamp() {
		return this.timestamp;
	}

	private Spread getGroupSpread() {
		return this.groupSpread;
	}

	public final void setGroupSpread(Spread groupSpread) {
		this.groupSpread = groupSpread;
	}

	private Spread getAccountSpread() {
		return accountSpread;
	}

	public final void setAccountSpread(Spread accountSpread) {
		this.accountSpread = accountSpread;
	}

	/**
	* @see java.lang.Object#clone()
	*/
	@Override
	public final Object clone() throws CloneNotSupportedException {
		// super.clone copies fields shallowly, so both spreads are cloned to let a copy's spreads
		// change without touching this one.
		PriceSnapshot clone = (PriceSnapshot) super.clone();
		if (this.groupSpread != null) {
			clone.groupSpread = (Spread) this.groupSpread.clone();
		}
		if (this.accountSpread != null) {
			clone.accountSpread = (Spread) this.accountSpread.clone();
		}
		return clone;
	}

	public final void setPrevBid(double prevBid) {
		this.prevBid = prevBid;
	}

	public final void setPrevAsk(double prevAsk) {
		this.prevAsk = prevAsk;
	}

	private double getPrevBid() {
		return this.prevBid;
	}

	private double getPrevAskWithSpread() {
		// A previous ask at or below 0.00001 (the builder sets 0.0 when there is no previous
		// quote) is returned as is, so no spread is added to an absent price.
		if (this.prevAsk <= 0.00001D) {
			return this.prevAsk;
		}
		double out = this.prevAsk;
		if (this.groupSpread != null) {
			out += this.groupSpread.getSpread();
		}
		if (this.accountSpread != null) {
			out += this.accountSpread.getSpread();
		}
		return out;
	}

	/**
	* the fixed price if set; otherwise type 1 gives the ask with spread, any other type the bid
	*/
	public final double getPrice(int typePrice) {
		// A fixed price above 0.0001 overrides both sides. The default 0 never does.
		if (this.fixedPrice > 0.0001D) {
			return this.fixedPrice;
		}
		if (typePrice == 1) {
			return getAskWithSpread();
		}
		return this.bid;
	}

	private void setFixedPrice(double fixedPrice) {
		this.fixedPrice = fixedPrice;
	}

	private boolean isDataValid() {
		return this.dataValid;
	}

	public final void setDataValid(boolean dataValid) {
		this.dataValid = dataValid;
	}

	private boolean isDayChanged() {
		return this.dayChanged;
	}

	public final void setDayChanged(boolean dayChanged) {
		this.dayChanged = dayChanged;
	}

	private String getRemark() {
		return this.remark;
	}

	private void setRemark(String remark) {
		this.remark = remark;
	}
	
}
