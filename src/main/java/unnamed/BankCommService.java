/*
 * Sends numbered e-bank requests through the shared RequestSender singleton and turns each reply
 * (an OPFather) into a TradeResult or BalanceInfo that carries a success flag, an error code and a
 * message. There are two parallel families: the Cib-named checks with requests 1011, 1013, 3011
 * and 3012, and the Hxb-named checks with requests 1031, 1033 and 3031 to 3036. Every deposit and
 * withdrawal first checks the account status, where any outstanding order locks the account. It
 * then loads the user's bank details by aeid through getUserInformation, and only then sends the
 * transfer. Withdrawals also require no pending request and enough available balance, while
 * signing and registration refuse when bank details already exist for the aeid.
 */
package unnamed;

import jedi.v7.ebank.comm.BalanceInfo;
import jedi.v7.ebank.comm.TradeResult;
import jedi.v7.ebank.comm.ipop.IP_Ebank1002;
import jedi.v7.ebank.comm.ipop.OP_Ebank1002;
import jedi.v7.ebank.comm.struct.EbankCIBRequest;
import jedi.v7.ebank.comm.struct.EbankHXBRequest;
import jedi.v7.ebank.comm.struct.EbankHXBSign;
import jedi.v7.ebank.comm.struct.EbankOrder;
import jedi.v7.ebank.comm.struct.EbankUserInformation;

/**
 * Final with a private constructor, so the only instance is the one created in the static field
 * when the class is initialised; several methods are static and work without it, and the class
 * holds no per-call state.
 */
public final class BankCommService {
    /**
     * Returns the instance built during class initialisation, which has already run by the time
     * any static method executes, so the value is never null.
     */
    public static BankCommService getInstance() {
        return instance;
    }

    private BankCommService() {
    }

    private static BankCommService instance = new BankCommService();

    /**
     * 根据通行证号从数据库中提取用户银行方面的信息。
     *
     * @param aeid String
     * @return EbankUserInformation
     */
    public static EbankUserInformation getUserInformation(String aeid) throws Exception {
        // Sends an IP_Ebank1002 carrying the aeid and returns the user information from the reply.
        // A failed reply becomes an Exception whose message is "DB Error:" followed by the reply's
        // error message. A successful reply is cast to OP_Ebank1002, and its information may still
        // be null, which every caller in this class checks for separately.
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        jedi.v7.ebank.comm.ipop.IP_Ebank1002 ip1002 = null;
        jedi.v7.ebank.comm.ipop.OP_Ebank1002 op1002 = null;
        ip1002 = new IP_Ebank1002();
        ip1002.setAeid(aeid);
        opf = RequestSender.getInstance().send(ip1002);
        if (opf.isSucceed()) {
            op1002 = (OP_Ebank1002) opf;
            return op1002.getEbankUserInformation();
        } else {
            throw new Exception("DB Error:" + opf.getErrMessage());
        }
    }

