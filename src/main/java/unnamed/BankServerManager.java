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
    private boolean valid = false;

    private long timestamp;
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

    private boolean needsLoad = true;

    private BankServerManager()
    {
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
        profileResult = BankService.queryAccountProfile(AccountWatcher.getFirstAccountId());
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
        if (!needsLoad)
        {
            this.loadProfile();
        }
    }
    public final boolean reload(boolean isInit)
    {
        if (isInit)
            this.lastResult = BankService.queryAllBanks();
        else
            this.lastResult = BankService.queryBankInfo(this.getBankId());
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
        return this.bankIds.length == 1?true:false;
    }

    public final BankParamStruct getEntry(String bankId)
    {
        return (BankParamStruct)this.entries.get(bankId);
    }

    public final XmlDocument getMerchant(String bankId)
    {
        BankParamEntry entry = (BankParamEntry)this.getEntry(bankId);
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
        BankParamEntry entry = (BankParamEntry)this.getEntry(bankId);
        Map params = entry.getParams();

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
        BankParamEntry entry = (BankParamEntry)this.queryResult.getEntries().get(bankId);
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
}
