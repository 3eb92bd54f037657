/*
 * Key and value pair. toString returns the value, so anywhere the object is shown through
 * toString, the value appears, while code reads the key through getKey.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

public final class SignInfoHolder {

	private String key;

	private String value;

	public final String getKey() {
		return key;
	}

	public final void setKey(String itemKey) {
		this.key = itemKey;
	}

	private String getValue() {
		return value;
	}

	public final void setValue(String itemValue) {
		this.value = itemValue;
	}

	@Override
	public final String toString() {
		return value;
	}

}
