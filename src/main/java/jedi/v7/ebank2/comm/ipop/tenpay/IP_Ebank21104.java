/*
 * Empty subclass of EbankIPFather that declares only its serialization version number.
 */
package jedi.v7.ebank2.comm.ipop.tenpay;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank21104 extends EbankIPFather {

	private static final long serialVersionUID = 3095189485332553834L;

}
