/*
 * Stores one order record as named entries in AbstractBasicData. Each public String constant is
 * both a field name and its map key: setters box the value and store it under that key, and
 * getters cast it back. Each getter catches any RuntimeException, such as a type mismatch or
 * unboxing a stored null, and returns 0 for numbers or null for strings. setOrderId is the only
 * setter that also records its key as the primary key.
 */
package jedi.v7.ebank.comm.struct;

public class  EbankAbchinaOrder extends AbstractBasicData{
	//客户入金补单
	private static final long serialVersionUID = -8302148852825571306L;
	/**
	 * Each constant's value is also its map key, so changing a value changes which entry every
	 * accessor and every getEntryMap reader uses.
	 */
	public static final String orderId 					= 	"orderId";//;long 	10		主键
	public static final String bankOrderType 			= 	"bankOrderType";//;char 	1		订单类型,出入金类型
	public static final String bankPayMoney 			= 	"bankPayMoney";//;float 	6.10	订单金额,单位人民币
	public static final String bankRequestID1 			= 	"bankRequestID1";//;string 	20		银行请求1.账号
	public static final String bankRequestID2 			= 	"bankRequestID2";//;string 	20		银行请求2.交易号
	public static final String bankOrderNo 				= 	"bankOrderNo";//;string 	20		订单号
	public static final String bankCustName 			= 	"bankCustName";//;string 	20		银行:客户名
	public static final String bankCustNo 				= 	"bankCustNo";//;char 	1		银行:客户号(ebankCustomerNo)
	public static final String bankCustSignInfo 		= 	"bankCustSignInfo";//;string 	50		IP地址(ipAddress)
	public static final String isBankResponse 			= 	"isBankResponse";//;int 	1		是否有银行响应 0 无 1 有
	public static final String bankResult 				= 	"bankResult";//;int 	2		0未审核/1正常/2自动回退
	public static final String bankErrCode 				= 	"bankErrCode";//;int 	3		失败原因
	public static final String bankErrMsg 				= 	"bankErrMsg";//;string 	20		系统询价退单原因

    public long getOrderId(){
        try {
            // The cast expects the Long that setOrderId boxes; a null or non-Long entry reads as
            // 0, the same as a real id of 0.
            return (Long) getEntry(orderId);
        } catch (RuntimeException ex) {
            return 0;
        }
    }
    public void setOrderId(long orderId) {
        setEntry(EbankAbchinaOrder.orderId, orderId);
        // getPrimayKeyVec lists orderId only after this setter has run; repeated calls keep the
        // name once in the set.
        setPrimayKey(EbankAbchinaOrder.orderId);
    }
    
    public String getBankOrderType(){
        try {
            return (String) getEntry(bankOrderType);
        } catch (RuntimeException ex) {
            return null;
        }
    }
    public void setBankOrderType(String bankOrderType) {
        setEntry(EbankAbchinaOrder.bankOrderType, bankOrderType);
    }
    
    public double getBankPayMoney(){
        try {
            // The cast matches the Double that autoboxing produces in setBankPayMoney; a stored
            // null fails to unbox, throws NullPointerException, and reads as 0.
            return (Double) getEntry(bankPayMoney);
        } catch (RuntimeException ex) {
            return 0;
        }
    }
    public void setBankPayMoney(double bankPayMoney) {
        setEntry(EbankAbchinaOrder.bankPayMoney, bankPayMoney);
    }
    
    public String getBankRequestID1(){
    	   try {
               return (String) getEntry(bankRequestID1);
           } catch (RuntimeException ex) {
               return null;
           }
    }
    public void setBankRequestID1(String bankRequestID1) {
       setEntry(EbankAbchinaOrder.bankRequestID1, bankRequestID1);
    }
    
    public String getBankRequestID2(){
 	   try {
            return (String) getEntry(bankRequestID2);
        } catch (RuntimeException ex) {
            return null;
        }
 }
 public void setBankRequestID2(String bankRequestID2) {
    setEntry(EbankAbchinaOrder.bankRequestID2, bankRequestID2);
 }
 
 public String getBankOrderNo(){
	   try {
         return (String) getEntry(bankOrderNo);
     } catch (RuntimeException ex) {
         return null;
     }
}
public void setBankOrderNo(String bankOrderNo) {
 setEntry(EbankAbchinaOrder.bankOrderNo, bankOrderNo);
}
 
 public String getBankCustName(){
	   try {
        return (String) getEntry(bankCustName);
    } catch (RuntimeException ex) {
        return null;
    }
}
public void setBankCustName(String bankCustName) {
 setEntry(EbankAbchinaOrder.bankCustName, bankCustName);
} 
 
 public String getBankCustNo(){
	   try {
        // The key is "bankCustNo", while the request record uses "bankCustomerNo" for its customer
        // number, so copying between the two maps has to translate this key.
        return (String) getEntry(bankCustNo);
    } catch (RuntimeException ex) {
        return null;
    }
}
public void setBankCustNo(String bankCustNo) {
 setEntry(EbankAbchinaOrder.bankCustNo, bankCustNo);
} 

public String getBankCustSignInfo(){
	   try {
       return (String) getEntry(bankCustSignInfo);
   } catch (RuntimeException ex) {
       return null;
   }
}
public void setBankCustSignInfo(String bankCustSignInfo) {
setEntry(EbankAbchinaOrder.bankCustSignInfo, bankCustSignInfo);
} 

public int getIsBankResponse(){
	   try {
      // A failed read returns 0, which is also the "no response" code, so this getter cannot tell
      // a failed read from a real 0.
      return (Integer) getEntry(isBankResponse);
  } catch (RuntimeException ex) {
      return 0;
  }
}
public void setIsBankResponse(int isBankResponse) {
setEntry(EbankAbchinaOrder.isBankResponse, isBankResponse);
}

public int getBankResult(){
	   try {
   // 0 is also the "not reviewed" result, so a failed read and an unreviewed order both give 0.
   return (Integer) getEntry(bankResult);
} catch (RuntimeException ex) {
   return 0;
}
}
public void setBankResult(int bankResult) {
setEntry(EbankAbchinaOrder.bankResult, bankResult);
}

public String getBankErrCode(){
	   try {
      // Both accessors use String for this key, so the text that is set comes back unchanged; only
      // a null entry or a non-String value gives null.
      return (String) getEntry(bankErrCode);
  } catch (RuntimeException ex) {
      return null;
  }
}
public void setBankErrCode(String bankErrCode) {
setEntry(EbankAbchinaOrder.bankErrCode, bankErrCode);
}

public String getBankErrMsg(){
	   try {
     return (String) getEntry(bankErrMsg);
 } catch (RuntimeException ex) {
     return null;
 }
}
public void setBankErrMsg(String bankErrMsg) {
setEntry(EbankAbchinaOrder.bankErrMsg, bankErrMsg);
}
}
