/*
 * Carries one request record as keyed entries: its id, type and trade source, the bank order
 * number, account, aeid, currency and money, a comment, user name and IP address, the trade day
 * and request time, bank customer fields, and a checkStep with checkMsg. Each getter reads its
 * entry through getEntry and casts it to the type its setter stored, and each setter writes
 * through setEntry. Failed casts, and unboxing of missing entries, are caught as RuntimeException,
 * so getters fall back to 0, 0.0 or null. Only setRequestId passes its key to setPrimayKey.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankHXBRequest extends AbstractBasicData {
    private static final long serialVersionUID = 1236236823618211781L;

    /**
     * Each constant is the key for one entry and has the same text as its name.
     */
    public static final String requestId = "requestId";
    public static final String requestType = "requestType";
    public static final String tradeSource = "tradeSource";
    public static final String bankOrderNo = "bankOrderNo";
    public static final String account = "account";
    public static final String aeid = "aeid";
    public static final String currency = "currency";
    public static final String money = "money";
    public static final String comment = "comment";
    public static final String userName = "userName";
    public static final String ipAddress = "ipAddress";
    public static final String tradeDay = "tradeDay";
    public static final String requestTime = "requestTime";
    public static final String bankCustName = "bankCustName";
    public static final String bankCustNo = "bankCustNo";
    public static final String checkStep = "checkStep";
    public static final String checkMsg = "checkMsg";

    public long getRequestId(){
        try{
            // requestId and account are both Long entries. Reading either returns 0 if getEntry
            // yields null or a non-Long value.
            long value = ((Long)getEntry(requestId)).longValue();
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setRequestId(long value){
        setEntry(requestId, Long.valueOf(value));
        // Runs each time the id is set, after the value is stored. account, though also a long, is
        // not passed to setPrimayKey.
        setPrimayKey(requestId);
    }

    public int getRequestType(){
        try{
            // A null entry fails to unbox with NullPointerException, which is caught and turned
            // into 0.
            int value = (Integer)getEntry(requestType);
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setRequestType(int value){
        setEntry(requestType, Integer.valueOf(value));
    }

    public int getTradeSource(){
        try{
            // tradeSource is an int entry here, so it must be written through setTradeSource or as
            // an Integer to read back correctly.
            int value = (Integer)getEntry(tradeSource);
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setTradeSource(int value){
        setEntry(tradeSource, Integer.valueOf(value));
    }

    public String getBankOrderNo(){
        try{
            String value = (String)getEntry(bankOrderNo);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setBankOrderNo(String value){
        setEntry(bankOrderNo, value);
    }

    public long getAccount(){
        try{
            long value = ((Long)getEntry(account)).longValue();
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setAccount(long value){
        // Boxed as Long to match getAccount. An account of 1001 is stored as Long 1001 and read
        // back as 1001.
        setEntry(account, Long.valueOf(value));
    }

    public String getAeid(){
        try{
            String value = (String)getEntry(aeid);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setAeid(String value){
        setEntry(aeid, value);
    }

    public String getCurrency(){
        try{
            String value = (String)getEntry(currency);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setCurrency(String value){
        setEntry(currency, value);
    }

    public double getMoney(){
        try{
            // setMoney stores this as a Double. An entry of 250.75 returns 250.75, and a missing
            // one returns 0.
            double value = (Double)getEntry(money);
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setMoney(double value){
        setEntry(money, Double.valueOf(value));
    }

    public String getComment(){
        try{
            String value = (String)getEntry(comment);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setComment(String value){
        setEntry(comment, value);
    }

    public String getUserName(){
        try{
            String value = (String)getEntry(userName);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setUserName(String value){
        setEntry(userName, value);
    }

    public String getIpAddress(){
        try{
            String value = (String)getEntry(ipAddress);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setIpAddress(String value){
        setEntry(ipAddress, value);
    }

    public String getTradeDay(){
        try{
            // tradeDay is a String entry; the Date for this record sits under requestTime.
            String value = (String)getEntry(tradeDay);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setTradeDay(String value){
        setEntry(tradeDay, value);
    }

    public Date getRequestTime(){
        try{
            // A null entry casts to null, and only a non-Date value reaches the catch.
            Date value = (Date)getEntry(requestTime);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setRequestTime(Date value){
        setEntry(requestTime, value);
    }

    public String getBankCustName(){
        try{
            String value = (String)getEntry(bankCustName);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setBankCustName(String value){
        setEntry(bankCustName, value);
    }

    public String getBankCustNo(){
        try{
            String value = (String)getEntry(bankCustNo);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setBankCustNo(String value){
        setEntry(bankCustNo, value);
    }

    public int getCheckStep(){
        try{
            // checkStep reads as 0 both when unset and when set to 0.
            int value = (Integer)getEntry(checkStep);
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setCheckStep(int value){
        setEntry(checkStep, Integer.valueOf(value));
    }

    public String getCheckMsg(){
        try{
            // A missing checkMsg and a non-String value both read as null.
            String value = (String)getEntry(checkMsg);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setCheckMsg(String value){
        setEntry(checkMsg, value);
    }

}
