/*
 * Wraps the client's trade, quote, report, message and account services behind static calls. Each
 * call builds one request object, fills it from its arguments (often adding the session aeid and
 * an account digest), sends it through the shared RequestSender, and turns the reply into a result
 * object or a plain value. Most order-changing calls also push the reply's account info into
 * AccountInfoCache, reload account data through DocInitializer when the result status is -1, and
 * post a RequestRecord of request and reply to the EventBus. Market and close orders are built
 * first and sent later by submitOrder. The single instance holds the last quote subscription set,
 * which subscribeQuotes replaces and isSubscribed reads.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

import allone.crypto.PasswordDigest;
import jedi.v7.CSTS.comm.QuoteRequest;
import jedi.v7.CSTS.comm.VolumnRequest;
import jedi.v7.comm.datastruct.DB.DeliveryMessage;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.DB.WithdrawApplication;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.quoteDB.comm.IPOP.IP_QDB1002;
import jedi.v7.quoteDB.comm.IPOP.IP_QDB1003;
import jedi.v7.quoteDB.comm.IPOP.IP_QDB1004;
import jedi.v7.quoteDB.comm.IPOP.OP_QDB1002;
import jedi.v7.quoteDB.comm.IPOP.OP_QDB1003;
import jedi.v7.quoteDB.comm.IPOP.OP_QDB1004;
import jedi.v7.report.server.ipop.IP_REPORT2018;
import jedi.v7.report.server.ipop.IP_REPORT2041;
import jedi.v7.report.server.ipop.IP_REPORT2042;
import jedi.v7.report.server.ipop.IP_REPORT2301;
import jedi.v7.report.server.ipop.IP_REPORT2302;
import jedi.v7.report.server.ipop.OP_REPORT2018;
import jedi.v7.report.server.ipop.OP_REPORT2041;
import jedi.v7.report.server.ipop.OP_REPORT2042;
import jedi.v7.report.server.ipop.OP_REPORT2301;
import jedi.v7.report.server.ipop.OP_REPORT2302;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5026;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5046;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5061;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5062;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5063;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5064;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5065;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5071;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5072;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5101;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5102;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5103;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5104;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5105;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5106;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5107;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5108;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5110;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5111;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5115;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5116;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5117;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5118;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5121;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5122;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5026;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5046;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5061;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5062;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5063;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5064;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5065;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5071;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5072;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5101;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5102;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5103;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5104;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5105;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5106;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5110;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5117;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5121;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 成交功能主API入口
 */
public final class TradeApi {

    /**
     * Created eagerly when the class loads and returned by getInstance. No other instance can be
     * made because the constructor is private. The instance is needed only for the non-static
     * members: subscribeQuotes, the tick overloads and the subscribed set.
     */
    private static TradeApi instance=new TradeApi();
    /**
     * Instrument names from the last quote subscription. It starts empty and is replaced wholesale
     * by subscribeQuotes, which stores the caller's own set by reference rather than a copy;
     * isSubscribed answers from whatever set is held.
     */
    private HashSet instruments=new HashSet<>();

    /**
     * Private, so callers go through the static methods or through getInstance.
     */
    private TradeApi(){

    }

    /**
     * 创建市价单
     * @param accountID 交易账号
     * @param instrumentName 产品名
     * @param isBuySell 成交方向，true是买单，false是卖单
     * @param lots 手数
     * @param price 当前市价
     * @param mktPriceOffset 最大允许成交反向偏移
     * @param toOpenNew 是否开新单
     * @param ticketsToClose 要平掉的全部单号
     * @param stopPrice 止损价
     * @param limitPrice 止盈价
     * @param isGuaranteed 是否保证止损
     * @return IP_TRADESERV5101的实例
     */
    public static IP_TRADESERV5101 placeMarketOrder(long accountID, String instrumentName, boolean isBuySell, double lots,
                                                   double price,
                                                   int mktPriceOffset, boolean toOpenNew, long[] ticketsToClose, double stopPrice, double limitPrice,
                                                   boolean isGuaranteed){
        // Only builds the request and sends nothing; the caller passes the returned object to
        // submitOrder.
        IP_TRADESERV5101 ip5101 = new IP_TRADESERV5101();
        ip5101.setAccountID(accountID);
        // The session aeid is read when the request is built, not when it is sent.
        ip5101.setAeid(ClientSession.getAeid());
        ip5101.setInstrumentName(instrumentName);
        // The boolean becomes the wire code: true (buy) is 1 and false (sell) is 0. Every builder
        // in this class uses the same mapping.
        ip5101.setBuySell(isBuySell?1:0);
        ip5101.setLots(lots);
        ip5101.setPrice(price);
        // The caller's mktPriceOffset is stored in the request's mktPriceGap field.
        ip5101.setMktPriceGap(mktPriceOffset);
        ip5101.setToOpenNew(toOpenNew);
        // Tickets are added one by one. An empty array adds none, and a null array throws a
        // NullPointerException on length before anything is built further.
        for(int i=0;i<ticketsToClose.length;i++){
            ip5101.addTicketsToClose(ticketsToClose[i]);
        }
        // The builders use order type 0 here, 1 in placeCloseOrder and 3 in placeBatchCloseOrder.
        // The three mostly differ in this code and in which fields they fill.
        ip5101.setOrderType(0);
        // The stop and limit prices, with the guaranteed flag, go into the IFD fields of the
        // request, not into the order's own price.
        ip5101.setIFDStopPrice(stopPrice);
        ip5101.setIFDLimitPrice(limitPrice);
        ip5101.setIFDIsGuaranteed(isGuaranteed);
        // Market orders carry an explicit null expire time.
        ip5101.setExpireTime(null);

        // The digest comes from the account ID, using the same fixed arguments 36 and false as
        // every other digest call in this class.
        ip5101.setAccountDigist(AccountDigestEncoder.encode(accountID,36,false));


        return ip5101;
    }

