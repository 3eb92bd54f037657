/*
 * A trend that looks its calculator up from its registry on each recompute, so setting a
 * calculator on the registry affects every trend the registry created.
 */
package allone.wrtc.datastore.trendjudge;

/**
 * 登録系のリストに登録させる場合に使用する試行系において、
 * 必要なデータセットを保持するとともに、前もって登録したレジストリ情報から
 * 算出計算式を取得する
 * 
 *
 */
final class RegistryTrend extends AbstractTrend {
	private TrendRegistry registry;
	
	public RegistryTrend(TrendRegistry registry, GuideTrendParamStore params) {
		super(params);
		this.registry = registry;
	}
	
	public final TrendCalculator getCalculator() {
		return registry.getCalculator();
	}
}
