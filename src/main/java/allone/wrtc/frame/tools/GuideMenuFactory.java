/*
 * Groups menu creation for a guides canvas; its only factory method, createMenu, returns null.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.guides.GuidesCanvas;

import javax.swing.JMenu;

/** 导航线的菜单 */
public final class GuideMenuFactory {
    private GuidesCanvas guide;

    private GuideMenuFactory(GuidesCanvas guide) {
    }

    private static JMenu createMenu() {
        return null;
    }
}
