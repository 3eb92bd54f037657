/*
 * Response type with no fields of its own, constructed from the request it answers.
 */
package jedi.v7.ebank2.comm.ipop.aip;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

public class OP_Ebank21001
  extends EbankOPFather
{
  private static final long serialVersionUID = -4549965044924417211L;
  
  public OP_Ebank21001(EbankIPFather ip)
  {
    super(ip);
  }
}
