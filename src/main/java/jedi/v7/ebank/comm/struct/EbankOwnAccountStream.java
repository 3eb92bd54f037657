package jedi.v7.ebank.comm.struct;

import java.util.Date;

/**
 * Holds one record as entries in the key-value store inherited from AbstractBasicData, each under
 * one of the string constants below. Setters store values and getters cast them back, returning
 * null, 0 or 0.0 when any RuntimeException occurs. Only setGuid also calls setPrimayKey. account
 * is kept as a plain long, and nothing in this class links it to another record.
 */
public class EbankOwnAccountStream extends AbstractBasicData
{
    /**
     * Changing this number breaks deserialization of previously serialized instances.
     */
    private static final long serialVersionUID = 1500294091044702498L;
    
    /**
     * Each value equals its constant's name and is the entry key both accessors use.
     */
    public static final String guid = "guid";
    public static final String account = "account";
    public static final String currencyName = "currencyName";
    public static final String type = "type";
    public static final String amount = "amount";
    public static final String tradeDay = "tradeDay";
    public static final String streamTime = "streamTime";
    public static final String comments = "comments";
    
    public long getGuid()
    {
        try
        {
            long value;
            // Unboxing a null entry throws NullPointerException and a non-Long value throws
            // ClassCastException; both return 0.
            value = (Long)getEntry(EbankOwnAccountStream.guid);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }        
    }
    public void setGuid(long value)
    {
        setEntry(EbankOwnAccountStream.guid, value);
        // The only setter here that calls setPrimayKey, so guid is the one key registered this
        // way.
        setPrimayKey(EbankOwnAccountStream.guid);
    }
    
    public long getAccount()
    {
        try
        {
            long value;
            value = (Long)getEntry(EbankOwnAccountStream.account);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }        
    }
    public void setAccount(long value)
    {
        // Unlike guid, account is not registered with setPrimayKey.
        setEntry(EbankOwnAccountStream.account, value);
    }
    
    public String getCurrencyName()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOwnAccountStream.currencyName);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setCurrencyName(String value)
    {
        setEntry(EbankOwnAccountStream.currencyName, value);
    }
    
    public int getType()
    {
        try
        {
            int value;
            // Stored as an int code whose values are set by callers. An unset entry also reads as
            // 0.
            value = (Integer)getEntry(EbankOwnAccountStream.type);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }        
    }
    public void setType(int value)
    {
        setEntry(EbankOwnAccountStream.type, value);
    }
    
    public double getAmount()
    {
        try
        {
            double value;
            // The amount is returned exactly as stored, so a negative value stays negative. Any
            // read failure gives 0.0.
            value = (Double)getEntry(EbankOwnAccountStream.amount);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0.0f;
        }        
    }
    public void setAmount(double value)
    {
        setEntry(EbankOwnAccountStream.amount, value);
    }
    
    public String getTradeDay()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOwnAccountStream.tradeDay);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setTradeDay(String value)
    {
        setEntry(EbankOwnAccountStream.tradeDay, value);
    }
    
    public Date getStreamTime()
    {
        try
        {
            Date value;
            // A Date that can be read alongside the String tradeDay; the two are stored and read
            // independently.
            value = (Date)getEntry(EbankOwnAccountStream.streamTime);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setStreamTime(Date value)
    {
        setEntry(EbankOwnAccountStream.streamTime, value);
    }
    
    public String getComments()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOwnAccountStream.comments);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setComments(String value)
    {
        setEntry(EbankOwnAccountStream.comments, value);
    }
    
}
