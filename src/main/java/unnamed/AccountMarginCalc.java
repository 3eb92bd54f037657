/*
 * Recalculates an account's capital figures (balance, equity, floating P/L, rollover, margin used
 * at each risk level, lots, commissions) from its open trades and stores them on the AccountStore.
 * A scan first refreshes each trade's own figures when forced or not yet fixed. It then sums
 * trades per instrument and side, and nets the hedged buy/sell margin. The per-instrument results
 * are added into the money account for the instrument's currency. Finally every money account is
 * converted to the account's basic currency and totalled. The whole pass runs under the instrument
 * registry's quote lock and returns false on any exception.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.comm.datastruct.DB.MoneyAccount;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import jedi.v7.trade.service.doc.instrument.CurrencyPair;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshot;

/**
 * 计算账户资金, 保证金, 清盘标志等硬指标的程序<br>
 * 
 * <h2>账户的动态数据分为4层结构:</h2>
 * <ol>
 * <li>账户动态数据由各个货币账户动态数据累加而来
 * <li>货币账户的动态数据由相同货币交易的货币收付点差累加而来
 * <li>某货币的交易货币收付点差由符合条件的交易订单累加而来
 * <li>单个订单的货币收付点差
 * </ol>
 */
public final class AccountMarginCalc {
    /**
     * Looks the account up by id and scans it without forcing trades to be recalculated; an id
     * with no cached account gives false.
     */
    public static boolean scanAccountById(Long id) {
        AccountStore account = AccountCache.getInstance().getAccountStore(id);// 查找帐户信息
        return scanAccount(account, false);
    }

    public static boolean scanAccount(AccountStore account) {
        return scanAccount(account, false);
    }

    /**
     * The account's open trades come from its group's trade cache. Any exception is logged and
     * reported as false rather than thrown. shouldFix true makes every trade be recalculated, not
     * only trades not yet fixed.
     */
    public static boolean scanAccount(AccountStore account, boolean shouldFix) {
        if (account == null) return false;
        try {
            Long accountId = account.getAccountID();
            AccountGroupCache groupCache = AccountCache.getInstance().getGroupByAccount(accountId);
            if (groupCache == null) System.out.println("Can not find group doc for " + account.getAccountID());
            TradeCache accountTradeCache = groupCache.getTradeCache();
            List trades = accountTradeCache.getTradesByAccount(accountId);
            return scanUnderLock(account, (TTrade4CFD[])trades.toArray(new TTrade4CFD[0]), null, shouldFix);
        } catch (Exception ex) {
            Log.logWarn("Err:  Scan account for " + account.getAccountID() + " failed!");
            ex.printStackTrace();
            return false;
        }
    }

    private static boolean scanUnderLock(AccountStore account, TTrade4CFD[] trades, HashMap marketPrices, boolean shouldFix) {
        boolean result;
        // Holding the quote lock means any price update that synchronizes on the same lock cannot
        // change prices partway through the recalculation.
        synchronized (InstrumentRegistry.getInstance().getQuoteLock()) {
            result = recalculateAccount(account, trades, null, shouldFix);
        }
        return result;
    }

