/*
 * Fetches one account's fund deposits and fund shares from the server, stores both in
 * ClientConfigLookup under that account id, and then notifies the document listener. On a failed
 * reply it sets the fund status to -1 and returns false, leaving the stored data as it was.
 */
package unnamed;

import jedi.v7.comm.datastruct.IPOP.OPFather;
import jedi.v7.trade.comm.IPOP.IP_TRADESERV5029;
import jedi.v7.trade.comm.IPOP.OP_TRADESERV5029;

public final class AccountFundLoader {

	private static AccountFundLoader instance = new AccountFundLoader();
	

	private AccountFundLoader() {}
	
	public static AccountFundLoader getInstance() {
		return instance;
	}

	
	public static boolean loadFundAccount(long accountId)
	{
		IP_TRADESERV5029 input = new IP_TRADESERV5029();
		input.setAccountID(accountId);
		
		OPFather _out = RequestSender.getInstance().send(input);
		if(!_out.isSucceed()) {
			DocContext.getStatus().setFundStatus(-1);
			return false;
		}
		
		OP_TRADESERV5029 out = (OP_TRADESERV5029)_out;
		ClientConfigLookup.setAccountFundDeposits(accountId, out.getAccountFundDepositVec());
		ClientConfigLookup.setFundAccountShares(accountId, out.getFundAccountSharesVec());
		
		DocContext.getListener().onAccountFundDepositChanged(accountId);
		return true;
	}
	
}
