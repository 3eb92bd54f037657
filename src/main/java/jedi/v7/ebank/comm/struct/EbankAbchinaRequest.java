/*
 * Stores one request record as AbstractBasicData entries, with requestId as the primary key, and
 * its constants name both the fields and their map keys. Setters box primitives into Long, Integer
 * or Double before storing them. Getters cast the values back and turn any RuntimeException into 0
 * for numbers or null for objects, so a bad or null entry never escapes from a getter as a
 * RuntimeException. Besides the account, amount and audit fields, it carries bank request, order
 * and customer fields much like the order record's.
 */
package jedi.v7.ebank.comm.struct;

import java.util.Date;

public class  EbankAbchinaRequest extends AbstractBasicData{
	//客户出金申请记录
	private static final long serialVersionUID = 4528264337048489401L;
	public static final String requestId 			= "requestId" ;//Long		10		请求ID, 自增主键,唯一
    public static final String requestType 			= "requestType" ;//	int		2		请求类型
    public static final String account 				= "account" ;//	long 	10		ID帐号
    public static final String aeid 				= "aeid" ;//char	Char	1	aeid
    public static final String currency 			= "currency" ;//	String 	10		币种
    public static final String money 				= "money" ;//	double	8		金额
    public static final String comment 				= "comment" ;//	String 	100		备注
    public static final String userName 			= "userName" ;//	String 	20		客户姓名
    public static final String ipAddress 			= "ipAddress" ;//	String	20		IP地址
    public static final String tradeDay 			= "tradeDay" ;//	String	10		交易日(格式为2003-05-28)
    public static final String requestTime 			= "requestTime" ;//	Date	Datetime	记录时间(格式为2003-05-28 17:00:23.234),yyyy-MM-dd HH:mm:ss.SSSSSS
/***********************************入金信息***************************************************************/
    public static final String bankRequestID1    	= "bankRequestID1" ;/**银行请求1.账号(询价:客户号;扣款:交易号;出款:交易号,一般指交易日期)*/
    public static final String bankRequestID2    	= "bankRequestID2" ;/**银行请求2.交易号(询价:暂未用到;扣款:交易流水号;出款:请求号)*/
    public static final String bankOrderNo       	= "bankOrderNo" ;/**订单号(对方订单号)*/
    public static final String bankCustName       	= "bankCustName" ;/**银行:客户名(ebankCustomerName)*/
    public static final String bankCustomerNo       = "bankCustomerNo" ;/**银行:客户号(ebankCustomerNo)*/
    public static final String bankCustSignInfo     = "bankCustSignInfo" ;/**商户自定义域*/
	

    public static final String checkStep 			= "checkStep" ;//	int		1		(1:待审核 2:清算中 3:已寄出 -1:不通过  -2:客户取消)
    public static final String checkMsg 			= "checkMsg" ;//	String	100		审核信息


    public long getRequestId(){
        try {
            // A Long is required because setRequestId boxes its long argument; any other stored
            // type reads as 0.
            return (Long) getEntry(requestId);
        } catch (RuntimeException ex) {
            return 0;
        }
    }
    public void setRequestId(long requestId) {
        setEntry(EbankAbchinaRequest.requestId, requestId);
        // Only this setter registers a primary key, so getPrimayKeyVec is empty for a record whose
        // requestId was never set.
        setPrimayKey(EbankAbchinaRequest.requestId);
    }
    
    public int getRequestType(){
        try {
            return (Integer) getEntry(requestType);
        } catch (RuntimeException ex) {
            return 0;
        }
    }
    public void setRequestType(int requestType) {
        setEntry(EbankAbchinaRequest.requestType, requestType);
    }
    
    public long getAccount(){
        try {
            return (Long) getEntry(account);
        } catch (RuntimeException ex) {
            return 0;
        }
    }
    public void setAccount(long account) {
        setEntry(EbankAbchinaRequest.account, account);
    }
    
    public String getAeid(){
        try {
            // Kept as a String, so a one-character code comes back as a String, not a char.
            return (String) getEntry(aeid);
        } catch (RuntimeException ex) {
            return null;
        }
    }
    public void setAeid(String aeid) {
        setEntry(EbankAbchinaRequest.aeid, aeid);
    }
    
    public String getCurrency(){
        try {
            return (String) getEntry(currency);
        } catch (RuntimeException ex) {
            return null;
        }
    }
    public void setCurrency(String currency) {
        setEntry(EbankAbchinaRequest.currency, currency);
    }
    
