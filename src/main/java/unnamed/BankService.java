/*
 * Wraps bank-server and trade-server requests as static calls. The query and operation methods
 * each fill an IP_ request object, pass it to the shared RequestSender singleton, and copy the
 * success flag, error code and message from the returned OPFather into a result object. Typed
 * payload fields are read only after casting to the matching OP_ class, and only when the reply
 * succeeded. Bank-info queries turn each returned string into a BankBasicInfo through
 * TradingHours.parseBankResponse. Passwords are encrypted with CryptoUtil, using the aeid, before
 * sending. withdraw first runs the private balance query and sends the withdrawal only when that
 * reply succeeded, its status is not -1 and the balance covers the amount.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import allone.crypto.CryptoUtil;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ1001;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ1002;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ1003;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ1004;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2001;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2002;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2011;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2012;
import jedi.v7.bankserver.comm.ipop.client.IP_BankServ2101;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ1001;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ1002;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ1003;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ1004;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ2001;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ2002;
import jedi.v7.bankserver.comm.ipop.client.OP_BankServ2011;
import jedi.v7.bankserver.comm.struct.BankBasicInfo;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.ebank.comm.BalanceInfo;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV3001;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV3001;
import jedi.v7.trade.service.doc.instrument.TradingHours;

/**
 * 关于所有银行操作的接口
 */
public final class BankService {
	private BankService() {}

	/**
	 * The singleton is created eagerly. Only withdraw is an instance method, so callers reach it
	 * through getInstance(); everything else is called statically.
	 */
	private static BankService instance = new BankService();

	public static BankService getInstance() {
		return instance;
	}


	/**
	 * 根据给定的账号查询账户的用户信息
	 * @param accountID 要查询的交易账号
	 * @return 结果
	 */
	public static ProfileResult queryAccountProfile(long accountID) {
		IP_BankServ1001 ip = new IP_BankServ1001();
		// Uses the fixed bank ID "NONE" rather than a caller-supplied one, as queryAllBanks,
		// queryOrders and confirmOrder also do.
		ip.setBankID("NONE");
		ip.setAccount(accountID);
		ip.setNeedNotice(true);
		OPFather op = RequestSender.getInstance().send(ip);
		ProfileResult result = new ProfileResult();
		// Unlike most methods here, the error code and message are copied only on failure, and
		// profile, stream and notice are set only on success.
		if (op.isSucceed()) {
			OP_BankServ1001 bJOP = (OP_BankServ1001)op;
			result.setSucceed(true);
			result.setProfile(bJOP.getProfile());
			result.setStream(bJOP.getProfileStream());
			result.setNotice(bJOP.getNotice());
		} else {
			result.setSucceed(false);
			result.setErrCode(op.getErrCode());
			result.setErrMessage(op.getErrMessage());
		}
		return result;
	}

	/**
	 * 查询所有己方支持的所有银行信息.
	 * @return 所有银行信息
	 */
	public static BankListResult queryAllBanks() {
		IP_BankServ1002 ip = new IP_BankServ1002();
		ip.setAllBank(true);
		ip.setBankID("NONE");
		OPFather op = RequestSender.getInstance().send(ip);
		BankListResult result = new BankListResult();
		if (op.isSucceed()) {
			OP_BankServ1002 bJOP = (OP_BankServ1002)op;
			result.setStreamID(bJOP.getStreamID());
			Map<String, String> responses = bJOP.getBankInfo();
			// The IDs come from every key in the reply, including keys whose parse later fails, so
			// bankIDs can list IDs that are absent from bankInfo.
			result.setBankIDs(responses.keySet().toArray(new String[0]));
			Map<String, BankBasicInfo> bankCatalog = new HashMap<String, BankBasicInfo>();
			for (Map.Entry<String, String> entry : responses.entrySet()) {
				try {
					// A null value for any bank aborts the whole result. It returns with succeed
					// false and a message naming the key, while streamID and bankIDs are already
					// set, bankInfo is never set and errCode is left empty.
					if (entry.getValue() != null) {
						BankBasicInfo basic = TradingHours.parseBankResponse(entry.getValue());
						bankCatalog.put(entry.getKey(), basic);
 					} else {
 						result.setSucceed(false);
 						result.setErrMessage("bankID[" + entry.getKey() + "] is null");
 						return result;
 					}
				} catch (Exception e) {
					// A parse failure is only printed; that bank is left out of the catalog and
					// the loop goes on with the rest.
					e.printStackTrace();
				}
			}
			result.setBankInfo(bankCatalog);
		}
		// Reached only when no entry had a null value. The status and error fields then mirror the
		// reply whether or not it succeeded.
		result.setSucceed(op.isSucceed());
		result.setErrCode(op.getErrCode());
		result.setErrMessage(op.getErrMessage());
		return result;
	}

