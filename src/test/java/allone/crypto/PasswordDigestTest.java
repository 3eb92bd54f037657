package allone.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class PasswordDigestTest {

	@Test
	void theSamePasswordAndAeidGiveTheSameDigest() {
		// Equal inputs must give equal digests, so a stored digest can be compared with one made
		// at the next login.
		assertEquals(PasswordDigest.digest("demo123", "demo"), PasswordDigest.digest("demo123", "demo"));
	}

	@Test
	void anotherPasswordOrAnotherAeidChangesTheDigest() {
		String digest = PasswordDigest.digest("demo123", "demo");
		assertNotEquals(digest, PasswordDigest.digest("demo124", "demo"));
		assertNotEquals(digest, PasswordDigest.digest("demo123", "demo2"));
		// The digest must differ from the password text itself.
		assertNotEquals(digest, "demo123");
	}
}
