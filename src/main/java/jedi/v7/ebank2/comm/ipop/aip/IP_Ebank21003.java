/*
 * Request with no fields of its own; its class name yields code 10, which maps to AIP.
 */
package jedi.v7.ebank2.comm.ipop.aip;

import jedi.v7.ebank2.comm.EbankIPFather;

/**
 * 获取历史签到信息
 *
 */
public class IP_Ebank21003
  extends EbankIPFather
{
  private static final long serialVersionUID = -1949554523930406078L;
}
