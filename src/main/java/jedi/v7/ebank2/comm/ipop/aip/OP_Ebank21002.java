/*
 * Response type with no fields of its own, built from the request passed to its constructor.
 */
package jedi.v7.ebank2.comm.ipop.aip;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank21002
  extends EbankOPFather
{
  private static final long serialVersionUID = -6434084655346592291L;
  
  public OP_Ebank21002(EbankIPFather ip)
  {
    super(ip);
  }
}
