/*
 * Holds one record as keyed entries inherited from AbstractBasicData. Each public String constant
 * names an entry, and each getter and setter pair reads or writes that entry through getEntry and
 * setEntry. Setters box primitives with Long.valueOf or Integer.valueOf, so the matching getter's
 * cast finds the same wrapper type. Getters catch any RuntimeException and return 0 or null
 * instead, so to a caller a missing entry looks the same as a stored zero or null. setRequestId
 * also passes the requestId key to setPrimayKey, which no other setter in this class does.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankCIBSign extends AbstractBasicData {
    private static final long serialVersionUID = 4805063586191395856L;

    /**
     * Each constant's text equals its own name and is the key passed to getEntry and setEntry.
     * Changing a value changes which entry the getter and setter share.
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

    /**
     * Casts to Long because setRequestId stores a Long. If the entry held an Integer, say 5, the
     * cast throws ClassCastException and 0 is returned. If getEntry returns null, calling
     * longValue throws NullPointerException, which is also caught, so the result is 0 again.
     */
    public long getRequestId(){
        try{
            long value = ((Long)getEntry(requestId)).longValue();
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setRequestId(long value){
        setEntry(requestId, Long.valueOf(value));
        // Runs after the value is stored, every time the id is set. requestId is the only key in
        // this class handed to setPrimayKey.
        setPrimayKey(requestId);
    }

    public String getSignType(){
        try{
            // A null entry casts to null without error. Only a non-String value reaches the catch,
            // and that also yields null.
            String value = (String)getEntry(signType);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setSignType(String value){
        setEntry(signType, value);
    }

    public String getTradeSource(){
        try{
            String value = (String)getEntry(tradeSource);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setTradeSource(String value){
        setEntry(tradeSource, value);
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

    public Date getSignTime(){
        try{
            // The cast accepts java.util.Date or any subclass. A value of another type makes the
            // method return null.
            Date value = (Date)getEntry(signTime);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setSignTime(Date value){
        setEntry(signTime, value);
    }

    public int getIsBankResponse(){
        try{
            // Auto-unboxing the Integer throws NullPointerException when the entry is null, and
            // the catch turns that into 0. Callers therefore cannot tell an unset flag from one
            // set to 0.
            int value = (Integer)getEntry(isBankResponse);
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setIsBankResponse(int value){
        // Boxed as Integer to match the cast in getIsBankResponse. A number of another wrapper
        // type stored under this key through setEntry would make the getter return 0.
        setEntry(isBankResponse, Integer.valueOf(value));
    }

    public int getBankResult(){
        try{
            // bankResult follows the same rule: an unset or wrongly typed entry reads as 0.
            int value = (Integer)getEntry(bankResult);
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setBankResult(int value){
        setEntry(bankResult, Integer.valueOf(value));
    }

    public String getBankErrCode(){
        try{
            String value = (String)getEntry(bankErrCode);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setBankErrCode(String value){
        setEntry(bankErrCode, value);
    }

    public String getBankErrMsg(){
        try{
            String value = (String)getEntry(bankErrMsg);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setBankErrMsg(String value){
        setEntry(bankErrMsg, value);
    }

    public int getLogLevel(){
        try{
            // logLevel is an int entry like isBankResponse and bankResult, with the same fallback
            // to 0.
            int value = (Integer)getEntry(logLevel);
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setLogLevel(int value){
        setEntry(logLevel, Integer.valueOf(value));
    }

}
