/*
 * Declares a refreshable view that exposes its Swing component and ValueFilter.
 */
package unnamed;

import javax.swing.JComponent;

public interface FilterView {
	JComponent getComponent();
	void refresh();
	
	ValueFilter getFilter();
}
