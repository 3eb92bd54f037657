/*
 * Request for a user's sign-in information, keyed by a bank ID string and a numeric account.
 * getBankID differs from the inherited getBankId, which gives GENERAL from the class name.
 */
package jedi.v7.ebank2.comm.ipop;

import jedi.v7.ebank2.comm.EbankIPFather;

/**
 * 获取用户签到信息
 *
 */
public class IP_Ebank10003
  extends EbankIPFather
{
  private static final long serialVersionUID = -8671515528313800916L;
  private String bankID;
  private long account;
  
  public String getBankID()
  {
    return this.bankID;
  }
  
  public void setBankID(String bankID)
  {
    this.bankID = bankID;
  }
  
  public long getAccount()
  {
    return this.account;
  }
  
  public void setAccount(long account)
  {
    this.account = account;
  }
}
