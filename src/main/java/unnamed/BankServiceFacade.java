/*
 * Sends typed ebank requests through RequestSender.getInstance().send and turns each reply into
 * either a payload (sign-up info, user info, bank-code maps) or an OperationResult that copies the
 * reply's success flag, error code and error message. Most deposit, withdraw and password methods
 * first ask IP_Ebank10001 whether a named ebank is enabled for the aeid and stop with a failed
 * result if it is not. The bind methods that run this check do the reverse: they stop when the
 * ebank is already enabled. Withdrawals then call queryBalance, and only send the money request
 * when the balance check passes, so the order is check, balance, request. Every password is passed
 * through CryptoUtil.encrypt with the aeid before a request carries it, and the user, sign-up and
 * bank-code lookups return null on a failed reply.
 */
package unnamed;

import java.util.Map;

import allone.crypto.CryptoUtil;
import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.ebank.comm.BalanceInfo;
import jedi.v7.ebank2.comm.ipop.IP_Ebank10001;
import jedi.v7.ebank2.comm.ipop.IP_Ebank10002;
import jedi.v7.ebank2.comm.ipop.IP_Ebank10003;
import jedi.v7.ebank2.comm.ipop.OP_Ebank10001;
import jedi.v7.ebank2.comm.ipop.OP_Ebank10002;
import jedi.v7.ebank2.comm.ipop.OP_Ebank10003;
import jedi.v7.ebank2.comm.ipop.aip.IP_Ebank11001;
import jedi.v7.ebank2.comm.ipop.aip.IP_Ebank11002;
import jedi.v7.ebank2.comm.ipop.aip.IP_Ebank21001;
import jedi.v7.ebank2.comm.ipop.aip.IP_Ebank21002;
import jedi.v7.ebank2.comm.ipop.aip.IP_Ebank21003;
import jedi.v7.ebank2.comm.ipop.aip.IP_Ebank31001;
import jedi.v7.ebank2.comm.ipop.aip.OP_Ebank21003;
import jedi.v7.ebank2.comm.ipop.aip.OP_Ebank31001;
import jedi.v7.ebank2.comm.ipop.allinpay.IP_Ebank10301;
import jedi.v7.ebank2.comm.ipop.allinpay.IP_Ebank10302;
import jedi.v7.ebank2.comm.ipop.allinpay.IP_Ebank20303;
import jedi.v7.ebank2.comm.ipop.allinpay.IP_Ebank30303;
import jedi.v7.ebank2.comm.ipop.allinpay.OP_Ebank30303;
import jedi.v7.ebank2.comm.ipop.ccb.IP_Ebank10201;
import jedi.v7.ebank2.comm.ipop.ccb.IP_Ebank20201;
import jedi.v7.ebank2.comm.ipop.ccb.IP_Ebank20202;
import jedi.v7.ebank2.comm.ipop.chinapaysh.IP_Ebank10701;
import jedi.v7.ebank2.comm.ipop.chinapaysh.IP_Ebank10702;
import jedi.v7.ebank2.comm.ipop.chinapaysh.IP_Ebank20701;
import jedi.v7.ebank2.comm.ipop.chinapaysh.IP_Ebank20702;
import jedi.v7.ebank2.comm.ipop.chinapaysh.IP_Ebank20703;
import jedi.v7.ebank2.comm.ipop.chinapaysh.IP_Ebank30701;
import jedi.v7.ebank2.comm.ipop.chinapaysh.OP_Ebank20703;
import jedi.v7.ebank2.comm.ipop.chinapaysh.OP_Ebank30701;
import jedi.v7.ebank2.comm.ipop.elink.IP_Ebank10601;
import jedi.v7.ebank2.comm.ipop.elink.IP_Ebank10602;
import jedi.v7.ebank2.comm.ipop.elink.IP_Ebank20601;
import jedi.v7.ebank2.comm.ipop.elink.IP_Ebank20602;
import jedi.v7.ebank2.comm.ipop.elink.IP_Ebank20603;
import jedi.v7.ebank2.comm.ipop.elink.IP_Ebank30601;
import jedi.v7.ebank2.comm.ipop.elink.OP_Ebank20603;
import jedi.v7.ebank2.comm.ipop.elink.OP_Ebank30601;
import jedi.v7.ebank2.comm.ipop.tenpay.IP_Ebank11101;
import jedi.v7.ebank2.comm.ipop.tenpay.IP_Ebank11102;
import jedi.v7.ebank2.comm.ipop.tenpay.IP_Ebank21103;
import jedi.v7.ebank2.comm.ipop.tenpay.IP_Ebank21104;
import jedi.v7.ebank2.comm.ipop.tenpay.OP_Ebank21104;
import jedi.v7.ebank2.server.comm.EbankUserInfomation;
import jedi.v7.ebank2.server.comm.EbankV3SignupInfo;
import jedi.v7.ebank2.server.comm.aip.AIPUserInfomation;
import jedi.v7.ebank2.server.comm.allinpay.AllinpayUserInfomation;
import jedi.v7.ebank2.server.comm.chinapaysh.ChinapayshUserInfomation;
import jedi.v7.ebank2.server.comm.elink.ElinkUserInfomation;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV3001;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV3001;

