/*
 * Sorts price-warning rows by column: each known column id compares the matching field with the
 * base class's typed helper, and any other column falls back to comparing the whole node objects.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import unnamed.AbstractColumnComparator;

public final class PriceWarningTableComparator extends AbstractColumnComparator{
	
	private int compareByColumn(PriceWarningNode o11, PriceWarningNode o22, String column_id) {
		// Ids are matched ignoring case, the same way the renderer matches them.
		if (column_id.equalsIgnoreCase("account")) {
			return compareLongs(o11.getAccount(), o22.getAccount());
        } else if (column_id.equalsIgnoreCase("compareWay")) {
			return compareInts(o11.getCompareWay(),o22.getCompareWay());
        } else if (column_id.equalsIgnoreCase("instrument")) {
			return compareStrings(o11.getInstrument(), o22.getInstrument());
        } else if (column_id.equalsIgnoreCase("isPriceReach")) {
            return compareInts(o11.getIsPriceReach(), o22.getIsPriceReach());
        }  else if (column_id.equalsIgnoreCase("price")){
        	return compareDoubles(o11.getPrice(), o22.getPrice());
        } else if (column_id.equalsIgnoreCase("priceType")){
        	return compareInts(o11.getPriceType(), o22.getPriceType());
        } else {
			// reachPrice, reachTime and any other id end up here.
			return compareObjects(o11, o22); 
		}
	}

	@Override
	protected final int compareValues(Object o12, Object o21, String column_id) {
		// Both values must be PriceWarningNode; any other type throws ClassCastException.
		PriceWarningNode o11 = (PriceWarningNode)o12;
		PriceWarningNode o22 = (PriceWarningNode)o21;
		
		return compareByColumn(o11,o22,column_id);
	}
}
