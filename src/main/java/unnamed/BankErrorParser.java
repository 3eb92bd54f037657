/*
 * Checks whether an error string is a well-formed bank error. A well-formed string starts with the
 * prefix, is at least four characters longer than the prefix, and has one of seven letters right
 * after it. resolveMessage returns the caller's message for such strings and a fixed unknown-error
 * text otherwise.
 */
package unnamed;

public final class BankErrorParser
{
	// =====================================================
	// = Bank Error Codes

	private static String errorPrefix = "BankERR";
	private static final char codeA = 'a';
	private static final char codeB = 'b';
	private static final char codeC = 'c';
	private static final char codeD = 'd';
	private static final char codeE = 'e';
	private static final char codeF = 'f';
	private static final char codeG = 'g';

	private static final String unknownErrorMessage = "Unknow error!";

	// =====================================================
	// = Supporting Methods

	private static final char[] validCodes = {
			codeA, codeB, codeC, codeD, codeE, codeF, codeG
	};
	private static boolean isValidCode(final char c)
	{
		// Linear search over the seven code letters 'a' to 'g'.
		for (final char k : validCodes)
			if (k == c)
				return true;
		return false;
	}

	private static boolean isValidErrorCode(final String errInfo) {
		// With the prefix "BankERR" (7 characters), any input shorter than 11 characters is
		// rejected.
		if (errInfo == null || errInfo.length() < errorPrefix.length() + 4) {
			return false;
		}
		if (!errInfo.startsWith(errorPrefix)) {
			return false;
		}
		// The code letter sits right after the prefix: in "BankERRc1234" it is 'c'.
		final char errorCode = errInfo.charAt(errorPrefix.length());
		boolean isValid = false;
		for (final char k : validCodes) {
			if (k == errorCode) { isValid = true; break; }
		}
		return isValid;
	}

	// returns errorMessage for a well-formed bank error, otherwise the unknown-error text
	public static String resolveMessage(final String errInfo, final String errorMessage) {
		boolean isValid = errInfo != null && errInfo.length() >= errorPrefix.length() + 4;
		isValid = isValid && isValidErrorCode(errInfo);
		// Example: "BankERRb0001" yields errorMessage, while "BankERRz0001", "BankERRa" or null
		// yield the unknown-error text.
		return !isValid ? unknownErrorMessage : errorMessage;
	}

	private static String passthrough(String r) {
		return r;
	}
}
