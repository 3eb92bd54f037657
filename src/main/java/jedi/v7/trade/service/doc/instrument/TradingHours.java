/*
 * Parses an instrument's "HH:mm-HH:mm;..." market intervals into parallel open and close arrays of
 * milliseconds since midnight. isTradingTime checks the current local time against them, and an
 * interval whose open time is later than its close time wraps past midnight. Static helpers
 * convert a bank response between XML and BankResponseInfo: parsing uses VTD-XML navigation and
 * writing uses XmlElement.
 */
package jedi.v7.trade.service.doc.instrument;

import com.ximpleware.VTDGen;
import com.ximpleware.VTDNav;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jedi.v7.bankserver.comm.struct.BankResponse;
import jedi.v7.comm.datastruct.DB.Instrument;

import unnamed.BankResponseInfo;
import unnamed.XmlElement;

public class TradingHours {
	private String struct;
	/**
	 * openTimes[k] and closeTimes[k] form one interval. Null arrays mean no schedule is
	 * configured.
	 */
	private long[] openTimes;
	private long[] closeTimes;
	
	TradingHours(Instrument ii){
	    ii.getInstrument();
	    String str=ii.getMarketOpenTimeInterval();
	    // A blank or missing schedule leaves both arrays null, which isTradingTime treats as
	    // always open.
	    if ((str == null) || (str.trim().length() == 0)) {
	      this.openTimes = null;
	      this.closeTimes = null;
	      return;
	    }
	    str = str.trim();
	    // split drops trailing empty pieces, so ";" yields zero pieces and takes the no-schedule
	    // branch.
	    String[] intervals = str.split(";");
	    if ((intervals == null) || (intervals.length == 0)) {
	      this.openTimes = null;
	      this.closeTimes = null;
	      return;
	    }
	    List dd =new ArrayList();
	    List ee= new ArrayList();
	    // A piece needs exactly one "-" with non-blank sides. The leading empty piece of
	    // ";00:00-03:01" splits into one part and is skipped silently.
	    for (int i = 0; i < intervals.length; i++) {
	      String[] bounds = intervals[i].split("-");
	      if (bounds.length == 2)
		if ((bounds[0].trim().length() != 0) && (bounds[1].trim().length() != 0)) {
		try {
		  long l1 = parseTime(bounds[0]);
		  long l2 = parseTime(bounds[1]);
		  // A negative value marks a side that parseTime rejected. That interval is printed and
		  // dropped, and the rest are kept.
		  if ((l1 < 0L) || (l2 < 0L)) {
		    System.out.println("Trade Server Parse Trade interval failed:" + l1 + " to " + l2);
		  } else {
		    dd.add(Long.valueOf(l1));
		    ee.add(Long.valueOf(l2));
		  }
		} catch (Exception e) {
		  e.printStackTrace();
		} 
		}
	    }
	    // dd and ee are only added to together, so they stay the same length and index j is valid
	    // in both.
	    this.openTimes = new long[dd.size()];
	    this.closeTimes=new long[ee.size()];
	    for (int j = 0; j < dd.size(); j++) {
	      this.openTimes[j] = ((Long)dd.get(j)).longValue();
	      this.closeTimes[j] = ((Long)ee.get(j)).longValue();
	    }
	}

	public TradingHours() {}
	
	/**
	 * Parses "HH:mm" into milliseconds since midnight; negative values mark invalid input.
	 */
	private static long parseTime(String time) { if ((time == null) || (time.trim().length() == 0))
		  {
		    // An input with no colon, or one starting with ":" such as ":30", returns -1.
		    return -1L;}
		  if (time.indexOf(":") <= 0) {
		    return -1L;
		  }
		  // The colon check runs on the untrimmed text, while the split runs on trimmed text. "09
		  // : 00" leaves "09 " in parts[0], which fails parseInt and returns -3.
		  String[] parts = time.trim().split(":");
		  int i = 0;
		  int j = 0;
		  if (parts.length != 2) {
		    return -2L;
		  }
		  try {
		    i = Integer.parseInt(parts[0]);
		    j = Integer.parseInt(parts[1]);
		  } catch (Exception e) {
		    e.printStackTrace();
		    return -3L;
		  }

		 if ((i < 0) || (i >= 24) || (j < 0) || (j >= 60)) {
		    return -4L;
		  }
		  // The sum i * 60 + j is an int, and multiplying by 60L widens it to long. "21:00" gives
		  // 1260 * 60000 = 75,600,000.
		  return (i * 60 + j) * 60L * 1000L;
		 }
	
