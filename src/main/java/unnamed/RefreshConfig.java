/*
 * Reads a visibility flag for refresh settings from config/clientconfig.xml under the working
 * directory. The two intervals are fixed values that load does not change.
 */
package unnamed;

import java.io.File;

public final class RefreshConfig {

    private static RefreshConfig INSTANCE          = new RefreshConfig();
    private              String CONFIG_FILE_NAME   = "clientconfig.xml";
    /**
     * The values 60 and 10 are only returned by the static getters; load never touches them.
     */
    private static       int    REFRESH_INTERVAL   = 60;
    private static       int    RETRY_INTERVAL     = 10;
    private              boolean visible           = false;

    public static RefreshConfig getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new RefreshConfig();
        }
        return INSTANCE;
    }

    // ---------------------------------------------------------
    // 加载刷新配置文件
    // ---------------------------------------------------------
    public final void load() {
        StringBuilder pathBuilder = new StringBuilder();
        pathBuilder.append(System.getProperty("user.dir"));
        pathBuilder.append(File.separator);
        pathBuilder.append("config");
        pathBuilder.append(File.separator);
        pathBuilder.append(this.CONFIG_FILE_NAME);
        String path = pathBuilder.toString();

        XmlElement root = null;
        try {
            root = XmlDocument.parseFilePath(path);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // If parsing failed, load returns early and visible keeps its previous value, which is
        // false on a fresh instance.
        if (root == null) {
            return;
        } else {
            for (int i = 0; i < root.getChildCount(); i++) {
                XmlElement child = root.getChild(i);
                if (child.getTagName().equalsIgnoreCase("RefreshTime")) {
                    try {
                        // Each RefreshTime child, matched in any case, sets visible from its
                        // isVisiable value, so the last one wins; a read error is printed and
                        // leaves the previous value.
                        this.visible = child.getBoolean("isVisiable");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    // ---------------------------------------------------------
    // 是否可见
    // ---------------------------------------------------------
    public final boolean isVisible() { return visible; }

    public static int getRefreshInterval() { return REFRESH_INTERVAL; }

    public static int getRetryInterval() { return RETRY_INTERVAL; }
}
