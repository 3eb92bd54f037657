/*
 * Saves and restores which content panel a frame panel was showing, along with a version number
 * for that panel. parseUserSetting walks the CurrentContentPanel elements under the VTD cursor,
 * keeps the last panel ID and stores each ID's version in a map shared by all instances. On save,
 * getUserSettingInfo writes the current panel with the higher of its stored version and the
 * version in a "Default" file next to the config file. initFramePanel then switches the frame to
 * the parsed panel ID, but only after the inherited parse has succeeded.
 */
package jedi.v7.P1.client.config;

import com.ximpleware.VTDNav;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jedi.v7.P1.client.panel.ContentPanelInfo;
import jedi.v7.P1.client.panel.FramePanel;

import unnamed.XmlDocument;
import unnamed.XmlElement;

/**
 * 框架面板的用户配置：保存当前内容面板的ID及其版本
 */

public class DefaultFramePanelCfgHandler extends AbstractUserSettingHandler {
    private static final long serialVersionUID = -3261684900160195975L;

    public static final String TokenName_Root = "FramePanel";
    public static final String AttrName_PanelID = "panelID";

    public static final String Version = "version";

    public static final String TokenName_CurrentContentPanel = "CurrentContentPanel";

    private FramePanel framePanel;

    private String currentPanelID;
    /**
     * Static, so versions parsed by any handler instance are visible to every other one, keyed by
     * trimmed panel ID.
     */
    private static Map versionMap = new HashMap();

    /**
     * Static and written only during parsing; a missing version attribute resets it to 1.
     */
    private static int version = 1;
    /**
     * Kept so getDefaultVersion can work out the path of the matching "Default" file.
     */
    private File configFile;

    public DefaultFramePanelCfgHandler(FramePanel panel,File file) {
        super(file);
        framePanel = panel;
        configFile = file;
    }

    public FramePanel getFramePanel() {
        return framePanel;
    }

    public String getCurrentPanelID() {
        return currentPanelID;
    }

    @Override
    protected boolean parseUserSetting(VTDNav nav) {
        try {
            // The cursor must be on the parent of the CurrentContentPanel elements; with no such
            // child the parse reports failure.
            if (!nav.toElement(VTDNav.FC, TokenName_CurrentContentPanel)) {
                return false;
            }
            do {
                int attrIdx = nav.getAttrVal(AttrName_PanelID);
                if (attrIdx >= 0) {
                    // Trimming strips the space that getCurrentContentPanelInfo writes after the
                    // ID inside the quotes, so saved and parsed IDs match.
                    currentPanelID = nav.toString(attrIdx).trim();
                    attrIdx = nav.getAttrVal(Version);
                    if (attrIdx >= 0) {
                        // A version that is not a number throws, and the catch below turns that
                        // into a failed parse.
                        version = Integer.parseInt(nav.toString(attrIdx));
                    } else {
                        version = 1;
                    }
                    // When several elements are present, currentPanelID ends as the last one's ID,
                    // while every ID keeps its own version in the map.
                    versionMap.put(currentPanelID, version);
                }
            }  while (nav.toElement(VTDNav.NS, TokenName_CurrentContentPanel));
            // Returns the cursor to the parent so the caller's navigation continues from where it
            // began.
            nav.toElement(VTDNav.PARENT);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public String getUserSettingInfo() {
        StringBuffer content = new StringBuffer();
        // For example, a frame key "Main" produces "<FramePanel panelID="Main">" followed by the
        // current panel element and the closing tag.
        content.append("<" + TokenName_Root + " " + AttrName_PanelID + "=\"" + framePanel.getFrameKey() + "\">\r\n");
        content.append(getCurrentContentPanelInfo());
        content.append("</" + TokenName_Root + ">\r\n");
        return content.toString();
    }

    protected String getCurrentContentPanelInfo() {
        StringBuffer content = new StringBuffer();
        ContentPanelInfo contentPanelInfo = framePanel.getCurrentContentPanelInfo();
        int version = 1;
        try {
            version = getVersion(contentPanelInfo.getPanelID());
            // The saved version never drops below the default file's version; a stored 2 with a
            // default of 3 is written as 3.
            version = getDefaultVersion()>version?getDefaultVersion():version;
        } catch (Exception e) {
        }

        // With no current content panel only the empty FramePanel wrapper is written, and the
        // exception caught above leaves the version at 1.
        if (contentPanelInfo != null) {
            content.append("<" + TokenName_CurrentContentPanel + " " +
                    AttrName_PanelID + "=\"" + contentPanelInfo.getPanelID() + " \" " + Version + "=\"" + version + "\">\r\n");
            content.append("</" + TokenName_CurrentContentPanel + ">\r\n");
        }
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
                 if(e.getTagName().equalsIgnoreCase("CurrentContentPanel"))
                 {
                     // Each matching child overwrites the result, so the last CurrentContentPanel
                     // in the default file decides it.
                     version = e.getInt("version");
                 }
             }
        }
        catch(Exception e ){
            // A missing or unreadable default file, or a bad version, gives 1.
            version = 1;
        }
        return version;
    }
    public int getVersion(String id)
    {
        if(versionMap==null)
        {
            return 1;
        }
        // IDs never parsed get version 1.
        if (versionMap.containsKey(id))
            return (Integer)versionMap.get(id);
        else
            return 1;
    }
    
    public boolean initFramePanel() {
        try {
            if (!isParseUserSettingSucceed()) {
                return false;
            }
            framePanel.changeCurentContentPanel(getCurrentPanelID());
            return true;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
