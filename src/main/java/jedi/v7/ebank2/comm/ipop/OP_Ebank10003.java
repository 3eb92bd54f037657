/*
 * Response carrying a user's sign-in information, built from the request it answers. info is null
 * until setInfo supplies it, and its type comes from the server package.
 */
package jedi.v7.ebank2.comm.ipop;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;
import jedi.v7.ebank2.server.comm.EbankV3SignupInfo;

/**
 * 柜员发送用户签到信息
 *
 */
public class OP_Ebank10003
  extends EbankOPFather
{
  private static final long serialVersionUID = -5242368951117986729L;
  private EbankV3SignupInfo info;
  
  public OP_Ebank10003(EbankIPFather ip)
  {
    super(ip);
  }
  
  public EbankV3SignupInfo getInfo()
  {
    return this.info;
  }
  
  public void setInfo(EbankV3SignupInfo info)
  {
    this.info = info;
  }
}
