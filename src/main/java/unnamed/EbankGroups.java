/*
 * Maps group-name prefixes to URLs for one EbankAction id and resolves a name by case-insensitive
 * prefix match.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class EbankGroups
{
   private String groupId;
   private HashMap groups;
   public EbankGroups()
   {
       groups = new HashMap();
   }
   private String getGroupId()
   {
       return groupId;
   }
   public void setGroupId(String groupId)
   {
       this.groupId = groupId;
   }
   public void putGroup(String group, String url)
   {
       synchronized(groups)
       {
           groups.put(group, url);
       }
   }
   private boolean isGroupsEmpty()
   {
       return groups.isEmpty();
   }
   public String lookupGroup(String group)
   {
       if(!groups.isEmpty())
       {
          Set key=groups.keySet();
          Iterator iterator =key.iterator();
          while(iterator.hasNext())
          {
              String key1=(String) iterator.next();
              // Keys are tried in HashMap order and the first prefix wins. With keys "AB" and
              // "ABC", "abcd" may return either URL, so overlapping prefixes give no fixed result;
              // no match, or no groups, gives null.
              if(group.toUpperCase().startsWith(key1.toUpperCase()))
                  return (String)groups.get(key1);
          }

       }
       return null;
   }
}
