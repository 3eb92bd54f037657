/*
 * Holds, for one trade day, five String entries named after daily file kinds, stored in
 * AbstractBasicData under the constants below. setTradeDay also registers tradeDay as the primary
 * key. Getters return null when an entry is null or holds a non-String.
 */
package jedi.v7.ebank.comm.struct;

public class EbankCIBFileInfo extends AbstractBasicData {

	private static final long serialVersionUID = 5119211940979753098L;
	
	/**
	 * The key is tradeDay with a capital D, unlike the tradeday key in EbankCIBFileFenfenhedui and
	 * EbankCIBFileJiaoyimingxi. Code moving values between these classes must use each class's own
	 * constant.
	 */
	public static final String tradeDay="tradeDay";//交易日
	public static final String jiaoyimingxi="jiaoyimingxi";//交易明细
	public static final String fenfenhedui="fenfenhedui";//分分核对
	public static final String zongfenpingheng="zongfenpingheng";//总分平衡
	public static final String rizhongduizhang="rizhongduizhang";//日中对账
	public static final String rizhongqinsuan="rizhongqinsuan";//日中清算

	public EbankCIBFileInfo() {
		super();
	}

	public String getTradeDay() {
		try {
			String value = (String)getEntry(tradeDay);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setTradeDay(String _val) {
		setEntry(tradeDay,_val);
		setPrimayKey(tradeDay);
	}

	/**
	 * Each file entry is a plain String; nothing in this class checks its content.
	 */
	public String getJiaoyimingxi() {
		try {
			String value = (String)getEntry(jiaoyimingxi);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setJiaoyimingxi(String _val) {
		setEntry(jiaoyimingxi,_val);
	}

	public String getFenfenhedui() {
		try {
			String value = (String)getEntry(fenfenhedui);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setFenfenhedui(String _val) {
		setEntry(fenfenhedui,_val);
	}

	public String getZongfenpingheng() {
		try {
			String value = (String)getEntry(zongfenpingheng);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setZongfenpingheng(String _val) {
		setEntry(zongfenpingheng,_val);
	}

	public String getRizhongduizhang() {
		try {
			String value = (String)getEntry(rizhongduizhang);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setRizhongduizhang(String _val) {
		setEntry(rizhongduizhang,_val);
	}

	public String getRizhongqinsuan() {
		try {
			String value = (String)getEntry(rizhongqinsuan);
			return value;
		}
		catch(RuntimeException e){
			
		}
		return null;
	}

	public void setRizhongqinsuan(String _val) {
		setEntry(rizhongqinsuan,_val);
	}
}
