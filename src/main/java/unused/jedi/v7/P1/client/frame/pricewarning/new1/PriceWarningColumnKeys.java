/*
 * Holds the column id strings that the table model, renderer and comparator use for price-warning
 * columns. The fields are private and nothing reads them, so the other classes repeat the same
 * literals and must stay in step with these values.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

public final class PriceWarningColumnKeys {
	private static String columnGuid = "guid";
	private static String columnAccount = "account";
	private static String columnTime = "time";
	private static String columnInstrument = "instrument";
	private static String columnPrice = "price";
	private static String columnCompareWay = "compareWay";
	private static String columnPriceType = "priceType";
	private static String columnIsPriceReach = "isPriceReach";
	private static String columnReachPrice = "reachPrice";
	private static String columnReachTime = "reachTime";
	private static String columnHandle = "handle";
}