    /**
     * Deposit for the Cib family: status check, user lookup, then IP_Ebank3012. The TradeResult
     * returned by the status check is reused and overwritten at every later exit, so its fields
     * always describe the last step reached.
     */
    public final TradeResult sendDepositApp(long account, String aeid,
                                                    String password,
                                                    String currency,
                                                    double money,
                                                    String comment,
                                                    String bankCustPwd) {
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        // On failure this returns the status check's own result, either ERR_USER_LOCKED when
        // orders are outstanding or the reply's error when the query failed.
        TradeResult result = queryCibAccountStatus(account);
        if (!result.isSucceed()) {
            return result;
        }

        EbankUserInformation info = null;
        try {
            info = getUserInformation(aeid);
            // A null lookup fails the deposit with an empty code and message, since there is no
            // bank customer name or number to send.
            if (info == null) {
                result.setSucceed(false);
                result.setErrCode("");
                result.setErrMessage("");
                return result;
            }
        } catch (Exception ex) {
            // The message passed on here is the one built by getUserInformation, so it carries the
            // "DB Error:" prefix when the lookup reply failed.
            result.setSucceed(false);
            result.setErrCode("");
            result.setErrMessage(ex.getMessage());
            return result;
        }

        jedi.v7.ebank.comm.ipop.IP_Ebank3012 ip3012 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank3012();
        ip3012.setAccount(account);
        ip3012.setAeid(aeid);
        ip3012.setComment(comment);
        ip3012.setCurrency(currency);
        // The customer name from the stored user information fills both the bank customer name and
        // the user name on the request.
        ip3012.setBankCustName(info.getAbcCustName());
        ip3012.setBankCustNo(info.getAbcCustNo());
        ip3012.setMoney(money);
        ip3012.setUserName(info.getAbcCustName());
        // The login password is passed through CryptoUtil.encrypt with aeid as the second argument
        // before it is placed on the request.
        ip3012.setPassword(allone.crypto.CryptoUtil.encrypt(password, aeid));
        // The bank customer password is optional. When it is null or empty, only a console line is
        // printed and the field stays unset on the request; otherwise it is encrypted the same way
        // as the login password.
        if (bankCustPwd == null || bankCustPwd.length() == 0) {
            System.out.println("bankCustPwd is null!");
        } else {
            ip3012.setBankCustPwd(allone.crypto.CryptoUtil.encrypt(bankCustPwd, aeid));
        }

        // The final outcome, including any error code and message, is copied straight from the
        // IP_Ebank3012 reply.
        opf = RequestSender.getInstance().send(ip3012);
        result.setSucceed(opf.isSucceed());
        result.setErrCode(opf.getErrCode());
        result.setErrMessage(opf.getErrMessage());
        return result;
    }

    /**
     * Withdrawal for the Cib family. After the status and user checks, it needs a successful
     * IP_Ebank1011 reply with a non-null, empty request array. It then needs a successful balance
     * query whose status is not -1 and whose value is at least the amount. Only then does it send
     * IP_Ebank3011, wrapping an EbankCIBRequest of type 2.
     */
    public final TradeResult sendWithdrawApp(long account, String aeid,
                                              String password,
                                              String currency,
                                              double money,
                                              String comment) {
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        TradeResult result = queryCibAccountStatus(account);
        if (!result.isSucceed()) {
            return result;
        }

        EbankUserInformation info = null;
        try {
            info = getUserInformation(aeid);
            if (info == null) {
                result.setSucceed(false);
                result.setErrCode("");
                result.setErrMessage("");
                return result;
            }
        } catch (Exception ex) {
            result.setSucceed(false);
            result.setErrCode("");
            result.setErrMessage(ex.getMessage());
            return result;
        }

        jedi.v7.ebank.comm.ipop.IP_Ebank1011 ip1011 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank1011();
        ip1011.setAccount(account);
        EbankCIBRequest[] requests = null;
        // This repeats the IP_Ebank1011 query inline instead of calling queryCibRequests, because
        // it must tell a failed reply (the else branch at the end) apart from a returned array.
        opf = RequestSender.getInstance().send(ip1011);
        if (opf.isSucceed()) {
            requests = ( (jedi.v7.ebank.comm.ipop.OP_Ebank1011) opf).
                    getRequestVec();
            // Any pending request blocks a new withdrawal. For example, an array of one request
            // returns failure here, and only a length of zero goes on to the balance check.
            if (requests == null || requests.length > 0) { //已有申请没有处理，或没有查询结果
                result = new TradeResult();
                result.setSucceed(false);
                result.setErrCode("");
                result.setErrMessage("");
                return result;
            } else { //没有待处理的申请，查询余额
                // The balance is read only after the pending-request check, so money already
                // requested but not yet processed has been ruled out before the comparison.
                BalanceInfo binfo = queryBalance(account);
                if (! (binfo.isSucceed())) {
                    result.setSucceed(false);
                    result.setErrCode(binfo.getErrCode());
                    result.setErrMessage(binfo.getErrMessage());
                    return result;
                }
                // A result status of -1 rejects the call with "balance first!"; every other status
                // value passes through to the amount comparison.
                int accountstatus = binfo.getResultStatus();
                if (accountstatus == -1) {
                    result.setSucceed(false);
                    result.setErrCode("ERR_Unknown");
                    result.setErrMessage(
                            "balance first!");
                    return result;
                }
                // Only a strictly smaller balance fails. With a value of 100.0, a request for
                // 150.0 returns "money not enough!", while a request for 100.0 passes.
                double activeMoney = binfo.getValue();
                if (activeMoney < money) {
                    result.setSucceed(false);
                    result.setErrCode("ERR_Unknown");
                    result.setErrMessage(
                            "money not enough!");
                    return result;
                }

                jedi.v7.ebank.comm.ipop.IP_Ebank3011 ip3011 = new
                        jedi.v7.ebank.comm.ipop.IP_Ebank3011();
                EbankCIBRequest info1 = new EbankCIBRequest();
                // Request type 2 marks this request struct; the deposit path sends its fields
                // directly on IP_Ebank3012 and builds no EbankCIBRequest.
                info1.setRequestType(2);
                info1.setAccount(account);
                info1.setAeid(aeid);
                info1.setComment(comment);
                info1.setCurrency(currency);
                info1.setBankCustName(info.getAbcCustName());
                info1.setBankCustNo(info.getAbcCustNo());
                // The stored amount is the negation of the argument, so 150.0 is recorded as
                // -150.0, whereas the balance check above compared the positive value.
                info1.setMoney( -money); //注意负号哦
                info1.setUserName(info.getAbcCustName());
                ip3011.setUserRequest(info1);
                // The encrypted password goes on the outer IP_Ebank3011, not on the wrapped
                // request struct.
                ip3011.setPassword(allone.crypto.CryptoUtil.encrypt(password, aeid));
                opf = RequestSender.getInstance().send(ip3011);

                result.setSucceed(opf.isSucceed());
                result.setErrCode(opf.getErrCode());
                result.setErrMessage(opf.getErrMessage());
                return result;
            }
        } else {
            // A failed IP_Ebank1011 reply is reported as a bare failure with an empty code and
            // message; the reply's own error text is not copied.
            result = new TradeResult();
            result.setSucceed(false);
            result.setErrCode("");
            result.setErrMessage("");
            return result;
        }
    }

