// Stand-in for JIDE's commercial library (com.jidesoft.docking), written from this project's callers.
package com.jidesoft.docking;

import java.awt.BorderLayout;
import java.util.function.BiConsumer;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import com.jidesoft.docking.event.DockableFrameEvent;
import com.jidesoft.docking.event.DockableFrameListener;

/** A panel a DockingManager shows as a tab on the side its context names; found by its key. */
public class DockableFrame extends JPanel {
	private static final long serialVersionUID = -645870361520911546L;

	private final String key;
	private String title;
	private final DockContext context = new DockContext();

	public DockableFrame(String key) {
		super(new BorderLayout());
		this.key = key;
		this.title = key;
	}

	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
		if (getParent() instanceof JTabbedPane) {
			JTabbedPane tabs = (JTabbedPane) getParent();
			tabs.setTitleAt(tabs.indexOfComponent(this), title);
		}
	}

	public DockContext getContext() {
		return context;
	}

	public void addDockableFrameListener(DockableFrameListener l) {
		listenerList.add(DockableFrameListener.class, l);
	}

	void fire(BiConsumer<DockableFrameListener, DockableFrameEvent> method) {
		DockableFrameEvent e = new DockableFrameEvent(this);
		for (DockableFrameListener l : listenerList.getListeners(DockableFrameListener.class)) {
			method.accept(l, e);
		}
	}
}
