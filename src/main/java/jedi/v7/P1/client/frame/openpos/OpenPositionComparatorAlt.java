/*
 * Orders open-position rows by the column that the inherited index selects. Trade rows
 * (TTrade4CFD) have columns 0 to 16, and aggregated OpenPositionItem rows have columns 0 to 6.
 * Mixed or other types, and an index with no case, compare as 0. Numeric columns treat differences
 * under 0.0001 as ties, except average price, which uses 1e-05. Live columns query
 * InstrumentRegistry quotes, AccountCache orders and account currencies, and TradeRules conversion
 * on every call, so repeated sorts may differ as that data changes.
 */
package jedi.v7.P1.client.frame.openpos;

import jedi.v7.P1.client.frame.component.ColumnComparator;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.TOrders4CFD;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeRules;
import unnamed.PriceCalculator;
import unnamed.AccountCache;

/**
 * Has no fields of its own; it depends only on the inherited index and the global caches.
 */
public final class OpenPositionComparatorAlt extends ColumnComparator
{

    /**
     * Follows the Comparator sign convention, ascending by the value derived for the selected
     * column.
     */
    @Override
    public final int compare(Object a, Object b)
    {
        TTrade4CFD ta, tb;
        // Both arguments must be trades; anything else falls through to the item branch or to
        // return 0.
        if (a instanceof TTrade4CFD && b instanceof TTrade4CFD)
        {
            ta = (TTrade4CFD) a;
            tb = (TTrade4CFD) b;
            // The same object is equal to itself without any fields being read.
            if (ta == tb)
            {
                return 0;
            }
            if (ta == null)
            {
                return -1;
            }
            if (tb == null)
            {
                return 1;
            }

            // Trade columns are numbered 0 to 16 here, and an unmatched index exits to return 0.
            switch (index)
            {
                case 0: // 汇率对
                    // Case is ignored, so "abc" and "ABC" tie.
                    return ta.getInstrument().compareToIgnoreCase(tb.getInstrument());
                case 1: // 交易号
                    // A three-way comparison avoids the overflow that subtracting ticket numbers
                    // could cause.
                    if (ta.getTicket() == tb.getTicket())
                    {
                        return 0;
                    } else if (ta.getTicket() > tb.getTicket())
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 2: // 账户
                    if (ta.getAccount() == tb.getAccount())
                    {
                        return 0;
                    } else if (ta.getAccount() > tb.getAccount())
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 3: // 成交手数
                    // Non-buys are signed negative, so a 3-lot sell (-3) sorts before a 1-lot sell
                    // (-1), and both come before any buy.
                    double la = signedLots(ta);
                    double lb = signedLots(tb);
                    // Values within 0.0001 are treated as the same.
                    if (Math.abs(la - lb) < 0.0001)
                    {
                        return 0;
                    } else if (la > lb)
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 4: // 成交方向
                    // Direction codes are subtracted, so codes 1 and 2 give -1.
                    return (ta.getBuySell() - tb.getBuySell());
                case 5: // 开仓价格
                    if (Math.abs(ta.getOpenPrice() - tb.getOpenPrice()) < 0.0001)
                    {
                        return 0;
                    } else if (ta.getOpenPrice() > tb.getOpenPrice())
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 6: // 市场价格
                    // A trade whose instrument has no quote counts as price 0.
                    la = marketPrice(ta);
                    lb = marketPrice(tb);
                    if (Math.abs(la - lb) < 0.0001)
                    {
                        return 0;
                    } else if (la > lb)
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 7: // 当前保护
                    // The stop comes from the linked order, or 0 when none is found.
                    la = currentStopPrice(ta);
                    lb = currentStopPrice(tb);
                    if (Math.abs(la - lb) < 0.0001)
                    {
                        return 0;
                    } else if (la > lb)
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 8: // 移动保护
                    TOrders4CFD orda = null, ordb = null;
                    // The gap stays 0 unless a linked order exists in AccountCache with a gap of
                    // at least 1, because an int above 1e-05 must be 1 or more.
                    int gapa = 0, gapb = 0;

                    if (ta.getCorOrderID() > 0)
                    {
                        orda = AccountCache.getInstance().getOrder(ta.getCorOrderID());
                        if (orda != null)
                        {
                            if (orda.getStopMoveGap() > 1e-05)
                            {
                                gapa = orda.getStopMoveGap();
                            }
                        }
                    }
                    if (tb.getCorOrderID() > 0)
                    {
                        ordb = AccountCache.getInstance().getOrder(tb.getCorOrderID());
                        if (ordb != null)
                        {
                            if (ordb.getStopMoveGap() > 1e-05)
                            {
                                gapb = ordb.getStopMoveGap();
                            }
                        }
                    }

                    // The result is the plain difference of gaps; 10 against 30 returns -20.
                    return gapa - gapb;
                case 9: // 获利限价
                    // The limit price comes from the linked order, or 0 when none is found.
                    la = limitPrice(ta);
                    lb = limitPrice(tb);
                    if (Math.abs(la - lb) < 0.0001)
                    {
                        return 0;
                    } else if (la > lb)
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 10: // 基准货币
                    // Compares the short currency names from CommDataUtil, ignoring case.
                    return (CommDataUtil.getCurrencyShortName(ta.getInstrument()).compareToIgnoreCase(CommDataUtil.getCurrencyShortName(tb.getInstrument())));
                case 11: // 点值盈亏
                    // Unfixed trades tie with each other and sort before fixed ones; only two
                    // fixed trades compare by floating P/L.
                    if ((!ta.is_hasBeenFixed()) && (!tb.is_hasBeenFixed()))
                    {
                        return 0;
                    }
                    if (!ta.is_hasBeenFixed())
                    {
                        return -1;
                    }
                    if (!tb.is_hasBeenFixed())
                    {
                        return 1;
                    }

                    if (Math.abs(ta.get_floatPL() - tb.get_floatPL()) < 0.0001)
                    {
                        return 0;
                    } else if (ta.get_floatPL() > tb.get_floatPL())
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 12: // 盈亏
                    // The fixed-status ordering is repeated before any currency conversion.
                    if ((!ta.is_hasBeenFixed()) && (!tb.is_hasBeenFixed()))
                    {
                        return 0;
                    }
                    if (!ta.is_hasBeenFixed())
                    {
                        return -1;
                    }
                    if (!tb.is_hasBeenFixed())
                    {
                        return 1;
                    }

                    String bca, bcb, acca, accb;
                    double rt_ta = 0, rt_tb = 0;
                    // Floating P/L is converted from the instrument's currency name to the
                    // account's basic currency via TradeRules.convertPrice before comparing.
                    bca = InstrumentRegistry.getInstance().getInstrument3(ta
                            .getInstrument()).getCurrencyName();
                    acca = AccountCache.getInstance().getAccountStore(new Long(
                            ta.getAccount())).getBasicCurrency();
                    try
                    {
                        rt_ta = TradeRules.convertPrice(bca, ta
                                .get_floatPL(), acca, ta.getAccount());
                    } catch (Exception ex)
                    {
                    }

                    bcb = InstrumentRegistry.getInstance().getInstrument3(tb
                            .getInstrument()).getCurrencyName();
                    accb = AccountCache.getInstance().getAccountStore(new Long(
                            tb.getAccount())).getBasicCurrency();
                    try
                    {
                        rt_tb = TradeRules.convertPrice(bcb, tb
                                .get_floatPL(), accb, tb.getAccount());
                    } catch (Exception ex2)
                    {
                    }

                    // The converted amounts are compared with the usual tolerance.
                    if (Math.abs(rt_ta - rt_tb) < 0.0001)
                    {
                        return 0;
                    } else if (rt_ta > rt_tb)
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 13: // 隔夜息
                    // Rollover is compared as stored on the trade.
                    if (Math
                            .abs(ta.getRollover()
                            - tb.getRollover()) < 0.0001)
                    {
                        return 0;
                    } else if (ta
                            .getRollover() > tb.getRollover())
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 14: // 隔夜息-账户
                    String bca2, bcb2, acca2, accb2;
                    double rt_ta2 = 0, rt_tb2 = 0;
                    // Rollover is converted into each account's basic currency, and a failed
                    // conversion leaves 0.
                    bca2 = InstrumentRegistry.getInstance()
                            .getInstrument3(ta.getInstrument()).getCurrencyName();
                    acca2 = AccountCache.getInstance().getAccountStore(ta
                            .getAccount()).getBasicCurrency();
                    try
                    {
                        rt_ta2 = TradeRules.convertPrice(bca2, ta
                                .getRollover(), acca2, ta.getAccount());
                    } catch (Exception ex5)
                    {
                    }

                    accb2 = AccountCache.getInstance().getAccountStore(tb
                            .getAccount()).getBasicCurrency();
                    bcb2 = InstrumentRegistry.getInstance().getInstrument3(tb
                            .getInstrument()).getCurrencyName();
                    try
                    {
                        rt_tb2 = TradeRules.convertPrice(bcb2, tb
                                .getRollover(), accb2, tb.getAccount());
                    } catch (Exception ex6)
                    {
                    }

                    // The converted rollover amounts are compared with the 0.0001 tolerance.
                    if (Math.abs(rt_ta2 - rt_tb2) < 0.0001)
                    {
                        return 0;
                    } else if (rt_ta2 > rt_tb2)
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 15: // 占用保证金
                    // Occupied margin is compared as stored.
                    if (Math.abs(ta.get_marginOccupied4OpenTrade()
                            - tb.get_marginOccupied4OpenTrade()) < 0.0001)
                    {
                        return 0;
                    } else if (ta.get_marginOccupied4OpenTrade() > tb
                            .get_marginOccupied4OpenTrade())
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }

                case 16: // 开仓时间
                    // Open times are compared by getTime milliseconds, earlier first.
                    if (ta.getOpenTime().getTime() == tb.getOpenTime()
                            .getTime())
                    {
                        return 0;
                    } else if (ta.getOpenTime().getTime() > tb.getOpenTime()
                            .getTime())
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
            }

        } else if (a instanceof OpenPositionItem && b instanceof OpenPositionItem)
        {

            // OpenPositionItem rows use their own numbering, columns 0 to 6.
            double la, lb;
            OpenPositionItem oa, ob;
            oa = (OpenPositionItem) a;
            ob = (OpenPositionItem) b;

            // Identity short-circuit, as for trades.
            if (oa == ob)
            {
                return 0;
            }
            if (oa == null)
            {
                return -1;
            }
            if (ob == null)
            {
                return 1;
            }

            // Any index above 6 falls out to return 0.
            switch (index)
            {
                case 0: // 汇率对
                    return oa.getInstrument().compareToIgnoreCase(ob.getInstrument());
                case 1: // 账户
                    if (oa.getAccount() == ob.getAccount())
                    {
                        return 0;
                    } else if (oa.getAccount() > ob.getAccount())
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 2: // 净持仓手数
                    // Buys are positive and sells negative, so net short positions sort first.
                    la = signedVolume(oa);
                    lb = signedVolume(ob);
                    if (Math.abs(la - lb) < 0.0001)
                    {
                        return 0;
                    } else if (la > lb)
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 3: // 开仓均价
                    // The tolerance here is 1e-05, so 1.23450 and 1.23456 do not tie.
                    if (Math.abs(oa.getAveragePrice() - ob.getAveragePrice()) < 1e-05)
                    {
                        return 0;
                    } else if (oa.getAveragePrice() > ob.getAveragePrice())
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 4: // 当前市场价
                    // The price is derived from the live quote, with 0 when no quote is available.
                    la = marketPrice(oa);
                    lb = marketPrice(ob);
                    if (Math.abs(la - lb) < 0.0001)
                    {
                        return 0;
                    } else if (la > lb)
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 5: // 点值盈亏
                    // Pip profit is compared as stored on the item.
                    if (Math.abs(oa.getPipProfit() - ob.getPipProfit()) < 0.0001)
                    {
                        return 0;
                    } else if (oa.getPipProfit() > ob.getPipProfit())
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
                case 6: // 基准货币盈亏
                    // Base-currency profit is compared as stored on the item.
                    if (Math.abs(oa.getBaseCurrencyProfit() - ob.getBaseCurrencyProfit()) < 0.0001)
                    {
                        return 0;
                    } else if (oa.getBaseCurrencyProfit() > ob.getBaseCurrencyProfit())
                    {
                        return 1;
                    } else
                    {
                        return -1;
                    }
            }
        }
        // Returned for type mismatches, unsupported types and unmatched indexes.
        return 0;
    }

    /**
     * buySell 1 reads the bid, and other codes read the ask passed through
     * PriceCalculator.addSpread for the account and instrument; the result is 0 without a quote.
     */
    private static double marketPrice(TTrade4CFD t)
    {
        QuoteData m = InstrumentRegistry.getInstance().getQuote(t
                .getInstrument());
        double f;
        if (m != null)
        {
            f = t.getBuySell() == 1 ? m.getBid() : PriceCalculator.addSpread(
                    m.getAsk(), t.getAccount(), t.getInstrument());
        } else
        {
            f = 0;
        }

        return f;
    }

    /**
     * The same bid or ask choice, driven by isBuy.
     */
    private static double marketPrice(OpenPositionItem item)
    {
        QuoteData m = InstrumentRegistry.getInstance().getQuote(item.getInstrument());
        double f = 0;
        if (m != null)
        {
            f = item.isBuy() ? m.getBid() : PriceCalculator.addSpread(
                    m.getAsk(), item.getAccount(), item.getInstrument());
        }

        return f;
    }

    /**
     * Returns 0 when the trade has no positive linked order id or the order is absent from
     * AccountCache.
     */
    private static double currentStopPrice(TTrade4CFD t)
    {
        if (t.getCorOrderID() > 0)
        {
            TOrders4CFD o = AccountCache.getInstance().getOrder(
                    t.getCorOrderID());
            if (o != null)
            {
                return o.getCurrentStopPrice();
            } else
            {
                return 0;
            }
        }

        return 0;
    }

    /**
     * Uses the same lookup and zero defaults as currentStopPrice, returning the limit price.
     */
    private static double limitPrice(TTrade4CFD t)
    {
        if (t.getCorOrderID() > 0)
        {
            TOrders4CFD o = AccountCache.getInstance().getOrder(
                    t.getCorOrderID());
            if (o != null)
            {
                return o.getLimitPrice();
            } else
            {
                return 0;
            }
        }

        return 0;
    }

    /**
     * Code 1 keeps lots positive; any other code negates them.
     */
    private static double signedLots(TTrade4CFD t)
    {
        return t.getBuySell() == 1 ? t.getLots() :
                -(t.getLots());
    }

    /**
     * Negates lots for every item that is not a buy.
     */
    private static double signedVolume(OpenPositionItem item)
    {
        return item.isBuy() ? item.getLots() : -(item.getLots());
    }
}
