/*
 * Callback receiving the chart's new cross-line position as a CrossLineInfo.
 */
package unnamed;

import allone.wrtc.frame.comm.CrossLineInfo;

import java.util.EventListener;

public interface CrossLineLocateListener extends EventListener {
    void crossLineLocateChanged(CrossLineInfo crossLineInfo);
}
