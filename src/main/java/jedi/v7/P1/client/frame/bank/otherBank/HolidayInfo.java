/*
 * Wraps one Holidays record with a "month-day" key and the set of currency names it lists. The
 * constructor parses that set from a semicolon-separated string. Callers can then match the record
 * by date and test a currency against it. A static helper separately picks which dialog to open:
 * OB_DorWDialog when BankCommService returns user information for the default account's aeid,
 * otherwise OB_PerterDialog.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import java.util.HashSet;

import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.Holidays;
import jedi.v7.ebank.comm.struct.EbankUserInformation;

import unnamed.BankCommService;

public class HolidayInfo {
  public  Holidays  holidays;
  public  String monthDay;
  public  HashSet currencySet;

  public HolidayInfo(){
  }

  public static void showTransactionDialog(){
      if(hasUserInformation()){
    	  OB_DorWDialog.getInstance().showDialog(); 
      }else {
          OB_PerterDialog.getInstance().showDialog();
      }
  }

  /**
   * Any exception from the lookup counts as no information, so the OB_PerterDialog branch is
   * taken.
   */
  private static boolean hasUserInformation(){
      try {
          EbankUserInformation ebankUserInformation = BankCommService.getUserInformation(CommDataUtil.getDefaultAccountStore().getAeid());
          if(ebankUserInformation==null){
              return false;
          }else{
              return true;
          }
      } catch (Exception ex) {
          ex.printStackTrace();
          return false;
      }
  }


  public HolidayInfo(Holidays holidays){
      currencySet = new HashSet();
      this.holidays=holidays;
      // formatMonthDay(3, 7) gives "3-7", with no zero padding, so callers must build keys the
      // same way.
      this.monthDay=formatMonthDay(this.holidays.getH_Month(),this.holidays.getH_Day()) ;
      String currencys=holidays.getCurrencyNames();
      // A null list becomes empty; split then yields one blank entry, which the loop skips,
      // leaving the set empty.
      if(currencys == null) {
    	  currencys ="";
      } 
      String[] currencyArray = currencys.split(";");
      
      for(int i = 0;i < currencyArray.length; i++) {
    	  // Blank or space-only pieces, as in "A;;B;", are dropped and kept pieces are trimmed.
    	  if (currencyArray[i].trim().length() > 0) {
	    	  currencySet.add(currencyArray[i].trim());
    	  } 
      }
  }

  public  String  getMonthDay() {
      return monthDay;
  }

  public boolean containsCurrency(String name) {
	  // The argument is trimmed to match the trimmed entries; a null name throws
	  // NullPointerException.
	  return  currencySet.contains(name.trim());
  }
  
  public Holidays getHolidays(){
      return   holidays;
  }

  public  static  String formatMonthDay(int month, int day){
      return  String.valueOf(month)+"-"+day;
  }


}
