/*
 * Request type that adds no fields to EbankIPFather, only its own serialization version.
 */
package jedi.v7.ebank.comm.ipop;

public class IP_Ebank1015 extends EbankIPFather {

	private static final long serialVersionUID = -7397227681453447187L;

}
