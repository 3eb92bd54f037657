/*
 * Declares the callback fired when a table column filter changes.
 */
package unnamed;

public interface ColumnFilterListener {
	void onJediTableColumnFilterChanged();
}