    /**
     * Sends IP_TRADESERV3001 for the account with calculate type 1 and copies the reply's success
     * flag, code and message. The result status and value are filled only on success; otherwise
     * they stay as BalanceInfo constructs them, so callers must test isSucceed before reading
     * them, as both withdrawal methods do.
     */
    private static BalanceInfo queryBalance(long account) {
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        jedi.v7.trade.comm.IPOP.IP_TRADESERV3001 ip3001 = new
                jedi.v7.trade.comm.IPOP.IP_TRADESERV3001();
        ip3001.setAccountID(account);
        ip3001.setCalculateType(1);
        opf = RequestSender.getInstance().send(ip3001);
        BalanceInfo info = new BalanceInfo();
        info.setSucceed(opf.isSucceed());
        info.setErrCode(opf.getErrCode());
        info.setErrMessage(opf.getErrMessage());
        if (opf.isSucceed()) {
            jedi.v7.trade.comm.IPOP.OP_TRADESERV3001 op3001 = (jedi.v7.trade.
                    comm.IPOP.OP_TRADESERV3001) opf;
            info.setResultStatus(op3001.getResultStatus());
            info.setValue(op3001.getValue());
        }
        return info;
    }

    /**
     * Sends IP_Ebank1013 and copies the reply's outcome. On a successful reply, an order array of
     * length 1 or more turns the result into failure with code ERR_USER_LOCKED and an empty
     * message, while length 0 leaves it successful. A failed reply keeps its own code and message.
     */
    private static jedi.v7.ebank.comm.TradeResult queryCibAccountStatus(long account) {
        TradeResult result = new TradeResult();
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        jedi.v7.ebank.comm.ipop.IP_Ebank1013 ip1013 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank1013();
        EbankOrder[] orders = null;

        ip1013.setAccount(account);
        opf = RequestSender.getInstance().send(ip1013);
        result.setSucceed(opf.isSucceed());
        result.setErrCode(opf.getErrCode());
        result.setErrMessage(opf.getErrMessage());
        if (opf.isSucceed()) {
            orders = ( (jedi.v7.ebank.comm.ipop.OP_Ebank1013) opf).getOrderVec();
            if (orders.length > 0) {
                result.setSucceed(false);
                result.setErrCode("ERR_USER_LOCKED");
                result.setErrMessage("");
            }
        }
        return result;
    }

