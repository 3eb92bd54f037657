/*
 * Builds an undecorated dialog that holds an AboutPanel. It attaches one mouse listener and one
 * mouse-motion listener to the dialog and, recursively, to every nested component it reaches.
 * Because the dialog has no title bar, these shared listener instances are the only mouse handlers
 * this class installs across its contents.
 */
package jedi.v7.P1.client.dialog;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JDialog;
import javax.swing.JScrollPane;

public class AboutDialog extends JDialog {

	private static final long serialVersionUID = 7313859693129590409L;

	/**
	 * Package-visible mouse coordinates; nothing in this class reads or writes them.
	 */
	int mouse_X, mouse_Y;

	public AboutDialog(Frame owner, String title, boolean modal) {
		super(owner, title, modal);
		AboutPanel aboutPanel = new AboutPanel(this);
		getContentPane().add(aboutPanel);

		// Swing only allows undecorated mode to change before the dialog becomes displayable, so
		// this must stay ahead of any pack or show.
		setUndecorated(true);

		MouseListener aboutDialogMouseListener = new AboutDialogMouseListener(this);
		MouseMotionListener aboutDialogMouseMotionListener = new AboutDialogMouseMotionListener(this);
		//子控件的移动监听
		addMouseListenerToAll(this, aboutDialogMouseListener);
		addMouseMotionListenerToAll(this, aboutDialogMouseMotionListener);
	}

	private static void addMouseListenerToAll(Component component, MouseListener aboutDialogMouseListener) {
		component.addMouseListener(aboutDialogMouseListener);
		// A JScrollPane receives the listener itself, but the walk stops there, so its viewport
		// and content get none.
		if ((component instanceof Container) && !(component instanceof JScrollPane)) {
			Component[] ccs = ((Container) component).getComponents();
			for (int i = 0; i < ccs.length; ++i) {
				addMouseListenerToAll(ccs[i], aboutDialogMouseListener);
			}
		}
	}

	private static void addMouseMotionListenerToAll(Component component, MouseMotionListener aboutDialogMouseMotionListener) {
		component.addMouseMotionListener(aboutDialogMouseMotionListener);
		if ((component instanceof Container) && !(component instanceof JScrollPane)) {
			Component[] ccs = ((Container) component).getComponents();
			for (int i = 0; i < ccs.length; ++i) {
				addMouseMotionListenerToAll(ccs[i], aboutDialogMouseMotionListener);
			}
		}
	}

}
