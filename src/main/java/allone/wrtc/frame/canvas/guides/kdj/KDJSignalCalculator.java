/*
 * Turns KDJ guide data into buy and sell points. Each index gets one of three values: 100 for a
 * buy, -100 for a sell, or 0. The value comes first from level thresholds on K, D and J, and then
 * from K crossing D between index i+1 and index i.
 */
package allone.wrtc.frame.canvas.guides.kdj;

import java.util.ArrayList;
import java.util.List;

import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import unnamed.DataPoint;
import unnamed.GuidesResolver;

public final class KDJSignalCalculator implements GuidesResolver {

    
    
    /**
     * 解析指标数据，生成该指标的买卖点
     */
    @Override
    public DataPoint[] resolve(GuidesData guidesData) {
        if(guidesData!=null){
            List<DataPoint> sellsAndBuys = new ArrayList<DataPoint>(50);
            
            GuidesItem[] kItems = guidesData.getItems(KDJGuideDefinition.K_LINE);
            GuidesItem[] dItems = guidesData.getItems(KDJGuideDefinition.D_LINE);
            GuidesItem[] jItems = guidesData.getItems(KDJGuideDefinition.J_LINE);
            double lastSignal = 0.0f;
            double nowSignal = 0.0f;
            // Starting at length-2 keeps i+1 in range, so the last index gets no point. Fewer than
            // two K items give an empty array. D and J are read at the same indexes as K.
            for(int i=kItems.length-2;i>=0;i--){
                nowSignal = 0.0f;
                // The checks run in a fixed order and the first match wins. For example, K=95
                // gives -100 even when K also crosses above D.
                if(kItems[i].getData() > 90){
                    nowSignal = -100.0;
                } else if(kItems[i].getData() < 10){
                    nowSignal = 100.0;
                } else if(dItems[i].getData() > 80){
                    nowSignal = -100.0;
                } else if(dItems[i].getData() < 20){
                    nowSignal = 100.0;
                } else if(jItems[i].getData() > 100){
                    nowSignal = -100.0;
                } else if(jItems[i].getData() < 0){
                    nowSignal = 100.0;
                } else if(kItems[i+1].getData() < dItems[i+1].getData()
                        && kItems[i].getData() > dItems[i].getData()){
                    // K below D at i+1 and above D at i is an upward crossing, which gives a buy.
                    nowSignal = 100.0;
                } else if(kItems[i+1].getData() > dItems[i+1].getData()
                        && kItems[i].getData() < dItems[i].getData()){
                    nowSignal = -100.0;
                } else {
                    nowSignal = 0;
                }
                
                DataPoint dp = new DataPoint();
                dp.setCount(i);
                dp.setValue(nowSignal);
                // Inserting at the front while i counts down leaves the points in ascending index
                // order.
                sellsAndBuys.add(0, dp);
            }
            
            return sellsAndBuys.toArray(new DataPoint[0]);
        }
        // Null input gives null, not an empty array.
        return null;
    }


    /**
     * 取得所依据的指标的ID
     */
    @Override
    public String getGuideId() {
        return "KDJ";
    }

}