    /**
     * Returns the request array from a successful IP_Ebank1011 reply, or null when the reply
     * failed. Since the array from the reply may itself be null, a null return does not by itself
     * show which case happened.
     */
    private static EbankCIBRequest[] queryCibRequests(long account) {
        EbankCIBRequest[] requests = null;
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        jedi.v7.ebank.comm.ipop.IP_Ebank1011 ip1011 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank1011();
        ip1011.setAccount(account);
        opf = RequestSender.getInstance().send(ip1011);
        if (opf.isSucceed()) {
            requests = ( (jedi.v7.ebank.comm.ipop.OP_Ebank1011) opf).
                    getRequestVec();
        }
        return requests;
    }

    /**
     * Signs an account for the aeid using the Hxb-named sign struct and request IP_Ebank3033. The
     * guard is the reverse of the transfer methods: it proceeds only when getUserInformation
     * returns null, and it fails with a fixed message when information already exists.
     */
    public final TradeResult sign(String aeid, String password,
                                                long account,
                                                String accountName,
                                                String personName,
                                                String officeTel,
                                                String mobileTel, String addr,
                                                int accountProp) {
        TradeResult result = new TradeResult();
        try {
            // A lookup that throws also stops signing, and the exception's message is passed
            // through unchanged.
            if (getUserInformation(aeid) != null) {
                result.setSucceed(false);
                result.setErrCode("");
                result.setErrMessage("\ufffd\u00fb\ufffd\ufffd\ufffd\u01e9\u053c!");
                return result;
            }
        } catch (Exception ex) {
            result.setSucceed(false);
            result.setErrCode("");
            result.setErrMessage(ex.getMessage());
            return result;
        }

        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        jedi.v7.ebank.comm.ipop.IP_Ebank3033 ip3033 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank3033();
        EbankHXBSign sign = new EbankHXBSign();
        sign.setAeid(aeid);
        // Requires a cached login for the aeid, because the returned login is dereferenced
        // straight away to read the real name used as the bank customer name.
        sign.setBankCustName(AccountCache.getInstance().getLogin(aeid).
                             getRealName());
        ip3033.setSign(sign);

        // Every caller-supplied field is copied onto IP_Ebank3033 unchanged, and the outcome is
        // taken directly from its reply.
        ip3033.setAeid(aeid);
        ip3033.setPassword(password);
        ip3033.setAccount(account);
        ip3033.setPersonName(personName);
        ip3033.setOfficeTel(officeTel);
        ip3033.setMobileTel(mobileTel);
        ip3033.setAddr(addr);
        ip3033.setAccountName(accountName);
        ip3033.setAccountProp(accountProp);

        opf = RequestSender.getInstance().send(ip3033);
        result.setSucceed(opf.isSucceed());
        result.setErrCode(opf.getErrCode());
        result.setErrMessage(opf.getErrMessage());
        return result;
    }

    /**
     * Static and without any existence or status check. It builds a sign struct with the aeid, the
     * cached real name and the given bank customer number, sends it as IP_Ebank3034, and returns
     * the reply's outcome. Like sign, it needs a cached login for the aeid.
     */
    public static TradeResult rescind(String aeid, String password,
                                              long account, String bankCustNo) {
        TradeResult result = new TradeResult();
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        jedi.v7.ebank.comm.ipop.IP_Ebank3034 ip3034 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank3034();
        EbankHXBSign sign = new EbankHXBSign();
        sign.setAeid(aeid);
        sign.setBankCustName(AccountCache.getInstance().getLogin(aeid).
                             getRealName());
        sign.setBankCustNo(bankCustNo);
        ip3034.setSign(sign);
        ip3034.setAeid(aeid);
        ip3034.setPassword(password);
        ip3034.setAccount(account);
        opf = RequestSender.getInstance().send(ip3034);
        result.setSucceed(opf.isSucceed());
        result.setErrCode(opf.getErrCode());
        result.setErrMessage(opf.getErrMessage());
        return result;
    }

