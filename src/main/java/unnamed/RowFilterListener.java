/*
 * Declares the callback fired when a table row filter changes.
 */
package unnamed;

public interface RowFilterListener {
	void onJediTableRowFilterChanged();
}