	/**
	 * An empty interval list, such as one where every piece failed to parse, also counts as always
	 * open.
	 */
	public final boolean isTradingTime() {
		if ((this.openTimes == null) || (this.openTimes.length == 0))
		return true; 
		// Midnight is taken in the default time zone, so l3 is the milliseconds elapsed on today's
		// local date.
		Calendar calendar = Calendar.getInstance();
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		long l1 = System.currentTimeMillis();
		long l2 = calendar.getTimeInMillis();
		long l3 = l1 - l2;
		for (int i = 0; i < this.openTimes.length; i++) {
		long l4 = this.openTimes[i];
		long l5 = this.closeTimes[i];
		if (l4 <= l5) {
		// Both ends are inclusive, so 21:00-23:01 is open from exactly 21:00 through 23:01:00.000.
		if ((l4 <= l3) && (l5 >= l3)) {
	          return true;
	        }
		} else {
		// interval wraps past midnight
		if ((l4 <= l3) || (l5 >= l3))
		  return true;
		}
		}
		// The time is outside every interval, so trading is closed.
		return false;
		}
	
	/**
	 * Exercises the parser on a string with a leading empty piece, which yields two intervals. It
	 * prints them and then the current open state.
	 */
	private static void runSelfTest() {
		String str=";00:00-03:01;21:00-23:01";
		Instrument ii=new Instrument();
		ii.setInstrument("aaa");
		ii.setMarketOpenTimeInterval(str);
		TradingHours dd=new TradingHours(ii);
		
		for(int i=0;i<dd.closeTimes.length;i++){
			long l1 = dd.openTimes[i];
			long l2 = dd.closeTimes[i];
			System.out.println(formatTime(l1) + "-" + formatTime(l2));
		}
		
		System.out.println(dd.isTradingTime());
		
	}
	
	private static String formatTime(long millis) {
		// Converts to whole minutes and prints hours and minutes without zero padding, so
		// 75,600,000 becomes "21:0".
		millis /= 60000L;
		long l1 = millis / 60L;
		long l2 = millis % 60L;
		return l1 + ":" + l2;
		}
	
	
	/**
	 * Each section is found as a first child of the root, and the method steps back to the parent
	 * afterwards, so the order of sections in the XML does not matter. Boolean.valueOf yields true
	 * only for "true" in any case, so a missing or other value leaves the info default. Any
	 * failure, including a null xml, is rethrown unchanged.
	 */
	public static BankResponse parseBankResponse(String xml) { 
		try
		{
		VTDGen vg = new VTDGen();
		vg.setDoc(xml.getBytes("UTF-8"));
		// The true argument turns on namespace awareness for the parse.
		vg.parse(true);
		VTDNav vn = vg.getNav();
		
		// Get root node
		vn.toElement(0/*Root*/);
		// The root element's tag name becomes the response's root name, which toBankXml writes
		// back as the tag.
		BankResponseInfo info=new BankResponseInfo(vn.toString(vn.getCurrentIndex()));
		
		//Get dwneed attribute
		int i=vn.getAttrVal("dwneed");
		if(i>=0)
		   info.setDwNeed(Boolean.valueOf(vn.toString(i)).booleanValue());
    
		
		//no1. 取signNotice
		if(vn.toElement(2/*First child*/,"signNotice")){
			i=vn.getText();
			if(i>=0) {
			info.setSignNotice(vn.toString(i));
			}
			vn.toElement(1/*Parent*/);
		}

		//no2. Get Bank code map
        Map bankCodeMap = new LinkedHashMap();
        if(vn.toElement(2/*First child*/,"BankCodeMap")){
  	      // Items from every BankCodeMap sibling merge into one map in document order. A repeated
  	      // key keeps its last value, and a missing key or value attribute is stored as null.
  	      do{if(vn.toElement(2,"item")){
  	    	do{  String key = null;
  	    	   String value = null;
  	    	   i=vn.getAttrVal("key");
  			   if(i>=0)
  				 key=vn.toString(i);
  					   
  			   i=vn.getAttrVal("value");
  			   if(i>=0)
     				 value=vn.toString(i);
  			   bankCodeMap.put(key,value);   								  
    		}while(vn.toElement(4/*Next sibling*/,"item"));
    		vn.toElement(1/*Parent*/);
  	         }
  	     }while(vn.toElement(4/*Next sibling*/,"BankCodeMap")); 
         // Returning to the root lets the next first-child search start from the top again.
         vn.toElement(1/*Parent*/);
        }
        // An empty map is not set, so a response with no items keeps the info's own default.
        if (!bankCodeMap.isEmpty())
        	info.setBankCodeMap(bankCodeMap);
 
       
        //no3. Get OtherInfo Map
         Map otherInfoMap = new LinkedHashMap(); 
         // The fromGW and anotherStreamID attributes are read only from the first OtherInfoMap
         // element.
         if (vn.toElement(2/*First child*/,"OtherInfoMap")) {
     
         	//Get fromGW attribute
         	 i = vn.getAttrVal("fromGW");					  
       		 if (i >= 0)
         	    info.setFromGw(Boolean.valueOf(vn.toString(i)).booleanValue());
         		  
         	//Get anotherStreamID attribute 
         	 i = vn.getAttrVal("anotherStreamID");					  
         		  if (i >= 0)
         	   info.setAnotherStreamId(Boolean.valueOf(vn.toString(i)).booleanValue());
         		  
         		  do{if(vn.toElement(2,"item")){
          	    	do{  String key = null;
          	    	   String value = null;
          	    	   i=vn.getAttrVal("key");
          			   if(i>=0)
          				 key=vn.toString(i);
          					   
          			   i=vn.getAttrVal("value");
          			   if(i>=0)
             				 value=vn.toString(i);
          			   otherInfoMap.put(key,value);   								  
            		}while(vn.toElement(4/*Next sibling*/,"item"));
            		vn.toElement(1/*Parent*/);
          	     }
             }while(vn.toElement(4/*Next sibling*/,"OtherInfoMap")); 
             vn.toElement(1/*Parent*/);
                 
         	}
         	// Unlike the bank code map, this map is set even when it is empty.
         	info.setOtherInfoMap(otherInfoMap);	

         	//no4. 取PublicNotice
         	if(vn.toElement(2/*First child*/,"PublicNotice")){
         		i=vn.getText();
         		if(i>=0)
         		info.setPublicNotice(vn.toString(i));
         		vn.toElement(1/*Parent*/);
         	}

			return info;
		}
		  catch (Throwable t) {
			  // Catching Throwable and rethrowing lets VTD-XML's checked parse and navigation
			  // exceptions propagate without being declared.
			  throw rethrow(t);
			  }	  
  }
      	
