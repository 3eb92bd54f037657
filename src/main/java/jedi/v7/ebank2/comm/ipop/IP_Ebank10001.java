/*
 * Request for a managing-teller login, carrying a teller number and a bank name. Its class name
 * yields code 00, so getBankId returns GENERAL.
 */
package jedi.v7.ebank2.comm.ipop;

import jedi.v7.ebank2.comm.EbankIPFather;

/**
 * 管理柜员登录
 */
public class IP_Ebank10001 extends EbankIPFather
{
  private static final long serialVersionUID = -8341772907442057145L;
  private String aeid;
  private String ebankName;
  
  public String getAeid()
  {
    return this.aeid;
  }
  
  public void setAeid(String aeid)
  {
    this.aeid = aeid;
  }
  
  public String getEbankName()
  {
    return this.ebankName;
  }
  
  public void setEbankName(String ebankName)
  {
    this.ebankName = ebankName;
  }
}
