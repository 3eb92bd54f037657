/*
 * Holds one record of an account, a trade day, bank account details, two serial numbers, a
 * transaction code and type, and an amount, all as keyed entries reached through getEntry and
 * setEntry. Three setters, for account, tradeday and bankTxSerNoHis, each pass their own key to
 * setPrimayKey after storing the value. Those calls reach setPrimayKey in whatever order the
 * caller uses these setters. Getters return 0, 0.0 or null when the entry is missing or holds
 * another type.
 */
package jedi.v7.ebank.comm.struct;

public class EbankHXBJiaoyimingxi extends AbstractBasicData {
    private static final long serialVersionUID = 2972822847601066007L;

    public static final String account = "account";
    public static final String tradeday = "tradeday";
    public static final String bankAccount = "bankAccount";
    public static final String accountName = "accountName";
    public static final String bankTxSerNoHis = "bankTxSerNoHis";
    public static final String merTxSerNoHis = "merTxSerNoHis";
    public static final String trnxCodeHis = "trnxCodeHis";
    public static final String trnxType = "trnxType";
    public static final String amount = "amount";

    public long getAccount(){
        try{
            // Expects a Long, as setAccount stores. An Integer entry or a null one ends in the
            // catch and gives 0.
            long value = ((Long)getEntry(account)).longValue();
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setAccount(long value){
        setEntry(account, Long.valueOf(value));
        setPrimayKey(account);
    }

    public String getTradeday(){
        try{
            String value = (String)getEntry(tradeday);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setTradeday(String value){
        setEntry(tradeday, value);
        // Unlike setAccount, this key is a String. It is still passed to setPrimayKey on every
        // call.
        setPrimayKey(tradeday);
    }

    public String getBankAccount(){
        try{
            String value = (String)getEntry(bankAccount);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setBankAccount(String value){
        setEntry(bankAccount, value);
    }

    public String getAccountName(){
        try{
            String value = (String)getEntry(accountName);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setAccountName(String value){
        setEntry(accountName, value);
    }

    public String getBankTxSerNoHis(){
        try{
            String value = (String)getEntry(bankTxSerNoHis);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setBankTxSerNoHis(String value){
        setEntry(bankTxSerNoHis, value);
        // This is the third setter in this class that calls setPrimayKey. The other two are
        // setAccount and setTradeday.
        setPrimayKey(bankTxSerNoHis);
    }

    public String getMerTxSerNoHis(){
        try{
            String value = (String)getEntry(merTxSerNoHis);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setMerTxSerNoHis(String value){
        setEntry(merTxSerNoHis, value);
    }

    public String getTrnxCodeHis(){
        try{
            String value = (String)getEntry(trnxCodeHis);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setTrnxCodeHis(String value){
        setEntry(trnxCodeHis, value);
    }

    public String getTrnxType(){
        try{
            String value = (String)getEntry(trnxType);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setTrnxType(String value){
        setEntry(trnxType, value);
    }

    public double getAmount(){
        try{
            // Calls doubleValue explicitly. A null entry makes that call throw
            // NullPointerException, which the catch turns into 0.
            double value = ((Double)getEntry(amount)).doubleValue();
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setAmount(double value){
        // Boxed as Double so the cast in getAmount succeeds. An amount of 12.5 is stored as Double
        // 12.5 and read back unchanged.
        setEntry(amount, Double.valueOf(value));
    }

}