    private static boolean recalculateAccount(AccountStore capital, TTrade4CFD[] trades, HashMap prices, boolean shouldFix) {
        // Clearing the status first means a pass that throws leaves the account with no capital
        // status and with _hasBeenFixed set to false.
        capital.setC_accountCapitalStatus(null);
        if (capital == null) return false;
        AccountGroupCache groupCache = AccountCache.getInstance().getGroup(capital.getGroupName());
        GroupConfig groupConfig = groupCache.getGroupConfig();
        Long accountId = capital.getAccountID();
        // A group flag of 1 switches margin2 from the stored per-currency values to a multiple of
        // the floating equity, computed further down.
        boolean forceMargin2Float = groupConfig.getIsFloatMargin2() == 1;
        double closeCommissionInAccountBasicCurrency = .0f;
        double openCommissionInAccountBasicCurrency = .0f;
        // 强制重算时或交易的收付点差尚未计算时, 重新计算交易的收付点差
        try {
            for (int trade2Index = 0; trade2Index < trades.length; trade2Index++) {
                TTrade4CFD trade2 = trades[trade2Index];
                // A trade's own margins, floating P/L and rollover are recalculated only when a
                // fix is forced or the trade is not yet fixed. A snapshot for the trade's
                // instrument in prices is used when present; otherwise the trade refreshes itself.
                if (shouldFix || !trade2.is_hasBeenFixed()) {
                    if (prices != null && prices.containsKey(trade2.getInstrument())) {
                        MarginCalculator.fixTrade(trade2, (PriceSnapshot)prices.get(trade2.getInstrument()));
                    } else {
                        MarginCalculator.refreshTrade(trade2);
                    }
                }
            }
            // Maps each instrument to one InstrumentAggregate, so every trade on the same
            // instrument adds into the same buy and sell totals.
            HashMap instrument2Orders = new HashMap();
            double lots = .0f;
            for (int i = 0; i < trades.length; i++) {
                TTrade4CFD trade = trades[i];
                closeCommissionInAccountBasicCurrency += trade.get_closeCommissionInAccountCurrency();
                // Open commission is converted into the basic currency per trade, while close
                // commission is summed as the trade already reports it in account currency.
                openCommissionInAccountBasicCurrency += TradeRules.convertPrice(trade.getCommision_currency(), trade.getCommision_4Open(), capital.getBasicCurrency(), accountId);
                InstrumentAggregate instrument2order = (InstrumentAggregate)instrument2Orders.get(trade.getInstrument());
                if (instrument2order == null) {
                    instrument2order = new InstrumentAggregate();
                    instrument2order.instrument = trade.getInstrument();// 品种
                    instrument2Orders.put(trade.getInstrument(), instrument2order);
                }
                // Only buySell == 1 counts as a buy; every other value is added to the sell side.
                if (trade.getBuySell() == 1) {
                    instrument2order.marginOpenBuy += trade.get_marginOccupied4OpenTrade();
                    instrument2order.marginCall1Buy += trade.get_marginOccupied4MarginCall1();
                    instrument2order.marginCall2Buy += trade.get_marginOccupied4MarginCall2();
                    instrument2order.liquidationBuy += trade.get_marginOccupied4Liquidation();
                    instrument2order.buyLots += trade.getLots();
                } else {
                    instrument2order.marginOpenSell += trade.get_marginOccupied4OpenTrade();
                    instrument2order.marginCall1Sell += trade.get_marginOccupied4MarginCall1();
                    instrument2order.marginCall2Sell += trade.get_marginOccupied4MarginCall2();
                    instrument2order.liquidationSell += trade.get_marginOccupied4Liquidation();
                    instrument2order.sellLots += trade.getLots();
                }
                instrument2order.floatPL += trade.get_floatPL();
                instrument2order.rollover += trade.getRollover();
            }
            // 先遍历所有账户并清除DOC
            MoneyAccount[] accounts = capital.getMoneyAccounts();
            // Every money account is zeroed before the next loop adds into it; without this,
            // repeated scans would keep adding onto the previous totals. Money accounts with no
            // trades stay at zero with _hasBeenFixed false.
            for (int i = 0; i < accounts.length; i++) {
                MoneyAccount account = accounts[i];
                account.set_floatPL(0);
                account.set_hasBeenFixed(false);
                account.set_marginOccupied4Liquidation(0);
                account.set_marginOccupied4MarginCall1(0);
                account.set_marginOccupied4MarginCall2(0);
                account.set_marginOccupied4OpenTrade(0);
                account.set_marginOccupied4OpenTradeLocked(0);
                account.set_rollover(0);
            }
            // 再遍历各品种的聚合结果并计算保证金
            Collection instrumentAggregateCol = instrument2Orders.values();
            for (Iterator iter = instrumentAggregateCol.iterator(); iter.hasNext(); ) {
                InstrumentAggregate order = (InstrumentAggregate)iter.next();
                String currencyName = InstrumentRegistry.getInstance().getInstrument(order.instrument).getCurrencyName();
                // Instruments quoted in the same currency all add into the same money account,
                // hence the get-and-add on each field.
                MoneyAccount acc = capital.getMoneyAccount(currencyName);
                acc.set_floatPL(order.floatPL + acc.get_floatPL());
                acc.set_rollover(order.rollover + acc.get_rollover());
                acc.set_marginOccupied4Liquidation(hedgedMarginOccupied(order.buyLots, order.sellLots, order.liquidationBuy, order.liquidationSell) + acc.get_marginOccupied4Liquidation());
                // Open-trade margin is the one figure whose locked part is also kept, in
                // marginOccupied4OpenTradeLocked; the other three levels keep only the total.
                LockStats lockStats = computeHedgedMargin(order.buyLots, order.sellLots, order.marginOpenBuy, order.marginOpenSell);
                acc.set_marginOccupied4OpenTrade(lockStats.total() + acc.get_marginOccupied4OpenTrade());
                acc.set_marginOccupied4OpenTradeLocked(lockStats.locked + acc.get_marginOccupied4OpenTradeLocked());
                acc.set_marginOccupied4MarginCall1(hedgedMarginOccupied(order.buyLots, order.sellLots, order.marginCall1Buy, order.marginCall1Sell) + acc.get_marginOccupied4MarginCall1());
                acc.set_marginOccupied4MarginCall2(hedgedMarginOccupied(order.buyLots, order.sellLots, order.marginCall2Buy, order.marginCall2Sell) + acc.get_marginOccupied4MarginCall2());
                acc.set_hasBeenFixed(true);
                // 统计该账户持仓
                lots += (order.buyLots > order.sellLots ? order.buyLots : order.sellLots);// 统计总手数
            }
            double balance = 0d;
            double baseBalance = 0d;
            double floatPL = 0d;
            double rollover = 0d;
            double freeze = 0d;
            double margin2 = 0d;
            double openMarginUsed = 0;
            double openMarginLocked = 0;
            double marginCall1Used = 0;
            double marginCall2Used = 0;
            double liquidationMarginUsed = 0;
            // 循环各个货币账户并汇总资金状况
            MoneyAccount[] monetaryAccounts = capital.getMoneyAccounts();
            for (int i = 0; i < monetaryAccounts.length; i++) {
                MoneyAccount moneyAcc = monetaryAccounts[i];
                // Base balance is the sum of the ten ledger fields, and balance adds margin2 to
                // it; both are then converted to the basic currency.
                double mAcctBaseBalance = moneyAcc.getBeginBalance() + moneyAcc.getCharge() + moneyAcc.getAdjust() + moneyAcc.getCommision() + moneyAcc.getDeposit() + moneyAcc.getRollover() + moneyAcc.getTradePL() + moneyAcc.getTransfer() + moneyAcc.getWithdraw() + moneyAcc.getOther();
                double mAcctBalance = mAcctBaseBalance + moneyAcc.getMargin2();
                balance += TradeRules.convertPrice(moneyAcc.getCurrencyName(), mAcctBalance, capital.getBasicCurrency(), accountId);
                baseBalance += TradeRules.convertPrice(moneyAcc.getCurrencyName(), mAcctBaseBalance, capital.getBasicCurrency(), accountId);
                margin2 += TradeRules.convertPrice(moneyAcc.getCurrencyName(), moneyAcc.getMargin2(), capital.getBasicCurrency(), accountId);
                floatPL += TradeRules.convertPrice(moneyAcc.getCurrencyName(), moneyAcc.get_floatPL(), capital.getBasicCurrency(), accountId);
                rollover += TradeRules.convertPrice(moneyAcc.getCurrencyName(), moneyAcc.get_rollover(), capital.getBasicCurrency(), accountId);
                openMarginUsed += TradeRules.convertPrice(moneyAcc.getCurrencyName(), moneyAcc.get_marginOccupied4OpenTrade(), capital.getBasicCurrency(), accountId);
                openMarginLocked += TradeRules.convertPrice(moneyAcc.getCurrencyName(), moneyAcc.get_marginOccupied4OpenTradeLocked(), capital.getBasicCurrency(), accountId);
                marginCall1Used += TradeRules.convertPrice(moneyAcc.getCurrencyName(), moneyAcc.get_marginOccupied4MarginCall1(), capital.getBasicCurrency(), accountId);
                marginCall2Used += TradeRules.convertPrice(moneyAcc.getCurrencyName(), moneyAcc.get_marginOccupied4MarginCall2(), capital.getBasicCurrency(), accountId);
                liquidationMarginUsed += TradeRules.convertPrice(moneyAcc.getCurrencyName(), moneyAcc.get_marginOccupied4Liquidation(), capital.getBasicCurrency(), accountId);
                freeze += TradeRules.convertPrice(moneyAcc.getCurrencyName(), moneyAcc.getFreeze(), capital.getBasicCurrency(), accountId);
            }
            if (forceMargin2Float) {
                // Example: Margin2Times 0.5, base balance 1000, floating P/L -200, rollover 0
                // gives margin2 400 and balance 1400. A negative multiplier gives margin2 0.
                margin2 = Math.max(0, groupConfig.getMargin2Times()) * (baseBalance + floatPL + rollover);
                balance = baseBalance + margin2;
            }
            double equity = balance + floatPL + rollover;
            capital.setC_balance(balance);
            capital.setC_floatPL(floatPL);
            capital.setC_floatRollover(rollover);
            capital.setC_equity(equity);
            capital.setC_margin2(margin2);
            capital.setC_openMarginUsed(openMarginUsed);
            capital.setC_marginOccupied4OpenTradeLocked(openMarginLocked);
            capital.setC_marginCall1Used(marginCall1Used);
            capital.setC_marginCall2Used(marginCall2Used);
            capital.setC_liquidationMarginUsed(liquidationMarginUsed);
            capital.setC_totleLots(lots);
            capital.setC_freeze(freeze);
            capital.setC_closeCommission(closeCommissionInAccountBasicCurrency);
            capital.setC_openCommission(openCommissionInAccountBasicCurrency);
            // Called after every C_ field has been written, so it receives the account with this
            // pass's totals. The 0 adds no extra amount, unlike the open-risk check below.
            capital.setC_accountCapitalStatus(AccountCapitalCalc.calcCapitalStatus(capital, trades, 0));
            capital.set_hasBeenFixed(true);// 设置该账户已经可靠更新过内部数据
            return true;
        } catch (Exception ex) {
            capital.set_hasBeenFixed(false);
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Splits one side's margin into an unlocked part and a hedged (locked) part, in proportion to
     * the lots matched against the other side. The locked parts of both sides are averaged and
     * scaled by the system's hedged-margin scale; a scale below 0.1 is replaced by 1. Lots under
     * 0.001 count as none, which also avoids dividing by zero. Example with scale 1: buy 3 lots /
     * 3000, sell 1 lot / 1000 gives minLots 1 and buyLocked 1000. SellLocked is also 1000, so the
     * unlocked part is 2000 and locked = 2000 / 2 = 1000.
     */
    private static LockStats computeHedgedMargin(double buyLots, double sellLots, double buyMargin, double sellMargin) {
        double lockScale = TradeConfigManager.getInstance().getSystemConfig().getHedgedMarginScale();
        if (lockScale < 0.1) lockScale = 1;
        double minLots = Math.min(buyLots, sellLots);
        double buyLocked = buyLots < 1e-3 ? 0 : minLots / buyLots * buyMargin;
        double sellLocked = sellLots < 1e-3 ? 0 : minLots / sellLots * sellMargin;
        return new LockStats((buyMargin - buyLocked) + (sellMargin - sellLocked), (buyLocked + sellLocked) / 2d * lockScale);
    }

    private static void printHedgeSample() {
        double lots = 3;
        double marginPerLot = 1000;
        double hedged = Math.min(lots, 0) / lots * (marginPerLot * 3);
        LockStats locked = new LockStats((marginPerLot * 3) - hedged + 0, (hedged + 0) / 2d * 2d);
        System.out.println(locked.total() + "    " + locked.locked);
    }

    /**
     * Applies the same hedge split to the liquidation and margin-call margins and returns only the
     * LockStats total.
     */
    private static double hedgedMarginOccupied(double buyLots, double sellLots, double buyMargin, double sellMargin) {
        LockStats lockStats = computeHedgedMargin(buyLots, sellLots, buyMargin, sellMargin);
        return lockStats.total();
    }

    /**
     * Compares the larger of the two liquidation ratios in the stored capital status with 1.
     */
    private static boolean isRiskLimitOk(AccountStore capital) {
        double maxRisk = Math.max(capital.getC_accountCapitalStatus().getVar_risk_L_1(), capital.getC_accountCapitalStatus().getVar_risk_L_2());
        return maxRisk < 1d;
    }

    /**
     * The first margin-call level counts as safe only when both ratios stay below 0.99999999, so a
     * ratio equal to 1 up to rounding is already unsafe.
     */
    private static boolean isCall1Safe(AccountStore capital) {
        double callLevel1 = Math.max(capital.getC_accountCapitalStatus().getVar_risk_C1_1(), capital.getC_accountCapitalStatus().getVar_risk_C1_2());
        if (callLevel1 < 0.99999999) {
            return true;
        }
        return false;
    }

    /**
     * Same test as isCall1Safe, applied to the second margin-call ratios.
     */
    private static boolean isCall2Safe(AccountStore capital) {
        double callLevel2 = Math.max(capital.getC_accountCapitalStatus().getVar_risk_C2_1(), capital.getC_accountCapitalStatus().getVar_risk_C2_2());
        if (callLevel2 < 0.99999999) {
            return true;
        }
        return false;
    }

    /**
     * Recomputes the capital status for the given orders rather than reading the stored one. When
     * the system config's mode is 1, the trade's open commission is converted into the basic
     * currency and passed in as the extra amount. A null trade adds nothing. Safe means both
     * open-risk ratios are below 0.99999999.
     */
    private static boolean isOpenRiskSafe(TTrade4CFD trade, AccountStore capital, TTrade4CFD[] orders) {
        double marginPercent = 0;
        if (trade != null) {
            // 根据配置决定是否计入开仓手续费
            int mode = TradeConfigManager.getInstance().getSystemConfig().getIsMarginUsedIncludeComm();
            if (mode == 1) {
                CurrencyPair currencyPair = InstrumentRegistry.getInstance().getCurrencyPair(trade.getCommision_currency(), capital.getBasicCurrency());
                marginPercent = currencyPair.convert(trade.getCommision_4Open(), Long.valueOf(capital.getAccountID()));
            }
        }
        AccountCapitalStatus status = AccountCapitalCalc.calcCapitalStatus(capital, orders, marginPercent);
        double level = Math.max(status.getVar_risk_O_1(), status.getVar_risk_O_2());
        if (level < 0.99999999) {
            return true;
        }
        return false;
    }
}
