/*
 * Empty subclass of EbankIPFather that declares only its serialization version number.
 */
package jedi.v7.ebank2.comm.ipop.elink;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank20603 extends EbankIPFather {

	private static final long serialVersionUID = 3634625273736387498L;

}