    public double getMoney(){
        try {
            // A double holds the nearest binary value, so an amount such as 0.1 is not stored as
            // an exact decimal.
            return (Double) getEntry(money);
        } catch (RuntimeException ex) {
            return 0;
        }
    }
    public void setMoney(double money) {
        setEntry(EbankAbchinaRequest.money, money);
    }
    
    public String getComment(){
        try {
            // Returns null both when the entry was set to null and when the read fails, so null
            // alone does not show which one happened.
            return (String) getEntry(comment);
        } catch (RuntimeException ex) {
            return null;
        }
    }
    public void setComment(String comment) {
        setEntry(EbankAbchinaRequest.comment, comment);
    }
   
    public String getUserName(){
        try {
            return (String) getEntry(userName);
        } catch (RuntimeException ex) {
            return null;
        }
    }
    public void setUserName(String userName) {
        setEntry(EbankAbchinaRequest.userName, userName);
    }
    
    public String getIpAddress(){
        try {
            return (String) getEntry(ipAddress);
        } catch (RuntimeException ex) {
            return null;
        }
    }
    public void setIpAddress(String ipAddress) {
        setEntry(EbankAbchinaRequest.ipAddress, ipAddress);
    }
    
    public String getTradeDay(){
        try {
            // The day is plain text: nothing here parses it or checks its format on set or get.
            return (String) getEntry(tradeDay);
        } catch (RuntimeException ex) {
            return null;
        }
    }
    public void setTradeDay(String tradeDay) {
        setEntry(EbankAbchinaRequest.tradeDay, tradeDay);
    }
    
    public Date getRequestTime(){
        try {
            // setRequestTime stores the caller's Date object itself, so later changes to that
            // object show up here and in any getEntryMap copy.
            return (Date) getEntry(requestTime);
        } catch (RuntimeException ex) {
            return null;
        }
    }
    public void setRequestTime(Date requestTime) {
        setEntry(EbankAbchinaRequest.requestTime, requestTime);
    }
    
    public String getBankRequestID1(){
 	   try {
            return (String) getEntry(bankRequestID1);
        } catch (RuntimeException ex) {
            return null;
        }
 }
 public void setBankRequestID1(String bankRequestID1) {
    setEntry(EbankAbchinaRequest.bankRequestID1, bankRequestID1);
 }
 
 public String getBankRequestID2(){
	   try {
         return (String) getEntry(bankRequestID2);
     } catch (RuntimeException ex) {
         return null;
     }
}
public void setBankRequestID2(String bankRequestID2) {
 setEntry(EbankAbchinaRequest.bankRequestID2, bankRequestID2);
}

public String getBankOrderNo(){
	   try {
     return (String) getEntry(bankOrderNo);
 } catch (RuntimeException ex) {
     return null;
 }
}
public void setBankOrderNo(String bankOrderNo) {
setEntry(EbankAbchinaRequest.bankOrderNo, bankOrderNo);
}

public String getBankCustName(){
	   try {
    return (String) getEntry(bankCustName);
} catch (RuntimeException ex) {
    return null;
}
}
public void setBankCustName(String bankCustName) {
setEntry(EbankAbchinaRequest.bankCustName, bankCustName);
}

public String getBankCustomerNo(){
	   try {
   // Uses the key "bankCustomerNo", unlike the order record's "bankCustNo", so code that moves
   // values between the two records must match these keys by name.
   return (String) getEntry(bankCustomerNo);
} catch (RuntimeException ex) {
   return null;
}
}
public void setBankCustomerNo(String bankCustomerNo) {
setEntry(EbankAbchinaRequest.bankCustomerNo, bankCustomerNo);
}

public String getBankCustSignInfo(){
	   try {
  return (String) getEntry(bankCustSignInfo);
} catch (RuntimeException ex) {
  return null;
}
}
public void setBankCustSignInfo(String bankCustSignInfo) {
setEntry(EbankAbchinaRequest.bankCustSignInfo, bankCustSignInfo);
}
    
    public int getCheckStep(){
        try {
            // A null or non-Integer entry reads as 0, which is none of the defined step codes, so
            // callers can treat 0 as "no readable step".
            return (Integer) getEntry(checkStep);
        } catch (RuntimeException ex) {
            return 0;
        }
    }
    public void setCheckStep(int checkStep) {
        // No range check: any int is stored, including values outside the defined steps.
        setEntry(EbankAbchinaRequest.checkStep, checkStep);
    }
    
    public String getCheckMsg(){
        try {
            return (String) getEntry(checkMsg);
        } catch (RuntimeException ex) {
            return null;
        }
    }
    public void setCheckMsg(String checkMsg) {
        setEntry(EbankAbchinaRequest.checkMsg, checkMsg);
    }
}
