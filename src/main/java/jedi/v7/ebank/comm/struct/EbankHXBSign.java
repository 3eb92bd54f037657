/*
 * Holds one record as entries in the key-value store inherited from AbstractBasicData, keyed by
 * the string constants below. Setters store under a constant, and getters read back with a cast.
 * Getters catch any RuntimeException and return 0 or null instead, so an unset entry, a wrongly
 * typed one and a stored zero or null all look alike. Only setRequestId also calls setPrimayKey.
 * Several status fields are int, not boolean, so their meaning rests on the numbers callers store.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankHXBSign extends AbstractBasicData
{
    /**
     * Changing this number breaks deserialization of instances serialized before the change.
     */
    private static final long serialVersionUID = 295409783272196267L;

    /**
     * Each value equals the constant's name and is the key its getter and setter share; a mismatch
     * between the two would silently send reads to an empty entry.
     */
    public static final String requestId = "requestId";
    public static final String signType = "signType";
    public static final String tradeSource = "tradeSource";
    public static final String aeid = "aeid";
    public static final String bankOrderNo = "bankOrderNo";
    public static final String bankCustName = "bankCustName";
    public static final String bankCustNo = "bankCustNo";
    public static final String signTime = "signTime";
    public static final String isBankResponse = "isBankResponse";
    public static final String bankResult = "bankResult";
    public static final String bankErrCode = "bankErrCode";
    public static final String bankErrMsg = "bankErrMsg";
    public static final String logLevel = "logLevel";
        
    public long getRequestId()
    {
        try
        {
            long value;
            // A missing entry unboxes null and throws NullPointerException, and a value stored as
            // Integer fails the Long cast; both end in the catch and return 0.
            value = (Long)getEntry(EbankHXBSign.requestId);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }        
    }
    public void setRequestId(long value)
    {
        setEntry(EbankHXBSign.requestId, value);
        // The only setter here that calls setPrimayKey, so requestId is the one key registered
        // this way.
        setPrimayKey(EbankHXBSign.requestId);
    }
    
    public String getSignType()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankHXBSign.signType);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setSignType(String value)
    {
        setEntry(EbankHXBSign.signType, value);
    }
    
    public int getTradeSource()
    {
        try
        {
            int value;
            // Expects an Integer. A Long stored under this key fails the cast and the getter
            // returns 0, indistinguishable from a stored 0.
            value = (Integer)getEntry(EbankHXBSign.tradeSource);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }        
    }
    public void setTradeSource(int value)
    {
        setEntry(EbankHXBSign.tradeSource, value);
    }
    
    public String getAeid()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankHXBSign.aeid);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setAeid(String value)
    {
        setEntry(EbankHXBSign.aeid, value);
    }
    
    public String getBankOrderNo()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankHXBSign.bankOrderNo);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setBankOrderNo(String value)
    {
        setEntry(EbankHXBSign.bankOrderNo, value);
    }
    
    public String getBankCustName()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankHXBSign.bankCustName);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setBankCustName(String value)
    {
        setEntry(EbankHXBSign.bankCustName, value);
    }
    
    public String getBankCustNo()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankHXBSign.bankCustNo);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setBankCustNo(String value)
    {
        setEntry(EbankHXBSign.bankCustNo, value);
    }
    
    public Date getSignTime()
    {
        try
        {
            Date value;
            value = (Date)getEntry(EbankHXBSign.signTime);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setSignTime(Date value)
    {
        setEntry(EbankHXBSign.signTime, value);
    }
    
    public int getIsBankResponse()
    {
        try
        {
            int value;
            // Stored as int rather than boolean. 0 is returned both when the value 0 was stored
            // and when nothing was stored.
            value = (Integer)getEntry(EbankHXBSign.isBankResponse);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }        
    }
    public void setIsBankResponse(int value)
    {
        setEntry(EbankHXBSign.isBankResponse, value);
    }
    
    public int getBankResult()
    {
        try
        {
            int value;
            // Kept apart from isBankResponse, so a caller can read a result of 0 whether or not
            // isBankResponse was set.
            value = (Integer)getEntry(EbankHXBSign.bankResult);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }        
    }
    public void setBankResult(int value)
    {
        setEntry(EbankHXBSign.bankResult, value);
    }
    
    public String getBankErrCode()
    {
        try
        {
            String value;
            // Returns null for an absent entry or a non-String value; bankErrMsg below follows the
            // same rule.
            value = (String)getEntry(EbankHXBSign.bankErrCode);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setBankErrCode(String value)
    {
        setEntry(EbankHXBSign.bankErrCode, value);
    }
    
    public String getBankErrMsg()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankHXBSign.bankErrMsg);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setBankErrMsg(String value)
    {
        setEntry(EbankHXBSign.bankErrMsg, value);
    }
    
    public int getLogLevel()
    {
        try
        {
            int value;
            // Same Integer-or-0 rule as the other int getters; reading this value changes nothing
            // else in the record.
            value = (Integer)getEntry(EbankHXBSign.logLevel);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }        
    }
    public void setLogLevel(int value)
    {
        setEntry(EbankHXBSign.logLevel, value);
    }
    
}