	/**
	 * Same flow as queryAllBanks, but the request carries allBank false and the caller's bankID.
	 * The null-value abort and skip-on-parse-failure rules are identical.
	 */
	public static BankListResult queryBankInfo(String bankID) {
		IP_BankServ1002 ip = new IP_BankServ1002();
		ip.setAllBank(false);
		ip.setBankID(bankID);
		OPFather op = RequestSender.getInstance().send(ip);
		BankListResult result = new BankListResult();
		if (op.isSucceed()) {
			OP_BankServ1002 bJOP = (OP_BankServ1002)op;
			result.setStreamID(bJOP.getStreamID());
			Map<String, String> responses = bJOP.getBankInfo();
			result.setBankIDs(responses.keySet().toArray(new String[0]));
			Map<String, BankBasicInfo> bankCatalog = new HashMap<String, BankBasicInfo>();
			for (Map.Entry<String, String> entry : responses.entrySet()) {
				try {
					if (entry.getValue() != null) {
						BankBasicInfo basic = TradingHours.parseBankResponse(entry.getValue());
						bankCatalog.put(entry.getKey(), basic);
 					} else {
 						result.setSucceed(false);
 						result.setErrMessage("bankID[" + entry.getKey() + "] is null");
 						return result;
 					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			result.setBankInfo(bankCatalog);
		}
		result.setSucceed(op.isSucceed());
		result.setErrCode(op.getErrCode());
		result.setErrMessage(op.getErrMessage());
		return result;
	}

	/**
	 * 银行客户端绑定银行卡处理方法.
	 */
	public static ProfileResult bindBankCard(long streamID, String bankID, String aeid, String password, long account,
			int idType, String idNumber, String bankAccount, String bankAcctName, String bankType,
			String bankOpenName, String area, Map<String, String> otherInfo) {
		IP_BankServ1003 ip = new IP_BankServ1003();
		ip.setStreamID(streamID);
		ip.setBankID(bankID);
		ip.setAeid(aeid);
		// A null password leaves the request field unset instead of reaching encrypt. Otherwise
		// the text is encrypted with aeid as the second argument.
		if (password != null) {
			ip.setPassword(CryptoUtil.encrypt(password, aeid));
		}
		ip.setAccount(account);
		ip.setCertType(idType);
		ip.setCertNo(idNumber);
		ip.setBankAcctNo(bankAccount);
		ip.setBankAcctName(bankAcctName);
		ip.setBankAcctType(bankType);
		ip.setBankOpenName(bankOpenName);
		// The area parameter travels in the bank code name field.
		ip.setBankCodeName(area);
		// Each entry is copied one at a time into the request; a null map sends no extra info.
		if (otherInfo != null) {
			Set<Map.Entry<String, String>> entrySet = otherInfo.entrySet();
			for (Map.Entry<String, String> entry : entrySet) {
				ip.setOtherInfo(entry.getKey(), entry.getValue());
			}
		}
		OPFather op = RequestSender.getInstance().send(ip);
		ProfileResult result = new ProfileResult();
		// On failure, profile, stream and otherInfo stay unset. The status and error fields below
		// are copied in both cases.
		if (op.isSucceed()) {
			OP_BankServ1003 bJOP = (OP_BankServ1003)op;
			result.setProfile(bJOP.getProfile());
			result.setStream(bJOP.getStream());
			result.setOtherInfo(bJOP.getOtherInfo());
		}
		result.setSucceed(op.isSucceed());
		result.setErrCode(op.getErrCode());
		result.setErrMessage(op.getErrMessage());
		return result;
	}

	/**
	 * 查询银行在交易系统中的状态.
	 * @param streamID 连接ID
	 * @param bankID 银行ID
	 * @param aeid 客户ID
	 * @param password 客户密码
	 * @param account 要操作的交易账号
	 * @param otherInfo 保留字段
	 * @return 结果
	 */
	public static BankStateResult queryBankState(long streamID, String bankID, String aeid, String password, long account,
			Map<String, String> otherInfo) {
		IP_BankServ1004 ip = new IP_BankServ1004();
		ip.setStreamID(streamID);
		ip.setBankID(bankID);
		ip.setAeid(aeid);
		if (password != null) {
			ip.setPassword(CryptoUtil.encrypt(password, aeid));
		}
		ip.setAccount(account);
		if (otherInfo != null) {
			Set<Map.Entry<String, String>> entrySet = otherInfo.entrySet();
			for (Map.Entry<String, String> entry : entrySet) {
				ip.setOtherInfo(entry.getKey(), entry.getValue());
			}
		}
		OPFather op = RequestSender.getInstance().send(ip);
		BankStateResult result = new BankStateResult();
		if (op.isSucceed()) {
			OP_BankServ1004 bJOP = (OP_BankServ1004)op;
			// The state is filled only on success, so callers must check isSucceed before reading
			// it.
			result.setState(bJOP.getState());
		}
		result.setSucceed(op.isSucceed());
		result.setErrCode(op.getErrCode());
		result.setErrMessage(op.getErrMessage());
		return result;
	}

	/**
	 * 银行客户端通过订单类型来查询银行信息处理方法
	 * @param bankID 银行ID
	 * @param account 账号
	 * @param orderType 建仓/平仓
	 * @return 结果
	 */
	public static BankInfoResult queryBankInfoByOrderType(String bankID, long account, String orderType) {
		IP_BankServ2001 ip = new IP_BankServ2001();
		ip.setBankID(bankID);
		ip.setAccount(account);
		ip.setOrderType(orderType);
		OPFather op = RequestSender.getInstance().send(ip);
		BankInfoResult result = new BankInfoResult();
		if (op.isSucceed()) {
			OP_BankServ2001 bJOP = (OP_BankServ2001)op;
			result.setStreamID(bJOP.getStreamID());
			Map<String, String> responses = bJOP.getBankInfo();
			// Follows the same parse rules as the bank list queries, but no bankIDs array is
			// built. A null value returns early with bankInfo unset.
			Map<String, BankBasicInfo> InfoCatalog = new HashMap<String, BankBasicInfo>();
			for (Map.Entry<String, String> entry : responses.entrySet()) {
				try {
					if (entry.getValue() != null) {
						BankBasicInfo basic = TradingHours.parseBankResponse(entry.getValue());
						InfoCatalog.put(entry.getKey(), basic);
 					} else {
 						result.setSucceed(false);
 						result.setErrMessage("bankID[" + entry.getKey() + "] is null");
 						return result;
 					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			result.setBankInfo(InfoCatalog);
		}
		result.setSucceed(op.isSucceed());
		result.setErrCode(op.getErrCode());
		result.setErrMessage(op.getErrMessage());
		return result;
	}

	/**
	 * 查询指定账户全部订单的交易历史
	 * @param account 指定账户
 	 * @return 结果
	 */
	public static OrderListResult queryOrders(long account) {
		IP_BankServ2002 ip = new IP_BankServ2002();
		ip.setBankID("NONE");
		ip.setAccount(account);
		OPFather op = RequestSender.getInstance().send(ip);
		OrderListResult result = new OrderListResult();
		if (op.isSucceed()) {
			OP_BankServ2002 bJOP = (OP_BankServ2002)op;
			// The orders come back only on a successful reply.
			result.setOrders(bJOP.getOrders());
		}
		result.setSucceed(op.isSucceed());
		result.setErrCode(op.getErrCode());
		result.setErrMessage(op.getErrMessage());
		return result;
	}

	/**
	 * **********
	 * 确认申请
	 * **********
	 * 各参数说明:
	 * @param orderID 单号
	 * @param aeid 外部客户ID
	 * @param password 客户密码
	 */
	public static OperationResult confirmOrder(long orderID, String aeid, String password) {
		// Only the outcome is reported; the reply is never cast and no payload is read from it.
		OperationResult result = new OperationResult();
		IP_BankServ2101 ip = new IP_BankServ2101();
		ip.setBankID("NONE");
		ip.setAeid(aeid);
		if (password != null) {
			ip.setPassword(CryptoUtil.encrypt(password, aeid));
		}
		ip.setOrderID(orderID);
		OPFather op = RequestSender.getInstance().send(ip);
		result.setSucceed(op.isSucceed());
		result.setErrCode(op.getErrCode());
		result.setErrMessage(op.getErrMessage());
		return result;
	}

	/**
	 * 银行客户端向资金账户存款时的处理方法
	 * @param account 交易账号
	 * @param amount 存款额度
	 * @return 结果
	 */
	public static DepositResult deposit(long streamID, String bankID, String aeid, String password, 
			long account, double amount, String comment, Map<String, String> otherInfo) {
		IP_BankServ2011 ip = new IP_BankServ2011();
		ip.setStreamID(streamID);
		ip.setBankID(bankID);
		ip.setAeid(aeid);
		if (password != null) {
			ip.setPassword(CryptoUtil.encrypt(password, aeid));
		}
		ip.setAccount(account);
		ip.setAmount(amount);
		ip.setComment(comment);
		if (otherInfo != null) {
			Set<Map.Entry<String, String>> entrySet = otherInfo.entrySet();
			for (Map.Entry<String, String> entry : entrySet) {
				ip.setOtherInfo(entry.getKey(), entry.getValue());
			}
		}
		OPFather op = RequestSender.getInstance().send(ip);
		DepositResult result = new DepositResult();
		if (op.isSucceed()) {
			OP_BankServ2011 bJOP = (OP_BankServ2011)op;
			// The deposit URL is read from the reply's extra info under the key "DEPOSIT_URL". If
			// it is missing, depositUrl stays unset even though succeed is true.
			String url = bJOP.getOtherInfo("DEPOSIT_URL");
			if (url != null) {
				result.setDepositUrl(url);
			}
		}
		result.setSucceed(op.isSucceed());
		result.setErrCode(op.getErrCode());
		result.setErrMessage(op.getErrMessage());
		return result;
	}

	/**
	 * 银行客户端从资金账户提款时的处理方法
	 * @param account 交易账号
	 * @param amount 提款额度
	 * @return 结果
	 */
	public OperationResult withdraw(long streamID, String bankID, String aeid, String password, 
			long account, double amount, String comment, Map<String, String> otherInfo) {
		
		OperationResult result = new OperationResult();
		
		//获取余额信息
		BalanceInfo balance = queryBalance(account);
		// When the balance query fails, its own error code and message are handed back and no
		// withdrawal request is sent.
		if (!balance.isSucceed()) {
			result.setSucceed(false);
			result.setErrCode(balance.getErrCode());
			result.setErrMessage(balance.getErrMessage());
			return result;
		}
		//判断资金是否足够
		int resultStatus;
		// A result status of -1 rejects the withdrawal with the code "BankERRa001" before the
		// amount is even compared.
		if ((resultStatus = balance.getResultStatus()) == -1) {
			result.setSucceed(false);
			result.setErrCode(buildErrorMessage("a001"));
			result.setErrMessage("balance first!");
			return result;
		}
		double capital;
		// The comparison uses the balance as already rounded by queryBalance. For example, a
		// balance of 80.00 against an amount of 100.00 gives 80 < 100, so the code is
		// "BankERRe105"; an amount equal to the balance passes.
		if ((capital = balance.getBalance()) < amount) {
			result.setSucceed(false);
			result.setErrCode(buildErrorMessage("e105"));
			result.setErrMessage("money not enough!");
			return result;
		}
		//参数组装
		IP_BankServ2012 ip = new IP_BankServ2012();
		ip.setStreamID(streamID);
		ip.setBankID(bankID);
		ip.setAeid(aeid);
		if (password != null) {
			ip.setPassword(CryptoUtil.encrypt(password, aeid));
		}
		ip.setAccount(account);
		ip.setAmount(amount);
		ip.setComment(comment);
		if (otherInfo != null) {
			Set<Map.Entry<String, String>> entrySet = otherInfo.entrySet();
			for (Map.Entry<String, String> entry : entrySet) {
				ip.setOtherInfo(entry.getKey(), entry.getValue());
			}
		}
		// This is the only request that moves money. The balance check above was a separate
		// earlier request, so its answer is not re-verified here.
		OPFather op = RequestSender.getInstance().send(ip);
		result.setSucceed(op.isSucceed());
		result.setErrCode(op.getErrCode());
		result.setErrMessage(op.getErrMessage());
		return result;
	}

	
	/**
	 * 获取用户的当前余额
	 */
	private static BalanceInfo queryBalance(long accountID) {
		IP_TRADESERV3001 ip = new IP_TRADESERV3001();
		ip.setAccountID(accountID);
		ip.setCalculateType(1);
		OPFather op = RequestSender.getInstance().send(ip);
		
		// The status and error fields are copied before the success check, so a failed reply still
		// yields a BalanceInfo carrying the server's error. resultStatus and balance are left
		// unset in that case.
		BalanceInfo result = new BalanceInfo();
		//设置成功属性
		result.setSucceed(op.isSucceed());
		//设置错误信息
		result.setErrCode(op.getErrCode());
		result.setErrMessage(op.getErrMessage());
		
		//设置业务返回
		if (op.isSucceed()) {
			OP_TRADESERV3001 tJOP = (OP_TRADESERV3001)op;
			result.setResultStatus(tJOP.getResultStatus());
			// The raw value goes through PriceCalculator.round with 2 as the precision argument,
			// and withdraw compares against that rounded figure.
			result.setBalance(PriceCalculator.round(tJOP.getValue(), 2));
		}
		
		return result;
	}
	
	private static String buildErrorMessage(String errBody) {
		// Prefixes the body with "BankERR"; for example "e105" becomes "BankERRe105".
		return new StringBuilder().append("BankERR").append(errBody).toString();
	}
}
