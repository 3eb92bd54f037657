/*
 * Merges the series of all parameters in a store into one weighted-average series of trend points.
 */
package allone.wrtc.datastore.trendjudge;

import java.util.ArrayList;

import unnamed.DataPoint;
import unnamed.GuidesSource;

public class TrendCalculator {
	
	public TrendPoint[] calculate(GuideTrendParamStore params, GuidesSource data) {
		GuideTrendParam[] paramList = params.getParams();
		double wsum = 0.0;
		// With no parameters there is nothing to average, so null is returned.
		if(paramList.length == 0) return null;
		// Every series is cut to the shortest length; for example, lengths 5, 3 and 4 give 3
		// output points.
		int total = data.getData(paramList[0].getGuidesDataType()).length;
		if(paramList.length > 1) {
			for(int i = 1; i < paramList.length; i++) {
				total = Math.min(data.getData(paramList[i].getGuidesDataType()).length, total);
			}
		}
		double[] ds = new double[total];
		// Each output value is the weighted sum over the parameters divided by the weight total:
		// weights 1 and 3 with values 2 and 6 give (2 + 18) / 4 = 5.
		for(int i = 0; i < paramList.length; i++) {
			DataPoint[] dpTmpList = data.getData(paramList[i].getGuidesDataType());
			wsum += paramList[i].getWeight();
			for(int j = 0; j < ds.length; j++) 
				ds[j] += dpTmpList[j].getValue() * paramList[i].getWeight();
		}
		// Recreate for object
		DataPoint[] rdpList = new DataPoint[ds.length];
		for(int i = 0; i < total; i++) {
			ds[i] = ds[i] / wsum;
			rdpList[i] = new DataPoint();
			rdpList[i].setCount(i);
			rdpList[i].setValue(ds[i]);
		}
		ArrayList pointList = new ArrayList(50);
		TrendPoint[] trends = null;
		// Each trend point's position is its sample index.
		for(int i = 0; i < rdpList.length; i++) {
			TrendPoint point = new TrendPoint();
			point.setPosition(i);
			point.setValue(rdpList[i].getValue());
			pointList.add(point);
		}
		trends = (TrendPoint[])pointList.toArray(new TrendPoint[0]);
		return trends;
	}
}