    /**
     * Deposit for the Hxb family. It follows the same steps as sendDepositApp but checks status
     * through queryHxbAccountStatus, sends IP_Ebank3032, and has no bank customer password.
     */
    public final TradeResult deposit(long account, String aeid,
                                               String password,
                                               String currency,
                                               double money,
                                               String comment) {
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        TradeResult result = queryHxbAccountStatus(account);
        if (!result.isSucceed()) {
            return result;
        }

        EbankUserInformation info = null;
        try {
            info = getUserInformation(aeid);
            if (info == null) {
                result.setSucceed(false);
                result.setErrCode("");
                result.setErrMessage("");
                return result;
            }
        } catch (Exception ex) {
            result.setSucceed(false);
            result.setErrCode("");
            result.setErrMessage(ex.getMessage());
            return result;
        }

        jedi.v7.ebank.comm.ipop.IP_Ebank3032 ip3032 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank3032();
        ip3032.setAccount(account);
        ip3032.setAeid(aeid);
        ip3032.setComment(comment);
        ip3032.setCurrency(currency);
        ip3032.setBankCustName(info.getAbcCustName());
        ip3032.setBankCustNo(info.getAbcCustNo());
        ip3032.setMoney(money);
        ip3032.setUserName(info.getAbcCustName());
        // The password is encrypted with aeid as the second argument, as in the Cib deposit.
        ip3032.setPassword(allone.crypto.CryptoUtil.encrypt(password, aeid));

        opf = RequestSender.getInstance().send(ip3032);
        result.setSucceed(opf.isSucceed());
        result.setErrCode(opf.getErrCode());
        result.setErrMessage(opf.getErrMessage());
        return result;
    }

    /**
     * Withdrawal for the Hxb family. It mirrors sendWithdrawApp step for step, using IP_Ebank1031
     * for pending requests, the shared queryBalance for funds, and IP_Ebank3031 wrapping an
     * EbankHXBRequest of type 2.
     */
    public final TradeResult withdraw(long account, String aeid,
                                              String password,
                                              String currency,
                                              double money,
                                              String comment) {
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        TradeResult result = queryHxbAccountStatus(account);
        if (!result.isSucceed()) {
            return result;
        }

        EbankUserInformation info = null;
        try {
            info = getUserInformation(aeid);
            if (info == null) {
                result.setSucceed(false);
                result.setErrCode("");
                result.setErrMessage("");
                return result;
            }
        } catch (Exception ex) {
            result.setSucceed(false);
            result.setErrCode("");
            result.setErrMessage(ex.getMessage());
            return result;
        }

        jedi.v7.ebank.comm.ipop.IP_Ebank1031 ip1031 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank1031();
        ip1031.setAccount(account);
        EbankHXBRequest[] requests = null;
        opf = RequestSender.getInstance().send(ip1031);
        if (opf.isSucceed()) {
            requests = ( (jedi.v7.ebank.comm.ipop.OP_Ebank1031) opf).
                    getRequestVec();
            // As in the Cib path, a null array or one with at least one entry fails here with an
            // empty code and message; only an empty array reaches the balance query.
            if (requests == null || requests.length > 0) { //已有申请没有处理，或没有查询结果
                result = new TradeResult();
                result.setSucceed(false);
                result.setErrCode("");
                result.setErrMessage("");
                return result;
            } else { //没有待处理的申请，查询余额
                BalanceInfo binfo = queryBalance(account);
                if (! (binfo.isSucceed())) {
                    result.setSucceed(false);
                    result.setErrCode(binfo.getErrCode());
                    result.setErrMessage(binfo.getErrMessage());
                    return result;
                }
                int accountstatus = binfo.getResultStatus();
                if (accountstatus == -1) {
                    result.setSucceed(false);
                    result.setErrCode("ERR_Unknown");
                    result.setErrMessage(
                            "balance first!");
                    return result;
                }
                double activeMoney = binfo.getValue();
                // Same rule as the Cib path: a value of 80.0 against an amount of 80.01 fails,
                // while equal values pass.
                if (activeMoney < money) {
                    result.setSucceed(false);
                    result.setErrCode("ERR_Unknown");
                    result.setErrMessage(
                            "money not enough!");
                    return result;
                }

                jedi.v7.ebank.comm.ipop.IP_Ebank3031 ip3031 = new
                        jedi.v7.ebank.comm.ipop.IP_Ebank3031();
                EbankHXBRequest info1 = new EbankHXBRequest();
                info1.setRequestType(2);
                info1.setAccount(account);
                info1.setAeid(aeid);
                info1.setComment(comment);
                info1.setCurrency(currency);
                info1.setBankCustName(info.getAbcCustName());
                info1.setBankCustNo(info.getAbcCustNo());
                // Here too, the signed amount goes negative on the request struct (for example,
                // 80.0 becomes -80.0), while the check above used the positive amount.
                info1.setMoney( -money); //注意负号哦
                info1.setUserName(info.getAbcCustName());
                ip3031.setUserRequest(info1);
                ip3031.setPassword(allone.crypto.CryptoUtil.encrypt(password, aeid));
                opf = RequestSender.getInstance().send(ip3031);

                result.setSucceed(opf.isSucceed());
                result.setErrCode(opf.getErrCode());
                result.setErrMessage(opf.getErrMessage());
                return result;
            }
        } else {
            result = new TradeResult();
            result.setSucceed(false);
            result.setErrCode("");
            result.setErrMessage("");
            return result;
        }
    }

