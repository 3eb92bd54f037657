/*
 * Holds a single typed key value as two String entries of AbstractBasicData. setKeyType also names
 * keyType as the primary-key field, so records are told apart by their type string.
 */
package jedi.v7.ebank.comm.struct;

/**
 网关和ebank约定的通信key
 */
public class EbankCIBKey extends AbstractBasicData {
	
	private static final long serialVersionUID = 5336772246980020792L;
	public static final String keyType = "keyType";
	public static final String keyValue = "keyValue";
	
	public String getKeyType() {
		try {
			String value = (String) this.getEntry(keyType);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	
	public void setKeyType(String value) {
		this.setEntry(keyType, value);
		// The primary-key name is passed only when a key type is set. A record whose setKeyType
		// was never called has never passed any name to setPrimayKey.
		this.setPrimayKey(keyType);
	}
	
	public String getKeyValue() {
		try {
			String value = (String) this.getEntry(keyValue);
			return value;
		} catch (RuntimeException e) {
			return null;
		}
	}	

	
	public void setKeyValue(String value) {
		this.setEntry(keyValue, value);
	}
}
