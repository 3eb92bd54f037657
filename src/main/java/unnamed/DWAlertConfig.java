/*
 * Reads the isShow attribute of a DWAlert element from config/clientconfig.xml into showAlert,
 * which stays true unless the file says otherwise.
 */
package unnamed;

import java.io.File;

public final class DWAlertConfig
{
   private static DWAlertConfig instance;
   private boolean showAlert = true;
   public DWAlertConfig()
   {
   }
   public static DWAlertConfig getInstance()
   {
       if(instance == null)
           instance = new DWAlertConfig();
       return instance;
   }
   public void load()
   {
       String path = (new StringBuilder()).append(System.getProperty("user.dir")).append(File.separator).append("config").append(File.separator).append("clientconfig.xml").toString();
        try
        {
            XmlElement root = XmlDocument.parseFilePath(path);
            for(int i = 0; i < root.getChildCount(); i++)
            {
                XmlElement branch = root.getChild(i);
                // An exception from getBoolean ends the whole loop, so DWAlert elements after a
                // bad one are skipped; otherwise the last one wins.
                if(branch.getTagName().equalsIgnoreCase("DWAlert"))
                    showAlert = branch.getBoolean("isShow");
            }

        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
   }
   public boolean getShowAlert()
   {
       return showAlert;
   }
}
