/*
 * Base class for bank responses; each one is built from the request it answers, which is passed on
 * to OPFather.
 */
package jedi.v7.ebank2.comm;

import jedi.v7.comm.datastruct.IPOP.OPFather;

/**
 * 银行到联等通讯OP父类
 */
public class EbankOPFather extends OPFather {

    private static final long serialVersionUID = -8245120865738240878L;

    public EbankOPFather(EbankIPFather father) {
        super(father);
    }
}
