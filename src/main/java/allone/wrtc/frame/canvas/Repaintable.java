package allone.wrtc.frame.canvas;

/**
 * 此接口用于具象标签界面属性刷取后需要重新绘制
 */
public interface Repaintable {

	/**
	 * 界面属性刷取后重新绘制
	 */
	void update();
}
