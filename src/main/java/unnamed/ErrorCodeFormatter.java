package unnamed;

import java.io.File;
import java.io.InputStream;

import jedi.v7.ebank2.comm.BankId;

/**
 * Error codes are the prefix EEv7, then the bank code, then a two-character type, then the code
 * itself.
 */
public class ErrorCodeFormatter {

	private static String typeGeneral = "00";

	private static String typeOne = "11";

	private static String typeTwo = "12";

	private static String typeThree = "21";

	private static String typeFour = "22";

	private static String errorPrefix = "EEv7";

	private static ErrorCodeTable errorCodes = new ErrorCodeTable();

	private static void initialize() {
	}

	/**
	 * Unlike the typed builders, this puts no type characters between the bank code and the code.
	 */
	private static String buildCode(BankId bankId, String code) {
		return "EEv7" + bankId.getCode() + code;
	}

	private static String buildGeneralCode(String code) {
		return "EEv7" + BankId.GENERAL.getCode() + "00" + code;
	}

	private static String buildTypeOneCode(BankId bankId, String code) {
		return "EEv7" + bankId.getCode() + "11" + code;
	}

	private static String buildTypeTwoCode(BankId bankId, String code) {
		return "EEv7" + bankId.getCode() + "12" + code;
	}

	private static String buildTypeThreeCode(BankId bankId, String code) {
		return "EEv7" + bankId.getCode() + "21" + code;
	}

	private static String buildTypeFourCode(BankId bankId, String code) {
		return "EEv7" + bankId.getCode() + "22" + code;
	}

	/**
	 * Later loads add to the shared table, and a repeated key overwrites the earlier message.
	 * Returns false if parsing fails.
	 */
	public static boolean load(String file) {
		File f = new File(file);
		return errorCodes.load(f);
	}

	private static boolean loadResource() {
		// The resource name is resolved relative to this class's package.
		InputStream is = ErrorCodeFormatter.class.getResourceAsStream("error_code.xml");
		return errorCodes.load(is);
	}

	private static boolean isValidCode(String code) {
		if (code == null) {
			return false;
		}
		// 12 is the shortest accepted length: 4 prefix, 2 bank, 2 type and a 4-character code.
		if (code.length() < 12) {
			return false;
		}
		if (!code.startsWith("EEv7")) {
			return false;
		}
		// The bank code is read from index 4 to 6. Any exception from that lookup makes the code
		// invalid.
		String bankId = code.substring(4, 6);
		try {
			BankId.getBankIdByCode(bankId);
		} catch (Exception e) {
			return false;
		}
		// Index 8 starts the code part and must be a lowercase letter a to f, so digits and
		// uppercase are rejected.
		char c = code.charAt(8);
		if (!ErrorCodeTable.isHexChar(c)) {
			return false;
		}

		return true;
	}

	/**
	 * check the error code, and find its error message if it's valid.
	 * @param code the error code to look up
	 * @return if the code is not valid, "未知错误" will be returned; if the code is a success code or has no
	 * stored message, the default message will be returned; otherwise, the stored error message is returned.
	 */
	public static String lookupMessage(String code, String defaultMessage) {
		// Invalid codes get the fixed unknown-error text, never the default message.
		if (!isValidCode(code)) {
			return "未知错误";
		}
		// Everything from index 8 on is the lookup key. The bank and type parts are dropped, so
		// one key gives the same message for every bank.
		String errorCode = code.substring(8);
		if (ErrorCodeTable.isSuccessCode(errorCode)) {
			return defaultMessage;
		}
		String message = errorCodes.lookupMessage(errorCode);
		if (message == null) {
			return defaultMessage;
		}
		return message;
	}

	private static String passThrough(String aString) {
		return aString;
	}

	private static void printSample() {
		InputStream is = ErrorCodeFormatter.class.getResourceAsStream("error_code.xml");
		errorCodes.load(is);

		String code = ErrorCodeFormatter.buildGeneralCode("e013");
		String message = ErrorCodeFormatter.lookupMessage(code, "[rt:1000]不正确的PIN");
		System.out.println(message);
	}
}
