/*
 * Stores an int id and a String signState as keyed entries through getEntry and setEntry, and
 * setId also passes the id key to setPrimayKey. Getters return 0 or null when an entry is absent
 * or holds another type.
 */
package jedi.v7.ebank.comm.struct;

public class EbankCIBSignInState extends AbstractBasicData {
    private static final long serialVersionUID = 1374791978465447028L;

    public static final String id = "id";
    public static final String signState = "signState";

    public int getId(){
        try{
            int value = (Integer)getEntry(id);
            return value;
        } catch (RuntimeException e){
            return 0;
        }
    }

    public void setId(int value){
        setEntry(id, Integer.valueOf(value));
        setPrimayKey(id);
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

}
