/*
 * Mutable flag for whether the sign-up bank list is shown; it defaults to false.
 */
package unnamed;

public final class SignUpSetting
{
   private boolean showBankList;
   public boolean getShowBankList()
   {
       return showBankList;
   }
   public void setShowBankList(boolean showBankList)
   {
       this.showBankList = showBankList;
   }
}
