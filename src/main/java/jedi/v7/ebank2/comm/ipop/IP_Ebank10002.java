/*
 * Request carrying a teller number and a password. Characters 9 and 10 of its class name give code
 * 00, so the inherited getBankId returns GENERAL.
 */
package jedi.v7.ebank2.comm.ipop;

import jedi.v7.ebank2.comm.EbankIPFather;

public class IP_Ebank10002
  extends EbankIPFather
{
  private static final long serialVersionUID = 3028779492827434684L;
  private String aeid;
  private String password;
  
  public String getAeid()
  {
    return this.aeid;
  }
  
  public void setAeid(String aeid)
  {
    this.aeid = aeid;
  }
  
  public String getPassword()
  {
    return this.password;
  }
  
  public void setPassword(String password)
  {
    this.password = password;
  }
}
