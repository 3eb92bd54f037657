/*
 * Holds one bank's settings as read by EbankConfig: id, URL, and deposit and withdraw begin and
 * end times, all kept as raw strings without parsing. The id and URL getters are private, so
 * outside code reads the URL only through toString.
 */
package unnamed;

public final class EbankInfo
{
   private String bankId;
   private String url;
   private String depositBeginTime;
   private String depositEndTime;
   private String withdrawBeginTime;
   private String withdrawEndTime;
   public EbankInfo()
   {
   }
   private String getBankId()
   {
       return bankId;
   }
   public void setBankId(String bankId)
   {
       this.bankId = bankId;
   }
   private String getUrl()
   {
       return url;
   }
   public void setUrl(String url)
   {
       this.url = url;
   }
   public String getDepositBeginTime()
   {
       return depositBeginTime;
   }
   public void setDepositBeginTime(String depositBeginTime)
   {
       this.depositBeginTime = depositBeginTime;
   }
   public String getDepositEndTime()
   {
       return depositEndTime;
   }
   public void setDepositEndTime(String depositEndTime)
   {
       this.depositEndTime = depositEndTime;
   }
   public String getWithdrawBeginTime()
   {
       return withdrawBeginTime;
   }
   public void setWithdrawBeginTime(String withdrawBeginTime)
   {
       this.withdrawBeginTime = withdrawBeginTime;
   }
   public String getWithdrawEndTime()
   {
       return withdrawEndTime;
   }
   public void setWithdrawEndTime(String withdrawEndTime)
   {
       this.withdrawEndTime = withdrawEndTime;
   }
   @Override
   public String toString()
   {
       // EbankConfig.getEbankUrl depends on this returning the URL rather than a description.
       return url;
   }
}
