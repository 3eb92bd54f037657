/*
 * Turns a store's parameter events into subscription changes on its owning trend: an addition
 * subscribes the data type, and a removal drops the type's subscription and data.
 */
package allone.wrtc.datastore.trendjudge;

/**
 * AbstractTrendのトレンドパラメータの追加・変更・削除に伴う登録アクションを行う
 * 問い合わせメソッドを行うクラス
 * 
 *
 */
final class TrendParamForwarder implements GuideTrendParamListener {
	private AbstractTrend owner;
	
	private TrendParamForwarder(AbstractTrend owner, byte marker) {
		this.owner = owner;
	}
	
	TrendParamForwarder(AbstractTrend owner) {
		this(owner, (byte) 0);
	}
	
	public final void onAdded(GuideTrendParam param) {
		TrendSubscriber sub = new TrendSubscriber(owner, param.getGuidesDataType());
		owner.addSubscription(sub);
	}
	
	/**
	 * The store fires this only when a param is replaced under the same guide ID. So the old data
	 * is dropped and the same ID is subscribed again, and recompute then uses the new weight.
	 */
	public final void onChanged(GuideTrendParam param, GuideTrendParam newParam) {
		if(param != null) {
			owner.removeData(param.getGuidesDataType().getGuidesParam().getGuideID());
		}
		if(newParam != null) {
			TrendSubscriber sub = new TrendSubscriber(owner, newParam.getGuidesDataType());
			owner.addSubscription(sub);
		}
	}
	
	public final void onRemoved(GuideTrendParam param) {
		owner.removeData(param.getGuidesDataType().getGuidesParam().getGuideID());
	}
}
