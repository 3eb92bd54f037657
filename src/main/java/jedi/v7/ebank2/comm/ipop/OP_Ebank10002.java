/*
 * Teller login response holding the user information for the request it is built from. userInfo
 * stays null until setUserInfo is called, and its type comes from the server package.
 */
package jedi.v7.ebank2.comm.ipop;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;
import jedi.v7.ebank2.server.comm.EbankUserInfomation;

/**
 * 柜员登录
 *
 */
public class OP_Ebank10002
  extends EbankOPFather
{
  private static final long serialVersionUID = -6991596365131702322L;
  private EbankUserInfomation userInfo;
  
  public OP_Ebank10002(EbankIPFather ip)
  {
    super(ip);
  }
  
  public EbankUserInfomation getUserInfo()
  {
    return this.userInfo;
  }
  
  public void setUserInfo(EbankUserInfomation userInfo)
  {
    this.userInfo = userInfo;
  }
}
