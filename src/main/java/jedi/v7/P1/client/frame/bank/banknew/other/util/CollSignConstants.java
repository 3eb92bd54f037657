package jedi.v7.P1.client.frame.bank.banknew.other.util;

/**
 * 归集签约业务常量
 */
public interface CollSignConstants {
    
    /** 
     * 签约 
     */
    static String SIGN_ACTION = "cib.collsign.sign";
    
    /** 
     * 解除签约
     */
    static String UNSIGN_ACTION = "cib.collsign.unsign";
    
    /** 
     * 签约查询
     */
    static String GET_CONTRACT_ACTION = "cib.collsign.contr.get";
    
    /** 
     * 格式：txt
     */
    static String TXT_FORMAT = "txt";
    
    /** 
     * 格式：xml
     */
    static String XML_FORMAT = "xml";
    
    /** 
     * 签约URL
     */
    static String SIGN_UP_URL_KEY = "SIGN_UP_URL";
    
    /** 
     * 可重新签约
     */
    static String CAN_RESIGN_KEY = "CAN_RESIGN";
}
