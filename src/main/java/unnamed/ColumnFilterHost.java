/*
 * Declares a resettable filter widget that exposes its component and ColumnFilter.
 */
package unnamed;

import javax.swing.JComponent;

public interface ColumnFilterHost {
	void reset();
	JComponent getComponent();
	ColumnFilter getColumnFilter();
}
