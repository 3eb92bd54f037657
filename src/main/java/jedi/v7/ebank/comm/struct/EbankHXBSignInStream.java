/*
 * Holds one record as entries in the key-value store inherited from AbstractBasicData, each under
 * one of the string constants below. Setters store values and getters cast them back. Getters
 * swallow any RuntimeException and return null or 0, so an unset entry reads the same as a stored
 * 0 or null. Only setTradeDay also calls setPrimayKey. The three is-fields are ints whose values
 * are set by callers.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankHXBSignInStream extends AbstractBasicData
{
    /**
     * A new value would make earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 5181535396499835225L;
    
    /**
     * Each value equals its constant's name and is the entry key both accessors use.
     */
    public static final String tradeDay = "tradeDay";
    public static final String signState = "signState";
    public static final String signInTime = "signInTime";
    public static final String signOutTime = "signOutTime";
    public static final String isSnapshotCreated = "isSnapshotCreated";
    public static final String isLiquidation = "isLiquidation";
    public static final String isAccountCheck = "isAccountCheck";
    
    public String getTradeDay()
    {
        try
        {
            String value;
            // A null entry passes the cast unchanged; a non-String value is caught and also
            // returns null.
            value = (String)getEntry(EbankHXBSignInStream.tradeDay);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setTradeDay(String value)
    {
        setEntry(EbankHXBSignInStream.tradeDay, value);
        // The only setter here that registers its key with setPrimayKey.
        setPrimayKey(EbankHXBSignInStream.tradeDay);
    }
    
    public String getSignState()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankHXBSignInStream.signState);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setSignState(String value)
    {
        setEntry(EbankHXBSignInStream.signState, value);
    }
    
    public Date getSignInTime()
    {
        try
        {
            Date value;
            value = (Date)getEntry(EbankHXBSignInStream.signInTime);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setSignInTime(Date value)
    {
        setEntry(EbankHXBSignInStream.signInTime, value);
    }
    
    public Date getSignOutTime()
    {
        try
        {
            Date value;
            // signOutTime is stored separately from signInTime; nothing here checks their order or
            // that one is set before the other.
            value = (Date)getEntry(EbankHXBSignInStream.signOutTime);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setSignOutTime(Date value)
    {
        setEntry(EbankHXBSignInStream.signOutTime, value);
    }
    
    public int getIsSnapshotCreated()
    {
        try
        {
            int value;
            // A missing entry throws NullPointerException on unboxing, which the catch turns into
            // 0. isLiquidation and isAccountCheck below behave the same way.
            value = (Integer)getEntry(EbankHXBSignInStream.isSnapshotCreated);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }
    }
    public void setIsSnapshotCreated(int value)
    {
        setEntry(EbankHXBSignInStream.isSnapshotCreated, value);
    }
    
    public int getIsLiquidation()
    {
        try
        {
            int value;
            value = (Integer)getEntry(EbankHXBSignInStream.isLiquidation);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }
    }
    public void setIsLiquidation(int value)
    {
        setEntry(EbankHXBSignInStream.isLiquidation, value);
    }
    
    public int getIsAccountCheck()
    {
        try
        {
            int value;
            value = (Integer)getEntry(EbankHXBSignInStream.isAccountCheck);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }
    }
    public void setIsAccountCheck(int value)
    {
        setEntry(EbankHXBSignInStream.isAccountCheck, value);
    }
    
}
