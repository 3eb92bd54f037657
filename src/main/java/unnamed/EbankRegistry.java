/*
 * Reads EbankAction elements from config/bank/bank.xml under the working directory and turns each
 * into an EbankGroups keyed by its id attribute. Each is filled from the name and ebank attributes
 * of its Group children. getGroupUrl first matches the bank code exactly against those ids, then
 * passes the group name to EbankGroups.lookupGroup for a case-insensitive prefix match.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

public final class EbankRegistry
{
   private static EbankRegistry instance;
   private static String defaultBankCode = "G1608";
   private HashMap ebanks;

   public EbankRegistry()
   {
       ebanks = new HashMap();
   }
   public static EbankRegistry getInstance()
   {
       if(instance == null)
           instance = new EbankRegistry();
       return instance;
   }
   public void load()
   {
       String path = (new StringBuilder()).append(System.getProperty("user.dir")).append(File.separator).append("config").append(File.separator).append("bank").append(File.separator).append("bank.xml").toString();
       try
       {
           XmlElement root = XmlDocument.parseFilePath(path);
           for(int i = 0; i < root.getChildCount(); i++)
           {
               XmlElement xmlnode = root.getChild(i);
               if(xmlnode.getTagName().equalsIgnoreCase("EbankAction"))
               {
                   String strGroupId = xmlnode.getAttribute("id");
                   EbankGroups ebankGroups = new EbankGroups();
                   ebankGroups.setGroupId(strGroupId);
                   for(int j = 0; j < xmlnode.getChildCount(); j++)
                   {
                       XmlElement xmlnode1 = xmlnode.getChild(j);
                       if(xmlnode1.getTagName().equalsIgnoreCase("Group"))
                       {
                           String strGroupName = xmlnode1.getAttribute("name");
                           String str2 = xmlnode1.getAttribute("ebank");
                           ebankGroups.putGroup(strGroupName, str2);
                       }
                   }

                   // A repeated id replaces the earlier groups, and loading again adds to the same
                   // map.
                   ebanks.put(strGroupId, ebankGroups);
               }
           }

       }
       catch(Exception exception)
       {
           // A failure anywhere ends the load, but the EbankAction entries already stored are
           // kept.
           exception.printStackTrace();
       }
   }
   /**
    * True when load found no EbankAction, failed before storing one, or was never called.
    */
   public boolean isEmpty()
   {
       return ebanks.isEmpty();
   }
   public String  getGroupUrl(String bankCode, String groupName)
   {
       if(ebanks.containsKey(bankCode))
       {
           EbankGroups groups = (EbankGroups)ebanks.get(bankCode);
           return groups.lookupGroup(groupName);
       } else
       {
           return null;
       }
   }
}
