/*
 * Reads chart display flags from config/clientconfig.xml under the working directory: the
 * isVisiable attribute of a ChartScroll element and the isVisiableMNLineBtn attribute of a
 * ChartTool element, with tags matched case-insensitively. The defaults are true for visible and
 * false for mnLineBtnVisible. They stay in place when the file cannot be parsed or an attribute
 * cannot be read, because each failure is printed and skipped.
 */
package unnamed;

import java.io.File;

public final class ChartConfig
{
   private static ChartConfig instance = new ChartConfig();
   /**
    * Only this file name is held in a field; the directory is always <user.dir>/config.
    */
   private String configFileName="clientconfig.xml";
   private String chartScrollTag = "ChartScroll";
   private String visibleAttr ="isVisiable";
   private boolean visible = true;
   private String chartToolTag="ChartTool";
   private boolean mnLineBtnVisible = false;
   public ChartConfig()
   {
   }
   public static ChartConfig getInstance()
   {
       if(instance == null)
           instance = new ChartConfig();
       return instance;
   }
   public void load()
   {   
       String path = (new StringBuilder()).append(System.getProperty("user.dir")).append(File.separator).append("config").append(File.separator).append(configFileName).toString();
       XmlElement root;
       try
       {
           root = XmlDocument.parseFilePath(path);
       }
       catch(Exception exception)
       {
          root = null;
          exception.printStackTrace();
       }
       // A parse failure leaves both defaults untouched.
       if(root == null)
           return;
       for(int i = 0; i < root.getChildCount(); i++)
       {
           XmlElement branch = root.getChild(i);
           if(branch.getTagName().equalsIgnoreCase(chartScrollTag))
           {
               try
               {
                   // When there are several ChartScroll elements, the last readable one decides.
                   visible = branch.getBoolean(visibleAttr);
               }
               catch(Exception exception1)
               {
                  exception1.printStackTrace();
               }
           }
           if(branch.getTagName().equalsIgnoreCase(chartToolTag))
           {
               try
               {
                  mnLineBtnVisible = branch.getBoolean("isVisiableMNLineBtn");
               }
               catch(Exception exception1)
               {
                  exception1.printStackTrace();
               }
           }
       }

   }
   public boolean getMnLineBtnVisible()
   {
       return mnLineBtnVisible;
   }
   public boolean getVisible()
   {
       return visible;
   }
}
