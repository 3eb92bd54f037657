package jedi.v7.P1.client.frame.bank.banknew.yjf;

/* This is just a simple dictionary
 * M : Male
 * F : Female
 */
public final class SexCodes {
	/**
	 * These are the same codes as the items in the sign-up panel's sex combo.
	 */
	private static String MALE_CODE = "M";
	private static String FEMALE_CODE = "F";
}
