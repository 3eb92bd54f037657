package allone.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * The digest that stands for a password on the wire and in the server's store: SHA-256 of the user's aeid (as salt),
 * a NUL and the password, in UTF-8, as lower-case hex.
 */
public class PasswordDigest {

	public static String digest(String password, String aeid) {
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(aeid.getBytes(StandardCharsets.UTF_8));
			md.update((byte) 0);
			return HexFormat.of().formatHex(md.digest(password.getBytes(StandardCharsets.UTF_8)));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
