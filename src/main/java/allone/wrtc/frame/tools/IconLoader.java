/*
 * Loads an ImageIcon by name. It asks the static IconProvider set through setProvider first, and
 * otherwise reads the file from the images folder under the working directory (user.dir).
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.IconProvider;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;

/** 用于加载图标 */
public final class IconLoader {

    public static void setProvider(IconProvider provider) {
        IconLoader.provider = provider;
    }

    public static ImageIcon loadIcon(String icon) {
        ImageIcon ico = null;

        if (provider != null) {
            ico = provider.loadIcon(icon);
        }
        // Reached when there is no provider or it returns null; a missing file or any exception
        // leaves ico null, so callers must handle null.
        if (ico == null) {
            try {
                String file = System.getProperty("user.dir") + File.separator +
                              "images" + File.separator + icon;
                final File f = new File(file);
                if (f.exists()) {
                    final URL url = f.toURL();
                    final Toolkit k = Toolkit.getDefaultToolkit();
                    final Image im = k.createImage(url);
                    ico = new ImageIcon(im);
                }
            } catch (Exception ex) {}
        }
        return ico;

    }

    private static IconProvider provider;
}