	/**
	 * Writes the same element and attribute names that parseBankResponse reads. Any response that
	 * is not a BankResponseInfo yields null.
	 */
	private static String toBankXml(BankResponse response) {
	
		String results = null;
		XmlElement xmlElement = null; 
		
		if (response instanceof BankResponseInfo) {
			
			BankResponseInfo info = (BankResponseInfo) response;
			xmlElement = new XmlElement();
			xmlElement.setTagName(info.getRootName());
			xmlElement.setAttribute("dwneed", Boolean.toString(info.isDwNeed()));
			
			// A null or whitespace-only sign notice produces no signNotice element.
			if (info.getSignNotice() != null && !("".equals(info.getSignNotice().trim()))){
				XmlElement signNoticeElement = new XmlElement(); 
				signNoticeElement.setTagName("signNotice");
				xmlElement.addChild(signNoticeElement);
				signNoticeElement.setText(info.getSignNotice());
			}
			
			// A non-null but empty map still writes an empty BankCodeMap element.
			if (info.getBankCodeMap() != null){
				XmlElement mapElement = new XmlElement(); 
                mapElement.setTagName("BankCodeMap");
                xmlElement.addChild(mapElement);
    		
                for (Map.Entry entry : info.getBankCodeMap().entrySet())
                {
                	XmlElement itemElement = new XmlElement(); 
                    itemElement.setTagName("item");
                    itemElement.setAttribute("key", (String)entry.getKey());
                    itemElement.setAttribute("value", (String)entry.getValue());
                    mapElement.addChild(itemElement);
               }
            }
           if (info.getOtherInfoMap() != null){
        	   XmlElement mapElement = new XmlElement();
        	   mapElement.setTagName("OtherInfoMap");
        	   xmlElement.addChild(mapElement);
        	   // These flags are written as attributes of OtherInfoMap, where parseBankResponse
        	   // reads them.
        	   mapElement.setAttribute("fromGW", Boolean.toString(info.isFromGw()));
        	   mapElement.setAttribute("anotherStreamID", Boolean.toString(info.isAnotherStreamId()));
               for(Map.Entry entry : info.getOtherInfoMap().entrySet()){
            	   XmlElement itemElement = new XmlElement();
            	   itemElement.setTagName("item");
            	   itemElement.setAttribute("key", (String)entry.getKey());
            	   itemElement.setAttribute("value", (String)entry.getValue());
            	   mapElement.addChild(itemElement);
               }
            }
        results = xmlElement.toXmlString();
        }
		 return results;
  }  

	/**
	 * The cast is erased, so parseBankResponse can throw any caught Throwable unchanged without
	 * declaring it.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