    /**
     * 生成单笔平仓请求
     */
    public static IP_TRADESERV5101 placeCloseOrder(long accountID,String instrumentName,boolean isBuySell,double lots, double price,int mktPriceOffset,long ticketToClose){
        // Builds, but does not send, a request that closes exactly one ticket and never opens a
        // new position. Pass it to submitOrder.
        IP_TRADESERV5101 ip5101 = new IP_TRADESERV5101();
        ip5101.setAccountID(accountID);
        ip5101.setAeid(ClientSession.getAeid());
        ip5101.setInstrumentName(instrumentName);
        ip5101.setBuySell(isBuySell?1:0);
        ip5101.setLots(lots);
        ip5101.setPrice(price);
        ip5101.setMktPriceGap(mktPriceOffset);
        ip5101.setToOpenNew(false);
        // The single ticket is added directly, so the request always names exactly one ticket to
        // close.
        ip5101.addTicketsToClose(ticketToClose);
        ip5101.setOrderType(1);
        ip5101.setAccountDigist(AccountDigestEncoder.encode(accountID,36,false));
        return ip5101;
    }
    /**
     * 生成按单平仓请求
     */
    public static IP_TRADESERV5101 placeBatchCloseOrder(long accountID, String instrumentName, boolean isBuySell,
                                                              double price, int mktPriceOffset, long[] ticketsToClose){
        // Like placeCloseOrder but for several tickets in one request. It sets no lot count and no
        // IFD fields.
        IP_TRADESERV5101 ip5101 = new IP_TRADESERV5101();
        ip5101.setAccountID(accountID);
        ip5101.setAeid(ClientSession.getAeid());
        ip5101.setInstrumentName(instrumentName);
        ip5101.setBuySell(isBuySell?1:0);
        ip5101.setPrice(price);
        ip5101.setMktPriceGap(mktPriceOffset);
        ip5101.setToOpenNew(false);
        for(int i=0;i<ticketsToClose.length;i++){
            ip5101.addTicketsToClose(ticketsToClose[i]);
        }
        // Order type 3 marks this batch form of the 5101 request, as opposed to 0 and 1 in the
        // other two builders.
        ip5101.setOrderType(3);
        ip5101.setAccountDigist(AccountDigestEncoder.encode(accountID,36,false));
        return ip5101;
    }

