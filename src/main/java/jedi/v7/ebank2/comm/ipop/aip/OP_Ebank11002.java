/*
 * Response for a cardless password reset; it adds no fields and is built only from its request.
 */
package jedi.v7.ebank2.comm.ipop.aip;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

/**
 *  无卡密码重置
 */
public class OP_Ebank11002
  extends EbankOPFather
{
  private static final long serialVersionUID = -7360425861887829888L;
  
  public OP_Ebank11002(EbankIPFather ip)
  {
    super(ip);
  }
}
