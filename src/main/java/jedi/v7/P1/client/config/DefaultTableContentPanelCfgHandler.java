/*
 * Saves and restores the layout of each table in a content panel as XML. It records one
 * TableProperty per table name, holding a version and the model indexes of its columns in view
 * order inside CDATA. The constructor collects the panel's non-null tables. Parsing first runs the
 * inherited content panel parse and then fills a static map of TableProperty by table name. Saving
 * writes each collected table using the higher of its stored version and the version in a
 * "Default" sibling file. initContentPanel applies the parsed properties to the tables, but only
 * when the parse has succeeded.
 */
package jedi.v7.P1.client.config;

import com.ximpleware.VTDNav;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import javax.swing.JTable;

import jedi.v7.P1.client.panel.ContentPanel;
import jedi.v7.P1.client.util.JEDIUIUtil;

import unnamed.XmlDocument;
import unnamed.XmlElement;

/**
 * 表格内容面板的用户配置：按表格名保存版本及可视列索引(CDATA格式)
 */
public class DefaultTableContentPanelCfgHandler extends ContentPanelCfgHandler {
    private static final long serialVersionUID = -40954429602381086L;

    public static final String TokenName_TableProperty = "TableProperty";

    public static final String AttrName_VisibleColumns = "visibleColumns";

    public static final String AttrName_TableName = "tableName";
    public static final String AttrName_Vesion = "version";

    public static final String TokenName_Root = "ClientCaptain";
    /**
     * Static, so properties parsed by one handler are shared by all instances; a later entry with
     * the same table name replaces an earlier one.
     */
    protected static HashMap tablePropTable = new HashMap();

    /**
     * Holds the panel's tables gathered at construction; only these are saved and restored.
     */
    protected HashSet tableSet = new HashSet();
    // 配置文件，用于查找默认配置的版本
    private File configFile;

    public DefaultTableContentPanelCfgHandler(ContentPanel contentPanel,File file) {
        super(contentPanel, file);
        configFile = file;
        // Tables must be gathered before any save or restore, because both iterate tableSet.
        addContentPanelTable();
    }

    private void addContentPanelTable() {
        JTable tables[] = getContentPanel().getTables();
        // A panel with no tables leaves tableSet empty, so saving writes only the root element.
        if (tables == null || tables.length <= 0) {
            return;
        }
        for (int i = 0; i < tables.length; i++) {
            if (tables[i] != null) {
                addTableComponent(tables[i]);
            }
        }
    }

    private void addTableComponent(JTable table) {
        tableSet.add(table);
    }