    /**
     * 下单提交
     */
    public static OrderResult submitOrder(IP_TRADESERV5101 ip5101){
        // The reply is the return value of send, so this method does not finish until the reply is
        // in hand.
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5101);
        OrderResult result = new OrderResult();
        // There are three outcomes. On failure the result keeps its starting status and gets the
        // error fields. On success with a moved market price it gets status 1 and the new price.
        // On plain success it gets status 0 and the order history, and the account cache is
        // refreshed.
        if(fa.isSucceed()){
            OP_TRADESERV5101 op5101 = (OP_TRADESERV5101)fa;
            // When the price moved, only the new price is copied into the result. No order history
            // or cache update is taken from this reply.
            if(op5101.isMktPriceChanged()){
                result.setStatus(1);
                result.setNewPrice(op5101.getNewMKTPrice());
            }else {
                result.setOrderHis(op5101.getOrderHis());
                result.setStatus(0);
                AccountInfoCache.getInstance().update(op5101.getInfo1010());
            }
        }else{
            // A null error code is replaced by the literal ERR_Unknown, so a failed result always
            // carries a non-null code. The message is passed through as is, even when it is null.
            if(fa.getErrCode()==null){
                result.setErrCode("ERR_Unknown");
            }else {
                result.setErrCode(fa.getErrCode());
            }
            result.setErrMessage(fa.getErrMessage());
        }
        // Neither success path sets -1, so this reload of the account can run only on the failure
        // path.
        if(result.getStatus()==-1){
            DocInitializer.loadAccountData(ip5101.getAccountID());
        }
        // Posted on every outcome, after the cache update or reload, with both the request and the
        // reply.
        EventBus.getInstance().post(new RequestRecord(ip5101,fa));
        return result;
    }

    /**
     * 更新交易员ID
     */
    public static void updateTradeOperator(String operatorId){
        // The reply from send is discarded, so the caller cannot tell whether the operator ID was
        // accepted.
        IP_TRADESERV5107 op = new IP_TRADESERV5107();
        op.setAeid(ClientSession.getAeid());
        op.setUptradeOperatorID(operatorId);
        RequestSender sender = RequestSender.getInstance();
        sender.send(op);
    }

    /**
     * 用对冲单平仓
     */
    public static HedgeCloseResult closeByAntiTickets(long accountID, String instrument, long[] ticketsToClose, long[] antiTickets){
        // Builds and sends in one step. Both arrays must be non-null, and each element is added in
        // array order to its own list in the request.
        IP_TRADESERV5102 ip5102 = new IP_TRADESERV5102();
        ip5102.setAeid(ClientSession.getAeid());
        ip5102.setAccountID(accountID);
        ip5102.setInstrument(instrument);
        for(int i=0;i<ticketsToClose.length;i++){
            ip5102.addTicketsToClose(ticketsToClose[i]);
        }
        for(int i=0;i<antiTickets.length;i++){
            ip5102.addAntiTickets(antiTickets[i]);
        }
        ip5102.setAccountDigist(AccountDigestEncoder.encode(accountID,36,false));
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5102);
        HedgeCloseResult result = new HedgeCloseResult();
        // Success gives status 0 and the order history, and the account cache takes the reply's
        // account info. Failure fills the error fields with the same ERR_Unknown fallback as
        // submitOrder.
        if(fa.isSucceed()){
            result.setStatus(0);
            result.setOrderHis(((OP_TRADESERV5102)fa).getOrderHis());
            AccountInfoCache.getInstance().update(((OP_TRADESERV5102)fa).getInfo1010());
        }else{
            if(fa.getErrCode()==null){
                result.setErrCode("ERR_Unknown");
            }else {
                result.setErrCode(fa.getErrCode());
            }
            result.setErrMessage(fa.getErrMessage());
        }
        // Only the failure path can leave status at -1, so the account is reloaded only then.
        if(result.getStatus()==-1){
            DocInitializer.loadAccountData(accountID);
        }
        EventBus.getInstance().post(new RequestRecord(ip5102,fa));
        return result;
    }

    /**
     * 下限价/止损挂单
     */
    public static OrderReport placeLimitStopOrder(long accountID, String instrumentName, boolean isBuySell, double lots,
                                                         double limitPrice, double stopPrice, boolean toOpenNew, long[] ticketsToClose,
                                                         String expireTime, double ifdLimitPrice, double ifdStopPrice, boolean ifdStopGuaranteed){
        // Unlike market orders, this is built and sent in one step, and on success it returns the
        // order the server created.
        IP_TRADESERV5103 ip5103 = new IP_TRADESERV5103();
        ip5103.setAccountID(accountID);
        ip5103.setAeid(ClientSession.getAeid());
        ip5103.setInstrumentName(instrumentName);
        ip5103.setBuysell(isBuySell?1:0);
        ip5103.setLots(lots);
        // Type 2 is used here and type 4 in placeCloseLimitStopOrder; that code is how the two
        // 5103 requests differ on the wire.
        ip5103.setType(2);
        ip5103.setLimitprice(limitPrice);
        ip5103.setOriStopprice(stopPrice);
        // For this kind, the guaranteed stop and the stop move gap are fixed at false and 0. The
        // caller's ifdStopGuaranteed reaches only the IFD field.
        ip5103.setStopGuaranteed(false);
        ip5103.setStopMoveGap(0);
        ip5103.setToOpenNew(toOpenNew);
        // As in placeMarketOrder, a null array throws before the request is sent, and an empty one
        // adds no tickets.
        for(int i=0;i<ticketsToClose.length;i++){
            ip5103.addTicketsToClose(ticketsToClose[i]);
        }
        ip5103.setExpireTime(expireTime);
        ip5103.setIFDLimitPrice(ifdLimitPrice);
        ip5103.setIFDStopPrice(ifdStopPrice);
        ip5103.setIFDStopGuaranteed(ifdStopGuaranteed);
        ip5103.setAccountDigist(AccountDigestEncoder.encode(accountID,36,false));
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5103);
        // Success gives status 0 with the server's order and refreshes the account cache. Failure
        // fills the error fields, using ERR_Unknown when the code is null.
        OrderReport result = new OrderReport();
        if(fa.isSucceed()){
            result.setStatus(0);
            result.setOrder(((OP_TRADESERV5103)fa).getOrder());
            AccountInfoCache.getInstance().update(((OP_TRADESERV5103)fa).getInfo1010());
        }else{
            if(fa.getErrCode()==null){
                result.setErrCode("ERR_Unknown");
            }else {
                result.setErrCode(fa.getErrCode());
            }
            result.setErrMessage(fa.getErrMessage());
        }
        // Success always sets 0, so a -1 status means this call failed and the account is
        // reloaded.
        if(result.getStatus()==-1){
            DocInitializer.loadAccountData(accountID);
        }
        EventBus.getInstance().post(new RequestRecord(ip5103,fa));
        return result;
    }

    /**
     * 为持仓单设置限价/止损平仓挂单
     */
    public static OrderReport placeCloseLimitStopOrder(long accountID, String instrumentName, boolean isBuySell,
                                                              double limitPrice, double stopPrice, int stopMoveGap,
                                                              boolean stopGuaranteed, long ticketToClose, String expireTime){
        // Attaches a pending limit/stop close to one held ticket. Unlike placeLimitStopOrder it
        // sets no lot count, and the caller chooses the stop move gap and the guaranteed flag.
        IP_TRADESERV5103 ip5103 = new IP_TRADESERV5103();
        ip5103.setAccountID(accountID);
        ip5103.setAeid(ClientSession.getAeid());
        ip5103.setInstrumentName(instrumentName);
        ip5103.setBuysell(isBuySell?1:0);
        ip5103.setType(4);
        ip5103.setLimitprice(limitPrice);
        ip5103.setOriStopprice(stopPrice);
        ip5103.setStopMoveGap(stopMoveGap);
        ip5103.setStopGuaranteed(stopGuaranteed);
        ip5103.setToOpenNew(false);
        // Exactly one ticket is named, and toOpenNew is false, so this request can only close.
        ip5103.addTicketsToClose(ticketToClose);
        ip5103.setExpireTime(expireTime);
        ip5103.setAccountDigist(AccountDigestEncoder.encode(accountID,36,false));
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5103);
        OrderReport result = new OrderReport();
        if(fa.isSucceed()){
            result.setStatus(0);
            result.setOrder(((OP_TRADESERV5103)fa).getOrder());
            AccountInfoCache.getInstance().update(((OP_TRADESERV5103)fa).getInfo1010());
        }else{
            if(fa.getErrCode()==null){
                result.setErrCode("ERR_Unknown");
            }else {
                result.setErrCode(fa.getErrCode());
            }
            result.setErrMessage(fa.getErrMessage());
        }
        if(result.getStatus()==-1){
            DocInitializer.loadAccountData(accountID);
        }
        EventBus.getInstance().post(new RequestRecord(ip5103,fa));
        return result;
    }

    /**
     * 修改挂单
     */
    public static OrderReport modifyOrder(long accountID, long orderID, double lots, int stopMoveGap, double limitPrice,
                                                 double stopPrice, String expiryTime, double ifdLimitPrice, double ifdStopPrice,
                                                 boolean ifdGuaranteeStop){
        // Finds the order by ID alone; instrument, side and tickets are not resent. Every other
        // field listed here is sent exactly as the caller passes it.
        IP_TRADESERV5104 ip5104 = new IP_TRADESERV5104();
        ip5104.setAccountID(accountID);
        ip5104.setAeid(ClientSession.getAeid());
        ip5104.setOrderID(orderID);
        ip5104.setLots(lots);
        ip5104.setStopMoveGap(stopMoveGap);
        ip5104.setLimitprice(limitPrice);
        ip5104.setOriStopprice(stopPrice);
        ip5104.setExpiryTime(expiryTime);
        ip5104.setIFDLimitPrice(ifdLimitPrice);
        ip5104.setIFDStopPrice(ifdStopPrice);
        ip5104.setIFDGuaranteeStop(ifdGuaranteeStop);
        ip5104.setAccountDigist(AccountDigestEncoder.encode(accountID,36,false));
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5104);
        OrderReport result = new OrderReport();
        // Same result handling as the placement calls: status 0 with the updated order plus a
        // cache refresh, or error fields with the ERR_Unknown fallback.
        if(fa.isSucceed()){
            result.setStatus(0);
            result.setOrder(((OP_TRADESERV5104)fa).getOrder());
            AccountInfoCache.getInstance().update(((OP_TRADESERV5104)fa).getInfo1010());
        }else{
            if(fa.getErrCode()==null){
                result.setErrCode("ERR_Unknown");
            }else {
                result.setErrCode(fa.getErrCode());
            }
            result.setErrMessage(fa.getErrMessage());
        }
        if(result.getStatus()==-1){
            DocInitializer.loadAccountData(accountID);
        }
        EventBus.getInstance().post(new RequestRecord(ip5104,fa));
        return result;
    }

    /**
     * 撤销挂单
     */
    public static boolean cancelOrder(long accountID, long orderID){
        // The result is a bare boolean. No error code reaches the caller, and no account reload
        // happens on failure.
        IP_TRADESERV5105 ip5105 = new IP_TRADESERV5105();
        ip5105.setAccount(accountID);
        ip5105.setAeid(ClientSession.getAeid());
        ip5105.setOrderID(orderID);
        ip5105.setAccountDigist(AccountDigestEncoder.encode(accountID,36,false));
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5105);
        // Here the record is posted before the cache update, the reverse of the other order calls,
        // and it is posted on every outcome.
        EventBus.getInstance().post(new RequestRecord(ip5105,fa));
        if(fa.isSucceed()){
            AccountInfoCache.getInstance().update(((OP_TRADESERV5105)fa).getInfo1010());
        }
        // The reply is not changed after the check above, so this gives the same flag that gated
        // the cache update.
        return fa.isSucceed();
    }

    /**
     * 平仓并申请交割，附带联系信息
     */
    private static OrderResult placeDeliveryOrder(long accountID, String instrumentName, double lots, double price,
                                                  int mktPriceOffset, long ticketToClose, int payType, String phone,
                                                  String address, String comment){
        // Closes one ticket at market and attaches the pay type and contact details in the same
        // request. The reply is read as in submitOrder, including status 1 with a new price when
        // the market moved.
        IP_TRADESERV5117 ip5117 = new IP_TRADESERV5117();
        ip5117.setAccountID(accountID);
        ip5117.setAeid(ClientSession.getAeid());
        ip5117.setInstrumentName(instrumentName);
        ip5117.setLots(lots);
        ip5117.setPrice(price);
        ip5117.setMktPriceGap(mktPriceOffset);
        ip5117.setToCloseTicket(ticketToClose);
        ip5117.setAccountDigist(AccountDigestEncoder.encode(accountID,36,false));
        ip5117.setPayType(payType);
        ip5117.setPersonInfo_address(address);
        ip5117.setPersonInfo_phone(phone);
        ip5117.setPersonInfo_userComment(comment);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5117);
        OrderResult result = new OrderResult();
        if(fa.isSucceed()){
            OP_TRADESERV5117 op5117 = (OP_TRADESERV5117)fa;
            // A moved price gives status 1 and the new price and skips the cache update. This
            // reply has no order history to copy, unlike submitOrder's.
            if(op5117.isMktPriceChanged()){
                result.setStatus(1);
                result.setNewPrice(op5117.getNewMKTPrice());
            }else {
                result.setStatus(0);
                AccountInfoCache.getInstance().update(op5117.getInfo1010());
            }
        }else{
            if(fa.getErrCode()==null){
                result.setErrCode("ERR_Unknown");
            }else {
                result.setErrCode(fa.getErrCode());
            }
            result.setErrMessage(fa.getErrMessage());
        }
        // The request's own account ID is read back for the reload, which is the accountID
        // argument set above.
        if(result.getStatus()==-1){
            DocInitializer.loadAccountData(ip5117.getAccountID());
        }
        EventBus.getInstance().post(new RequestRecord(ip5117,fa));
        return result;
    }

    /**
     * 发送回购申请消息
     */
    private static OperationResult sendRepurchaseRequest(String instrument, String phone, String comment){
        // The content is one string of label and value pairs joined by the pipe character. It
        // holds the user's real name from AccountCache, then the instrument, phone and comment;
        // the labels are written as Unicode escapes.
        StringBuffer buffer = new StringBuffer();
        // The login is looked up by the session aeid. If getLogin returns null, getRealName throws
        // before any request is sent.
        UserLogin login = AccountCache.getInstance().getLogin(ClientSession.getAeid());
        // The StringBuilder appends the text "null" for any null value, so missing fields still
        // produce a well-formed pipe-separated string.
        buffer.append(new StringBuilder("\u59d3\u540d\uff1a").append(login.getRealName())
                .append("|\u56de\u8d2d\u54c1\u79cd\uff1a").append(instrument).append("|\u8054\u7cfb\u7535\u8bdd\uff1a")
                .append(phone).append("|\u5907\u6ce8\uff1a").append(comment).toString());
        IP_TRADESERV5118 ip5118 = new IP_TRADESERV5118();
        DeliveryMessage message = new DeliveryMessage();
        // The message type (2 here, 3 in sendTextMessage) and the content are the only differences
        // between the two message envelopes.
        message.setGuide(1);
        message.setFromName(ClientSession.getAeid());
        message.setType(2);
        message.setContent(buffer.toString());
        // Timestamped with the client's clock when the message is built.
        message.setMsgTime(new Date());
        ip5118.setMessage(message);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5118);
        // Errors are passed through exactly as the server gave them, with no ERR_Unknown
        // substitution, and no EventBus record is posted.
        OperationResult result = new OperationResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        return result;
    }

    /**
     * 查询挂单
     */
    private static ListResult queryOrders(long accountID){
        // On success the reply's order array is copied into a new LinkedList. On failure the list
        // is left unset and only the error fields are filled.
        IP_TRADESERV5064 ip5064 = new IP_TRADESERV5064();
        ip5064.setAccount(accountID);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5064);
        ListResult result = new ListResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        if(fa.isSucceed()){
            LinkedList list = new LinkedList<>();
            // Arrays.asList gives a fixed-size view over the reply's array. Copying it into a
            // LinkedList produces a separate list that can grow or shrink. The raw Collection cast
            // sidesteps the generic types.
            list.addAll((Collection)Arrays.asList(((OP_TRADESERV5064)fa).getOrderVec()));
            result.setList(list);
        }
        return result;
    }

    /**
     * 查询时间段内的历史挂单
     */
    private static ListResult queryOrderHistory(long accountID, Date fromTime, Date endTime){
        // Same shape as queryOrders, but with a time window. Both Date values are passed through
        // unchecked.
        IP_TRADESERV5065 ip5065 = new IP_TRADESERV5065();
        ip5065.setAccount(accountID);
        ip5065.setFromTime(fromTime);
        ip5065.setEndTime(endTime);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5065);
        ListResult result = new ListResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        if(fa.isSucceed()){
            LinkedList list = new LinkedList<>();
            list.addAll((Collection)Arrays.asList(((OP_TRADESERV5065)fa).getOrderHisVec()));
            result.setList(list);
        }
        return result;
    }

    /**
     * 发送文本消息
     */
    private static OperationResult sendTextMessage(String content){
        // Same envelope as the repurchase message, but with type 3 and the caller's text used as
        // the content.
        IP_TRADESERV5118 ip5118 = new IP_TRADESERV5118();
        DeliveryMessage message = new DeliveryMessage();
        message.setGuide(1);
        message.setFromName(ClientSession.getAeid());
        message.setType(3);
        message.setContent(content);
        message.setMsgTime(new Date());
        ip5118.setMessage(message);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5118);
        OperationResult result = new OperationResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        return result;
    }

    /**
     * 为持仓单申请交割，附带联系信息
     */
    private static OrderResult requestDelivery(long accountID, long ticket, String phone, String address, String comment){
        // Asks for delivery of a ticket already held and does not close at market, so there is no
        // price, lots or moved-price branch. Success always gives status 0.
        IP_TRADESERV5121 ip5121 = new IP_TRADESERV5121();
        ip5121.setAccountID(accountID);
        ip5121.setAeid(ClientSession.getAeid());
        ip5121.setTicket(ticket);
        ip5121.setAccountDigist(AccountDigestEncoder.encode(accountID,36,false));
        ip5121.setPersonInfo_address(address);
        ip5121.setPersonInfo_phone(phone);
        ip5121.setPersonInfo_userComment(comment);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5121);
        OrderResult result = new OrderResult();
        if(fa.isSucceed()){
            OP_TRADESERV5121 op5121 = (OP_TRADESERV5121)fa;
            result.setStatus(0);
            AccountInfoCache.getInstance().update(op5121.getInfo1010());
        }else{
            if(fa.getErrCode()==null){
                result.setErrCode("ERR_Unknown");
            }else {
                result.setErrCode(fa.getErrCode());
            }
            result.setErrMessage(fa.getErrMessage());
        }
        // As elsewhere, -1 can remain only when the request failed, and that triggers the account
        // reload.
        if(result.getStatus()==-1){
            DocInitializer.loadAccountData(ip5121.getAccountID());
        }
        EventBus.getInstance().post(new RequestRecord(ip5121,fa));
        return result;
    }

    private static OperationResult submitOrderRequest(long accountID, long orderID){
        // Sends only the account and order ID, with no aeid or digest. The server's success flag
        // and error fields are returned unchanged.
        IP_TRADESERV5122 ip5122 = new IP_TRADESERV5122();
        ip5122.setAccount(accountID);
        ip5122.setOrderId(orderID);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5122);
        OperationResult result = new OperationResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        return result;
    }

    private static ListResult queryDeliveryOrders(long accountID){
        // Delivery-order counterpart of queryOrders. It makes the same LinkedList copy of the
        // reply array on success.
        IP_TRADESERV5071 ip5071 = new IP_TRADESERV5071();
        ip5071.setAccount(accountID);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5071);
        ListResult result = new ListResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        if(fa.isSucceed()){
            LinkedList list = new LinkedList<>();
            list.addAll((Collection)Arrays.asList(((OP_TRADESERV5071)fa).getOrderVec()));
            result.setList(list);
        }
        return result;
    }

    private static ListResult queryDeliveryOrderHistory(long accountID, Date fromTime, Date endTime){
        // Delivery counterpart of queryOrderHistory. It sends the same account and time window and
        // copies the history array into a new list on success.
        IP_TRADESERV5072 ip5072 = new IP_TRADESERV5072();
        ip5072.setAccount(accountID);
        ip5072.setFromTime(fromTime);
        ip5072.setEndTime(endTime);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5072);
        ListResult result = new ListResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        if(fa.isSucceed()){
            LinkedList list = new LinkedList<>();
            list.addAll((Collection)Arrays.asList(((OP_TRADESERV5072)fa).getOrderHisVec()));
            result.setList(list);
        }
        return result;
    }

    /**
     * 修改登录密码
     * @return 服务端返回的结果码，请求失败时为-15
     */
    public static int changePassword(String oldPassword, String newPassword){
        // Both passwords are digested together with the session aeid before they are put into the
        // request. The old one goes in as a digest field, and the new one through setNewPassword.
        IP_TRADESERV5110 ip5110 = new IP_TRADESERV5110();
        ip5110.setAeid(ClientSession.getAeid());
        ip5110.setOldPasswordDig(PasswordDigest.digest(oldPassword, ClientSession.getAeid()));
        ip5110.setNewPassword(PasswordDigest.digest(newPassword, ClientSession.getAeid()));
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5110);
        // A failed request returns -15 instead of a server result code, and the reply is cast only
        // after this check.
        if(!fa.isSucceed()){
            return -15;
        }
        OP_TRADESERV5110 op5110 = (OP_TRADESERV5110)fa;
        int result = op5110.getResult();
        // Only result 0 stores the new plain-text password in ClientSession; any other code leaves
        // the stored one as it was.
        if(result==0){
            ClientSession.getInstance().setPassword(newPassword);
        }
        return result;
    }

    /**
     * 修改类型为1的密码
     * @return 服务端返回的结果码，请求失败时为-15
     */
    public static int changeFundPassword(String oldPassword, String newPassword){
        // Same as changePassword but with pwdType 1. The session's stored password is never
        // updated, whatever the result.
        IP_TRADESERV5110 ip5110 = new IP_TRADESERV5110();
        ip5110.setPwdType(1);
        ip5110.setAeid(ClientSession.getAeid());
        ip5110.setOldPasswordDig(PasswordDigest.digest(oldPassword, ClientSession.getAeid()));
        ip5110.setNewPassword(PasswordDigest.digest(newPassword, ClientSession.getAeid()));
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5110);
        if(!fa.isSucceed()){
            return -15;
        }
        OP_TRADESERV5110 op5110 = (OP_TRADESERV5110)fa;
        int result = op5110.getResult();
        return result;
    }

    private static boolean setBalanceWay(long accountID, int balanceWay){
        // No aeid or digest is attached, and only the success flag comes back.
        IP_TRADESERV5111 ip5111 = new IP_TRADESERV5111();
        ip5111.setAccountID(accountID);
        ip5111.setBalanceWay(balanceWay);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5111);
        return fa.isSucceed();
    }

    public static boolean setStopMove(long accountID, long orderID, int stopMove){
        // Sends the account, order and move value as given, and returns only the success flag.
        IP_TRADESERV5108 ip5108 = new IP_TRADESERV5108();
        ip5108.setAccount(accountID);
        ip5108.setOrderID(orderID);
        ip5108.setStopMove(stopMove);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5108);
        return fa.isSucceed();
    }

    public static boolean submitSuggestion(String title, String context){
        // Title and text go out with no account or session field set on the request here.
        IP_TRADESERV5115 ip5115 = new IP_TRADESERV5115();
        ip5115.setTitle(title);
        ip5115.setContext(context);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5115);
        return fa.isSucceed();
    }

    /**
     * 校验账号，失败时把错误码作为异常抛出
     */
    public static boolean verifyAccount(long accountID){
        // The try covers the whole exchange, so any throwable, including the Exception built from
        // the error code, reaches sneakyThrow unchanged.
        try {
            IP_TRADESERV5046 ip5046 = new IP_TRADESERV5046();
            ip5046.setAccount(accountID);
            ip5046.setDigist(AccountDigestEncoder.encode(accountID,36,false));
            RequestSender sender = RequestSender.getInstance();
            OPFather fa = sender.send(ip5046);
            if(fa.isSucceed()){
                OP_TRADESERV5046 op5046 = (OP_TRADESERV5046)fa;
                // On success the answer is the server's result flag. A false here is a verified
                // "no", not a failed request.
                return op5046.isResult();
            }
            // A failed request becomes a plain Exception whose message is the error code, possibly
            // null. It reaches callers although the signature declares nothing.
            throw new Exception(fa.getErrCode());
        } catch (Throwable thrown) {
            // Writing throw before the call tells the compiler the method ends here. sneakyThrow
            // always throws and never returns a value.
            throw sneakyThrow(thrown);
        }
    }

    public static ArrayList getChartData(String instrument, int cycle){
        // Returns the reply's list as is, or null on failure, so callers must check for null.
        IP_QDB1002 ip1002 = new IP_QDB1002();
        ip1002.setCycle(cycle);
        ip1002.setInstrument(instrument);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip1002);
        if(!fa.isSucceed()){
            return null;
        }
        OP_QDB1002 op1002 = (OP_QDB1002)fa;
        return op1002.getList();
    }

    public static ArrayList getChartDataBefore(String instrument, int cycle, long endTime){
        IP_QDB1003 ip1003 = new IP_QDB1003();
        ip1003.setCycle(cycle);
        ip1003.setInstrument(instrument);
        ip1003.setEndTime(endTime);
        // Asks for at most 600 records, ending at the given endTime.
        ip1003.setLimit(600);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip1003);
        if(!fa.isSucceed()){
            return null;
        }
        OP_QDB1003 op1003 = (OP_QDB1003)fa;
        return op1003.getList();
    }

    private LinkedList getLatestTicks(String instrument){
        // Asks for the 100 latest ticks through the shared static overload.
        return getTicks(instrument, 100);
    }

    public final LinkedList getTicks(String instrument){
        // Instance overload that asks for 600 ticks; it is reached through getInstance().
        return getTicks(instrument, 600);
    }

    private static LinkedList getTicks(String instrument, int limit){
        // Returns null on failure rather than an empty list.
        IP_QDB1004 ip1004 = new IP_QDB1004();
        ip1004.setLimit(limit);
        ip1004.setInstrument(instrument);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip1004);
        if(!fa.isSucceed()){
            return null;
        }
        OP_QDB1004 op1004 = (OP_QDB1004)fa;
        return op1004.getList();
    }

    public static ReportResult queryAccountReport(String fromTradeDay, String toTradeDay, long accountID, int[] accountStreamTypes){
        // Report type 3 with a fixed table set of the codes 1, 5, 3, 4 and 6, added as autoboxed
        // Integers. Because the set is a HashSet, the order in which they are added has no effect.
        IP_REPORT2018 ip2018 = new IP_REPORT2018();
        ip2018.setType(3);
        ip2018.setAccount(accountID);
        ip2018.setFromTradeDay(fromTradeDay);
        ip2018.setToTradeDay(toTradeDay);
        ip2018.setAccountStreamTypes(accountStreamTypes);
        HashSet tables = new HashSet<>();
        tables.add(1);
        tables.add(5);
        tables.add(3);
        tables.add(4);
        tables.add(6);
        ip2018.setTableSet(tables);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip2018);
        ReportResult result = new ReportResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        if(fa.isSucceed()){
            OP_REPORT2018 op2018 = (OP_REPORT2018)fa;
            result.setTableMap(op2018.getTableMap());
            result.setSummaryMap(op2018.getSummaryMap());
        }
        return result;
    }

    /**
     * Same request as queryAccountReport but with only table 3 and no stream-type filter set.
     */
    public static ReportResult queryAccountReportTable(String fromTradeDay, String toTradeDay, long accountID){
        IP_REPORT2018 ip2018 = new IP_REPORT2018();
        ip2018.setType(3);
        ip2018.setAccount(accountID);
        ip2018.setFromTradeDay(fromTradeDay);
        ip2018.setToTradeDay(toTradeDay);
        HashSet tables = new HashSet<>();
        tables.add(3);
        ip2018.setTableSet(tables);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip2018);
        ReportResult result = new ReportResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        if(fa.isSucceed()){
            OP_REPORT2018 op2018 = (OP_REPORT2018)fa;
            result.setTableMap(op2018.getTableMap());
            result.setSummaryMap(op2018.getSummaryMap());
        }
        return result;
    }

    private static ListResult queryCurrentReport(long accountID){
        // The request takes an account vector, so the single account is wrapped in a one-element
        // array.
        IP_REPORT2041 ip2041 = new IP_REPORT2041();
        ip2041.setType(3);
        ip2041.setAccountVec(new long[]{accountID});
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip2041);
        ListResult result = new ListResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        if(fa.isSucceed()){
            // The reply's data list is stored in the result directly, without being copied.
            result.setList(((OP_REPORT2041)fa).getDataList());
        }
        return result;
    }

    public static ListResult queryHistoryReport(long accountID, String fromDate, String endDate){
        IP_REPORT2042 ip2042 = new IP_REPORT2042();
        ip2042.setType(3);
        ip2042.setAccountVec(new long[]{accountID});
        ip2042.setFromDate(fromDate);
        ip2042.setEndDate(endDate);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip2042);
        ListResult result = new ListResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        if(fa.isSucceed()){
            result.setList(((OP_REPORT2042)fa).getDataList());
        }
        return result;
    }

    public static FundCapitalResult queryFundCapital(long accountID){
        // On success the result gets the reply's detail array and summary map; on failure only the
        // flag and error fields are set.
        IP_REPORT2301 ip2301 = new IP_REPORT2301();
        ip2301.setAccount(accountID);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip2301);
        FundCapitalResult result = new FundCapitalResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        if(fa.isSucceed()){
            OP_REPORT2301 op2301 = (OP_REPORT2301)fa;
            result.setDetails(op2301.getFundCapitalDetailsVec());
            result.setSummaryMap(op2301.getSummaryMap());
        }
        return result;
    }

    public static FundStreamResult queryFundStream(String fromDate, String toDate, long accountID, long reserved, int[] types){
        IP_REPORT2302 ip2302 = new IP_REPORT2302();
        ip2302.setAccount(accountID);
        // The fund ID is always sent as 0.
        ip2302.setFundId(0L);
        ip2302.setFromDate(fromDate);
        ip2302.setToDate(toDate);
        ip2302.setTypeVec(types);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip2302);
        FundStreamResult result = new FundStreamResult();
        result.setSucceed(fa.isSucceed());
        result.setErrCode(fa.getErrCode());
        result.setErrMessage(fa.getErrMessage());
        if(fa.isSucceed()){
            OP_REPORT2302 op2302 = (OP_REPORT2302)fa;
            result.setStreams(op2302.getFundAccountStreamVec());
            result.setSummaryMap(op2302.getSummaryMap());
        }
        return result;
    }

    public static MessageToAccount[] getMessages(){
        IP_TRADESERV5061 ip5061 = new IP_TRADESERV5061();
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5061);
        // Returns null on failure, so callers must tell a failed request apart from an empty
        // message array.
        if(!fa.isSucceed()){
            return null;
        }
        OP_TRADESERV5061 op5061 = (OP_TRADESERV5061)fa;
        return op5061.getMessages();
    }

    public static MessageToAccount getMessage(String messageGuid){
        IP_TRADESERV5062 ip5062 = new IP_TRADESERV5062();
        // Fetches one message by its GUID and returns null if the request fails.
        ip5062.setMessageGuid(messageGuid);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5062);
        if(!fa.isSucceed()){
            return null;
        }
        OP_TRADESERV5062 op5062 = (OP_TRADESERV5062)fa;
        return op5062.getMessage();
    }

    public static PriceWarning[] getPriceWarnings(){
        IP_TRADESERV5026 ip5026 = new IP_TRADESERV5026();
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5026);
        if(!fa.isSucceed()){
            // Failure gives an empty array rather than null, unlike getMessages and getMessage, so
            // callers can loop over the result without a null check.
            return new PriceWarning[0];
        }
        OP_TRADESERV5026 op5026 = (OP_TRADESERV5026)fa;
        return op5026.getPriceWarningVec();
    }

    public static PriceWarning addPriceWarning(long accountID, String instrument, double price, int priceType, int compareWay){
        IP_TRADESERV5106 ip5106 = new IP_TRADESERV5106();
        // Operate type 1 adds a warning, and deletePriceWarning sends 0. The warning object is
        // filled here, and the server's stored copy is returned, or null on failure.
        ip5106.setOperateType(1);
        ip5106.setAeid(ClientSession.getAeid());
        PriceWarning warning = new PriceWarning();
        warning.setAccount(accountID);
        warning.setCompareWay(compareWay);
        warning.setInstrument(instrument);
        warning.setPrice(price);
        warning.setPriceType(priceType);
        ip5106.setToAddPW(warning);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5106);
        if(!fa.isSucceed()){
            return null;
        }
        OP_TRADESERV5106 op5106 = (OP_TRADESERV5106)fa;
        return op5106.getAddedPriceWarning();
    }

    public static void deletePriceWarning(String guid){
        IP_TRADESERV5106 ip5106 = new IP_TRADESERV5106();
        // No aeid is set and the reply is dropped, so a failed delete goes unnoticed by the
        // caller.
        ip5106.setOperateType(0);
        ip5106.setToDeletePWGUID(guid);
        RequestSender sender = RequestSender.getInstance();
        sender.send(ip5106);
    }

    public static HashMap queryAccountInfo(long accountID, String password){
        IP_TRADESERV5063 ip5063 = new IP_TRADESERV5063();
        // Returns the reply's map on success or null on failure; the password is sent exactly as
        // passed.
        ip5063.setAccount(accountID);
        ip5063.setPassword(password);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5063);
        if(!fa.isSucceed()){
            return null;
        }
        OP_TRADESERV5063 op5063 = (OP_TRADESERV5063)fa;
        return op5063.getMap();
    }

    public static boolean applyWithdraw(String password, WithdrawApplication application){
        // Only success or failure comes back. The error code and message are dropped.
        IP_TRADESERV5116 ip5116 = new IP_TRADESERV5116();
        ip5116.setPassword(password);
        ip5116.setWithdrawApplication(application);
        RequestSender sender = RequestSender.getInstance();
        OPFather fa = sender.send(ip5116);
        if(!fa.isSucceed()){
            return false;
        }
        return true;
    }

    /**
     * 订阅行情，请求的产品集合会并入全部已知产品
     */
    public final void subscribeQuotes(HashSet requested, boolean flag){
        // Every registry name is added into the caller's set, so the set passed in is changed in
        // place. The request then covers every known instrument plus any extras the caller put in.
        String[] names = InstrumentRegistry.getInstance().getInstrumentNames();
        for(int i=0;i<names.length;i++){
            requested.add(names[i]);
        }
        this.instruments.size();
        requested.size();
        QuoteRequest request = new QuoteRequest();
        // toArray with a zero-length String array returns a new String array of the set's size, in
        // HashSet iteration order.
        request.setInstruments((String[])requested.toArray(new String[0]));
        RequestSender.getInstance().sendSubscription(request);
        // The set is stored only after the subscription has been sent, so isSubscribed reflects
        // the new set from then on.
        this.instruments = requested;
    }

    /**
     * 订阅成交量，传null时清空订阅
     */
    public static void subscribeVolume(String instrument){
        // A null instrument sends an empty array instead of a one-element one.
        VolumnRequest request = new VolumnRequest();
        if(instrument!=null){
            request.setInstruments(new String[]{instrument});
        }else{
            request.setInstruments(new String[0]);
        }
        RequestSender.getInstance().sendSubscription(request);
    }

    private boolean isSubscribed(String instrument){
        // Answers from the last set stored by subscribeQuotes. After any call, that set contains
        // every registry name.
        return instruments.contains(instrument);
    }

    // the names the screens call these methods by
    public static int changeTradePassword(String oldPassword, String newPassword){ return changeFundPassword(oldPassword, newPassword); }
    /**
     * These aliases pass the same arguments to their targets unchanged. Their behavior, including
     * null, empty-array and -15 returns, is exactly that of the target methods.
     */
    public static OrderReport modifyStopOrder(long accountID, long orderID, double lots, int stopMoveGap, double limitPrice, double stopPrice, String expiryTime, double ifdLimitPrice, double ifdStopPrice, boolean ifdGuaranteeStop){ return modifyOrder(accountID, orderID, lots, stopMoveGap, limitPrice, stopPrice, expiryTime, ifdLimitPrice, ifdStopPrice, ifdGuaranteeStop); }
    public static OrderReport placeStopCloseOrder(long accountID, String instrumentName, boolean isBuySell, double limitPrice, double stopPrice, int stopMoveGap, boolean stopGuaranteed, long ticketToClose, String expireTime){ return placeCloseLimitStopOrder(accountID, instrumentName, isBuySell, limitPrice, stopPrice, stopMoveGap, stopGuaranteed, ticketToClose, expireTime); }
    public static HashMap queryAccountSummary(long accountID, String password){ return queryAccountInfo(accountID, password); }
    public static MessageToAccount[] queryMessages(){ return getMessages(); }
    public static PriceWarning[] queryPriceWarnings(){ return getPriceWarnings(); }
    public static boolean submitFeedback(String title, String context){ return submitSuggestion(title, context); }
    public static boolean updateStopMove(long accountID, long orderID, int stopMove){ return setStopMove(accountID, orderID, stopMove); }

    public static TradeApi getInstance(){
        // Returns the instance built when the class was loaded; every call gets the same object.
        return instance;
    }

    // 不声明受检异常而抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is cast at run time and the original
        // throwable propagates as is. At the call site T is inferred as RuntimeException, which is
        // why callers need no throws clause.
        throw (T) thrown;
    }
}
