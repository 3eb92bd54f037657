/*
 * Turns live quotes into open/high/low/close bar records and answers questions about numeric cycle
 * codes. transferToCycleData checks the quote, then sends intraday codes to toMxData and day, week
 * and month codes to toDxData. toMxData rounds the quote time up to a multiple of the cycle length
 * from getGapFromCycle. toDxData keys the bar on the quote day, that week's Friday or the month's
 * last day. Both clone the previous bar the caller passes in and either start a fresh bar or
 * extend it, so the caller must feed the returned bar back in with the next quote. Checked
 * failures leave unchanged through sneakyThrow, and no state is kept between calls.
 */
package allone.wrtc.datastore.util;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteInterface;
import allone.wrtc.datastore.comm.TikData;
import allone.wrtc.datastore.exception.HistroyDataCumulateException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DefaultCycleTransferUtil implements QuoteInterface{

	private static final long serialVersionUID = 1728173812322428055L;

	/**
	 * Returns a new bar built from the previous bar (null when none) and one quote.
	 * isBidPriceNormal picks the bid (true) or the ask (false) as the bar price for intraday,
	 * weekly and monthly bars. Any failure, including HistroyDataCumulateException, escapes
	 * through sneakyThrow even though it is not declared.
	 */
	public static CycleData transferToCycleData(CycleData quoteData, QuoteData dayTradeQuoteData, int dataType, boolean isBidPriceNormal) {
		try {
			// The bid test runs first and only on a non-null quote, so a null quote is reported as
			// "closed"; a bid of exactly 0.0 is rejected as well.
			if(dayTradeQuoteData!=null&&dayTradeQuoteData.getBid()<=0.0){
				throw new HistroyDataCumulateException(quoteData,dayTradeQuoteData, dataType, "Bid < 0");
			}
			
			if(dayTradeQuoteData==null||dayTradeQuoteData.isClose()){
				throw new HistroyDataCumulateException(quoteData,dayTradeQuoteData, dataType, "closed");
			}
			
			CycleData result;
			// Codes 301–308 and 313–317 go to toMxData and 309–311 go to toDxData; anything else
			// is rejected, including 312, which getGapFromCycle does know.
			switch (dataType){
			case 301:
			case 302:
			case 303:
			case 304:
			case 305:
			case 306:
			case 307:
			case 308: //分钟
			case 313:
			case 314:
			case 315:
			case 316: //小时线
			case 317:
				//转换为分钟数据
				result=toMxData(quoteData,dayTradeQuoteData,dataType,isBidPriceNormal);
				break;
			case 310: //周
			case 311://月
			case 309:  //日
				result=toDxData(quoteData,dayTradeQuoteData,dataType,isBidPriceNormal);		
				break;
			default:
				throw new HistroyDataCumulateException(quoteData,dayTradeQuoteData, dataType, "Unknown cycle");
			}
			
			return result;
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}
	
	/**
	 * @param quoteData 最新报价
	 * @return
	 */
	public static TikData transferToTikData(QuoteData quoteData) {
		// The quote must be non-null; the tick's time is the quote time and its previous close
		// comes from getYclosePrice.
		TikData tik=new TikData(quoteData.getInstrument(),quoteData.getQuoteTime(),quoteData.getYclosePrice());
		tik.setBid(quoteData.getBid());
		tik.setAsk(quoteData.getAsk());
		tik.setDataTime(quoteData.getQuoteTime());
		tik.setVolume(quoteData.getVolume());
		return tik;
	}
	
	/**
	 * Both the incoming quote time and the previous bar's time are rounded up to the cycle
	 * boundary. A later boundary starts a bar, an equal one extends the clone, and an earlier one
	 * throws "Old quote".
	 */
	private static CycleData toMxData(CycleData quoteData,
			QuoteData dayTradeQuoteData, int nowDataType,
			boolean isBidPriceNormal) throws HistroyDataCumulateException {
		long rr1name=0;
		long nowTimeName=getFormatedMxCycleTime(dayTradeQuoteData.getQuoteTime(),nowDataType);
		// getFormatedMxCycleTime returns -1 for cycles of a day or longer.
		if(nowTimeName<0){
			throw new HistroyDataCumulateException(quoteData,dayTradeQuoteData, nowDataType, "Cycle err!");
		}
		CycleData result;
		boolean isNewData;
		if(quoteData==null){
			isNewData=true;
			result=new CycleData(dayTradeQuoteData.getInstrument(), dayTradeQuoteData.getQuoteTime(), dayTradeQuoteData.getQuoteDay(),dayTradeQuoteData.getYclosePrice());
		}else{
			result=(CycleData) quoteData.clone();
			// When the previous bar came from this method, its dataTime is already a boundary, so
			// rounding it again leaves it unchanged.
			rr1name=getFormatedMxCycleTime(result.getDataTime(),nowDataType);
			if(nowTimeName<rr1name){
				throw new HistroyDataCumulateException(quoteData,dayTradeQuoteData, nowDataType, "Old quote");
			}
			isNewData=rr1name<nowTimeName;
		}
		// A new bar sets open, high, low and close all to the selected price and takes the quote's
		// own volume. Its time becomes the boundary, e.g. with a 5-minute cycle a time of
		// 1,000,000 ms becomes 1,200,000.
		result.setNewData(isNewData);
		if(result.isNewData()){
			result.setOpenPrice(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk());
			result.setClosePrice(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk());
			result.setHighPrice(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk());
			result.setLowPrice(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk());
			result.setDataTime(nowTimeName);
			result.setVolume(dayTradeQuoteData.getVolume());
		}else{
			// When extending, high and low widen against the previous bar, close takes the latest
			// price and volume accumulates; open and dataTime stay as cloned.
			result.setHighPrice(Math.max(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk(), quoteData.getHighPrice()));
			result.setLowPrice(Math.min(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk(), quoteData.getLowPrice()));
			result.setClosePrice(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk());
			result.setVolume(result.getVolume()+dayTradeQuoteData.getVolume());
		}
		return result;
	}
	
	/**
	 * Builds daily, weekly and monthly bars. The plain Exceptions thrown here, and any
	 * ParseException, leave unwrapped through sneakyThrow.
	 */
	private static CycleData toDxData(CycleData hisData,
			QuoteData dayTradeQuoteData, int cycle,
			boolean isBidPriceNormal) {
		CycleData result;
			try {
				if(hisData==null){
					result= new CycleData(dayTradeQuoteData.getInstrument(),dayTradeQuoteData.getQuoteTime(),dayTradeQuoteData.getQuoteDay(),dayTradeQuoteData.getYclosePrice());
					result.setNewData(true);
				}else{
					result=(CycleData) hisData.clone();
					/*
					 * 只有日线图时 时间为quoteTime,实时状态中tradeDay为quoteDay,比较数据必须比较tradeDay
					 */
					if(cycle==309){
						int diffName=dayTradeQuoteData.getQuoteDay().compareTo(hisData.getQuoteDay());

						if(diffName<0){
							throw new Exception("Old quote,Quote Day="+dayTradeQuoteData.getQuoteDay()+",HisData tradeDay="+hisData.getQuoteDay());
						}
						result.setNewData(diffName>0);
						result.setQuoteDay(dayTradeQuoteData.getQuoteDay());
						result.setDataTime(dayTradeQuoteData.getQuoteTime());				
					}else{
						// The parsed date is midnight in the default time zone, and a new
						// formatter is created on each call.
						SimpleDateFormat date=new SimpleDateFormat("yyyy-MM-dd");
						Date ttt=date.parse(dayTradeQuoteData.getQuoteDay());
						if(cycle==311){
							// 月线以当月最后一天为准
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(ttt);
							// roll does not change the month, so day 1 rolled back one day wraps
							// to the same month's last day, e.g. day 30 in a 30-day month.
							calendar.set(Calendar.DAY_OF_MONTH, 1);
							calendar.roll(Calendar.DAY_OF_MONTH, -1);
							result.setQuoteDay(date.format(calendar.getTime()));
							result.setDataTime(calendar.getTimeInMillis());
							// The month-end timestamp, still at midnight, is compared with the
							// previous bar's; equality means the same month.
							if(result.getDataTime()==hisData.getDataTime()){
								result.setNewData(false);
							}else if(result.getDataTime()>hisData.getDataTime()){
								result.setNewData(true);
							}else{
								throw new Exception("Old quote,Quote Day="+dayTradeQuoteData.getQuoteDay()+",HisData tradeDay="+hisData.getQuoteDay());
							}
						}else if(cycle==310){
							// 周线以本周星期五为准
							Calendar calendar = Calendar.getInstance();
							calendar.setTime(ttt);
							// 6 is Calendar.FRIDAY. The date moves within the calendar's current
							// week, whose first day follows the default locale, so the Friday can
							// fall before the quote day.
							calendar.set(Calendar.DAY_OF_WEEK, 6);
							result.setQuoteDay(date.format(calendar.getTime()));
							result.setDataTime(calendar.getTimeInMillis());
							if(result.getDataTime()==hisData.getDataTime()){
								result.setNewData(false);
							}else if(result.getDataTime()>hisData.getDataTime()){
								result.setNewData(true);
							}else{
								throw new Exception("Old quote,Quote Day="+dayTradeQuoteData.getQuoteDay()+",HisData tradeDay="+hisData.getQuoteDay()+",Node data="+result.getQuoteDay());
							}								
						}else{
							throw new Exception("Unknow cycle for "+cycle);
						}
					}
				}
				// Daily bars take open, high, low, amount and volume straight from the quote's day
				// fields and close from the bid, regardless of isBidPriceNormal and the previous
				// bar.
				if(cycle==309){
					result.setOpenPrice(dayTradeQuoteData.getOpenPrice());
					result.setClosePrice(dayTradeQuoteData.getBid());
					result.setHighPrice(dayTradeQuoteData.getHighPrice());
					result.setLowPrice(dayTradeQuoteData.getLowPrice());
					result.setAmount(dayTradeQuoteData.getAmount());
					result.setVolume(dayTradeQuoteData.getVolume());
				}else{
					// Weekly and monthly bars follow the same fresh-or-extend rule as toMxData,
					// with amount accumulated alongside volume.
					if(result.isNewData()){
						
						result.setOpenPrice(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk());
						result.setClosePrice(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk());
						result.setHighPrice(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk());
						result.setLowPrice(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk());
						result.setAmount(dayTradeQuoteData.getAmount());
						result.setVolume(dayTradeQuoteData.getVolume());
					}else{
						result.setHighPrice(Math.max(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk(), hisData.getHighPrice()));
						result.setLowPrice(Math.min(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk(), hisData.getLowPrice()));
						result.setClosePrice(isBidPriceNormal?dayTradeQuoteData.getBid():dayTradeQuoteData.getAsk());
						
						result.setAmount(result.getAmount()+dayTradeQuoteData.getAmount());
						result.setVolume(result.getVolume()+dayTradeQuoteData.getVolume());
					}				
				}
			} catch (Throwable e) {
				throw sneakyThrow(e);
			}
		return result;
	}
	
	/**
	 * Cycle length in milliseconds: a month counts as 31 days, a year as 365, and unknown codes
	 * give 0. The intraday products stay within int range, e.g. 8 hours is 28,800,000.
	 */
	public static long getGapFromCycle(int dataCycle){
		long result;
		switch (dataCycle) {
		case 301: //一分钟
		case 317: //只作一分钟
			result=60*1000;
			break;
		case 302://五分钟
			result=60*1000*5;
			break;
		case 303: //十分钟
			result=60*1000*10;
			break;
		case 304: //十五分钟
			result=60*1000*15;
			break;
		case 305: //三十分钟
			result=60*1000*30;
			break;
		case 306: //一小时
			result=60*1000*60;
			break;
		case 307: //一个半小时
			result=60*1000*90;
			break;
		case 308: //三小时
			result=60*1000*180;
			break;
		case 313: //两小时
			result=60*1000*60*2;
			break;
		case 314: //四小时
			result=60*1000*60*4;
			break;
		case 315: //六小时
			result=60*1000*60*6;
			break;
		case 316: //八小时
			result=60*1000*60*8;
			break;
		case 309: //一天
			result=86400000L;
			break;
		case 310: //一周
			result=86400000L*7;
			break;
		case 311: //一个月，以31天计
			result=86400000L*31;
			break;
		case 312: //一年，以365天计
			result=86400000L*365;
			break;
		default:
			result=0;
			break;
		}
		return result;
	}
	
	/**
	 * 根据数据周期格式化流动分钟数据的日期
	 * @param time
	 * @param cycle
	 * @return
	 */
	private static long getFormatedMxCycleTime(long time, int cycle) {
		long gap=getGapFromCycle(cycle);
		// Codes whose length reaches one day (309–312) are rejected. Other times round up to the
		// next multiple of gap, and a time already on a boundary is kept, e.g. gap 300,000 and
		// time 900,000 give 900,000.
		if(gap>=getGapFromCycle(309)){
			return -1;
		}
		return (long) Math.ceil((double)time/gap) *gap;
	}    
	/**
	 * 最小基础周期
	 * @param dataCycle
	 * @return
	 */
	public static int convertToBasicCycle(int dataCycle){
		// Only 317 is remapped, to 301, which matches its one-minute gap; every other code passes
		// through unchanged.
		switch (dataCycle) {
		case 317: //自定义周期，作为分钟数据
			dataCycle = 301;
			break;
		}
		return dataCycle;
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
	    throw (T)t;
	}
	
	/**
	 * @param dataCycle
	 * @return 是否是基本周期类型
	 */
	public static boolean isBasicCycle(int dataCycle){
		// A linear scan over an array that is built fresh on each call.
		int[] cycle=getAllBasicDataCycle();
		for(int i=0;i<cycle.length;i++){
			if(cycle[i]==dataCycle){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * @return 获得所有有效的基本周期
	 */
	public static int[] getAllBasicDataCycle(){
		// Thirteen codes; 303, 308 and 317 are absent even though transferToCycleData handles
		// them.
		int[] cycle=new int[]{
				301,
				302,
				304,
				305,
				306,
				307,
				313,
				314,
				315,
				316,
				
				309,
				310,
				311
		};
		return cycle;
	}
	
	/**
	 * @param isBasicCylce
	 * @return 获得所有有效的周期
	 */
	public static int[] getAllDataCycle(boolean isBasicCylce){
		int[] cycle;
		// true adds day, week and month to seven intraday codes, while false gives only the
		// intraday ones; 303, 307, 308, 315, 316 and 317 are omitted in both.
		if(isBasicCylce){
			cycle=new int[]{
					301,
					302,
					304,
					305,
					306,
					313,
					314,
					
					309,
					310,
					311
			};
		}else{
			cycle=new int[]{
					301,
					302,
					304,
					305,
					306,
					313,
					314
			};
		}
		return cycle;
	}
	
	public static boolean isDataCycle(int cycle,boolean isBasicCylce) {
		boolean result=false;
		// With the flag, every code from 300 to 317 except 312 passes; without it, 309–311 and 317
		// are also excluded. 300 passes here although transferToCycleData has no case for it.
		if(isBasicCylce){
			switch (cycle) {
			case 300:
			case 301:
			case 302:
			case 303:
			case 304:
			case 305:
			case 306:
			case 307:
			case 308:
			case 309:
			case 310:
			case 311:
			case 313:
			case 314:
			case 315:
			case 316:
			case 317:
				result=true;
				break;
			default:				
				result=false;
				break;
			}
		}else{
			switch (cycle) {
			case 300:
			case 301:
			case 302:
			case 303:
			case 304:
			case 305:
			case 306:
			case 307:
			case 308:
			case 313:
			case 314:
			case 315:
			case 316:
				result=true;
				break;
			default:				
				result=false;
				break;
			}
		}
		return result;
	}
}
