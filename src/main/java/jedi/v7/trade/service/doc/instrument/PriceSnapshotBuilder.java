/*
 * Turns an instrument code into price data. The code constructor looks the instrument up in
 * InstrumentRegistry once and derives a point size and a fixed-precision NumberFormat from its
 * digits. buildSnapshot then reads the current and previous registry quotes into a new
 * PriceSnapshot. The two spread methods scale each configured spread2Add by that point size, and
 * the format methods all share the one formatter.
 */
package jedi.v7.trade.service.doc.instrument;

import java.text.NumberFormat;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.InstrumentsAccountCfg;
import jedi.v7.comm.datastruct.DB.InstrumentsGroupCfg;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.exception.KeyNotFindException;

public class PriceSnapshotBuilder {
	 private String code;
	  private double pointSize;
	  private NumberFormat priceFormat;
	 
	  public PriceSnapshotBuilder(String code) throws KeyNotFindException {
		    this.code = code;
		    Instrument ii = InstrumentRegistry.getInstance().getInstrument3(code);
		    if (ii == null) {
		      throw new KeyNotFindException(code);
		    }

		    // Divides 1.0 by ten once per digit, so 5 digits give a point size of 0.00001.
		    double ps = 1.0;
		    for (int i = 0; i < ii.getDigits(); i++)
		      ps /= 10.0D;
		    this.pointSize = ps;

		    this.priceFormat = NumberFormat.getInstance();
		    // Minimum and maximum fraction digits are equal, so with digits 5 and extra digit 1
		    // the price 1.1 prints as "1.100000". The separator follows the default locale.
		    this.priceFormat.setMinimumFractionDigits(ii.getDigits() + ii.getExtraDigit());
		    this.priceFormat.setMaximumFractionDigits(ii.getDigits() + ii.getExtraDigit());
		    this.priceFormat.setGroupingUsed(false);
		  }

	  /**
	   * Leaves code and priceFormat null and pointSize 0, so both spread methods return 0 and
	   * formatPrice throws NullPointerException when it synchronizes on the null formatter.
	   */
	  public PriceSnapshotBuilder() {}
	  
	  
	  public final PriceSnapshot buildSnapshot()
	  {
	    
	    PriceSnapshot snapshot = new PriceSnapshot();
	    snapshot.setInstrumentCode(this.code);
	    QuoteData qd = InstrumentRegistry.getInstance().getQuote(this.code);
	    // Set first so that dayChanged stays true when there is no previous quote.
	    snapshot.setDayChanged(true);
	    // Both bid and ask must exceed 0.0001. Otherwise the checked Exception escapes through
	    // rethrow without a throws clause.
	    if (!((qd != null) && (qd.getBid() > 0.0001D) && (qd.getAsk() > 0.0001D))) {
	      // the checked exception leaves this method undeclared
	      throw rethrow(new Exception("PriceSnapShot can't get quote data for " + this.code));
	    }
	    snapshot.setBid(qd.getBid());
	    snapshot.setAsk(qd.getAsk());
	    QuoteData qd1 = InstrumentRegistry.getInstance().getPreviousQuote(this.code);
	    snapshot.setDataValid(true);
	    if (qd1 != null) {
	      snapshot.setPrevBid(qd1.getBid());
	      snapshot.setPrevAsk(qd1.getAsk());
	      // The days are compared ignoring case. A differing day marks the previous prices as
	      // belonging to another session.
	      if (!qd1.getQuoteDay().equalsIgnoreCase(qd.getQuoteDay()))
	      {
	        snapshot.setDataValid(false);
	        snapshot.setDayChanged(true);
	      }
	      else {
	        snapshot.setDayChanged(false);
	      }
	    }
	    else {
	      // With no previous quote, prevAsk 0 makes PriceSnapshot's previous ask skip the spreads.
	      snapshot.setDataValid(false);
	      snapshot.setPrevBid(0.0D);
	      snapshot.setPrevAsk(0.0D);
	    }
	    return snapshot;
	  }
	 
	  private PriceSnapshot createSnapshot(double bid, double ask)
	  {
	    PriceSnapshot snapshot = new PriceSnapshot();
	    snapshot.setInstrumentCode(this.code);
	    snapshot.setBid(bid);
	    snapshot.setAsk(ask);
	    return snapshot;
	  }
	 
	 
	  /**
	   * A missing group config gives a zero spread rather than null, e.g. spread2Add 20 at point
	   * size 0.00001 gives 0.0002.
	   */
	  public final Spread getGroupSpread(String groupCode)
	  {
	    Spread out = new Spread();
	    out.setSymbol(this.code);
	    InstrumentsGroupCfg gdi = InstrumentRegistry.getInstance().getGroupCfg(groupCode, this.code);
	    double spd = 0.0D;
	    if (gdi != null)
	      spd = gdi.getSpread2Add() * this.pointSize;
	    out.setSpread(spd);
	    return out;
	  }
	 
	  public final Spread getAccountSpread(Long accountId)
	  {
	    Spread out = new Spread();
	    out.setSymbol(this.code);
	    InstrumentsAccountCfg acfg = InstrumentRegistry.getInstance().getAccountCfg(accountId, this.code);
	    double spd = 0.0D;
	    if (acfg != null)
	      spd = acfg.getSpread2Add() * this.pointSize;
	    out.setSpread(spd);
	    return out;
	  }
	 
	  public final double getPointSize()
	  {
	    return this.pointSize;
	  }
	 
	  public final String format(double price) { return formatPrice(price); }

	  /** a price difference (change) in the instrument's price format */
	  public final String formatAmount(double amount) { return formatPrice(amount); }

	  public final String formatPrice(double price)
	  {
	    // NumberFormat is not thread-safe, so concurrent callers take turns on the shared
	    // instance.
	    synchronized (this.priceFormat) {
	      return this.priceFormat.format(price);
	    }
	  }

	  /**
	   * The cast to T is erased, so any Throwable is thrown unchanged. The RuntimeException return
	   * type lets callers write "throw rethrow(...)".
	   */
	  @SuppressWarnings("unchecked")
	  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	    throw (T) thrown;
	  }

}