    protected boolean parseTableProperty(VTDNav nav) {
        try {
            // Having no TableProperty elements is not an error; the method still returns true.
            if (nav.toElement(VTDNav.FC, TokenName_TableProperty)) {
                do {
                    int attrIdx = nav.getAttrVal(AttrName_TableName);
                    // A missing tableName attribute stores the property under the empty string.
                    String tableName = "";

                    if (attrIdx >= 0) {
                        tableName = nav.toString(attrIdx).trim();
                    }
                    TableProperty property = new TableProperty();
                    attrIdx = nav.getAttrVal(AttrName_Vesion);
                    // The version attribute is parsed as an integer, and a non-numeric value makes
                    // the whole parse return false.
                    property.setVersion(Integer.parseInt(nav.toString(attrIdx).trim()));
                    if (nav.toElement(VTDNav.FC, AttrName_VisibleColumns)) {
                        String text = null;
                        int idx = nav.getText();
                        if (idx >= 0) {
                            text = nav.toString(idx);
                        }
                        if (text != null && text.trim().length() > 0) {
                            // The CDATA text is a comma list of model column indexes, so "2, 0,1"
                            // becomes {2,0,1}; blank text leaves visible columns unset.
                            String strs[] = text.split(",");
                            int visibleColumns[] = new int[strs.length];
                            for (int i = 0; i < strs.length; i++) {
                                visibleColumns[i] = Integer.parseInt(strs[i].trim());
                            }
                            property.setVisibleColumns(visibleColumns);
                        }
                        // Steps back from visibleColumns to TableProperty so the sibling search
                        // below stays at the right level.
                        nav.toElement(VTDNav.PARENT);
                    }
                    tablePropTable.put(tableName, property);
                } while (nav.toElement(VTDNav.NS, TokenName_TableProperty));
                // Returns the cursor to the parent that parseUserSetting was given.
                nav.toElement(VTDNav.PARENT);
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected boolean parseUserSetting(VTDNav nav) {
        // Both parses must succeed; if the inherited parse fails, the table properties are not
        // read at all.
        if (super.parseUserSetting(nav) && parseTableProperty(nav)) {
            return true;
        } else {
            return false;
        }
    }

    public TableProperty getTablePropery(String key) {
        return (TableProperty) tablePropTable.get(key);
    }

    public String saveTableInfoToString(JTable table) {
        StringBuffer content = new StringBuffer();
        // A null table produces an empty string, so it adds nothing to the saved document.
        if(table==null)
        {
            return content.toString();
        }
        String panelName = table.getName();
        int version = 1;
        try
        {
            TableProperty property = getTablePropery(panelName);
            if(property!=null) {
                version = property.getVersion();
            }
            // The saved version is raised to the default file's version when that is higher;
            // stored 1 and default 4 writes 4.
            version = getDefaultVersion()>version?getDefaultVersion():version;
        }
        catch(Exception e)
        {
        }
        
        content.append("<" + TokenName_TableProperty + " " + AttrName_TableName + "=\"" +
                panelName + "\" "+AttrName_Vesion+"=\""+version+"\">");
        content.append("\r\n");
        
        content.append("<" + AttrName_VisibleColumns + ">");
        content.append("<![CDATA["); // use CDATA tag instead.
        int columnCount = table.getColumnCount();
        boolean existsColumn = false;
        for (int i = 0; i < columnCount; i++) {
            existsColumn = true;
            // Columns are listed in their current view order, converted to model indexes, so a
            // table moved to show model columns 2,0,1 saves "2,0,1".
            int modelIdx = table.convertColumnIndexToModel(i);
            content.append(modelIdx + ",");
        }
        // Removes the trailing comma; with zero columns nothing was appended, so nothing is
        // removed.
        if (existsColumn) {
            content.deleteCharAt(content.length() - 1);
        }
        content.append("]]>");
        content.append("</" + AttrName_VisibleColumns + ">");
        content.append("\r\n");
        content.append("</" + TokenName_TableProperty + ">");
        content.append("\r\n");
        return content.toString();
    }
    private static String getDefaultFile(String filePath)
    {
        int i = filePath.lastIndexOf("_");
        StringBuffer s = new StringBuffer();
        s.append("Default");
        s.append(filePath.substring(i+1));
        return s.toString();
    }
    private static String getNewFileName(String filePath)
    {
        String[] filePaths = filePath.split("\\\\");
        filePath = filePath.replace(filePaths[filePaths.length-1],getDefaultFile(filePath));
        return filePath;
    }
    public int getDefaultVersion()
    {
        int version = 1;
        try
        {
            String filePath = getNewFileName(configFile.getPath());
            XmlElement root = XmlDocument.parseFilePath(filePath);
            for(int i=0;i<root.getChildCount();i++)
             {
                 XmlElement e = root.getChild(i);
                 if(e.getTagName().equalsIgnoreCase("TableProperty"))
                 {
                     // Each TableProperty child overwrites the result, so the last one in the
                     // default file sets the version used for every table.
                     version = e.getInt("version");
                 }
             }
        }
        catch(Exception e ){
            // A missing or unreadable default file gives version 1.
            version = 1;
        }
        return version;
    }
    @Override
    public String getUserSettingInfo() {
        StringBuffer content = new StringBuffer();
        content.append("<" + TokenName_Root + ">");
        content.append("\r\n");
        // Tables are written in HashSet iteration order, which need not match the panel's table
        // order.
        Iterator iter = tableSet.iterator();
        while (iter.hasNext()) {
            Object o = iter.next();
            if (o instanceof JTable) {
                JTable table = (JTable) o;
                content.append(saveTableInfoToString(table));
            }
        }
        content.append("</" + TokenName_Root + ">");
        content.append("\r\n");
        // Trimming drops the final line break after the closing root tag.
        return content.toString().trim();
    }

    @Override
    public boolean initContentPanel() {
        if (isParseUserSettingSucceed()) {
            Iterator iter = tableSet.iterator();
            while (iter.hasNext()) {
                Object o = iter.next();
                if (o instanceof JTable) {

                    JTable table = (JTable) o;
                    // A table with no saved entry gets a null property, which is passed to
                    // setTableStatus as is.
                    TableProperty property = getTablePropery(table.getName());
                    JEDIUIUtil.setTableStatus(property,table);
                }
            }
            return true;
        } else {
            return false;
        }
    }
}
