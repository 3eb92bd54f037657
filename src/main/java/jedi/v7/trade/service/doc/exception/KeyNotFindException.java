/*
 * Checked exception whose message is the key that could not be found.
 */
package jedi.v7.trade.service.doc.exception;

public class KeyNotFindException extends Exception {

	private static final long serialVersionUID = 1980130260776175390L;

	public KeyNotFindException(String key) {
		super(key);
	}
}
