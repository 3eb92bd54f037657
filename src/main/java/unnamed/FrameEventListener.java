/*
 * Listener told when the frame changes, given the new data-unit range.
 */
package unnamed;

import allone.wrtc.frame.comm.DataUnitsRange;

import java.util.EventListener;

public interface FrameEventListener extends EventListener {
	public void frameChanged(DataUnitsRange range);
}
