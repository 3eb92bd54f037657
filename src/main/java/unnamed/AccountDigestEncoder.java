package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Two roles under one name: the static encode gives the account digest that trade requests carry (setAccountDigist,
 * checked by the server); an instance is a quote request that QuoteRequestCache keeps (id, instrument, side, account, value).
 */
public final class AccountDigestEncoder {
	final String requestId;
	final String symbol;
	final int type;
	final long accountId;
	double value;

	public AccountDigestEncoder(String requestId, String symbol, int type, long accountId) {
		this.requestId = requestId;
		this.symbol = symbol;
		this.type = type;
		this.accountId = accountId;
	}

	final void setValue(double value) {
		this.value = value;
	}

	/** The first 8 bytes of SHA-256 of the account number, as an unsigned number in the given radix (upper case if asked). */
	public static String encode(long account, int radix, boolean upperCase) {
		try {
			byte[] d = MessageDigest.getInstance("SHA-256").digest(Long.toString(account).getBytes(StandardCharsets.UTF_8));
			long v = 0;
			for (int i = 0; i < 8; i++) v = (v << 8) | (d[i] & 0xff);
			String s = Long.toUnsignedString(v, radix);
			return upperCase ? s.toUpperCase() : s;
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
