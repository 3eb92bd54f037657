/*
 * Holds the client's bank state in a lazily created singleton: the account's bank profile and sign
 * stream, the last bank list with its ids, timestamp and per-bank parameter map, and the last
 * single-bank query answer. loadProfile fills the profile side, reload or setLastResult the list
 * side, and init runs both, profile first. Many later members are aliases that return the same
 * fields or forward to one method. A SessionRefreshListener registered in the constructor reloads
 * the profile whenever EventBus2 dispatches an event with key NAME_ON_SIGN_STATE.
 */
package unnamed;

import java.util.Map;

import jedi.v7.P1.client.config.PaymentOption;
import jedi.v7.P1.client.frame.bank.banknew.other.util.AccountWatcher;
import jedi.v7.bankserver.comm.struct.BankParamStruct;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;

public final class BankServerManager
{
    private ProfileResult profileResult;
    /**
     * True only while the last loadProfile got a valid answer.
     */
    private boolean valid = false;

    /**
     * Copied from the last valid bank list; getStreamId, getSessionId and getUserId all return it.
     */
    private long timestamp;
    /**
     * Set from the profile answer's bank code, not from any bank list.
     */
    private String bankMessage;
    //目前使用银行结果集
    private BankListResult lastResult = null;
    //单个银行结果集
    private BankInfoResult queryResult;
    //银行ID集合
    private String[] bankIds;
    //银行参数Map
    private Map entries;
    //配置结果集
    private UserBankProfileStream profileStream;
    //配置Profile
    private UserBankProfile             profile;
    //单例
    private static BankServerManager      instance;

    /**
     * Cleared by the first loadProfile, valid or not, so loadIfNeeded never retries after a failed
     * load.
     */
    private boolean needsLoad = true;

    private BankServerManager()
    {
        // The listener keeps this manager, so each dispatch under this key calls loadProfile on
        // it.
        EventBus2.getInstance().addListener(new SessionRefreshListener(this), "NAME_ON_SIGN_STATE");
    }

    public static BankServerManager getInstance()
    {
        if (instance == null)
            instance = new BankServerManager();
        return instance;
    }

    public final void loadProfile()
    {
        // Always queries for the first account AccountWatcher reports.
        profileResult = BankService.queryAccountProfile(AccountWatcher.getFirstAccountId());
        // An invalid answer leaves the earlier profile, stream and message in place while valid
        // becomes false, so the getters keep returning the earlier data.
        if (profileResult.isValid())
        {
            bankMessage = profileResult.getBankCode();
            profileStream = profileResult.getProfileStream();
            profile = profileResult.getProfile();
        }
        valid = profileResult.isValid();
        needsLoad = false;
    }

    public final String getMessage()
    {
        return bankMessage;
    }

    public final UserBankProfileStream getProfileStream()
    {
        return profileStream;
    }

    public final void setProfile(UserBankProfile profile, UserBankProfileStream profileStream)
    {
        this.profile = profile;
        this.profileStream = profileStream;
    }

    public final void loadIfNeeded()
    {
        if (needsLoad)
        {
            this.loadProfile();
        }
    }
    public final boolean reload(boolean isInit)
    {
        // true fetches every bank; false fetches only the profile's bank, whose id is null when no
        // profile has loaded.
        if (isInit)
            this.lastResult = BankService.queryAllBanks();
        else
            this.lastResult = BankService.queryBankInfo(this.getBankId());
        // A null answer leaves lastResult null and returns false; bank ids, timestamp and entries
        // keep their earlier values, as they also do on an invalid answer.
        if (this.lastResult == null)
            return false;
        if (this.lastResult.isValid())
        {
            this.bankIds = this.lastResult.getColumns();
            this.timestamp = this.lastResult.getTimestamp();
            this.entries = this.lastResult.getFilters();
        }
        return this.lastResult.isValid();
    }

    public final void setLastResult(BankListResult lastResult)
    {
        // A null argument throws NullPointerException here, after lastResult has already been set
        // to null.
        this.lastResult = lastResult;
        if (this.lastResult.isValid())
        {
            this.bankIds = this.lastResult.getColumns();
            this.timestamp = this.lastResult.getTimestamp();
            this.entries = this.lastResult.getFilters();
        }
    }

    public final boolean hasSingleBank()
    {
        // True only when ids are loaded and there is exactly one: ["ABC"] gives true, an empty or
        // two-element array false.
        return !this.hasNoBankIds() && this.bankIds.length == 1?true:false;
    }

