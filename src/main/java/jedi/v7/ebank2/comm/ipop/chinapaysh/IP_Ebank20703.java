/*
 * Empty subclass of EbankIPFather that declares only its serialization version number.
 */
package jedi.v7.ebank2.comm.ipop.chinapaysh;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank20703 extends EbankIPFather {

	private static final long serialVersionUID = 4443766494316128556L;

}
