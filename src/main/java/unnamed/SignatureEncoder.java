/*
 * Converts between strings of key=value pairs joined by semicolons and their parts. One builder
 * writes a sign's bank customer name and number, another writes a whole map, and a parser reads
 * such a string back into a map.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;

import jedi.v7.ebank.comm.struct.EbankAbchinaSign;

public final class SignatureEncoder {
	private static String BANK_CUST_NAME_KEY="bankCustName";
	private static String BANK_CUST_NO_KEY="bankCustNo";
	private static String DEALER_OPER_NO_KEY="dealerOperNo";
	
	private static String PAIR_SEPARATOR=";";
	private static String KEY_VALUE_SEPARATOR="=";
	
	private static String buildSignString(EbankAbchinaSign sign){
		StringBuffer b=new StringBuffer();
		String bankCustName=BANK_CUST_NAME_KEY+KEY_VALUE_SEPARATOR+sign.getBankCustName();
		b.append(bankCustName);
		b.append(PAIR_SEPARATOR);
		String bankCustNo=BANK_CUST_NO_KEY+KEY_VALUE_SEPARATOR+sign.getBankCustNo();
		b.append(bankCustNo);
		return b.toString();
	}
	
	private static String mapToString(HashMap params){
		StringBuffer b=new StringBuffer();
		
		Iterator it=params.keySet().iterator();
		while(it.hasNext()){
			String k=(String) it.next();
			// Every pair, the last one included, is followed by a separator, e.g. a=1;b=2; and
			// pairs appear in the map's iteration order.
			b.append(k+KEY_VALUE_SEPARATOR+(String) params.get(k));
			b.append(PAIR_SEPARATOR);
		}
		
		return b.toString();
	}
	
	private static HashMap parseMap(String ss){
		HashMap toReturn=new HashMap();
		
		// Null or blank input yields an empty map.
		if(ss==null||ss.trim().length()<=0){
			return toReturn;
		}
		String[] pairs=ss.split(PAIR_SEPARATOR);
		String[] parts=pairs;
		int length=parts.length;
		
		for(int i=0,size=length;i<size;i++){
			String p=parts[i];
			// A pair that does not split into exactly two parts is dropped, such as a value
			// containing = or an empty value like "a=". The trailing empty piece after a final ;
			// is already removed by split.
			String[] kv=p.split(KEY_VALUE_SEPARATOR);
			if(kv.length==2){
				toReturn.put(kv[0], kv[1]);
			}
		}
		return toReturn;
	}
}
