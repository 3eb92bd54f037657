/*
 * Reads config/bank/bank.xml under the working directory and keeps one EbankInfo per Ebank
 * element, keyed by its id attribute. The url attribute of each Ebank is stored, and its desposit
 * and withdraw children, matched case-insensitively, supply begin and end time strings. getEbank
 * returns the stored object, and getEbankUrl returns its URL through EbankInfo.toString; both give
 * null for unknown ids. Loading twice adds to the same map.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;

public final class EbankConfig
{
   /**
    * Created eagerly when the class loads.
    */
   private static EbankConfig instance = new EbankConfig();
   private String bankFileName;
   private HashMap ebanks;
   public EbankConfig()
   {
       bankFileName = "bank.xml";
       ebanks = new HashMap();
   }
   public static EbankConfig getInstance()
   {
       if(instance == null)
           instance = new EbankConfig();
       return instance;
   }
   public void load()
   {
       String filePath = (new StringBuilder()).append(System.getProperty("user.dir")).append(File.separator).append("config").append(File.separator).append("bank").append(File.separator).append(bankFileName).toString();
       XmlElement root;
       try
       {
           root = XmlDocument.parseFilePath(filePath);
       }
       catch(Exception exception)
       {
           root = null;
           exception.printStackTrace();
       }
       // An unreadable file leaves the map as it was, so lookups return null.
       if(root == null)
           return;
       for(int k = 0; k < root.getChildCount(); k++)
       {
           XmlElement child = root.getChild(k);
           if(child.getTagName().equalsIgnoreCase("Ebank"))
           {
               EbankInfo ebankInfo = new EbankInfo();
               // This try wraps a single Ebank, so a failure prints and skips only that bank,
               // which is then not put into the map.
               try
               {
                   String bankId = child.getAttribute("id");
                   String url = child.getAttribute("url");
                   ebankInfo.setBankId(bankId);
                   ebankInfo.setUrl(url);
                   for(int i1 = 0; i1 < child.getChildCount(); i1++)
                   {
                       XmlElement item = child.getChild(i1);
                       // Repeated desposit or withdraw children overwrite one another, so the last
                       // one's times are kept.
                       if(item.getTagName().equalsIgnoreCase("desposit"))
                       {
                           String depositBeginTime = item.getAttribute("beginTime");
                           String depositEndTime = item.getAttribute("endTime");
                           ebankInfo.setDepositBeginTime(depositBeginTime);
                           ebankInfo.setDepositEndTime(depositEndTime);
                       }
                       if(item.getTagName().equalsIgnoreCase("withdraw"))
                       {
                           String withdrawBeginTime = item.getAttribute("beginTime");
                           String withdrawEndTime = item.getAttribute("endTime");
                           ebankInfo.setWithdrawBeginTime(withdrawBeginTime);
                           ebankInfo.setWithdrawEndTime(withdrawEndTime);
                       }
                   }

                   // A later Ebank with the same id replaces the earlier entry.
                   ebanks.put(bankId, ebankInfo);
               }
               catch(Exception exception1)
               {
                   exception1.printStackTrace();
               }
           }
       }

   }
   public EbankInfo getEbank(String bankID)
   {
       if(ebanks.containsKey(bankID))
           return (EbankInfo)ebanks.get(bankID);            
       else
           return null;
   }
   public String getEbankUrl(String bankID)
   {
       if(ebanks.containsKey(bankID))
       {
           EbankInfo ebankinfo = (EbankInfo)ebanks.get(bankID);
           // EbankInfo.toString returns its url field, so this yields the url attribute read in
           // load.
           return ebankinfo.toString();
       } else
       {
           return null;
       }
   }
}
