// Stand-in for JIDE's commercial library (com.jidesoft.docking), written from this project's callers.
package com.jidesoft.docking;

/** Where a frame starts: side 1 north, 2 south, 4 east, 8 west (others count as south). */
public class DockContext {
	private int initSide = 2;

	public int getInitSide() {
		return initSide;
	}

	public void setInitSide(int initSide) {
		this.initSide = initSide;
	}

	// Every frame here is docked, in one tab group per side: mode and index change nothing.
	public void setInitMode(int initMode) {
	}

	public void setInitIndex(int initIndex) {
	}
}
