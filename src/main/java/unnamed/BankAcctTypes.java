package unnamed;

/**
 * The bank account types a sign-up offers: settlement, debit and credit account (labels: PaymentOption.getAccountTypeLabel).
 */
public final class BankAcctTypes {
	public static final String[] TYPES = { "AT00", "AT01", "AT02" };
	public static final String[] ACCT_TYPES = TYPES;

	private BankAcctTypes() {
	}
}