/**
 * A final class with a private constructor, so the single instance below is the only one that can
 * exist; the static methods need no instance at all.
 */
public final class BankServiceFacade
{
	/**
	 * Built eagerly when the class loads, so getInstance needs no locking and never returns null;
	 * the instance holds no fields of its own.
	 */
	private static BankServiceFacade instance = new BankServiceFacade();
	
	/**
	 * Callers reach the instance methods (the bind, deposit, withdraw and set-password calls that
	 * are not static) through this accessor.
	 */
	public static BankServiceFacade getInstance() {
		return instance;
	}
	
	/**
	 * Private so nothing outside can create a second instance.
	 */
	private BankServiceFacade() {}
	
	/*===================================================================================
	 * commons functions
	 */
	public static EbankV3SignupInfo querySignupInfo(long account) {
		// Looks up the sign-up record for a numeric account; it returns null rather than throwing
		// when the reply is not successful.
		IP_Ebank10003 request = new IP_Ebank10003();
		request.setAccount(account);
		
		// The reply comes back as the general OPFather type, and its success flag decides whether
		// the specific subtype can be read.
		OPFather response = RequestSender.getInstance().send(request);
		
		if (response.isSucceed()) {
			// The cast relies on the sender answering an IP_Ebank10003 with an OP_Ebank10003 on
			// success; any other subtype would throw ClassCastException here.
			OP_Ebank10003 realResponse = (OP_Ebank10003) response;
			EbankV3SignupInfo info = realResponse.getInfo();
			return info;
		} else {
			return null;			
		}
	}
	
	/**
	 * Private helper shared by every withdraw method and by depositTenpay; it always returns a
	 * non-null BalanceInfo, even when the trade service call fails.
	 */
	private static BalanceInfo queryBalance(long accountId) {
		 IP_TRADESERV3001 request = new IP_TRADESERV3001();
		 request.setAccountID(accountId);
		 request.setCalculateType(1);
		 
		 OPFather response = RequestSender.getInstance().send(request);
		 
		 // Success flag, error code and message are copied before the success test, so a caller
		 // can pass them straight through on failure, as the withdraw methods do.
		 BalanceInfo info = new BalanceInfo();
		 info.setSucceed(response.isSucceed());
		 info.setErrCode(response.getErrCode());
		 info.setErrMessage(response.getErrMessage());
		 
		 if (response.isSucceed()) {
			 OP_TRADESERV3001 realResponse = (OP_TRADESERV3001) response;
			 // resultStatus and balance are set only on success; on failure they keep whatever
			 // defaults BalanceInfo has, which is why callers test isSucceed first.
			 info.setResultStatus(realResponse.getResultStatus());
			 // The raw value goes through PriceCalculator.round with 2 as the second argument
			 // before it is stored, so later comparisons against the requested amount use this
			 // value, not the raw one.
			 double balance = PriceCalculator.round(realResponse.getValue(), 2);
			 info.setBalance(balance);
		 }
		 
		 return info;
	}
	
	// the query goes by aeid together with the encrypted password
	public static EbankUserInfomation queryUserInfo(String aeId, String targetPassword) {
		// Returns the user info from the reply, or null when the reply reports failure.
		IP_Ebank10002 request = new IP_Ebank10002();
		request.setAeid(aeId);
		// The plain password never goes on the request; only the CryptoUtil.encrypt result,
		// computed from the password and the aeid, is set.
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);

