/*
 * Holds one record as named entries in the key-value store inherited from AbstractBasicData. Each
 * setter writes its value under one of the string constants below, and the matching getter reads
 * it back with a cast and, for primitives, unboxing. Getters never throw: any RuntimeException
 * from the lookup, cast or unboxing returns 0, 0.0 or null, so callers cannot tell an unset entry
 * from a stored zero or null. setAccount and setTradeday are the only setters that also call
 * setPrimayKey.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankHXBRizhongduizhang extends AbstractBasicData
{
    /**
     * Changing this number makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1146020788560150926L;
    
    /**
     * Each constant's value equals its own name and is the entry key every accessor uses, so
     * editing a value changes where data is stored and read.
     */
    public static final String account = "account";
    public static final String tradeday = "tradeday";
    public static final String createTime = "createTime";
    public static final String bankAccount = "bankAccount";
    public static final String totalAmount = "totalAmount";
    public static final String useAmount = "useAmount";
    public static final String occupyAmount = "occupyAmount";
    public static final String totalAmountChange = "totalAmountChange";
    public static final String useAmountChange = "useAmountChange";
    public static final String occupyAmountChange = "occupyAmountChange";
    public static final String interests = "interests";
    
    public long getAccount()
    {
        try
        {
            long value;
            // If getEntry yields null, unboxing into the long throws NullPointerException, and the
            // catch returns 0. A value stored as another type, such as Integer, fails the Long
            // cast and also gives 0.
            value = (Long)getEntry(EbankHXBRizhongduizhang.account);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }        
    }
    public void setAccount(long value)
    {
        setEntry(EbankHXBRizhongduizhang.account, value);
        // Passes its own key name to setPrimayKey. setTradeday does the same with its key, so both
        // setters register a key.
        setPrimayKey(EbankHXBRizhongduizhang.account);
    }
    
    public String getTradeday()
    {
        try
        {
            String value;
            // A null entry passes the String cast unchanged. The catch only changes the result
            // when the stored value is not a String or the lookup itself throws.
            value = (String)getEntry(EbankHXBRizhongduizhang.tradeday);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setTradeday(String value)
    {
        setEntry(EbankHXBRizhongduizhang.tradeday, value);
        setPrimayKey(EbankHXBRizhongduizhang.tradeday);
    }
    
    public Date getCreateTime()
    {
        try
        {
            Date value;
            // The stored Date is returned as cast; a non-Date value gives null.
            value = (Date)getEntry(EbankHXBRizhongduizhang.createTime);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setCreateTime(Date value)
    {
        setEntry(EbankHXBRizhongduizhang.createTime, value);
    }
    
    public String getBankAccount()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankHXBRizhongduizhang.bankAccount);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }        
    }
    public void setBankAccount(String value)
    {
        setEntry(EbankHXBRizhongduizhang.bankAccount, value);
    }
    
    public double getTotalAmount()
    {
        try
        {
            double value;
            // Only a stored Double succeeds; a Float or Integer under this key fails the cast, so
            // the getter returns 0.0.
            value = (Double)getEntry(EbankHXBRizhongduizhang.totalAmount);
            return value;
        }
        catch(RuntimeException e)
        {
            // The float literal 0.0f widens to the double 0.0, the same default every double
            // getter here returns.
            return 0.0f;
        }        
    }
    public void setTotalAmount(double value)
    {
        setEntry(EbankHXBRizhongduizhang.totalAmount, value);
    }
    
    public double getUseAmount()
    {
        try
        {
            double value;
            value = (Double)getEntry(EbankHXBRizhongduizhang.useAmount);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0.0f;
        }        
    }
    public void setUseAmount(double value)
    {
        setEntry(EbankHXBRizhongduizhang.useAmount, value);
    }
    
    public double getOccupyAmount()
    {
        try
        {
            double value;
            value = (Double)getEntry(EbankHXBRizhongduizhang.occupyAmount);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0.0f;
        }        
    }
    public void setOccupyAmount(double value)
    {
        setEntry(EbankHXBRizhongduizhang.occupyAmount, value);
    }
    
    public double getTotalAmountChange()
    {
        try
        {
            double value;
            // Read only from its own entry; nothing in this class derives it from totalAmount.
            value = (Double)getEntry(EbankHXBRizhongduizhang.totalAmountChange);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0.0f;
        }        
    }
    public void setTotalAmountChange(double value)
    {
        setEntry(EbankHXBRizhongduizhang.totalAmountChange, value);
    }
    
    public double getUseAmountChange()
    {
        try
        {
            double value;
            value = (Double)getEntry(EbankHXBRizhongduizhang.useAmountChange);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0.0f;
        }        
    }
    public void setUseAmountChange(double value)
    {
        setEntry(EbankHXBRizhongduizhang.useAmountChange, value);
    }
    
    public double getOccupyAmountChange()
    {
        try
        {
            double value;
            value = (Double)getEntry(EbankHXBRizhongduizhang.occupyAmountChange);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0.0f;
        }        
    }
    public void setOccupyAmountChange(double value)
    {
        setEntry(EbankHXBRizhongduizhang.occupyAmountChange, value);
    }
    
    public double getInterests()
    {
        try
        {
            double value;
            value = (Double)getEntry(EbankHXBRizhongduizhang.interests);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0.0f;
        }        
    }
    public void setInterests(double value)
    {
        setEntry(EbankHXBRizhongduizhang.interests, value);
    }
    
}