    public final BankParamStruct getEntry(String bankId)
    {
        // entries is set only by a valid reload or setLastResult, so before that this throws
        // NullPointerException; an id missing from the map returns null.
        return (BankParamStruct)this.entries.get(bankId);
    }

    public final XmlDocument getMerchant(String bankId)
    {
        // The list entry's params supply the five merchant fields; the XmlDocument constructor
        // takes the stream id before the merchant code.
        BankResponseInfo entry = (BankResponseInfo)this.getEntry(bankId);
        Map params = entry.getParams();

        String merchantId = (String)params.get("MERCHANTID");
        String merchantName = (String)params.get("MERCHANTNAME");
        String merchantCode = (String)params.get("MERCHANTCODE");
        String streamId = (String)params.get("STREAM_ID");
        String type = (String)params.get("TYPE");
        XmlDocument element = new XmlDocument(merchantId, merchantName, streamId, merchantCode, type);
        return element;
    }

    public final PaymentOption getClientConfig(String bankId)
    {
        BankResponseInfo entry = (BankResponseInfo)this.getEntry(bankId);
        Map params = entry.getParams();

        // allow defaults to true: only the string "false", in any case, turns it off, so a missing
        // key gives true. show uses parseBoolean, so a missing key or "yes" gives false and "TRUE"
        // gives true.
        boolean allow = !"false".equalsIgnoreCase((String)params.get("allowClientSignup"));
        boolean show = Boolean.parseBoolean((String)params.get("showSignupURL"));
        String url = (String)params.get("bankSignupURL");
        PaymentOption option = new PaymentOption(allow, show, url);
        return option;
    }

    private BankInfoResult getQueryResult()
    {
        return queryResult;
    }

    public final void setQueryResult(BankInfoResult queryResult)
    {
        this.queryResult = queryResult;
    }

    public final XmlDocument getQueryMerchant(String bankId)
    {
        // Reads the answer stored by setQueryResult, not the bank list; until a deposit or
        // withdraw query stores one, queryResult is null.
        BankResponseInfo entry = (BankResponseInfo)this.queryResult.getEntries().get(bankId);
        Map params = entry.getParams();

        String merchantId = (String)params.get("MERCHANTID");
        String merchantName = (String)params.get("MERCHANTNAME");
        String streamId = (String)params.get("STREAM_ID");
        String merchantCode = (String)params.get("MERCHANTCODE");
        String type = (String)params.get("TYPE");
        XmlDocument element = new XmlDocument(merchantId, merchantName, streamId, merchantCode, type);
        return element;
    }

    public final String getSingleBankId()
    {
        // Null unless the list holds exactly one id.
        return this.hasSingleBank() ? this.bankIds[ 0 ] : null;
    }

    private boolean hasNoBankIds()
    {
        if (this.bankIds == null)
            return true;
        else
            return false;
    }

    public final String getBankId()
    {
        if (profile != null)
            return profile.getBankID();
        else
            return null;
    }

    public final long getTimestamp()
    {
        return timestamp;
    }

    public final String[] getBankIds()
    {
        return bankIds;
    }

    public final UserBankProfile getProfile()
    {
        return profile;
    }

    public final boolean isValid()
    {
        return valid;
    }

    /**
     * These state getters dereference profile directly and need a loaded profile; isOpenAccount,
     * isSignUpBank and isDepositWithdrawBank check for null first.
     */
    public final boolean isStateNone()
    {
        return profile.isStateNone();
    }

    public final boolean isStateDoing()
    {
        return profile.isStateDoing();
    }

    public final boolean isStateDone()
    {
        return profile.isStateDone();
    }

    public final int getState()
    {
        return profile.getState();
    }

    /** Loads the account's bank profile and the banks the bank server offers (at start, when the client uses BANKNEW). */
    public final void init()
    {
        // Profile first, then the full bank list; reload(true) does not read the profile.
        this.loadProfile();
        this.reload(true);
    }

    /** Loads the profile and the bank list again before the bank panel opens. */
    public final void initialize()
    {
        this.init();
    }

    public static BankServerManager getDefault()
    {
        return getInstance();
    }

    /** Whether the bank server answered the profile query. */
    public final boolean isLoggedIn()
    {
        return this.isValid();
    }

    /** Whether the account has a signed-up bank (deposit, withdrawal and sign-off are open). */
    public final boolean isOpenAccount()
    {
        return profile != null && profile.isStateDone();
    }

