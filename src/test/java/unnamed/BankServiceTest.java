package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The client's bank requests (unnamed.BankService) against the stand-in server started in the test. */
class BankServiceTest {
	@BeforeAll
	static void startServerAndLogIn() throws Exception {
		StandIn.start();
		assertEquals(0, ClientSession.getInstance().login("demo", "demo123", null));
	}

	@Test
	void withdrawalAboveTheBalanceIsRefused() {
		// Binding must succeed first, so a refusal below comes from the amount and not from a
		// missing card.
		ProfileResult signUp = BankService.bindBankCard(0, "ICBC", "demo", "demo123", 1001, 1, "110101199001011234",
				"6222000011112222", "Demo User", "1", "ICBC Beijing", "ICBC", null);
		assertTrue(signUp.isSucceed());
		// The test expects 1e12 to exceed the card's balance.
		OperationResult r = BankService.getInstance().withdraw(0, "ICBC", "demo", "demo123", 1001, 1e12, "too much", null);
		assertFalse(r.isSucceed());
		assertEquals("BankERRe105", r.getErrCode());
	}
}
