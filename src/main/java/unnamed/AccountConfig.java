/*
 * Keeps two case-insensitive lookups read from its XML section: a per-table column whitelist and
 * named, ordered column lists. parseXml fills both maps and uppercases every id. The query methods
 * uppercase their arguments the same way, so lookups match regardless of case. loadData runs the
 * inherited version check. resetData does nothing and buildXmlBody supplies no text, and the alias
 * methods at the end only delegate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class AccountConfig extends VersionedConfig {

    private static final AccountConfig INSTANCE     = new AccountConfig();
    private static final String        SECTION_NAME = "TCS";
    private static final int           VERSION      = 1;
    private static final String        TABLE_TAG    = "Table";
    private static final String        LIST_TAG     = "List";
    private static final String        COLUMN_TAG   = "Column";
    private static final String        ID_ATTR      = "id";

    /**
     * Maps an uppercased table id to a HashSet of uppercased column ids; a table absent from this
     * map has no whitelist.
     */
    private HashMap tableColumns = new HashMap();
    /**
     * Maps an uppercased list id to an ArrayList of distinct uppercased column ids in document
     * order; only non-empty lists are stored.
     */
    private HashMap listColumns  = new HashMap();

    public static AccountConfig getFilePath() { return INSTANCE; }

    /**
     * Answers true when either argument is null or the table has no whitelist, and otherwise only
     * if the column is listed. Example: after <Table id="orders"><Column id="price"/></Table>,
     * ("Orders","PRICE") is true, ("orders","qty") is false and ("trades","qty") is true.
     */
    public final boolean isAllowed(String table, String column) {
        if (table != null && column != null) {
            String tableKey = table.toUpperCase();
            String columnKey = column.toUpperCase();
            if (!this.tableColumns.containsKey(tableKey)) return true;
            else {
                HashSet columns = (HashSet) this.tableColumns.get(tableKey);
                return columns.contains(columnKey) ? true : false;
            }
        } else return true;
    }

    /**
     * The set is created on first use, so several Table elements with the same id merge into one
     * whitelist, while a Table with no Column children never gets a set and stays unrestricted.
     */
    private void addColumn(String table, String column) {
        String tableKey = table.toUpperCase();
        String columnKey = column.toUpperCase();
        HashSet columns = (HashSet) this.tableColumns.get(tableKey);
        if (columns == null) {
            columns = new HashSet();
            this.tableColumns.put(tableKey, columns);
        }
        columns.add(columnKey);
    }

    public final boolean hasColumnList(String listId) {
        ArrayList columns = this.getColumnList(listId);
        // Empty lists are never stored, so this is true exactly when a List with at least one
        // Column id was parsed for this id.
        return columns != null && !columns.isEmpty() ? true : false;
    }

    public final ArrayList getColumnList(String listId) {
        if (listId == null) return null;
        else {
            String listKey = listId.toUpperCase();
            // Returns the stored list object itself, or null for an unknown id, so a caller's
            // changes to it show up in later lookups.
            return (ArrayList) this.listColumns.get(listKey);
        }
    }

    @Override
    protected final String getModelName() { return SECTION_NAME; }

    @Override
    protected final long getVersion() { return (long) VERSION; }

    // ---------------------------------------------------------
    // 解析 XML（含 Table 白名单与 List 去重列表）
    // ---------------------------------------------------------
    @Override
    protected final void parseXml(XmlElement root) {
        // Only direct children tagged Table or List, in any case, are read; other tags and
        // elements without an id attribute are skipped.
        for (int i = 0; i < root.getChildCount(); i++) {
            XmlElement element = root.getChild(i);
            if (element.getTagName().equalsIgnoreCase(TABLE_TAG)) {
                String id = element.getAttribute(ID_ATTR);
                if (id != null) {
                    for (int j = 0; j < element.getChildCount(); j++) {
                        XmlElement columnElement = element.getChild(j);
                        if (columnElement.getTagName().equalsIgnoreCase(COLUMN_TAG)) {
                            String columnId = columnElement.getAttribute(ID_ATTR);
                            if (columnId != null) {
                                this.addColumn(id, columnId);
                            }
                        }
                    }
                }
            } else if (element.getTagName().equalsIgnoreCase(LIST_TAG)) {
                String id = element.getAttribute(ID_ATTR);
                if (id != null) {
                    String listKey = id.toUpperCase();
                    ArrayList columns = new ArrayList();
                    HashSet seen = new HashSet();
                    for (int j = 0; j < element.getChildCount(); j++) {
                        XmlElement columnElement = element.getChild(j);
                        if (columnElement.getTagName().equalsIgnoreCase(COLUMN_TAG)) {
                            String columnId = columnElement.getAttribute(ID_ATTR);
                            if (columnId != null) {
                                // Uppercasing before the seen check makes duplicates
                                // case-insensitive: Column ids a, B, A give the list [A, B].
                                columnId = columnId.toUpperCase();
                                if (!seen.contains(columnId)) {
                                    columns.add(columnId);
                                    seen.add(columnId);
                                }
                            }
                        }
                    }
                    // A later List with the same id replaces the earlier one, but an empty one
                    // leaves the earlier list in place.
                    if (!columns.isEmpty()) {
                        this.listColumns.put(listKey, columns);
                    }
                }
            }
        }
    }

    @Override
    protected final String buildXmlBody() { return null; }

    @Override
    public final void loadData() {
        try {
            // Any exception from the version check is printed and swallowed, and the maps keep
            // whatever they already hold.
            this.checkVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void resetData() {}

    public static AccountConfig getInstance() { return getFilePath(); }
    public final boolean isColumnShown(String table, String column) { return isAllowed(table, column); }
    public final boolean contains(String listId) { return hasColumnList(listId); }
    public final ArrayList getList(String listId) { return getColumnList(listId); }
}
