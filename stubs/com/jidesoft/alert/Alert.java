// Stand-in for JIDE's commercial library (com.jidesoft.alert), written from this project's callers.
package com.jidesoft.alert;

import com.jidesoft.animation.CustomAnimation;
import com.jidesoft.popup.JidePopup;

/** A JidePopup shown in a corner of the screen (showPopup(SwingConstants.SOUTH_EAST...)) that hides after its timeout. */
public class Alert extends JidePopup {
	private static final long serialVersionUID = 1873356026493301847L;

	// No animation is played (see CustomAnimation).
	public void setShowAnimation(CustomAnimation animation) {
	}

	public void setHideAnimation(CustomAnimation animation) {
	}
}
