/*
 * Supplies named ImageIcons, installed on IconLoader by FrameBootstrap's constructor.
 */
package allone.wrtc.frame;

import javax.swing.ImageIcon;

public interface IconProvider {
  ImageIcon loadIcon(String name);
}
