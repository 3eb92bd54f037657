/*
 * Lets a component add its own entries to a popup menu it is given.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.JPopupMenu;

public interface PopupMenuContributor {
	public void populatePopupMenu(JPopupMenu menu);
}
