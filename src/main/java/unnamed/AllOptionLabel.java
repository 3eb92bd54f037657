/*
 * Its toString returns the Lang.CommLabel_All text, so any display that calls toString shows that
 * label.
 */
package unnamed;

import jedi.v7.P1.client.config.Lang;

public final class AllOptionLabel {
	@Override
	public final String toString() {
		return Lang.CommLabel_All;
	}
}
