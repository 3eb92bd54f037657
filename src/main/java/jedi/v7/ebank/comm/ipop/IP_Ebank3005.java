/*
 * Request type that adds no fields to EbankIPFather, only its own serialization version.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank3005 extends EbankIPFather {

	private static final long serialVersionUID = -42895884597970820L;

}
