/*
 * Holds one record as entries in the key-value store inherited from AbstractBasicData, one per
 * string constant below. Each setter stores its argument under its key. Each getter casts the
 * stored object back and returns null, 0 or 0.0 when any RuntimeException occurs, including a
 * missing entry for a primitive getter. Only setOrderId also calls setPrimayKey. The opt-prefixed
 * and cof-prefixed keys each hold a name, an address string, a Date and, for cof, an int result,
 * all stored independently of one another.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankOrder extends AbstractBasicData
{
    /**
     * Changing this number makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1624342968782636768L;
    
    /**
     * Each constant's value equals its name and is the entry key its getter and setter share.
     * There are 25 keys, one per accessor pair.
     */
    public static final String orderId = "orderId";
    public static final String bankName = "bankName";
    public static final String orderType = "orderType";
    public static final String account = "account";
    public static final String aeid = "aeid";
    public static final String currency = "currency";
    public static final String money = "money";
    public static final String comment = "comment";
    public static final String userName = "userName";
    public static final String ipAddress = "ipAddress";
    public static final String tradeDay = "tradeDay";
    public static final String orderTime = "orderTime";
    public static final String optDealer = "optDealer";
    public static final String optDealerIp = "optDealerIp";
    public static final String optTime = "optTime";
    public static final String systemResult = "systemResult";
    public static final String bankResult = "bankResult";
    public static final String errorCode = "errorCode";
    public static final String errorMsg = "errorMsg";
    public static final String logLevel = "logLevel";
    public static final String dealerConfirm = "dealerConfirm";
    public static final String cofDealer = "cofDealer";
    public static final String cofDealerIp = "cofDealerIp";
    public static final String cofTime = "cofTime";
    public static final String cofResult = "cofResult";
    
    public long getOrderId()
    {
        try
        {
            long value;
            // Unboxing a null entry throws NullPointerException, and a non-Long value throws
            // ClassCastException; the catch maps both to 0.
            value = (Long)getEntry(EbankOrder.orderId);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }
    }
    public void setOrderId(long value)
    {
        setEntry(EbankOrder.orderId, value);
        // The only setter in this class that calls setPrimayKey, so orderId is the one key
        // registered this way.
        setPrimayKey(EbankOrder.orderId);
    }
    
    public String getBankName()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.bankName);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setBankName(String value)
    {
        setEntry(EbankOrder.bankName, value);
    }
    
    public String getOrderType()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.orderType);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setOrderType(String value)
    {
        setEntry(EbankOrder.orderType, value);
    }
    
    public long getAccount()
    {
        try
        {
            long value;
            // Read as a Long; here account is a plain field, because setAccount, unlike
            // setOrderId, does not call setPrimayKey.
            value = (Long)getEntry(EbankOrder.account);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }
    }
    public void setAccount(long value)
    {
        // Not registered with setPrimayKey, unlike setAccount in EbankHXBRizhongduizhang.
        setEntry(EbankOrder.account, value);
    }
    
    public String getAeid()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.aeid);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setAeid(String value)
    {
        setEntry(EbankOrder.aeid, value);
    }
    
    public String getCurrency()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.currency);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setCurrency(String value)
    {
        setEntry(EbankOrder.currency, value);
    }
    
    public double getMoney()
    {
        try
        {
            double value;
            // Only a stored Double is returned. Any other type, or no entry at all, gives 0.0, so
            // a failed read looks like a zero amount.
            value = (Double)getEntry(EbankOrder.money);
            return value;
        }
        catch(RuntimeException e)
        {
            // 0.0f widens to the double 0.0.
            return 0.0f;
        }
    }
    public void setMoney(double value)
    {
        setEntry(EbankOrder.money, value);
    }
    
    public String getComment()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.comment);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setComment(String value)
    {
        setEntry(EbankOrder.comment, value);
    }
    
    public String getUserName()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.userName);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setUserName(String value)
    {
        setEntry(EbankOrder.userName, value);
    }
    
    public String getIpAddress()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.ipAddress);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setIpAddress(String value)
    {
        setEntry(EbankOrder.ipAddress, value);
    }
    
    public String getTradeDay()
    {
        try
        {
            String value;
            // tradeDay is a String and orderTime below is a Date; nothing here keeps the two
            // consistent.
            value = (String)getEntry(EbankOrder.tradeDay);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setTradeDay(String value)
    {
        setEntry(EbankOrder.tradeDay, value);
    }
    
    public Date getOrderTime()
    {
        try
        {
            Date value;
            value = (Date)getEntry(EbankOrder.orderTime);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setOrderTime(Date value)
    {
        setEntry(EbankOrder.orderTime, value);
    }
    
    public String getOptDealer()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.optDealer);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setOptDealer(String value)
    {
        setEntry(EbankOrder.optDealer, value);
    }
    
    public String getOptDealerIp()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.optDealerIp);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setOptDealerIp(String value)
    {
        setEntry(EbankOrder.optDealerIp, value);
    }
    
    public Date getOptTime()
    {
        try
        {
            Date value;
            value = (Date)getEntry(EbankOrder.optTime);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setOptTime(Date value)
    {
        setEntry(EbankOrder.optTime, value);
    }
    
    public int getSystemResult()
    {
        try
        {
            int value;
            // systemResult and bankResult are separate int entries. Each defaults to 0 when unset
            // or when the stored value is not an Integer.
            value = (Integer)getEntry(EbankOrder.systemResult);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }
    }
    public void setSystemResult(int value)
    {
        setEntry(EbankOrder.systemResult, value);
    }
    
    public int getBankResult()
    {
        try
        {
            int value;
            value = (Integer)getEntry(EbankOrder.bankResult);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }
    }
    public void setBankResult(int value)
    {
        setEntry(EbankOrder.bankResult, value);
    }
    
    public String getErrorCode()
    {
        try
        {
            String value;
            // Null when absent or not a String; errorMsg below follows the same rule.
            value = (String)getEntry(EbankOrder.errorCode);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setErrorCode(String value)
    {
        setEntry(EbankOrder.errorCode, value);
    }
    
    public String getErrorMsg()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.errorMsg);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setErrorMsg(String value)
    {
        setEntry(EbankOrder.errorMsg, value);
    }
    
    public int getLogLevel()
    {
        try
        {
            int value;
            value = (Integer)getEntry(EbankOrder.logLevel);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }
    }
    public void setLogLevel(int value)
    {
        setEntry(EbankOrder.logLevel, value);
    }
    
    public int getDealerConfirm()
    {
        try
        {
            int value;
            // Stored as an int flag. 0 comes back both for an unset entry and for a stored 0.
            value = (Integer)getEntry(EbankOrder.dealerConfirm);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }
    }
    public void setDealerConfirm(int value)
    {
        setEntry(EbankOrder.dealerConfirm, value);
    }
    
    public String getCofDealer()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.cofDealer);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setCofDealer(String value)
    {
        setEntry(EbankOrder.cofDealer, value);
    }
    
    public String getCofDealerIp()
    {
        try
        {
            String value;
            value = (String)getEntry(EbankOrder.cofDealerIp);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setCofDealerIp(String value)
    {
        setEntry(EbankOrder.cofDealerIp, value);
    }
    
    public Date getCofTime()
    {
        try
        {
            Date value;
            // Returns the stored Date as cast, or null if it is missing or of another type.
            value = (Date)getEntry(EbankOrder.cofTime);
            return value;
        }
        catch(RuntimeException e)
        {
            return null;
        }
    }
    public void setCofTime(Date value)
    {
        setEntry(EbankOrder.cofTime, value);
    }
    
    public int getCofResult()
    {
        try
        {
            int value;
            // Same Integer-or-0 rule as the other int getters in this class.
            value = (Integer)getEntry(EbankOrder.cofResult);
            return value;
        }
        catch(RuntimeException e)
        {
            return 0;
        }
    }
    public void setCofResult(int value)
    {
        setEntry(EbankOrder.cofResult, value);
    }
    
}
