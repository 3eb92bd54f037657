/*
 * Names three basic colors as strings and asks implementers for a reset.
 */
package allone.wrtc.frame.canvas;

/**
 * 颜色方案接口定义了常用的颜色方案
 * 
 */
public interface ColorScheme {

	String colorBlack = "black";
	String colorWhite = "white";
	String colorBlue = "blue";

	/**
	 * 提供方法用于具象界面的属性刷取后的reset
	 * 
	 */
	void reset();
}
