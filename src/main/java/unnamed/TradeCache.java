/*
 * Indexes trades by ticket, and in lists by account and by instrument, and keeps one open position
 * summary per instrument. Each put or remove marks the trade's instrument dirty.
 * recalculateSummaries later rebuilds buy and sell totals only for instruments flagged TRUE and
 * then sets their flags to FALSE. Flag changes and summary rebuilds run under the dirtyInstruments
 * lock, but the three trade maps are changed outside it. As in OrderCache, a put first removes any
 * trade with the same ticket.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.OpenPositionSummary;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 交易记录缓存信息
 */
public final class TradeCache {

    private HashMap tradesByAccount;
    private HashMap tradesByInstrument;
    private HashMap tradesById;
    /**
     * Keyed by instrument name and created lazily by recalculateSummaries; removing trades never
     * deletes a summary, only clear does.
     */
    private HashMap openPositionSummaries;
    /**
     * Maps an instrument to Boolean, where TRUE means its summary must be rebuilt; an instrument
     * with no entry is never recomputed. The map also serves as the lock object.
     */
    private HashMap dirtyInstruments;

    public TradeCache() {
        tradesByAccount = new HashMap();
        tradesByInstrument = new HashMap();
        tradesById = new HashMap();
        openPositionSummaries = new HashMap();
        dirtyInstruments = new HashMap();
    }

    /**
     * Returns the live stored list; an unknown account gives a new, unstored empty list.
     */
    public final ArrayList getTradesByAccount(Long accountId) {
        ArrayList at = (ArrayList) tradesByAccount.get(accountId);
        if (at == null)
            return new ArrayList();
        else
            return at;
    }

    private ArrayList getTradesByInstrument(String instrument) {
        ArrayList at = (ArrayList) tradesByInstrument.get(instrument);
        if (at == null)
            return new ArrayList();
        else
            return at;
    }

    public final TTrade4CFD[] listTrades() {
        return (TTrade4CFD[]) tradesById.values().toArray(new TTrade4CFD[0]);
    }

    private TTrade4CFD getTrade(Long ticket) {
        return (TTrade4CFD) tradesById.get(ticket);
    }

    /**
     * Walks the instruments that currently have a trade list, skips those without a TRUE flag, and
     * rebuilds each remaining summary from scratch. Returns the names of the instruments whose
     * summary was rebuilt.
     */
    private HashSet recalculateSummaries() {
        HashSet affectedInstruments;
        Instrument instrument;
        OpenPositionSummary summary;
        double buyAmount, sellAmount, buyCost, sellCost, buyPL, sellPL;

        affectedInstruments = new HashSet();
        synchronized (dirtyInstruments) {
            Object instIds[] = tradesByInstrument.keySet().toArray();
            for (int i = 0; i < instIds.length; i++) {
                if (dirtyInstruments.containsKey(instIds[i])) {
                    boolean isDirty = ((Boolean) dirtyInstruments.get(instIds[i])).booleanValue();
                    if (!isDirty)
                        continue;
                    ArrayList trades = (ArrayList) tradesByInstrument.get(instIds[i]);
                    if (openPositionSummaries.containsKey(instIds[i])) {
                        summary = (OpenPositionSummary) openPositionSummaries.get(instIds[i]);
                    } else {
                        summary = new OpenPositionSummary();
                        summary.setInstrument((String) instIds[i]);
                        openPositionSummaries.put(summary.getInstrument(), summary);
                    }
                    buyAmount = sellAmount = 0D;
                    buyCost = sellCost = 0D;
                    buyPL = sellPL = 0D;
                    // The registry supplies the lot size: each trade's amount is its lots times
                    // the instrument's amount per lot.
                    instrument = InstrumentRegistry.getInstance().getInstrument3((String) instIds[i]);
                    // An instrument whose trades were all removed still has an empty list here, so
                    // its summary is reset to zeros rather than kept.
                    for (int j = 0; j < trades.size(); j++) {
                        TTrade4CFD trade = (TTrade4CFD) trades.get(j);
                        // A buy/sell code of 1 counts as a buy; any other value counts as a sell.
                        if (trade.getBuySell() == 1) {
                            buyAmount += trade.getLots() * instrument.getAmountPerLot();
                            // Cost weights the open price by amount, so the average price is
                            // amount-weighted. Example: 2 lots at 1.10 and 1 lot at 1.40, with
                            // 100000 per lot, give buyCost 220000 + 140000 = 360000 and buyAmount
                            // 300000, so the average is 1.20.
                            buyCost += trade.getLots() * instrument.getAmountPerLot() * trade.getOpenPrice();
                            buyPL += trade.get_floatPL();
                        } else {
                            sellAmount += trade.getLots() * instrument.getAmountPerLot();
                            sellCost += trade.getLots() * instrument.getAmountPerLot() * trade.getOpenPrice();
                            sellPL += trade.get_floatPL();
                        }
                    }
                    summary.setBuyAmmount(buyAmount);
                    // An amount at or below 0.0001 counts as an empty side and gets average 0,
                    // which avoids dividing by zero.
                    summary.setBuyAvePrice(buyAmount > 0.0001D ? buyCost / buyAmount : 0D);
                    summary.setBuyPL(buyPL);
                    summary.setSellAmmount(sellAmount);
                    summary.setSellAvePrice(sellAmount > 0.0001D ? sellCost / sellAmount : 0D);
                    summary.setSellPL(sellPL);
                    // Clearing the flag makes later calls skip this instrument until a put or
                    // remove marks it again.
                    dirtyInstruments.put(instIds[i], Boolean.FALSE);
                    affectedInstruments.add(summary.getInstrument());
                }
            }
        }
        return affectedInstruments;
    }

