package unnamed;

/**
 * The certificate types a sign-up offers: identity card, household register, foreign passport, Chinese passport,
 * organization code, business licence, other (labels: PaymentOption.getCardTypeLabel).
 */
public final class CertTypes {
	public static final int[] TYPES = { 101, 102, 110, 111, 120, 130, 199 };
	public static final int[] CERT_TYPES = TYPES;

	private CertTypes() {
	}
}
