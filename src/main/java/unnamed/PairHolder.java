/*
 * Holds two ItemSlot references, primary and secondary, either of which may be null.
 */
package unnamed;

public class PairHolder
{
	public ItemSlot primary;
	public ItemSlot secondary;

	public PairHolder() {
		primary = null;
		secondary = null;
	}

	public PairHolder(final ItemSlot c, final ItemSlot d) {
		primary = null;
		secondary = null;
		primary = c;
		secondary = d;
	}

	public ItemSlot getPrimary() {
		return primary;
	}

	public ItemSlot getSecondary() {
		return secondary;
	}
}
