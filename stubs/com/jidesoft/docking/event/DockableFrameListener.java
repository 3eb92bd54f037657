// Stand-in for JIDE's commercial library (com.jidesoft.docking.event), written from this project's callers.
package com.jidesoft.docking.event;

import java.util.EventListener;

/** Told by the DockingManager when its frame is shown, hidden, activated or deactivated. */
public interface DockableFrameListener extends EventListener {
	default void dockableFrameShown(DockableFrameEvent e) {
	}

	default void dockableFrameHidden(DockableFrameEvent e) {
	}

	default void dockableFrameActivated(DockableFrameEvent e) {
	}

	default void dockableFrameDeactivated(DockableFrameEvent e) {
	}
}
