package allone.wrtc.frame.canvas.analyzeshape;

import allone.wrtc.datastore.trendjudge.TrendPoint;

/**
 * 图形信息更新
 */
public interface ShapeUpdater {

	/**
	 * 标记此图形为脏（需要重新计算）
	 */
	void markDirty();

	/**
	 * 应用请求，更新图形
	 */
	void applyRules(TrendPoint[] data);
	
}