    private OpenPositionSummary getOpenPositionSummary(String instrument) {
        return (OpenPositionSummary) openPositionSummaries.get(instrument);
    }

    /**
     * An unknown ticket changes nothing and sets no flag; otherwise the first entry with the same
     * ticket is dropped from the trade's instrument list and account list.
     */
    final void removeTrade(Long ticket) {
        TTrade4CFD trade;
        trade = (TTrade4CFD) tradesById.remove(ticket);
        if (trade != null) {
            for (Iterator iterator = ((ArrayList) tradesByInstrument
                            .get(trade.getInstrument())).iterator(); iterator.hasNext();) {
                TTrade4CFD current = (TTrade4CFD) iterator.next();
                if (current.getTicket() == ticket.longValue()) {
                    iterator.remove();
                    break;
                }
            }
            for (Iterator iterator1 = ((ArrayList) tradesByAccount.get(trade
                            .getAccount())).iterator(); iterator1.hasNext();) {
                TTrade4CFD current = (TTrade4CFD) iterator1.next();
                if (current.getTicket() == ticket.longValue()) {
                    iterator1.remove();
                    break;
                }
            }
            // Marks the instrument after the lists change, so the next recalculation sees the
            // smaller list.
            synchronized (dirtyInstruments) {
                dirtyInstruments.put(trade.getInstrument(), Boolean.TRUE);
            }
        }
    }

    /**
     * Remove-then-add makes a repeated put of a ticket a replace. If the instrument changed, both
     * the old and the new instrument end up flagged dirty.
     */
    final void putTrade(TTrade4CFD trade) {
        Object obj = trade.getTicket();
        removeTrade(((Long) (obj)));
        tradesById.put(((Long) (obj)), trade);
        obj = (ArrayList) tradesByAccount.get(trade.getAccount());
        if (obj == null) {
            tradesByAccount.put(trade.getAccount(), obj = new ArrayList());
        }
        ((ArrayList) (obj)).add(trade);
        obj = (ArrayList) tradesByInstrument.get(trade.getInstrument());
        if (obj == null) {
            tradesByInstrument.put(trade.getInstrument(), obj = new ArrayList());
        }
        ((ArrayList) (obj)).add(trade);
        synchronized (dirtyInstruments) {
            dirtyInstruments.put(trade.getInstrument(), Boolean.TRUE);
        }
    }

    /**
     * Puts in array order, so the last trade with a given ticket wins.
     */
    final void putTrades(TTrade4CFD trades[]) {
        for (int i = 0; i < trades.length; i++)
            putTrade(trades[i]);

    }

    /**
     * Empties the trade indexes and summaries. Then, if the registry returns instruments, it puts
     * a TRUE flag keyed by each of them.
     */
    final void clear() {
        tradesByAccount.clear();
        tradesByInstrument.clear();
        tradesById.clear();
        // The registry is read before the lock is taken, so the lock is held only for the map
        // updates.
        Instrument instruments[] = InstrumentRegistry.getInstance().getInstruments();
        synchronized (dirtyInstruments) {
            openPositionSummaries.clear();
            if (instruments != null)
                for (int i = 0; i < instruments.length; i++) {
                    dirtyInstruments.put(instruments[i], Boolean.TRUE);
                }

        }
    }



}
