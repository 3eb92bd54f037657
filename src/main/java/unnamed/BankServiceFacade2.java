/*
 * Wraps BankService calls for the client's first account: each method looks up that account id
 * through AccountWatcher, and most also its external aeid, then passes them on with the caller's
 * arguments. The methods are static and the singleton holds no state, so getInstance only offers a
 * way to reach them through an instance.
 */
package unnamed;

import java.util.Map;

import jedi.v7.P1.client.frame.bank.banknew.other.util.AccountWatcher;

public final class BankServiceFacade2
{
    private static BankServiceFacade2 instance;

    public static BankServiceFacade2 getInstance ()
    {
        if (instance == null)
            instance = new BankServiceFacade2();
        return instance;
    }

    public static BankInfoResult queryBankResult (String bankId, String orderType)
    {
        // The account comes from AccountWatcher, not from a parameter; orderType is passed through
        // as given.
        return BankService.queryBankInfoByOrderType(bankId,AccountWatcher.getFirstAccountId(),orderType);
    }

    public static BankListResult queryBankProfile (String bankId)
    {
        return BankService.queryBankInfo(bankId);
    }

    private static BankListResult queryDefaultProfile ()
    {
        return BankService.queryAllBanks();
    }

    public static ProfileResult createTransferRequest (long requestId,
                                                         String bankId,
                                                         String aeid,
                                                         int requestType,
                                                         String idcard,
                                                         String bankAccount,
                                                         String memo,
                                                         String expired,
                                                         String sourceIP,
                                                         String instructions, Map dataMap)
    {
        // Two aeids reach bindBankCard: the external one looked up for the account and the
        // caller's aeid, in that order.
        long accountId = AccountWatcher.getFirstAccountId();
        String externalAeid = AccountWatcher.getAeidByAccountId(accountId);
        return BankService.bindBankCard(requestId,
                bankId,
                externalAeid,
                aeid,
                accountId,
                requestType,
                idcard,
                bankAccount, 
                memo,
                expired,
                sourceIP,
                instructions, dataMap);
    }

    public static BankStateResult createBankOrder (long requestId,
                                                     String bankId,
                                                     String bankCardStatus,
                                                     Map dataMap)
    {
    	// getFirstAccountId is called twice here, once for the aeid lookup and once as the account
    	// argument.
    	String externalAeid = AccountWatcher.getAeidByAccountId(AccountWatcher.getFirstAccountId());
        return BankService.queryBankState(requestId,bankId,externalAeid,bankCardStatus, AccountWatcher.getFirstAccountId(),dataMap);
    }

    public static DepositResult createPayment (long requestId,
                                                String bankId,
                                                String password,
                                                double amount,
                                                String impt, Map dataMap)
    {
    	long accountId = AccountWatcher.getFirstAccountId();
    	String externalAeid = AccountWatcher.getAeidByAccountId(accountId);
        return BankService.deposit(requestId,
                bankId,
                externalAeid,
                password,
                accountId,
                amount,
                impt, dataMap);
    }

    public static OperationResult createPaymentRecord(long requestId,
            String bankId,
            String json,
            double amount, 
            String accountID,
            Map dataMap)
    {
        // Two account ids reach withdraw: the first account's numeric id from AccountWatcher and
        // the caller's accountID string; unlike the other methods, this one calls through the
        // BankService instance.
        long accountId = AccountWatcher.getFirstAccountId();
        String externalAeid = AccountWatcher.getAeidByAccountId(accountId);
    	BankService service = BankService.getInstance();
    	return service.withdraw(
    			requestId, 
    			bankId,
    			externalAeid,
    			json,
    			accountId,
    			amount,
    			accountID,
    			dataMap);
    }
    
  }
