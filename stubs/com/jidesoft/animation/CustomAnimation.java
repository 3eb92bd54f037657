// Stand-in for JIDE's commercial library (com.jidesoft.animation), written from this project's callers.
package com.jidesoft.animation;

import java.awt.Rectangle;

/** Settings of a show (type 0) or hide (type 1) animation. The stand-in plays none: the Alert just appears and goes. */
public class CustomAnimation {
	public void setType(int type) {
	}

	public void setSpeed(int speed) {
	}

	public void setDirection(int direction) {
	}

	public void setVisibleBounds(Rectangle visibleBounds) {
	}
}
