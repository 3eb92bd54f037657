/*
 * Response for a cardless password change; it adds no fields and is built from the request it
 * answers.
 */
package jedi.v7.ebank2.comm.ipop.aip;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

/**
 * 无卡密码修改
 *
 */
public class OP_Ebank11001
  extends EbankOPFather
{
  private static final long serialVersionUID = 1179942841133753507L;
  
  public OP_Ebank11001(EbankIPFather ip)
  {
    super(ip);
  }
}
