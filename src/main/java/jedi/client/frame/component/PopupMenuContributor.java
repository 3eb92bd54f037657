package jedi.client.frame.component;

import javax.swing.JPopupMenu;

public interface PopupMenuContributor {
	public void populatePopupMenu(JPopupMenu menu);
}
