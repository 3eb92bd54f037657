/*
 * Serializable information message holding a single text message, read and written through a plain
 * getter and setter.
 */
package jedi.v7.bankserver.comm.infor.client;

import jedi.v7.comm.datastruct.information.InforFather;

public class INFO_BankServ2010 extends InforFather {

	private static final long serialVersionUID = -1405106915117065480L;

	private String message;

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
