/*
 * A cache listener for one data type of one trend. Each delivered array is stored in the owner
 * under the type's guide ID, which triggers a recompute.
 */
package allone.wrtc.datastore.trendjudge;

import allone.wrtc.datastore.guides.GuidesDataType;

import unnamed.DataPoint;
import unnamed.GuidesListener;

/**
 * トレンド用の購読処理クラス
 * 
 *
 */
final class TrendSubscriber implements GuidesListener {
	private GuidesDataType dataType;
	private AbstractTrend owner;
	
	public TrendSubscriber(AbstractTrend owner, GuidesDataType dataType) {
		this.owner = owner;
		this.dataType = dataType;
	}
	
	public final GuidesDataType getDataType() {
		return dataType;
	}
	
	public final void onDataLoaded(DataPoint[] datas) {
		owner.storeData(dataType.getGuidesParam().getGuideID(), datas);
	}
}
