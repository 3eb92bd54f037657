/*
 * Holds one record as entries in the key-value store inherited from AbstractBasicData, keyed by
 * the string constants below. Setters store values and getters cast them back, returning null or 0
 * when any RuntimeException occurs. Only setAccountid also calls setPrimayKey. lastMoney and
 * lastTime are stored independently, so nothing here keeps them in step.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankOwnAccount extends AbstractBasicData
{
    /**
     * A new value would make earlier serialized instances unreadable.
     */
    private static final long serialVersionUID = 3838423930167840521L;
    
    /**
     * Each value equals its constant's name and is the key both accessors use.
     */
    public static final String accountid = "accountid";
    public static final String bankName = "bankName";
    public static final String bankCustName = "bankCustName";
    public static final String bankCustNo = "bankCustNo";
    public static final String cerNo = "cerNo";
    public static final String lastMoney = "lastMoney";
    public static final String lastTime = "lastTime";
    
    public long getAccountid()
    {
        try
        {
            long value;
            // A missing entry unboxes null and throws NullPointerException, which the catch turns
            // into 0. A non-Long value fails the cast and also gives 0.
            value = (Long)getEntry(EbankOwnAccount.accountid);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }        
    }
    public void setAccountid(long value)
    {
        setEntry(EbankOwnAccount.accountid, value);
        // The only setter here that passes its key to setPrimayKey.
        setPrimayKey(EbankOwnAccount.accountid);
    }
    
    public String getBankName()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOwnAccount.bankName);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setBankName(String value)
    {
        setEntry(EbankOwnAccount.bankName, value);
    }
    
    public String getBankCustName()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOwnAccount.bankCustName);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setBankCustName(String value)
    {
        setEntry(EbankOwnAccount.bankCustName, value);
    }
    
    public String getBankCustNo()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOwnAccount.bankCustNo);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setBankCustNo(String value)
    {
        setEntry(EbankOwnAccount.bankCustNo, value);
    }
    
    public String getCerNo()
    {
        try
        {
            String value;
            // Null for an absent entry or a non-String value, as in the other String getters.
            value = (String)getEntry(EbankOwnAccount.cerNo);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setCerNo(String value)
    {
        setEntry(EbankOwnAccount.cerNo, value);
    }
    
    public double getLastMoney()
    {
        try
        {
            double value;
            // Requires a stored Double. An absent or differently typed entry returns 0.0, the same
            // as a stored zero.
            value = (Double)getEntry(EbankOwnAccount.lastMoney);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0.0f;
        }        
    }
    public void setLastMoney(double value)
    {
        setEntry(EbankOwnAccount.lastMoney, value);
    }
    
    public Date getLastTime()
    {
        try
        {
            Date value;
            value = (Date)getEntry(EbankOwnAccount.lastTime);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setLastTime(Date value)
    {
        setEntry(EbankOwnAccount.lastTime, value);
    }
    
}
