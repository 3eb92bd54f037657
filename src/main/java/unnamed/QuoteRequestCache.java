/*
 * Holds quote requests per symbol, and keeps each request's price current as tradeable quotes
 * arrive. A request is registered with its price computed at once, and is stored under its symbol
 * and a random id. Each tradeable quote recomputes the price of every request on that symbol.
 * takeResult removes the request and returns its price only if side and account match. All reads
 * and writes of the nested maps synchronize on pendingRequests.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.UUID;

import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;
import jedi.v7.trade.service.doc.instrument.PriceSnapshot;
import jedi.v7.trade.service.doc.instrument.PriceSnapshotBuilder;
import jedi.v7.trade.service.doc.instrument.Spread;

/**
 * 预下单报价请求池. 按品种缓存报价请求, 并在收到可交易的行情报价时刷新这些请求的报价.
 */
public final class QuoteRequestCache {
    private static final QuoteRequestCache INSTANCE = new QuoteRequestCache();

    public static QuoteRequestCache getInstance() {
        return INSTANCE;
    }

    /**
     * Two levels: symbol to a map of request id to AccountDigestEncoder. It is also the lock for
     * every method here.
     */
    private HashMap pendingRequests = new HashMap();

    /**
     * 登记报价请求并计算其当前报价, 返回请求ID; 计算失败时返回null
     */
    private String registerRequest(String symbol, int buySell, long accountId) {
        String requestId = UUID.randomUUID().toString();
        AccountDigestEncoder request = new AccountDigestEncoder(requestId, symbol, buySell, accountId);
        try {
            // The price is computed before the request is stored, so a failure stores nothing and
            // returns null.
            request.value = computeRequestValue(symbol, buySell, accountId);
            storeRequest(request);
            return requestId;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * 取出并移除登记过的报价请求的结果.
     * 
     * @return 完全匹配登记时的信息时的报价, 若指定的requestId及所有参数与任意一条登记时的信息都不一致, 则返回-1
     */
    private double takeResult(String symbol, int buySell, String requestId, long accountId) {
        synchronized (pendingRequests) {
            // 如果信息与缓存的登记信息完全一致才会返回一个值
            if (pendingRequests.containsKey(symbol)) {
                HashMap requestsFromBizThreads = (HashMap)pendingRequests.get(symbol);
                // The request is removed before side and account are checked, so a call with
                // mismatching details still consumes it and any later call returns -1.
                AccountDigestEncoder request = (AccountDigestEncoder)requestsFromBizThreads.remove(requestId);
                if (request != null && request.type == buySell && request.accountId == accountId) {
                    return request.value;
                }
                return -1;
            } else {
                return -1;
            }
        }
    }

    public final void onQuote(QuoteData quote) {
        // Quotes that are not tradeable or that mark the market closed leave the cached prices
        // unchanged.
        if (!quote.isTradeable() || quote.isClose()) return;// 暂停或者休市时报价直接丢弃
        HashMap requestsWithTheSameSymbol;
        synchronized (pendingRequests) {// 加锁循环此品种的所有报价
            if (pendingRequests.containsKey(quote.getInstrument())) {
                requestsWithTheSameSymbol = (HashMap)pendingRequests.get(quote.getInstrument());
                for (Iterator iter = requestsWithTheSameSymbol.values().iterator(); iter.hasNext(); ) {
                    AccountDigestEncoder request = (AccountDigestEncoder)iter.next();
                    try {
                        // Prices are recomputed from the registry and account spreads, not from
                        // the quote's own fields. A failure on one request is printed and the rest
                        // of the symbol's requests are still updated.
                        request.setValue(computeRequestValue(request.symbol, request.type, request.accountId));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }

    private void storeRequest(AccountDigestEncoder request) {
        synchronized (pendingRequests) {
            HashMap requests;
            if (pendingRequests.containsKey(request.symbol)) {
                requests = (HashMap)pendingRequests.get(request.symbol);
            } else {
                requests = new HashMap();
                pendingRequests.put(request.symbol, requests);
            }
            requests.put(request.requestId, request);
        }
    }

    /**
     * Builds a snapshot for the symbol, applies the account's own spread and its group's spread,
     * and returns the price for the requested side.
     */
    private static double computeRequestValue(String symbol, int buySell, long accountId) {
        PriceSnapshotBuilder pricer = InstrumentRegistry.getInstance().getCurrency(symbol);
        AccountStore account = AccountCache.getInstance().getAccountStore(Long.valueOf(accountId));
        PriceSnapshot snapshot = pricer.buildSnapshot();
        Spread accountSpread = pricer.getAccountSpread(Long.valueOf(account.getAccountID()));
        Spread groupSpread = pricer.getGroupSpread(account.getGroupName());
        snapshot.setAccountSpread(accountSpread);
        snapshot.setGroupSpread(groupSpread);
        return snapshot.getPrice(buySell);
    }
}
