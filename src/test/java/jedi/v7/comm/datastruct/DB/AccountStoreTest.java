package jedi.v7.comm.datastruct.DB;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

public class AccountStoreTest {

	private static AccountStrategy strategy(long account, String aeid, String group, String currency) {
		AccountStrategy s = new AccountStrategy();
		s.setAccount(account);
		s.setAeid(aeid);
		s.setGroupName(group);
		s.setBasicCurrency(currency);
		return s;
	}

	/**
	 * Every money account is for account 7, the store's account; only currency and deposit vary.
	 */
	private static MoneyAccount money(String currency, double deposit) {
		MoneyAccount m = new MoneyAccount();
		m.setAccount(7);
		m.setCurrencyName(currency);
		m.setDeposit(deposit);
		return m;
	}

	@Test
	public void accountIdAeidGroupAndCurrencyComeFromTheCurrentStrategy() {
		AccountStore store = new AccountStore(strategy(7, "u1", "G1", "USD"));
		assertEquals(7L, store.getAccountID());
		assertEquals("u1", store.getAeid());
		assertEquals("G1", store.getGroupName());
		assertEquals("USD", store.getBasicCurrency());
		// The store reads these through its strategy, so replacing the strategy changes them at
		// once.
		store.setStrategy(strategy(7, "u1", "G2", "EUR"));
		assertEquals("G2", store.getGroupName());
		assertEquals("EUR", store.getBasicCurrency());
	}

	@Test
	public void aMoneyAccountReplacesTheOneOfTheSameCurrency() {
		AccountStore store = new AccountStore(strategy(7, "u1", "G1", "USD"));
		// Money accounts are keyed by currency name: a second USD entry replaces the first.
		store.setMoneyAccount(money("USD", 100));
		store.setMoneyAccount(money("EUR", 50));
		MoneyAccount newer = money("USD", 300);
		store.setMoneyAccount(newer);
		assertEquals(2, store.getMoneyAccounts().length);
		// The exact instance passed in is the one stored.
		assertSame(newer, store.getMoneyAccount("USD"));
	}

	@Test
	public void removeDropsOnlyThatCurrency() {
		AccountStore store = new AccountStore(strategy(7, "u1", "G1", "USD"));
		store.setMoneyAccount(money("USD", 100));
		store.setMoneyAccount(money("EUR", 50));
		store.removeMoneyAccount("USD");
		assertNull(store.getMoneyAccount("USD"));
		assertEquals(50, store.getMoneyAccount("EUR").getDeposit(), 0);
	}

	@Test
	public void resetReplacesTheWholeSet() {
		AccountStore store = new AccountStore(strategy(7, "u1", "G1", "USD"));
		store.setMoneyAccount(money("USD", 100));
		// Reset discards every earlier entry, including currencies it does not name.
		store.resetMoneyAccounts(new MoneyAccount[] { money("JPY", 1), money("EUR", 2) });
		assertNull(store.getMoneyAccount("USD"));
		assertEquals(2, store.getMoneyAccounts().length);
		// Null empties the set, and getMoneyAccounts then gives an empty array.
		store.resetMoneyAccounts(null);
		assertEquals(0, store.getMoneyAccounts().length);
	}
}
