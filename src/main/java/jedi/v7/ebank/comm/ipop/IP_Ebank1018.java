/*
 * Request type that adds no fields to EbankIPFather, only its own serialization version.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank1018 extends EbankIPFather {

	private static final long serialVersionUID = 521812271502865135L;

}
