/*
 * Holds the list of versioned config sections and a map from name to ConfigEntry read from
 * config/model/config.xml under the working directory. init loads the entries first and then runs
 * each section's loadData. refreshSections later calls resetData on every registered section.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 基础配置管理器
 */
public final class ConfigRegistry {

    private static final ConfigRegistry INSTANCE = new ConfigRegistry();

    /**
     * Holds the registered sections in the order init adds them, and refreshSections visits them
     * in that order.
     */
    private ArrayList sections = new ArrayList();
    private HashMap   entries  = new HashMap();

    public static ConfigRegistry getInstance() { return INSTANCE; }

    public final ConfigEntry getEntry(String name) {
        return (ConfigEntry) entries.get(name);
    }

    // ---------------------------------------------------------
    // 初始化配置入口
    // ---------------------------------------------------------
    public final void init() {
        // init appends to the list each time it runs, so it must be called once; a second call
        // would register, and later reset, both sections twice.
        sections.add(ConfigManager2.getFilePath());
        sections.add(AccountConfig.getFilePath());
        this.loadEntries();

        for (Object section : sections) {
            VersionedConfig config = (VersionedConfig) section;
            config.loadData();
        }
    }

    // ---------------------------------------------------------
    // 刷新所有配置分区
    // ---------------------------------------------------------
    public final void refreshSections() {
        for (Object section : this.sections) {
            VersionedConfig config = (VersionedConfig) section;
            config.resetData();
        }
    }

    // ---------------------------------------------------------
    // 加载配置条目（解析 config.xml 中的 name/state 属性）
    // ---------------------------------------------------------
    private void loadEntries() {
        try {
            String path = getConfigPath();
            // If the file cannot be parsed, the outer catch prints the error and the map stays
            // empty, so getEntry returns null for every name.
            XmlElement root = XmlDocument.parseFilePath(path);

            for (int i = 0; i < root.getChildCount(); i++) {
                try {
                    XmlElement child = root.getChild(i);
                    String name = child.getAttribute("name");
                    int state = child.getInt("state");
                    ConfigEntry entry = new ConfigEntry(name, state);
                    // The inner catch skips a bad node, and a repeated name overwrites the earlier
                    // entry.
                    this.entries.put(entry.getName(), entry);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ---------------------------------------------------------
    // 获取 config.xml 的绝对路径
    // ---------------------------------------------------------
    private static String getConfigPath() {
        // With user.dir set to /app on a Unix system, this yields /app/config/model/config.xml.
        StringBuilder path = new StringBuilder();
        path.append(System.getProperty("user.dir"));
        path.append(File.separator);
        path.append("config");
        path.append(File.separator);
        path.append("model");
        path.append(File.separator);
        path.append("config.xml");
        return path.toString();
    }
}
