/*
 * Loads bank rules from config/bank/bankconfig/config.xml under the working directory into
 * in-memory sets and maps, then answers allow, show and URL queries from them. load calls
 * parseFile, which walks each direct child of the root once. Account and certificate lists are
 * handled inline, and each child is also offered to parseBankSigns, parseCib and parseOtherInfo,
 * which ignore tags that are not theirs. The query methods treat an empty collection as "nothing
 * configured" and fall back to defaults, so they still answer when load was never called or
 * failed. Collections are never cleared, so a second load merges into the first.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public final class  BankConfig
{
   /**
    * Created lazily by getInstance; the constructor is public, so separately built instances hold
    * their own data.
    */
   private static BankConfig instance;
   /**
    * Account type strings exactly as split from the config text; when empty, every type is
    * allowed.
    */
   private Set acctTypes;
   /**
    * Maps the trimmed name attribute of each Item to the Set of Integer certificate types listed
    * for it.
    */
   private Map itemCertTypes;
   /**
    * Integer certificate types that apply to any bank whose own set does not match.
    */
   private Set defaultCertTypes;
   /**
    * Maps the upper-cased bankID of each BankSign element to its url attribute.
    */
   private Map bankSignUrls;
   private Map signUpSettings;
   /**
    * Maps each OtherInfoItem id to its Boolean autoInput flag.
    */
   private Map autoInputs;
   /**
    * True only after parseFile has returned without throwing.
    */
   private boolean loaded;

   public BankConfig()
   {
       acctTypes = new HashSet();
       itemCertTypes = new HashMap();
       defaultCertTypes = new HashSet();
       bankSignUrls = new HashMap();
       signUpSettings = new HashMap();
       autoInputs = new HashMap();
       loaded = false;
   }
   public static BankConfig getInstance()
   {
       if(instance == null)
           instance = new BankConfig();
       return instance;
   }
   public void load()
     {
         // Resolves to <user.dir>/config/bank/bankconfig/config.xml, so the result depends on the
         // directory the process was started from.
         String path = (new StringBuilder()).append(System.getProperty("user.dir")).append(File.separator).append("config").append(File.separator).append("bank").append(File.separator).append("bankconfig").append(File.separator).append("config.xml").toString();
         try
         {
             parseFile(path);
             loaded = true;
         }
         catch(Exception exception)
         {
             // Any parse failure lands here and leaves loaded unchanged; entries added before the
             // failure stay in the collections.
             System.out.println("BankConfig.xml is not found.");
         }
     }
     private void parseFile(String path)
         throws IOException, ParserConfigurationException, SAXException
     {
         XmlElement root = XmlDocument.parseFilePath(path);
         // Each child is tested against every section in turn, so a child is handled by whichever
         // checks match its tag.
         for(int i = 0; i < root.getChildCount(); i++)
         {
             XmlElement xmlnode = root.getChild(i);
             // This match is case-sensitive, unlike the equalsIgnoreCase checks used for the
             // nested tags.
             if(xmlnode.getTagName().equals("BankAcctTypeList"))
             {
                 String strData = xmlnode.getText();
                 // The pieces are not trimmed, so the text "A, B" stores "A" and " B", and
                 // isAcctTypeAllowed("B") then fails.
                 String strArry[] = strData.split(",");
                  String arr=null;
                  String arr2[]=strArry;
                  for(int i1 = 0, j1 = arr2.length; i1 < j1; i1++)
                  {
                      arr = arr2[i1];
                      acctTypes.add(arr);
                  }

             }
             if(xmlnode.getTagName().equals("BankCertTypeList"))
             {
                 for(int j = 0; j < xmlnode.getChildCount(); j++)
                 {
                     XmlElement xmlnode1 = xmlnode.getChild(j);
                     if(xmlnode1.getTagName().equalsIgnoreCase("Default"))
                     {
                         String s2 = xmlnode1.getText();
                         String s3[] = s2.split(",");
                         for(int i1 = 0; i1 < s3.length; i1++)
                             try
                             {
                                 // Each entry is trimmed and parsed. For "1, 2,x", 1 and 2 are
                                 // added and a NumberFormatException for "x" is printed without
                                 // stopping the loop.
                                 defaultCertTypes.add(Integer.parseInt(s3[i1].trim()));
                             }
                             catch(Exception exception1)
                             {
                                 exception1.printStackTrace();
                             }

                     }
                     if(xmlnode1.getTagName().equalsIgnoreCase("Item"))
                     {
                         // The trimmed name becomes the itemCertTypes key, which isCertTypeAllowed
                         // compares to the caller's bank code exactly.
                         String s4 = xmlnode1.getAttribute("name");
                         s4 = s4.trim();
                         String s5 = xmlnode1.getText();
                         String s6[] = s5.split(",");
                         Set set = new HashSet();
                         for(int k1 = 0; k1 < s6.length; k1++)
                             try
                             {
                                 set.add(Integer.parseInt(s6[k1].trim()));
                             }
                             catch(Exception exception2)
                             {
                                 exception2.printStackTrace();
                             }

                         // A later Item with the same name replaces the earlier set rather than
                         // merging with it.
                         itemCertTypes.put(s4, set);
                     }
                 }

             }
             // Each helper returns at once unless the child carries its own tag, so all three can
             // safely be called on every child.
             parseBankSigns(xmlnode);
             parseCib(xmlnode);
             parseOtherInfo(xmlnode);
         }

     }
     private void parseOtherInfo(XmlElement xmlnode)
     {
         if(!xmlnode.getTagName().equalsIgnoreCase("OtherInfo"))
             return ;
         for(int i = 0; i < xmlnode.getChildCount(); i++)
         {
             XmlElement xmlnode1 = xmlnode.getChild(i);
             if(xmlnode1.getTagName().equalsIgnoreCase("OtherInfoItem"))
             {
                 String strTypeId = xmlnode1.getAttribute("id");
                 boolean flag;
                 try
                 {
                     // A missing or unparsable autoInput attribute is swallowed and stored as
                     // false.
                     flag = xmlnode1.getBoolean("autoInput");
                 }
                 catch(Exception exception)
                 {
                     flag = false;
                 }
                 // A later item with the same id overwrites the earlier one.
                 autoInputs.put(strTypeId, Boolean.valueOf(flag));
             }
         }

     }
     public boolean isAutoInput(String typeid)
     {
         // Unknown ids give false, and so does every id when no OtherInfo section was loaded.
         if(autoInputs.containsKey(typeid))
         {
             Boolean boolean1 = (Boolean)autoInputs.get(typeid);
             return boolean1.booleanValue();
         } else
         {
             return false;
         }
     }
     public boolean getLoaded()
     {
         return loaded;
     }
     /**
      * Only the flag changes; the loaded collections are left as they are.
      */
     public void setLoaded(boolean loaded)
     {
         this.loaded = loaded;
     }
     private void parseCib(XmlElement root)
     {
         if(!root.getTagName().equalsIgnoreCase("CIB"))
             return;
         for(int j = 0; j < root.getChildCount(); j++)
         {
             XmlElement xmlnode1 = root.getChild(j);
             if(xmlnode1.getTagName().equalsIgnoreCase("SignUp"))
             {
                 // Defaults to true, so a SignUp element without a readable isShowBankList still
                 // shows the bank list; the failure is printed.
                 boolean flag2 = true;
                 try
                 {
                     flag2 = xmlnode1.getBoolean("isShowBankList");
                 }
                 catch(Exception exception)
                 {
                     exception.printStackTrace();
                 }
                 SignUpSetting signupsetting1 = new SignUpSetting();
                 signupsetting1.setShowBankList(flag2);
                 // Stored under the fixed key "CIB" whatever the element holds, so when there are
                 // several SignUp children the last one wins.
                 signUpSettings.put("CIB", signupsetting1);
             }
         }

     }
     private void parseCertTypes(XmlElement root)
     {
         if(root.getTagName().equals("BankCertTypeList"))
         {
             for(int i = 0; i < root.getChildCount(); i++)
             {
                 XmlElement xmlnode = root.getChild(i);
                 if(xmlnode.getTagName().equalsIgnoreCase("Default"))
                 {
                     String strData = xmlnode.getText();
                     String strArry[] = strData.split(",");
                     for(int i1 = 0; i1 < strArry.length; i1++)
                         try
                         {
                             defaultCertTypes.add(Integer.parseInt(strArry[i1].trim()));
                         }
                         catch(Exception exception1)
                         {
                             exception1.printStackTrace();
                         }

                 }
                 if(xmlnode.getTagName().equalsIgnoreCase("Item"))
                 {
                     String str2 = xmlnode.getAttribute("name");
                     str2 = str2.trim();
                     String str3 = xmlnode.getText();
                     String strArry2[] = str3.split(",");
                     Set set = new HashSet();
                     for(int j1 = 0; j1 < strArry2.length; j1++)
                         try
                         {
                             set.add(Integer.parseInt(strArry2[j1].trim()));
                         }
                         catch(Exception exception2)
                         {
                             exception2.printStackTrace();
                         }

                     itemCertTypes.put(str2, set);
                 }
             }

         }
     }
     private void parseBankSigns(XmlElement root)
     {
         // This section is a direct child of the root tagged BankConfig, matched case-sensitively,
         // and its BankSign children carry the URLs.
         if(!root.getTagName().equals("BankConfig"))
             return; 
         for(int i = 0; i < root.getChildCount(); i++)
         {
             XmlElement xmlnode = root.getChild(i);
             if(xmlnode.getTagName().equals("BankSign"))
             {
                 String bankID = xmlnode.getAttribute("bankID");
                 // Keys are upper-cased here, but getBankUrl does not upper-case its argument, so
                 // callers must pass upper-case codes: "ccb" in the file is found by "CCB", not by
                 // "ccb".
                 bankID = bankID.toUpperCase();
                 String str2 = xmlnode.getAttribute("url");

                 bankSignUrls.put(bankID, str2);
             }
         }

     }
     private void parseAcctTypes(XmlElement root)
     {
         if(root.getTagName().equals("BankAcctTypeList"))
         {
             String s = root.getText();
             String s1[] = s.split(",");
             String s2 = null;
             String as[] = s1;
             for(int i = 0, l = as.length; i < l; i++)
             {
                 s2 = as[i];
                 acctTypes.add(s2);
             }

         }
     }
     public boolean isAcctTypeAllowed(String acctType)
     {
         // With no BankAcctTypeList loaded, every type passes; once any type is listed, only exact
         // matches do.
         if(acctTypes.isEmpty())
             return true;
         if(acctTypes.contains(acctType))
             return true;

         return false;
     }
     public boolean isCertTypeAllowed(String bankCode, int certType)
     {
         // Decision order, shown with itemCertTypes {"CCB": {1, 2}} and defaultCertTypes {3}:
         // ("CCB", 1) passes through the bank's own set, ("CCB", 3) and ("HXB", 3) pass through
         // the defaults, and ("CCB", 4) fails.
         if(itemCertTypes.isEmpty() && defaultCertTypes.isEmpty())
             return true;
         if(itemCertTypes.containsKey(bankCode))
         {
            Set set = (Set)this.itemCertTypes.get(bankCode);
             if(set.contains(Integer.valueOf(certType)))
                 return true;
         }
         // With bank-specific sets but no defaults, any type not matched above still passes, so a
         // bank's set only widens the defaults and never narrows them.
         if(defaultCertTypes.isEmpty())
             return true;
         if(defaultCertTypes.contains(Integer.valueOf(certType)))
             return true;
         return false;
     }
     public String getBankUrl(String bankCode)
     {
         // null means no BankSign was loaded at all, while "" below means others were loaded but
         // not this code, so callers can tell the two cases apart.
         if(bankSignUrls.isEmpty())
             return null;
         if(bankSignUrls.containsKey(bankCode))
             return (String)bankSignUrls.get(bankCode);
         else
             return "";
     }
     public boolean isBankListShown(String bankCode)
     {
         // parseCib only ever writes the "CIB" key, so every other code reaches the default of
         // true.
         if(signUpSettings.isEmpty())
             return true;
         if(signUpSettings.containsKey(bankCode))
         {
             SignUpSetting signupsetting = (SignUpSetting)signUpSettings.get(bankCode);
             return signupsetting.getShowBankList();
         }
         else
         {
             return true;
         }
     }

}
