/*
 * Response to the history sign-in query, holding a raw Map of bank codes whose key and value types
 * are unchecked. The setter stores the caller's map itself, and the field is null until set.
 */
package jedi.v7.ebank2.comm.ipop.aip;

import java.util.Map;

import jedi.v7.ebank2.comm.EbankIPFather;
import jedi.v7.ebank2.comm.EbankOPFather;

/**
 * 获取历史签到信息
 *
 */
public class OP_Ebank21003
  extends EbankOPFather
{
  private static final long serialVersionUID = -7859180198220447813L;
  private Map bankCodeMap;
  
  public OP_Ebank21003(EbankIPFather ip)
  {
    super(ip);
  }
  
  public Map getBankCodeMap()
  {
    return this.bankCodeMap;
  }
  
  public void setBankCodeMap(Map bankCodeMap)
  {
    this.bankCodeMap = bankCodeMap;
  }
}
