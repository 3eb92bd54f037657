// Stand-in for JIDE's commercial library (com.jidesoft.docking.event), written from this project's callers.
package com.jidesoft.docking.event;

import java.util.EventObject;

import com.jidesoft.docking.DockableFrame;

public class DockableFrameEvent extends EventObject {
	private static final long serialVersionUID = -5529406131786617322L;

	public DockableFrameEvent(DockableFrame frame) {
		super(frame);
	}

	public DockableFrame getDockableFrame() {
		return (DockableFrame) getSource();
	}
}