    /**
     * Full registration through IP_Ebank3036. It has the same guard as sign, failing when user
     * information already exists or the lookup throws. Every argument is then copied onto the
     * request unchanged, and the outcome is taken from the reply.
     */
    public final TradeResult registerHxbAccountFull(String aeid,
                                                    String password,
                                                    long account,
                                                    String accountName,
                                                    int accountProp,
                                                    String relatingAcct,
                                                    String relatingAcctName,
                                                    String relatingAcctBank,
                                                    String relatingAcctBankAddr,
                                                    String relatingAcctBankCode,
                                                    String personName,
                                                    String officeTel,
                                                    String mobileTel,
                                                    String addr,
                                                    String lawName,
                                                    int lawType,
                                                    String lawNo,
                                                    int noteFlag,
                                                    String notePhone,
                                                    String eMail,
                                                    String zipCode) {
        TradeResult result = new TradeResult();
        try {
            if (getUserInformation(aeid) != null) {
                result.setSucceed(false);
                result.setErrCode("");
                result.setErrMessage("\ufffd\u00fb\ufffd\ufffd\ufffd\u01e9\u053c!");
                return result;
            }
        } catch (Exception ex) {
            result.setSucceed(false);
            result.setErrCode("");
            result.setErrMessage(ex.getMessage());
            return result;
        }

        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        jedi.v7.ebank.comm.ipop.IP_Ebank3036 ip3036 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank3036();
        EbankHXBSign sign = new EbankHXBSign();
        sign.setAeid(aeid);
        // The bank customer name comes from the cached login's real name, not from any argument,
        // so a cached login for the aeid must exist.
        sign.setBankCustName(AccountCache.getInstance().getLogin(aeid).
                             getRealName());
        ip3036.setSign(sign);

        ip3036.setAeid(aeid);
        ip3036.setPassword(password);
        ip3036.setAccount(account);
        ip3036.setAccountName(accountName);
        ip3036.setAccountProp(accountProp);
        ip3036.setRelatingAcct(relatingAcct);
        ip3036.setRelatingAcctName(relatingAcctName);
        ip3036.setRelatingAcctBank(relatingAcctBank);
        ip3036.setRelatingAcctBankAddr(relatingAcctBankAddr);
        ip3036.setRelatingAcctBankCode(relatingAcctBankCode);
        ip3036.setPersonName(personName);
        ip3036.setOfficeTel(officeTel);
        ip3036.setMobileTel(mobileTel);
        ip3036.setAddr(addr);
        ip3036.setLawName(lawName);
        ip3036.setLawType(lawType);
        ip3036.setLawNo(lawNo);
        ip3036.setNoteFlag(noteFlag);
        ip3036.setNotePhone(notePhone);
        ip3036.setEMail(eMail);
        ip3036.setZipCode(zipCode);
        opf = RequestSender.getInstance().send(ip3036);
        result.setSucceed(opf.isSucceed());
        result.setErrCode(opf.getErrCode());
        result.setErrMessage(opf.getErrMessage());
        return result;
    }

