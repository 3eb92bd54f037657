/*
 * Keeps per-instrument PMG settings as AccountWatcher objects in a map, guarded by synchronizing
 * on that map. parseXml loads them from the section's XML, buildXmlBody writes them back, and
 * resetData saves them through the inherited save. getPmgLevel uses an instrument's own level when
 * its watcher is enabled. Otherwise it falls back to the global PMG entry in ConfigRegistry. The
 * alias methods at the end all delegate to getPmgLevel or getInstrument.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import jedi.v7.P1.client.frame.bank.banknew.other.util.AccountWatcher;

public final class ConfigManager2 extends VersionedConfig {

    private static final ConfigManager2 INSTANCE        = new ConfigManager2();
    private static final String         INSTRUMENT_ATTR = "instrument";
    private static final String         ACTIVE_ATTR     = "active";
    private static final String         PMG_ATTR        = "PMG";
    private static final int            STATE_MAX   = 1;
    private static final int            STATE_NONE   = 0;
    private static final int            DEFAULT_LEVEL   = 3;

    /**
     * Maps an instrument name to its AccountWatcher; every read and write of the map holds this
     * map's lock.
     */
    private HashMap instruments = new HashMap();

    public static ConfigManager2 getFilePath() { return INSTANCE; }

    // ---------------------------------------------------------
    // 获取合约对应的 PMG 配置
    // ---------------------------------------------------------
    public final AccountWatcher getInstrument(String instrumentName) {
        // An unknown name gets a disabled watcher with level 3, and it is stored, so it is reused
        // next time and later written out by buildXmlBody.
        synchronized (instruments) {
            if (instruments.containsKey(instrumentName)) {
                return (AccountWatcher) instruments.get(instrumentName);
            } else {
                AccountWatcher watcher = new AccountWatcher(instrumentName);
                watcher.setEnabled(false);
                watcher.setCount(DEFAULT_LEVEL);
                instruments.put(watcher.getName(), watcher);
                return watcher;
            }
        }
    }

    // ---------------------------------------------------------
    // 获取合约的 PMG 等级
    // ---------------------------------------------------------
    public final int getPmgLevel(String instrumentName) {
        AccountWatcher watcher = this.getInstrument(instrumentName);
        // Example: an enabled watcher with count 5 gives 5. A disabled watcher gives
        // Integer.MAX_VALUE when the PMG entry's state is 1, and 0 when the entry is missing or
        // has any other state.
        if (watcher != null && watcher.isEnabled()) {
            return watcher.getCount();
        } else {
            ConfigEntry entry = ConfigRegistry.getInstance().getEntry(PMG_ATTR);
            if (entry == null) return STATE_NONE;
            else if (entry.getState() == STATE_NONE) return STATE_NONE;
            else return entry.getState() == STATE_MAX ? Integer.MAX_VALUE : STATE_NONE;
        }
    }

    @Override
    protected final String getModelName() { return PMG_ATTR; }

    /**
     * Evaluates to 1 + 1 = 2.
     */
    @Override
    protected final long getVersion() { return (long) STATE_MAX + STATE_MAX; }

    // ---------------------------------------------------------
    // 解析 XML 值
    // ---------------------------------------------------------
    @Override
    protected final void parseXml(XmlElement root) {
        synchronized (instruments) {
            for (int i = 0; i < root.getChildCount(); i++) {
                try {
                    XmlElement child = root.getChild(i);
                    String instrumentName = child.getAttribute(INSTRUMENT_ATTR);
                    String activeText = child.getAttribute(ACTIVE_ATTR);
                    boolean active = false;
                    // Only an active attribute equal to true, ignoring case and surrounding
                    // spaces, enables the watcher; missing or other text leaves it disabled.
                    if (activeText != null && activeText.trim().equalsIgnoreCase("true")) {
                        active = true;
                    }
                    // If reading the PMG value throws, the catch below skips only this node and
                    // the loop goes on with the next child.
                    int level = child.getInt(PMG_ATTR);
                    AccountWatcher watcher = new AccountWatcher(instrumentName);
                    watcher.setEnabled(active);
                    watcher.setCount(level);
                    // A node whose name is already in the map replaces the earlier watcher,
                    // including one created on demand by getInstrument.
                    this.instruments.put(instrumentName, watcher);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    // ---------------------------------------------------------
    // 构建 XML 文本
    // ---------------------------------------------------------
    @Override
    protected final String buildXmlBody() {
        StringBuffer buffer = new StringBuffer();
        synchronized (instruments) {
            // Each watcher becomes one line; for example, an on-demand default for X gives <node
            // instrument="X" active="false" PMG="3"/> followed by CRLF.
            for (AccountWatcher watcher : (Collection<AccountWatcher>)instruments.values()) {
                buffer.append("<node ");
                buffer.append(INSTRUMENT_ATTR);
                buffer.append("=\"");
                buffer.append(watcher.getName());
                buffer.append("\" ");
                buffer.append(ACTIVE_ATTR);
                buffer.append("=\"");
                buffer.append(watcher.isEnabled());
                buffer.append("\" ");
                buffer.append(PMG_ATTR);
                buffer.append("=\"");
                buffer.append(watcher.getCount());
                buffer.append("\"/>");
                buffer.append("\r\n");
            }
            return buffer.toString();
        }
    }

    @Override
    public final void loadData() {
        try {
            this.checkVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resetting persists the current map through the inherited save instead of clearing it.
     */
    @Override
    public final void resetData() { this.save(); }

    public static ConfigManager2 getInstance() { return getFilePath(); }
    public final int getSymbolValue(String instrumentName) { return getPmgLevel(instrumentName); }
    public final int getDecimalPlaces(String instrumentName) { return getPmgLevel(instrumentName); }
    public final int getScale(String instrumentName) { return getPmgLevel(instrumentName); }
    public final AccountWatcher getPriceMoveGapConfig(String instrumentName) { return getInstrument(instrumentName); }
    public final AccountWatcher getMoveGapConfig(String instrumentName) { return getInstrument(instrumentName); }
}
