/*
 * A static registry of InstRelation objects loaded from config/instRelation/instrMsg.xml under the
 * working directory. load turns every direct child of the root, whatever its tag, into one
 * relation. Each relation is built from the mainInst, refInst, currInst and isMainInstDefault
 * attributes plus the text of any FunMain2Ref and FunRef2Main children. It is appended to a list
 * and indexed by mainInst in a map, which getRelation, hasRelation and contains read. Nothing is
 * ever cleared, so the state lasts for the life of the class and a second load appends again.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public final class InstRelationConfig
{
   private static String fileName ="instrMsg.xml";
   private static final String mainInstKey = "mainInst";
   private static final String refInstKey = "refInst";
   private static final String currInstKey = "currInst";
   private static final String mainInstDefaultKey = "isMainInstDefault";
   private static final String funMain2RefKey = "FunMain2Ref";
   private static final String funRef2MainKey = "FunRef2Main";
   /**
    * Keeps every relation in file order, including those whose mainInst repeats.
    */
   private static List relations = new ArrayList();
   /**
    * Maps mainInst to its relation. For a repeated mainInst the later element wins here, while the
    * list keeps both.
    */
   private static HashMap relationsByMain = new HashMap();
   public static void load()
    {
        try
        {
            String str = (new StringBuilder()).append(System.getProperty("user.dir")).append(File.separator).append("config").append(File.separator).append("instRelation").append(File.separator).append("instrMsg.xml").toString();
            XmlElement root = XmlDocument.parseFilePath(str);
            for(int i = 0; i < root.getChildCount(); i++)
            {
                XmlElement xmlnode = root.getChild(i);
                InstRelation instrelation = new InstRelation();
                instrelation.setMainInst(xmlnode.getAttribute("mainInst"));
                instrelation.setRefInst(xmlnode.getAttribute("refInst"));
                instrelation.setCurrInst(xmlnode.getAttribute("currInst"));
                // Only a case-insensitive "true" sets the flag; "yes", "1" or a missing attribute
                // leave it false.
                instrelation.setMainInstDefault("TRUE".equalsIgnoreCase(xmlnode.getAttribute("isMainInstDefault")));
                for(int j = 0; j < xmlnode.getChildCount(); j++)
                {
                    XmlElement xmlnode1 = xmlnode.getChild(j);
                    // Matched case-insensitively. A repeated child overwrites the earlier text,
                    // and other tags are ignored.
                    if(xmlnode1.getTagName().equalsIgnoreCase("FunMain2Ref"))
                        instrelation.setFunMain2Ref(xmlnode1.getText());
                    else
                    if(xmlnode1.getTagName().equalsIgnoreCase("FunRef2Main"))
                        instrelation.setFunRef2Main(xmlnode1.getText());
                }
                relations.add(instrelation);
                relationsByMain.put(instrelation.getMainInst(), instrelation);
            }

        }
        catch(Exception exception)
        {
            // An error stops the loop, so relations read before it stay registered and later ones
            // are lost.
            exception.printStackTrace();
        }
    }
    private static void parseRelations()
       throws IOException, ParserConfigurationException, SAXException
   {
       String path = (new StringBuilder()).append(System.getProperty("user.dir")).append(File.separator).append("config").append(File.separator).append("instRelation").append(File.separator).append("instrMsg.xml").toString();
       XmlElement root = XmlDocument.parseFilePath(path);
       for(int i = 0; i < root.getChildCount(); i++)
       {
           XmlElement xmlnode = root.getChild(i);
           InstRelation instrelation = new InstRelation();
           instrelation.setMainInst(xmlnode.getAttribute("mainInst"));
           instrelation.setRefInst(xmlnode.getAttribute("refInst"));
           instrelation.setCurrInst(xmlnode.getAttribute("currInst"));
           instrelation.setMainInstDefault("TRUE".equalsIgnoreCase(xmlnode.getAttribute("isMainInstDefault")));
           for(int j = 0; j < xmlnode.getChildCount(); j++)
           {
               XmlElement xmlnode1 = xmlnode.getChild(j);
               if(xmlnode1.getTagName().equalsIgnoreCase("FunMain2Ref"))
                   instrelation.setFunMain2Ref(xmlnode1.getText());
               else
               if(xmlnode1.getTagName().equalsIgnoreCase("FunRef2Main"))
                   instrelation.setFunRef2Main(xmlnode1.getText());
           }

           relations.add(instrelation);
           relationsByMain.put(instrelation.getMainInst(), instrelation);
       }

   }
   private static List getRelations()
   {
       return relations;
   }
   public static InstRelation getRelation(String mainInstId)
   {
       // Returns null when no relation has this main id.
       return (InstRelation)relationsByMain.get(mainInstId);
   }
   public static boolean hasRelation(String mainInstId)
   {
       return relationsByMain.containsKey(mainInstId);
   }
   /**
    * Gives the same answer as hasRelation.
    */
   public static boolean contains(String mainInstId) { return hasRelation(mainInstId); }
}
