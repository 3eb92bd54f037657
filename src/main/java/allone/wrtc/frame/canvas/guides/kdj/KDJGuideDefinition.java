package allone.wrtc.frame.canvas.guides.kdj;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.util.LinkedList;

/**
 * KDJ over N bars, with K smoothed by M1 and D smoothed by M2. Each line holds one value per bar,
 * except the last N bars of the array.
 */
public final class KDJGuideDefinition implements Guide {

    public static final String K_LINE = "K";
    public static final String D_LINE = "D";
    public static final String J_LINE = "J";

    private static String kLineKey = K_LINE;
    private static String dLineKey = D_LINE;
    private static String jLineKey = J_LINE;
    private static String guidesName ="KDJ";
    private static String nParamKey = "N";
    private static String m1ParamKey = "M1";
    private static String m2ParamKey = "M2";
    
    
	/**
	 * 取得指标的名称
	 */
    @Override
	public String getName() {
        return "KDJ";
    }

	/**
	 * 传入历史数据,将其封装成指标数据
	 * 
	 * @param args
	 *            历史数据
	 * @param param
	 *            计算指标的参数
	 * @return 指标数据
	 * @see allone.wrtc.datastore.comm.HistoryData
	 * @see allone.wrtc.datastore.guides.GuidesParam
	 * @see allone.wrtc.datastore.guides.GuidesData
	 */
    @Override
	public GuidesData createData(HistoryData[] args, GuidesParam param) {
        // Only an array whose runtime type is CycleData[] is used. A HistoryData[] that merely
        // holds CycleData elements gives null.
        if(args == null)
            return null;
        
        if(!(args instanceof CycleData[])){
            return null;
        }
        CycleData[] historyData = (CycleData[]) args;
        int N,M1,M2;
        
        GuidesData guidesData = new GuidesData(param);
        // param must hold N, M1 and M2. M1 = 1 makes K equal RSV, and M2 = 1 makes D equal K.
        N = param.getParam(nParamKey).intValue();
        M1 = param.getParam(m1ParamKey).intValue();
        M2 = param.getParam(m2ParamKey).intValue();
        // K and D start at 50 before the first bar is smoothed.
        float preK=50,preD=50,curK=0,curD=0,curJ=0;
        LinkedList<GuidesItem> kLines = new LinkedList<GuidesItem>();
        LinkedList<GuidesItem> dLines = new LinkedList<GuidesItem>();
        LinkedList<GuidesItem> jLines = new LinkedList<GuidesItem>();
        float maxPrice ;
        float minPrice ;
        // Starting at length-1-N keeps i+N within the array, so every window is bars i..i+N-1.
        // With length <= N no item is made. Smoothing runs from the highest index down to 0, so
        // each K and D carries over from the bar at the next higher index.
        for(int i=args.length-1-N;i>=0;i--){
            CycleData historyDatum = historyData[i];
            // Start values for the scan. After it, maxPrice holds the lowest low of the window and
            // minPrice the highest high.
            maxPrice = 9999999;
            minPrice = -100000000;
            for(int k=i;k<(i+N>args.length?args.length:i+N);k++){
                CycleData hd = historyData[k];
                maxPrice = Math.min(maxPrice, hd.getLowPrice());
                minPrice = Math.max(minPrice, hd.getHighPrice());
            }
            // RSV places the close within the window's range. Example: low 10, high 20, close 15
            // gives 50. When high equals low, RSV takes the previous K, so K stays unchanged.
            float RSV = minPrice == maxPrice ? preK : ((historyDatum.getClosePrice()-maxPrice)/(minPrice-maxPrice))*100f;
            // Example with M1 = 3, preK = 50 and RSV = 80: (80 + 2*50)/3 = 60.
            curK = (1f * RSV + 1f*(M1 - 1)*preK)/(1f *M1);
            preK = curK;
            // With M2 = 3, preD = 50 and K = 60, D = (60 + 100)/3 = 53.33, and J = 3*60 - 2*53.33
            // = 73.33.
            curD = (1f * curK + 1f*(M2 - 1)*preD)/(1f*M2);
            preD = curD;
            curJ = 3f * curK - 2f *curD;
            
            GuidesItem item = new GuidesItem(kLineKey);
            item.setName(WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_KLine));
            item.setData(curK);
            // addFirst while i falls keeps list position j matching bar j.
            kLines.addFirst(item);
            
            item = new GuidesItem(dLineKey);
            item.setName(WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_DLine));
            item.setData(curD);
            dLines.addFirst(item);
            
            item = new GuidesItem(jLineKey);
            item.setName(WrtcLangCaptain.getLangItem(WrtcLang.KDJDataName_JLine));
            item.setData(curJ);
            jLines.addFirst(item);
        }

        guidesData.putItems(jLineKey, jLines.toArray(new GuidesItem[0]));
        guidesData.putItems(dLineKey, dLines.toArray(new GuidesItem[0]));
        guidesData.putItems(kLineKey, kLines.toArray(new GuidesItem[0]));
        
        return guidesData;
    }

}
