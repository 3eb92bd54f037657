/*
 * Keeps a tradeDay string, a signState, and sign-in and sign-out Dates as keyed entries, read and
 * written through getEntry and setEntry. Getters catch RuntimeException and return null, so an
 * unset entry and a wrongly typed one both read as null.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class EbankCIBSignInStream extends AbstractBasicData {
    private static final long serialVersionUID = -8162266971692645348L;

    public static final String tradeDay = "tradeDay";
    public static final String signState = "signState";
    public static final String signInTime = "signInTime";
    public static final String signOutTime = "signOutTime";

    public String getTradeDay(){
        try{
            String value = (String)getEntry(tradeDay);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setTradeDay(String value){
        setEntry(tradeDay, value);
        // The primary key here is the String tradeDay rather than a numeric id. It is passed to
        // setPrimayKey each time setTradeDay runs, after the value is stored.
        setPrimayKey(tradeDay);
    }

    public String getSignState(){
        try{
            String value = (String)getEntry(signState);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setSignState(String value){
        setEntry(signState, value);
    }

    public Date getSignInTime(){
        try{
            // Only a non-Date value triggers the catch; a null entry simply casts to null.
            Date value = (Date)getEntry(signInTime);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setSignInTime(Date value){
        setEntry(signInTime, value);
    }

    public Date getSignOutTime(){
        try{
            Date value = (Date)getEntry(signOutTime);
            return value;
        } catch (RuntimeException e){
            return null;
        }
    }

    public void setSignOutTime(Date value){
        setEntry(signOutTime, value);
    }

}
