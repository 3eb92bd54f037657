/*
 * Message that carries an untyped array of merchandise entries; because it is declared Object[],
 * readers cast each element themselves.
 */
package jedi.v7.trade.comm.infor;

import jedi.v7.comm.datastruct.information.InforFather;

public class Info_TRADESERV3001 extends InforFather {

	private static final long serialVersionUID = -8879345005354339119L;

	private Object[] merchandiseVec;

	public Object[] getMerchandiseVec() { return merchandiseVec; }
	public void setMerchandiseVec(Object[] merchandiseVec) { this.merchandiseVec = merchandiseVec; }
}
