/*
 * Guide for alligator lines that reports a fixed name through getName; createData takes history
 * records and guide parameters but returns null for every input, and the private createGuides also
 * returns null.
 */
package unnamed;

import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.guides.Guide;
import allone.wrtc.datastore.guides.GuidesData;
import allone.wrtc.datastore.guides.GuidesItem;
import allone.wrtc.datastore.guides.GuidesParam;

import java.util.ArrayList;

/**
 * 鳄鱼线引导（尚未生成数据）。
 */
public final class AlligatorGuide implements Guide {
	/**
	 * Line names and period parameter keys are static, so every instance shares them.
	 */
	private static String name = "ALLIGATOR";						//引导名
	private static String jawName = "JAW";							//jaw
	private static String teethName = "TEETh";						//teeth 
	private static String lipName = "LIP";							//lip
	private static String jawPeriodKey = "JawPeriod";				//颚数
	private static String teethPeriodKey = "TeethPeriod";			//齿数
	private static String lipPeriodKey = "LipPeriod";				//唇数
		
	private static GuidesItem[] createGuides() {
		ArrayList guides = new ArrayList();

		return null;
	}
	
	@Override
	public final String getName() {
		return name;
	}

	@Override
	public final GuidesData createData(HistoryData[] dataArray, GuidesParam param) {

		return null;
	}
}
