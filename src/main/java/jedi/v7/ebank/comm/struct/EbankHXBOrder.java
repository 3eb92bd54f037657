/*
 * Carries one order record as keyed entries: an orderId, a trade source, a bank order type and
 * payment amount, bank order and customer fields, and the bank's response flag, result and error
 * details. Each setter stores its value with setEntry, boxing primitives with valueOf, and each
 * getter casts the entry back, returning 0 or null if that fails. Only setOrderId also passes its
 * key to setPrimayKey. tradeSource is an int here, while EbankCIBSign keeps an entry with the same
 * key as a String.
 */
package jedi.v7.ebank.comm.struct;

public class EbankHXBOrder extends AbstractBasicData {
    private static final long serialVersionUID = 3982219528566099028L;

    public static final String orderId = "orderId";
    public static final String tradeSource = "tradeSource";
    public static final String bankOrderType = "bankOrderType";
    public static final String bankPayMoney = "bankPayMoney";
    public static final String bankOrderNo = "bankOrderNo";
    public static final String bankCustName = "bankCustName";
    public static final String bankCustNo = "bankCustNo";
    public static final String isBankResponse = "isBankResponse";
    public static final String bankResult = "bankResult";
    public static final String bankErrCode = "bankErrCode";
    public static final String bankErrMsg = "bankErrMsg";

    public long getOrderId(){
        try{
            // The Long cast matches the Long.valueOf in setOrderId. Any other wrapper type, or a
            // null entry, gives 0.
            long value = ((Long)getEntry(orderId)).longValue();
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setOrderId(long value){
        setEntry(orderId, Long.valueOf(value));
        setPrimayKey(orderId);
    }

    public int getTradeSource(){
        try{
            // With auto-unboxing, a null entry throws NullPointerException inside the try, and the
            // method returns 0, the same as for a stored 0.
            int value = (Integer)getEntry(tradeSource);
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setTradeSource(int value){
        setEntry(tradeSource, Integer.valueOf(value));
    }

    public String getBankOrderType(){
        try{
            String value = (String)getEntry(bankOrderType);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setBankOrderType(String value){
        setEntry(bankOrderType, value);
    }

    public double getBankPayMoney(){
        try{
            // Casts and unboxes in one step. A Double entry of 100.0 returns 100.0, while an entry
            // stored as Integer 100 raises ClassCastException and returns 0.
            double value = (Double)getEntry(bankPayMoney);
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setBankPayMoney(double value){
        setEntry(bankPayMoney, Double.valueOf(value));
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

    public int getIsBankResponse(){
        try{
            int value = (Integer)getEntry(isBankResponse);
            // isBankResponse and bankResult are int entries. As with the other int getters, an
            // unset entry also reads as 0, so code that tests for 0 cannot tell the two apart.
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setIsBankResponse(int value){
        setEntry(isBankResponse, Integer.valueOf(value));
    }

    public int getBankResult(){
        try{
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
            // A missing error code and a non-String value both come back as null.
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

}