    /**
     * Overload of deposit chosen by its eleven arguments. It runs the same Hxb status check and
     * user lookup, then sends IP_Ebank3035. The amount goes through setAmount rather than
     * setMoney, and inOutStart, personName, amountDate, bankName and outAccount are added to the
     * request as given.
     */
    public final TradeResult deposit(long account, String aeid,
                                                    String password,
                                                    String currency,
                                                    double money,
                                                    String comment,
                                                    int inOutStart,
                                                    String personName,
                                                    String amountDate,
                                                    String bankName,
                                                    String outAccount) {
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        TradeResult result = queryHxbAccountStatus(account);
        if (!result.isSucceed()) {
            return result;
        }

        EbankUserInformation info = null;
        try {
            info = getUserInformation(aeid);
            if (info == null) {
                result.setSucceed(false);
                result.setErrCode("");
                result.setErrMessage("");
                return result;
            }
        } catch (Exception ex) {
            result.setSucceed(false);
            result.setErrCode("");
            result.setErrMessage(ex.getMessage());
            return result;
        }

        jedi.v7.ebank.comm.ipop.IP_Ebank3035 ip3035 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank3035();
        ip3035.setAccount(account);
        ip3035.setAeid(aeid);
        ip3035.setComment(comment);
        ip3035.setCurrency(currency);
        ip3035.setBankCustName(info.getAbcCustName());
        ip3035.setBankCustNo(info.getAbcCustNo());
        ip3035.setAmount(money);
        ip3035.setUserName(info.getAbcCustName());
        // The password is encrypted with aeid, as in the other deposit methods, before the extra
        // fields are set.
        ip3035.setPassword(allone.crypto.CryptoUtil.encrypt(password, aeid));
        ip3035.setInOutStart(inOutStart);
        ip3035.setPersonName(personName);
        ip3035.setAmoutDate(amountDate);
        ip3035.setBankName(bankName);
        ip3035.setOutAccount(outAccount);

        opf = RequestSender.getInstance().send(ip3035);
        result.setSucceed(opf.isSucceed());
        result.setErrCode(opf.getErrCode());
        result.setErrMessage(opf.getErrMessage());
        return result;
    }

    /**
     * Hxb counterpart of queryCibAccountStatus, using IP_Ebank1033. A successful reply with one or
     * more orders becomes failure ERR_USER_LOCKED with an empty message; zero orders leave the
     * reply's success flag and text in place.
     */
    private static jedi.v7.ebank.comm.TradeResult queryHxbAccountStatus(long
            account) {
        TradeResult result = new TradeResult();
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        jedi.v7.ebank.comm.ipop.IP_Ebank1033 ip1033 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank1033();
        EbankOrder[] orders = null;

        ip1033.setAccount(account);
        opf = RequestSender.getInstance().send(ip1033);
        result.setSucceed(opf.isSucceed());
        result.setErrCode(opf.getErrCode());
        result.setErrMessage(opf.getErrMessage());
        if (opf.isSucceed()) {
            orders = ( (jedi.v7.ebank.comm.ipop.OP_Ebank1033) opf).getOrderVec();
            if (orders.length > 0) {
                result.setSucceed(false);
                result.setErrCode("ERR_USER_LOCKED");
                result.setErrMessage("");
            }
        }
        return result;
    }

    /**
     * Returns the request array from a successful IP_Ebank1031 reply, or null on a failed one. As
     * with queryCibRequests, a null return cannot be told apart from a successful reply that
     * carried a null array.
     */
    private static EbankHXBRequest[] queryHxbRequests(long account) {
        EbankHXBRequest[] requests = null;
        jedi.v7.comm.datastruct.IPOP.OPFather opf = null;
        jedi.v7.ebank.comm.ipop.IP_Ebank1031 ip1031 = new
                jedi.v7.ebank.comm.ipop.IP_Ebank1031();
        ip1031.setAccount(account);
        opf = RequestSender.getInstance().send(ip1031);
        if (opf.isSucceed()) {
            requests = ( (jedi.v7.ebank.comm.ipop.OP_Ebank1031) opf).
                    getRequestVec();
        }
        return requests;
    }
}
