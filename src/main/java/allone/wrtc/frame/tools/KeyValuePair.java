/*
 * Mutable pair of a string key and a string value, with public fields and matching accessors. The
 * two private helpers build composite keys. historyKey joins the instrument and the data cycle
 * with "_". guidesKey puts the guide ID in front and appends each guide parameter as
 * "_name|value", where value comes from NumberFormatter with precision argument 2.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.datastore.comm.HistoryDataType;
import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.datastore.guides.GuidesParam;

public class KeyValuePair {

	public String key;

	public String value;

	private static String historyKey(HistoryDataType key) {
		String instruemnt = key.getInstruemnt();
		int dataCycle = key.getDataCycle();
		// Example: instrument "I" with cycle 7 gives "I_7".
		return new StringBuilder(String.valueOf(instruemnt)).append("_")
				.append(dataCycle).toString();
	}

	private static String guidesKey(GuidesDataType key) {
		String guideID = key.getGuidesParam().getGuideID();
		HistoryDataType historyDataType = key.getHistoryDataType();
		String instruemnt = historyDataType.getInstruemnt();
		int dataCycle = historyDataType.getDataCycle();

		GuidesParam guidesParam = key.getGuidesParam();
		String[] allParamKey = guidesParam.getAllParamKey();
		StringBuffer buff = new StringBuffer();
		for (int i = 0; i < allParamKey.length; i++) {
			Double param = guidesParam.getParam(allParamKey[i]);
			// A parameter key whose getParam result is null throws NullPointerException when
			// doubleValue is called.
			String formatValue = NumberFormatter.format(param.doubleValue(), 2);
			buff.append(new StringBuilder("_").append(allParamKey[i]).append("|").append(formatValue));
		}

		// Example: guide "G", instrument "I", cycle 7 and one parameter "n" formatted as "v" give
		// "G_I_7_n|v"; with no parameters the result ends at "G_I_7".
		return new StringBuilder(String.valueOf(guideID)).append("_")
				.append(instruemnt).append("_").append(dataCycle)
				.append(buff).toString();
	}

	public KeyValuePair() {
	}

	public KeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return this.key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return this.value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
