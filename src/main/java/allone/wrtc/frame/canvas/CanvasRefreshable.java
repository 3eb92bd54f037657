package allone.wrtc.frame.canvas;

/**
 * 此接口用于需要重新绘制的具象界面
 */
public interface CanvasRefreshable {

	/**
	 * 重新绘制界面
	 */
	void refresh();
	
	/**
	 * 重置具象界面的数据
	 */
	void reset();
}