		OPFather response = RequestSender.getInstance().send(request);
		if (response.isSucceed()) {
			OP_Ebank10002 realResponse = (OP_Ebank10002) response;
			return realResponse.getUserInfo();
		} else {
			return null;
		}
	}
	
	// usage: checkCcbEnabled(aeid).isSucceed();
	public static OperationResult checkCcbEnabled(String aeId) {
		// Reports through isSucceed whether the "CCB" ebank is enabled for this aeid; errCode and
		// errMessage are never filled in, so callers must supply their own message.
		OperationResult result = new OperationResult();
		
		IP_Ebank10001 request = new IP_Ebank10001();
		request.setAeid(aeId);
		// The ebank name string selects which provider the shared IP_Ebank10001 query asks about;
		// the other check methods differ only in this string.
		request.setEbankName("CCB");
		
		OPFather response = RequestSender.getInstance().send(request);
		if (response.isSucceed()) {
			OP_Ebank10001 realResponse = (OP_Ebank10001) response;
			int status = realResponse.getResult();
			// Only a result of exactly 1 counts as enabled; 0, negative values or any other number
			// give a failed result.
			if (status == 1) {
				result.setSucceed(true);
			} else  {
				result.setSucceed(false);
			}
		} else {
			// A failed transport reply is treated the same as "not enabled", so callers cannot
			// tell the two cases apart from this result.
			result.setSucceed(false);
		}
		
		return result;
	}
	
	
	/*===================================================================================*
	 * CCB:
	 * 		bindCcbCard, depositCcb, withdrawCcb
	 */
	public final OperationResult bindCcbCard(String aeId,
			long account, String certType, String certNo,
			String name, String bankAcct, String contactName,
			String contactPhone, String contactAddr) {
		
		// Binding is refused when checkCcbEnabled reports the ebank is already enabled for the
		// aeid, so a second bind for the same aeid stops before any bind request is sent.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult chkResult = checkCcbEnabled(aeId);
			// Note the test is the reverse of the deposit and withdraw methods: here success of
			// the check means stop.
			if (chkResult.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\ufffd\ufffd\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			// Any exception from the check, such as one raised inside the send call, becomes a
			// failed result carrying the exception's message instead of escaping.
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
		
		// The account number, identity and contact fields go onto one IP_Ebank10201; the aeid
		// itself is not set on this request and is used only for the check above.
		IP_Ebank10201 request = new IP_Ebank10201();
		request.setAccount(account);
		request.setCertType(certType);
		request.setCertNo(certNo);
		request.setName(name);
		request.setBankAccount(bankAcct);
		// The CCB flag is set to true explicitly on the request.
		request.setCCB(true);
		request.setContactName(contactName);
		request.setPhoneNo(contactPhone);
		request.setAddress(contactAddr);
		
		// This send is outside the try block, so an exception thrown here reaches the caller
		// instead of being turned into a failed result.
		OPFather response = RequestSender.getInstance().send(request);
		
		// The reply's flag, code and message are copied as is, so a server-side rejection shows up
		// in the returned result without extra wrapping.
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	public final OperationResult depositCcb(long account,
			String aeId, double money, String comment) {
		// Deposits only proceed when checkCcbEnabled succeeds; no balance is read and no password
		// is sent on this path.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult ebankStatus = checkCcbEnabled(aeId);
			// The deposit and withdraw methods stop when the ebank is not enabled, the opposite of
			// the bind methods.
			if (!ebankStatus.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
			
		
		IP_Ebank20201 request = new IP_Ebank20201();
		request.setAccount(account);
		request.setAmount(money);
		request.setComment(comment);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	public final OperationResult withdrawCcb(long account,
			String aeId, double money, String comment) {
		// Withdrawal runs three gates in order: the ebank must be enabled, queryBalance must
		// succeed, and the balance must cover the amount; only then is IP_Ebank20202 sent.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult ebankStatus = checkCcbEnabled(aeId);
			if (!ebankStatus.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
		
		// Initialised only so the variable has a value; it is overwritten from balanceInfo before
		// use.
		double balance = 0;
		
		BalanceInfo balanceInfo = queryBalance(account);
		// A failed balance query returns its own error code and message, so the caller sees the
		// trade service's reason rather than a local one.
		if (!balanceInfo.isSucceed()) {
			result.setSucceed(false);
			result.setErrCode(balanceInfo.getErrCode());
			result.setErrMessage(balanceInfo.getErrMessage());
			return result;
		} else {
			int status = balanceInfo.getResultStatus();
			// A resultStatus of -1 stops the withdrawal with ERR_Unknown and "balance first!"; any
			// other status goes on to the amount check.
			if (status == -1) {
				result.setSucceed(false);
				result.setErrCode("ERR_Unknown");
				result.setErrMessage("balance first!");
				return result;
			} else {
				balance = balanceInfo.getBalance();
				// Equal amounts pass: with a balance of 100.00, a money of 100 is allowed, while
				// 100.01 stops with "money not enough!".
				if (balance < money) {
					result.setSucceed(false);
					result.setErrCode("ERR_Unknown");
					result.setErrMessage("money not enough!");
					return result;
				}
			}
		}
		
		
		
		// Reached only after all three gates pass; the request carries the account, amount and
		// comment but no aeid or password.
		IP_Ebank20202 request = new IP_Ebank20202();
		request.setAccount(account);
		request.setAmount(money);
		request.setComment(comment);
		
		OPFather  response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	/*===================================================================================*
	 * Elink:
	 * 		bindElinkCard, depositElink, withdrawElink, setElinkPassword
	 */
	public static Map getElinkBankCodes() {
		// Returns the bank-code map carried by the reply, or null on failure, so callers must test
		// for null before iterating.
		OPFather response = RequestSender.getInstance().send(new IP_Ebank20603());
		// Without braces, the if and else each govern one return statement; the cast assumes the
		// success reply is an OP_Ebank20603.
		if (response.isSucceed())
			return ((OP_Ebank20603) response).getBankCodeMap();
		else
			return null;
	}
	// return null, when isSucceed() is false
		public static ElinkUserInfomation queryElinkUserInfo(long accountId) {
			// Looks up the Elink user record for an account id; the cast relies on a successful
			// reply being OP_Ebank30601.
			IP_Ebank30601 request = new IP_Ebank30601();
			request.setAccount(accountId);
			
			OPFather response = RequestSender.getInstance().send(request);
			
			if (response.isSucceed()) {
				return ((OP_Ebank30601) response).getUserInfo();
			} else {
				return null;
			}
		}
		
	/**
	 * Same check as checkCcbEnabled but with the "ELINK" ebank name; public so callers can test
	 * the status before choosing a flow.
	 */
	public static OperationResult checkElinkEnabled(String aeId) {
		OperationResult result = new OperationResult();
		
		IP_Ebank10001 request = new IP_Ebank10001();
		request.setAeid(aeId);
		request.setEbankName("ELINK");
		
		OPFather response = RequestSender.getInstance().send(request);
		if (response.isSucceed()) {
			OP_Ebank10001 realResponse = (OP_Ebank10001) response;
			int status = realResponse.getResult();
			if (status == 1) {
				result.setSucceed(true);
			} else  {
				result.setSucceed(false);
			}
		} else {
			result.setSucceed(false);
		}
		
		return result;
	}
	
	public final OperationResult bindElinkCard(String aeId, long account,
			String bankAcctName, String bankAcctNo, String bankCode, String targetPassword,
			String certNo, String bankAddress, String other) {
		
		// Refuses to bind when checkElinkEnabled already reports success for the aeid, returning a
		// fixed message with an empty error code.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult chkResult = checkElinkEnabled(aeId);
			// Success of the check means the ebank is already on, so the method returns before
			// building IP_Ebank10601.
			if (chkResult.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\ufffd\ufffd\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
		
		
		// Unlike the CCB bind, this request carries the aeid along with the account and bank
		// details.
		IP_Ebank10601 request = new IP_Ebank10601();
		request.setAccount(account);
		request.setAeid(aeId);
		request.setBankAcctName(bankAcctName);
		request.setBankAcctNo(bankAcctNo);
		request.setBankCode(bankCode);
		request.setCertNo(certNo);
		// The password is encrypted with the aeid as the second argument to CryptoUtil.encrypt,
		// the same pairing used by every method here that takes a password.
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		request.setBankAddress(bankAddress);
		request.setOther(null);
		
		OPFather response = RequestSender.getInstance().send(request);
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	public final OperationResult setElinkPassword(String aeId,
			long accountId, String targetPassowrd) {
		// Changing the Elink password requires the ebank to be enabled first; a disabled or
		// unreachable check gives a failed result and no request is sent.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult ebankStatus = checkElinkEnabled(aeId);
			if (!ebankStatus.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
		
		
		
		IP_Ebank10602 request = new IP_Ebank10602();
		request.setAeid(aeId);
		request.setAccount(accountId);
		// The new password is sent only in its encrypted form, built from the password and the
		// aeid.
		String bufferTwo = CryptoUtil.encrypt(targetPassowrd, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	public final OperationResult depositElink(long account,
			String aeId, double money, String comment,
			String targetPassword) {
		// Same enabled gate as depositCcb, but this request also carries the encrypted password.
		OperationResult result = new OperationResult();
			
		try {
			OperationResult ebankStatus = checkElinkEnabled(aeId);
			if (!ebankStatus.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}

		
		IP_Ebank20601 request = new IP_Ebank20601();
		request.setAccount(account);
		request.setAmount(money);
		request.setComment(comment);
		// The aeid is not set on IP_Ebank20601 itself; it is used only as input to the encryption
		// and to the enabled check.
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	public final OperationResult withdrawElink(long account,
			String aeId, double money, String comment,
			String targetPassword) {
		// Follows the same check, balance, amount order as withdrawCcb, then sends IP_Ebank20602
		// with the encrypted password.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult ebankStatus = checkElinkEnabled(aeId);
			if (!ebankStatus.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
		
		double balance = 0;
		// Any balance problem returns early, so the money request is never built when funds are
		// short or the status is -1.
		BalanceInfo balanceInfo = queryBalance(account);
		if (!balanceInfo.isSucceed()) {
			result.setSucceed(false);
			result.setErrCode(balanceInfo.getErrCode());
			result.setErrMessage(balanceInfo.getErrMessage());
			return result;
		} else {
			int status = balanceInfo.getResultStatus();
			if (status == -1) {
				result.setSucceed(false);
				result.setErrCode("ERR_Unknown");
				result.setErrMessage("balance first!");
				return result;
			} else {
				balance = balanceInfo.getBalance();
				if (balance < money) {
					result.setSucceed(false);
					result.setErrCode("ERR_Unknown");
					result.setErrMessage("money not enough!");
					return result;
				}
			}
		}
		
		// Built only after every gate has passed; its reply decides the final result unchanged.
		IP_Ebank20602 request = new IP_Ebank20602();
		request.setAccount(account);
		request.setAmount(money);
		request.setComment(comment);
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	/*===================================================================================*
	 * Chinapaysh:
	 * 		bindChinapayshCard, depositChinapaysh, withdrawChinapaysh, setChinapayshPassword
	 */
	public static Map getChinapayshBankCodes() {
		// Same shape as getElinkBankCodes but sends IP_Ebank20703; a null return means the reply
		// failed.
		OPFather response = RequestSender.getInstance().send(new IP_Ebank20703());
		if (response.isSucceed())
			return ((OP_Ebank20703) response).getBankCodeMap();
		else
			return null;
	}
	
	// return null, when isSucceed() is false
	public static ChinapayshUserInfomation queryChinapayshUserInfo(long accountId) {
		// Returns null when the reply is not successful, as the comment above it says; otherwise
		// the user info from OP_Ebank30701.
		IP_Ebank30701 request = new IP_Ebank30701();
		request.setAccount(accountId);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		if (response.isSucceed()) {
			return ((OP_Ebank30701) response).getUserInfo();
		} else {
			return null;
		}
	}
	
	/**
	 * Same enabled check as the others, with the "CHINAPAYSH" ebank name.
	 */
	public static OperationResult checkChinapayshEnabled(String aeId) {
		OperationResult result = new OperationResult();
			
		IP_Ebank10001 request = new IP_Ebank10001();
		request.setAeid(aeId);
		request.setEbankName("CHINAPAYSH");
			
		OPFather response = RequestSender.getInstance().send(request);
		if (response.isSucceed()) {
			OP_Ebank10001 realResponse = (OP_Ebank10001) response;
			int status = realResponse.getResult();
			if (status == 1) {
				result.setSucceed(true);
			} else  {
				result.setSucceed(false);
			}
		} else {
			result.setSucceed(false);
		}
			
		return result;
	}
	
	public final OperationResult bindChinapayshCard(String aeId, long account,
			String bankAcctName, String bankAcctNo, String bankCode, String targetPassword,
			String certNo, String mobilePhone, String address, String email) {
		// Refuses the bind when checkChinapayshEnabled succeeds; otherwise it sends bank, identity
		// and contact details plus the encrypted password.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult chkResult = checkChinapayshEnabled(aeId);
			// Success of the check is the stop condition here, as in the other bind methods that
			// run a check.
			if (chkResult.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\ufffd\ufffd\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
		
		// This bind carries mobile, address and email fields that the Elink bind does not.
		IP_Ebank10701 request = new IP_Ebank10701();
		request.setAccount(account);
		request.setAeid(aeId);
		request.setBankAcctName(bankAcctName);
		request.setBankAcctNo(bankAcctNo);
		request.setBankCode(bankCode);
		request.setCertNo(certNo);
		request.setMobile(mobilePhone);
		request.setAddress(address);
		request.setEmail(email);
		// Encryption is done after the plain fields are set; the order does not matter to the
		// request, only that the encrypted value is what gets stored.
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	public final OperationResult setChinapayshPassword(String aeId,
			long accountId, String targetPassowrd) {
		// Needs the Chinapaysh ebank enabled before IP_Ebank10702 is sent with the encrypted
		// password.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult ebankStatus = checkChinapayshEnabled(aeId);
			if (!ebankStatus.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
		
		IP_Ebank10702 request = new IP_Ebank10702();
		request.setAeid(aeId);
		request.setAccount(accountId);
		// The aeid is both set on the request and passed to the encryption.
		String bufferTwo = CryptoUtil.encrypt(targetPassowrd, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
	
		return result;
	}
	
	public final OperationResult depositChinapaysh(long account,
			String aeId, double money, String comment,
			String targetPassword) {
		// Same gate as the other deposits; an exception in the check becomes a failed result with
		// the exception's message.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult ebankStatus = checkChinapayshEnabled(aeId);
			if (!ebankStatus.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
			
		
		IP_Ebank20701 request = new IP_Ebank20701();
		request.setAccount(account);
		request.setAmount(money);
		request.setComment(comment);
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	public final OperationResult withdrawChinapaysh(long account,
			String aeId, double money, String comment,
			String targetPassword) {
		// Same three gates as the other withdrawals: enabled, balance readable, balance at least
		// the amount.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult chkResult = checkChinapayshEnabled(aeId);
			if (!chkResult.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
		
		double balance = 0;
		// The balance is read after the enabled check, so a disabled ebank never costs a balance
		// query.
		BalanceInfo balanceInfo = queryBalance(account);
		if (!balanceInfo.isSucceed()) {
			result.setSucceed(false);
			result.setErrCode(balanceInfo.getErrCode());
			result.setErrMessage(balanceInfo.getErrMessage());
			return result;
		} else {
			int status = balanceInfo.getResultStatus();
			if (status == -1) {
				result.setSucceed(false);
				result.setErrCode("ERR_Unknown");
				result.setErrMessage("balance first!");
				return result;
			} else {
				balance = balanceInfo.getBalance();
				if (balance < money) {
					result.setSucceed(false);
					result.setErrCode("ERR_Unknown");
					result.setErrMessage("money not enough!");
					return result;
				}
			}
		}
		
		// Carries the account, amount, comment and encrypted password; the aeid itself is not set
		// on this request.
		IP_Ebank20702 request = new IP_Ebank20702();
		request.setAccount(account);
		request.setAmount(money);
		request.setComment(comment);
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}

	/*===================================================================================*
	 * AIP:
	 * 		bindAipCard, depositAip, withdrawAip, setAipPassword
	 */
	public static Map getAipBankCodes() {
		// Same shape as the other bank-code getters, for the AIP request IP_Ebank21003; null on
		// failure.
		OPFather response = RequestSender.getInstance().send(new IP_Ebank21003());
		if (response.isSucceed())
			return ((OP_Ebank21003) response).getBankCodeMap();
		else
			return null;
	}
	
	/**
	 * Returns the AIP user record or null on a failed reply; the cast assumes a success reply is
	 * OP_Ebank31001.
	 */
	public static AIPUserInfomation queryAipUserInfo(long accountId) {
		IP_Ebank31001 request = new IP_Ebank31001();
		request.setAccount(accountId);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		if (response.isSucceed()) {
			return ((OP_Ebank31001) response).getUserInfo();
		} else {
			return null;
		}
	}
	
	/**
	 * Private here, unlike the public CCB, Elink and Chinapaysh checks, so it is used only inside
	 * this class; it queries the "AIP" ebank name.
	 */
	private static OperationResult checkAipEnabled(String aeId) {
		OperationResult result = new OperationResult();
		
		IP_Ebank10001 request = new IP_Ebank10001();
		request.setAeid(aeId);
		request.setEbankName("AIP");
		
		OPFather response = RequestSender.getInstance().send(request);
		if (response.isSucceed()) {
			OP_Ebank10001 realResponse = (OP_Ebank10001) response;
			int status = realResponse.getResult();
			if (status == 1) {
				result.setSucceed(true);
			} else  {
				result.setSucceed(false);
			}
		} else {
			result.setSucceed(false);
		}
		
		return result;
	}

	/**
	 * Static, and unlike the bind methods that run a check, it sends IP_Ebank11001 straight away
	 * with no enabled check first.
	 */
	public static OperationResult bindAipCard(String aeId, long account,
			String bankAcctName, String bankAcctNo, String bankCode, String targetPassword,
			String certNo, String bankAddress, String other) {
		// Because there is no try block, an exception from the send reaches the caller directly.
		OperationResult result = new OperationResult();
		
		IP_Ebank11001 request = new IP_Ebank11001();
		request.setAccount(account);
		request.setAeid(aeId);
		request.setBankAcctName(bankAcctName);
		request.setBankAcctNo(bankAcctNo);
		request.setBankCode(bankCode);
		request.setCertNo(certNo);
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		request.setBankAddress(bankAddress);
		request.setOther(null);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}

	public final OperationResult setAipPassword(String aeId,
			long accountId, String targetPassowrd) {
		// Requires checkAipEnabled to succeed before sending IP_Ebank11002 with the encrypted
		// password.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult ebankStatus = checkAipEnabled(aeId);
			if (!ebankStatus.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
		
		IP_Ebank11002 request = new IP_Ebank11002();
		request.setAeid(aeId);
		request.setAccount(accountId);
		String bufferTwo = CryptoUtil.encrypt(targetPassowrd, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}

	public final OperationResult depositAip(long account,
			String aeId, double money, String comment,
			String targetPassword) {
		// Same enabled gate as the other deposits, then IP_Ebank21001 with amount, comment and
		// encrypted password.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult ebankStatus = checkAipEnabled(aeId);
			if (!ebankStatus.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
			
		
		IP_Ebank21001 request = new IP_Ebank21001();
		request.setAccount(account);
		request.setAmount(money);
		request.setComment(comment);
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}

	public final OperationResult withdrawAip(long account,
			String aeId, double money, String comment,
			String targetPassword) {
		// Same check, balance and amount order as the other withdrawals, using checkAipEnabled for
		// the first step.
		OperationResult result = new OperationResult();
		
		try {
			OperationResult chkResult = checkAipEnabled(aeId);
			if (!chkResult.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
		
		double balance = 0;
		// A balance of 50 against a money of 80 returns "money not enough!" with ERR_Unknown
		// before IP_Ebank21002 is built.
		BalanceInfo balanceInfo = queryBalance(account);
		if (!balanceInfo.isSucceed()) {
			result.setSucceed(false);
			result.setErrCode(balanceInfo.getErrCode());
			result.setErrMessage(balanceInfo.getErrMessage());
			return result;
		} else {
			int status = balanceInfo.getResultStatus();
			if (status == -1) {
				result.setSucceed(false);
				result.setErrCode("ERR_Unknown");
				result.setErrMessage("balance first!");
				return result;
			} else {
				balance = balanceInfo.getBalance();
				if (balance < money) {
					result.setSucceed(false);
					result.setErrCode("ERR_Unknown");
					result.setErrMessage("money not enough!");
					return result;
				}
			}
		}
		
		// Sent only after every gate passes; its reply's flag, code and message become the result.
		IP_Ebank21002 request = new IP_Ebank21002();
		request.setAccount(account);
		request.setAmount(money);
		request.setComment(comment);
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	/*===================================================================================*
	 * Allinpay:
	 * 		bindAllinpayCard, setAllinpayPassword, withdrawAllinpay
	 */
	public static OperationResult bindAllinpayCard(String aeId, long account,
			String bankAcctName, String bankAcctNo, String bankCode, String targetPassword,
			String certNo, String bankAddress, String other) {
		
		// Static and sent directly, with no enabled check or balance step, so the server's reply
		// alone decides the result.
		OperationResult result = new OperationResult();
		
		IP_Ebank10301 request = new IP_Ebank10301();
		request.setAccount(account);
		request.setAeid(aeId);
		request.setBankAcctName(bankAcctName);
		request.setBankAcctNo(bankAcctNo);
		request.setBankCode(bankCode);
		request.setCertNo(certNo);
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		request.setBankAddress(bankAddress);
		request.setOther(null);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	public static OperationResult setAllinpayPassword(String aeId,
			long accountId, String targetPassowrd) {
		// Static and without an enabled check; the password goes out only as the
		// CryptoUtil.encrypt result.
		OperationResult result = new OperationResult();
		
		IP_Ebank10302 request = new IP_Ebank10302();
		request.setAeid(aeId);
		request.setAccount(accountId);
		String bufferTwo = CryptoUtil.encrypt(targetPassowrd, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	/**
	 * Private check for the "ALLINPAY" ebank name, built the same way as the other check methods.
	 */
	private static OperationResult checkAllinpayEnabled(String aeId) {
		OperationResult result = new OperationResult();
		
		IP_Ebank10001 request = new IP_Ebank10001();
		request.setAeid(aeId);
		request.setEbankName("ALLINPAY");
		
		OPFather response = RequestSender.getInstance().send(request);
		if (response.isSucceed()) {
			OP_Ebank10001 realResponse = (OP_Ebank10001) response;
			int status = realResponse.getResult();
			if (status == 1) {
				result.setSucceed(true);
			} else  {
				result.setSucceed(false);
			}
		} else {
			result.setSucceed(false);
		}
		
		return result;
	}
	
	// return null, when isSucceed() is false
	public static AllinpayUserInfomation queryAllinpayUserInfo(long accountId) {
		// Returns null when the reply fails, as the comment above it says; otherwise the user info
		// cast from OP_Ebank30303.
		IP_Ebank30303 request = new IP_Ebank30303();
		request.setAccount(accountId);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		if (response.isSucceed()) {
			return ((OP_Ebank30303) response).getUserInfo();
		} else {
			return null;
		}
	}
	
	//check the ebank, then withdraw money.
	public final OperationResult withdrawAllinpay(long account,
			String aeId, double money, String bankName, String bankAcctNo, String bankAcctName, 
			String bankAddress, String comment, String targetPassword) {
		// Uses the same three-gate order as the other withdrawals, but carries the target bank's
		// name, account and address on the request itself.
		OperationResult result = new OperationResult();
		
		try {
			// The enabled check is written out inline here with its own IP_Ebank10001 and
			// "ALLINPAY" name, and has the same outcome rules as checkAllinpayEnabled: only a
			// result of 1 passes.
			String aeid = aeId;
			OperationResult chkResult = new OperationResult();

			// These request and response variables are scoped to the try block, so the later
			// request and response names below do not clash with them.
			IP_Ebank10001 request = new IP_Ebank10001();
			request.setAeid(aeid);
			request.setEbankName("ALLINPAY");
		
			OPFather response = RequestSender.getInstance().send(request);
			if (response.isSucceed()) {
				OP_Ebank10001 realResponse = (OP_Ebank10001) response;
				int status = realResponse.getResult();
				if (status == 1) {
					chkResult.setSucceed(true);
				} else  {
					chkResult.setSucceed(false);
				}
			} else {
				chkResult.setSucceed(false);
			}
			
			// A disabled ebank or a failed check reply stops with an empty error code and a fixed
			// message.
			if (!chkResult.isSucceed()) {
				result.setSucceed(false);
				result.setErrCode("");
				result.setErrMessage("\ufffd\u00fb\ufffd\u03b4\u01e9\u053c!");
				return result;
			}
		} catch (Exception e) {
			result.setSucceed(false);
			result.setErrCode("");
			result.setErrMessage(e.getMessage());
			return result;
		}
		
		double balance = 0;
		// The balance is read only after the enabled check has passed inside the try block.
		BalanceInfo balanceInfo = queryBalance(account);
		if (!balanceInfo.isSucceed()) {
			result.setSucceed(false);
			result.setErrCode(balanceInfo.getErrCode());
			result.setErrMessage(balanceInfo.getErrMessage());
			return result;
		} else {
			int status = balanceInfo.getResultStatus();
			if (status == -1) {
				result.setSucceed(false);
				result.setErrCode("ERR_Unknown");
				result.setErrMessage("balance first!");
				return result;
			} else {
				balance = balanceInfo.getBalance();
				if (balance < money) {
					result.setSucceed(false);
					result.setErrCode("ERR_Unknown");
					result.setErrMessage("money not enough!");
					return result;
				}
			}
		}
		
		// Carries the destination bank details and the aeid as well as the account, amount and
		// comment.
		IP_Ebank20303 request = new IP_Ebank20303();
		request.setAccount(account);
		request.setAeid(aeId);
		// This request type takes the amount through setMoney where the other withdraw requests
		// use setAmount.
		request.setMoney(money);
		request.setBankName(bankName);
		request.setBankAcctNo(bankAcctNo);
		request.setBankAcctName(bankAcctName);
		request.setBankAddress(bankAddress);
		request.setComment(comment);
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}

	/*===================================================================================*
	 * Tenpay:
	 * 		bindTenpayCard, setTenpayPassword, depositTenpay
	 */
	public static Map getTenpayBankCodes() {
		// Same shape as the other bank-code getters, for IP_Ebank21104; a null return means the
		// reply failed.
		OPFather response = RequestSender.getInstance().send(new IP_Ebank21104());
		if (response.isSucceed())
			return ((OP_Ebank21104) response).getBankCodeMap();
		else
			return null;
	}
	
	public static OperationResult bindTenpayCard(String aeId, long account,
			String bankAcctName, String bankAcctNo, String bankCode, String targetPassword,
			String certNo, String bankAddress, String other) {
		// Static and sent with no enabled check; the password is encrypted with the aeid before it
		// is set.
		OperationResult result = new OperationResult();
		
		IP_Ebank11101 request = new IP_Ebank11101();
		request.setAccount(account);
		request.setAeid(aeId);
		request.setBankAcctName(bankAcctName);
		request.setBankAcctNo(bankAcctNo);
		request.setBankCode(bankCode);
		request.setCertNo(certNo);
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		request.setBankAddress(bankAddress);
		request.setOther(null);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	public static OperationResult setTenpayPassword(String aeId,
			long accountId, String targetPassowrd) {
		// Static and without an enabled check, mirroring setAllinpayPassword.
		OperationResult result = new OperationResult();
		
		IP_Ebank11102 request = new IP_Ebank11102();
		request.setAeid(aeId);
		request.setAccount(accountId);
		String bufferTwo = CryptoUtil.encrypt(targetPassowrd, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
	
	public final OperationResult depositTenpay(long account,
			String aeId, double money, String comment,
			String targetPassword) {
		// Runs no enabled check; on success it sends IP_Ebank21103 carrying the aeid, the amount,
		// the comment and the encrypted password.
		OperationResult result = new OperationResult();
		
		double balance = 0;
		BalanceInfo balanceInfo = queryBalance(account);
		if (!balanceInfo.isSucceed()) {
			result.setSucceed(false);
			result.setErrCode(balanceInfo.getErrCode());
			result.setErrMessage(balanceInfo.getErrMessage());
			return result;
		} else {
			int status = balanceInfo.getResultStatus();
			if (status == -1) {
				result.setSucceed(false);
				result.setErrCode("ERR_Unknown");
				result.setErrMessage("balance first!");
				return result;
			} else {
				balance = balanceInfo.getBalance();
				if (balance < money) {
					result.setSucceed(false);
					result.setErrCode("ERR_Unknown");
					result.setErrMessage("money not enough!");
					return result;
				}
			}
		}
		
		IP_Ebank21103 request = new IP_Ebank21103();
		request.setAccount(account);
		// This deposit request carries the aeid, which the CCB, Elink, Chinapaysh and AIP deposit
		// requests do not.
		request.setAeid(aeId);
		request.setAmount(money);
		request.setComment(comment);
		String bufferTwo = CryptoUtil.encrypt(targetPassword, aeId);
		request.setPassword(bufferTwo);
		
		OPFather response = RequestSender.getInstance().send(request);
		
		result.setSucceed(response.isSucceed());
		result.setErrCode(response.getErrCode());
		result.setErrMessage(response.getErrMessage());
		
		return result;
	}
}
