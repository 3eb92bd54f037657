/*
 * Blends several guide series into one weighted-average trend: the store gives each series' data
 * type and weight, GuidesSource gives the series, and each result point keeps its index as
 * position.
 */
package unnamed;

import allone.wrtc.datastore.trendjudge.GuideTrendParam;
import allone.wrtc.datastore.trendjudge.GuideTrendParamStore;
import allone.wrtc.datastore.trendjudge.TrendPoint;

import java.util.ArrayList;

public final class TrendCalculator {
	public final TrendPoint[] computeTrends(GuideTrendParamStore paramStore, GuidesSource source) {
		GuideTrendParam[] guideTrends = paramStore.getParams();
		ArrayList trendPointList = new ArrayList(50);
		DataPoint[] allTrendData = null;
		double totalWeight = 0;  
		// With no parameters, null is returned rather than an empty array.
		if (guideTrends.length == 0) {
			return null;
		}
		allTrendData = source.getData(guideTrends[0].getGuidesDataType());
		int lineLen = allTrendData.length;
		// lineLen ends at the shortest series length so sArr[j] stays in range; lengths 120 and
		// 100 give 100.
		if (guideTrends.length > 1) {
			for (int j = 1; j < guideTrends.length; j++) {
				DataPoint[] dpArr = source.getData(guideTrends[j].getGuidesDataType());
				lineLen = Math.min(dpArr.length, lineLen);
			}
		}
		double[] cmbTrendValue = new double[lineLen];
		for (int i = 0; i < guideTrends.length; i++) {
			DataPoint[] sArr = source.getData(guideTrends[i].getGuidesDataType());
			totalWeight += guideTrends[i].getWeight();
			for (int j = 0; j < lineLen; j++) {
				cmbTrendValue[j] += sArr[j].getValue() * guideTrends[i].getWeight();
			}
		}
		DataPoint[] resultDpArr = new DataPoint[cmbTrendValue.length];
		for (int j = 0; j < cmbTrendValue.length; j++) {
			// Weights 1 and 3 on values 10 and 20 give (10 + 60) / 4 = 17.5; a zero total weight
			// yields NaN or infinity.
			cmbTrendValue[j] /= totalWeight;
			resultDpArr[j] = new DataPoint();
			resultDpArr[j].setCount(j);
			resultDpArr[j].setValue(cmbTrendValue[j]);
		}    
		DataPoint[] dp = resultDpArr;
		for (int i = 0; i < dp.length; i++) {
			TrendPoint trendPoint = new TrendPoint();

			trendPoint.setPosition(i);
			trendPoint.setValue(dp[i].getValue());
			
			trendPointList.add(trendPoint);
		}     
		TrendPoint[] dataArr = (TrendPoint[]) trendPointList.toArray(new TrendPoint[0]);
		return dataArr;		
	}	
}