    /** Whether a sign-up with a bank is under way. */
    public final boolean isSignUpBank()
    {
        return profile != null && profile.isStateDoing();
    }

    /** Whether the account has no bank yet and chooses one of the bank server's list. */
    public final boolean isDepositWithdrawBank()
    {
        // True also when no profile has loaded, the opposite default of isOpenAccount and
        // isSignUpBank.
        return profile == null || profile.isStateNone();
    }

    /** Whether the bank server offers the account the bank it signs up with (false) or any bank to choose (true). */
    public final boolean checkPermission(boolean choose)
    {
        // Example: ids ["ABC","BOC"] with profile bank "BOC" give true for choose false; with no
        // profile getBankId is null and the check is false; choose true with an empty array gives
        // false.
        if (this.hasNoBankIds())
            return false;
        if (choose)
            return this.bankIds.length > 0;
        return java.util.Arrays.asList(this.bankIds).contains(this.getBankId());
    }

    /** The last sign-up/sign-off operation of the account. */
    public final UserBankProfileStream getSession()
    {
        return profileStream;
    }

    public final UserBankProfileStream getStream()
    {
        return profileStream;
    }

    /** 1 while a sign-up is under way, else 0. */
    public final int getSignStatus()
    {
        return profile != null && profile.isStateDoing() ? 1 : 0;
    }

    public final String getCurrentBankId()
    {
        return this.getBankId();
    }

    public final String getServer()
    {
        return this.getBankId();
    }

    /** With one bank on the list there is nothing to choose. */
    public final boolean hasSelectedBank()
    {
        return this.hasSingleBank();
    }

    public final String getSelectedBankId()
    {
        return this.getSingleBankId();
    }

    /** The bank's sign-up settings: sign-up from the client allowed, sign-up URL shown, the URL. */
    public final PaymentOption getBankStatus(String bankId)
    {
        return this.getClientConfig(bankId);
    }

    public final PaymentOption getPaymentOption(String bankId)
    {
        return this.getClientConfig(bankId);
    }

    /** The bank's description (bank codes, sign-up notice, parameters) from the bank list. */
    public final BankParamStruct getBankMetaData(String bankId)
    {
        return this.getEntry(bankId);
    }

    public final XmlDocument findBankDocument(String bankId)
    {
        return this.getMerchant(bankId);
    }

    public final XmlDocument lookupBankDocument(String bankId)
    {
        return this.getQueryMerchant(bankId);
    }

    /** The stream id of the last bank list answer, which the next request of the bank server carries. */
    public final long getStreamId()
    {
        return timestamp;
    }

    public final long getSessionId()
    {
        return timestamp;
    }

    public final long getUserId()
    {
        return timestamp;
    }

    /** The bank server's notice to the account. */
    public final String getComment()
    {
        return bankMessage;
    }

    public final UserBankProfile getUserBankProfile()
    {
        return profile;
    }

    public final UserBankProfile getCurrentUser()
    {
        return profile;
    }

    public final UserBankProfile getCurrentAccount()
    {
        return profile;
    }

    public final void updateStream(BankListResult result)
    {
        // updateStream, updateBankList and saveBankList all forward to setLastResult.
        this.setLastResult(result);
    }

    public final void updateBankList(BankListResult result)
    {
        this.setLastResult(result);
    }

    public final void saveBankList(BankListResult result)
    {
        this.setLastResult(result);
    }

    public final void updateBankInfo(BankInfoResult result)
    {
        this.setQueryResult(result);
    }

    /** The profile a sign-up answered with (the sign-up panels hand it as both arguments). */
    public final void updateProfile(UserBankProfile profile, UserBankProfile signedProfile)
    {
        // Only the profile changes; the stream keeps its old value. With a null signedProfile the
        // first argument is stored.
        this.profile = signedProfile != null ? signedProfile : profile;
    }

    public final void updateProfile(UserBankProfile profile, UserBankProfileStream profileStream)
    {
        // Java picks this overload or the one above from the second argument's static type.
        this.setProfile(profile, profileStream);
    }

    public final void saveProfile(UserBankProfile profile, UserBankProfileStream profileStream)
    {
        this.setProfile(profile, profileStream);
    }

    public final void updateState(UserBankProfile profile, UserBankProfileStream profileStream)
    {
        this.setProfile(profile, profileStream);
    }
}
