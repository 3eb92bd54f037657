/*
 * Base class for bank requests that adds the bank, an accounting date and the user's IP address to
 * IPFather. The constructor takes the bank from the subclass's simple name, so each subclass name
 * must fit that pattern.
 */
package jedi.v7.ebank2.comm;

import java.util.Date;

import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * 银行到联等通讯IP父类
 */
public class EbankIPFather extends IPFather {
    private static final long serialVersionUID = 3959185966467847316L;

    /**
     * 银行标识枚举
     */
    private BankId bankId;

    /**
     * 账务时间
     */
    private Date date;

    /**
     * 用户ip地址
     */
    private String ipAddr;

    /**
     * 缺省构造函数，按类名第9、10位字符取银行标识
     */
    public EbankIPFather() {
        // Takes the characters at indexes 9 and 10. For IP_Ebank10001 that is 00, giving GENERAL,
        // and for IP_Ebank21003 it is 10, giving AIP. A shorter name throws
        // StringIndexOutOfBoundsException, and an unknown code throws IllegalArgumentException.
        bankId = BankId.getBankIdByCode(this.getClass().getSimpleName().substring(9, 11));
    }

    /**
     * 取相应的银行的标识编码
     */
    public BankId getBankId() {
        return bankId;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }
}
