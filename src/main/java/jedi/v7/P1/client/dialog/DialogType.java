/*
 * Enumerates dialog kinds, each carrying a fixed string id that getTitle_Langid returns unchanged.
 */
package jedi.v7.P1.client.dialog;

public enum DialogType {
	Bank_HXSB("HXSB"),
	
	Bank_HXSB_SIGN("BANK_HXSB_SIGN"),
	
	Bank_HXSB_DW("BANK_HXSB_DW"),
	
	BANK_ALLINPAY("BANK_ALLINPAY"),
	
	BANK_BANKNEW("BANKNEW"),
	
	Bank_LIST("BANKLIST"),

	ForeignDelivery("ForeignDelivery");
	
	private String title_langid;
	
	private DialogType(String title_langid) {
		this.title_langid= title_langid;
	}
	
	public final String getTitle_Langid() {
		return this.title_langid;
	}
}
