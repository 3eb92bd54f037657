package allone.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

/** Nothing in the client decrypts; the receiver (the bank stand-in) decrypts with the scheme the class states. */
class CryptoUtilTest {

	/**
	 * Expects Base64 of a 12-byte IV followed by the ciphertext and its 128-bit tag. The key is
	 * the first 16 bytes of SHA-256 over the key text.
	 */
	private static String decrypt(String sealed, String key) throws Exception {
		byte[] in = Base64.getDecoder().decode(sealed);
		byte[] aesKey = Arrays.copyOf(MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8)), 16);
		Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, in, 0, 12));
		return new String(cipher.doFinal(in, 12, in.length - 12), StandardCharsets.UTF_8);
	}

	@Test
	void theHolderOfTheKeyGetsThePasswordBack() throws Exception {
		String sealed = CryptoUtil.encrypt("bank-pass 1", "demo");
		assertFalse(sealed.contains("bank-pass"));
		assertEquals("bank-pass 1", decrypt(sealed, "demo"));
	}

	@Test
	void anotherKeyCannotDecrypt() {
		String sealed = CryptoUtil.encrypt("bank-pass 1", "demo");
		// With another key the GCM tag check fails, so doFinal throws.
		org.junit.jupiter.api.Assertions.assertThrows(Exception.class, () -> decrypt(sealed, "demo2"));
	}

	@Test
	void eachEncryptionOfTheSamePasswordDiffers() {
		// A new IV per call makes each sealed string different, even for the same password and
		// key.
		assertNotEquals(CryptoUtil.encrypt("bank-pass 1", "demo"), CryptoUtil.encrypt("bank-pass 1", "demo"));
	}
}
