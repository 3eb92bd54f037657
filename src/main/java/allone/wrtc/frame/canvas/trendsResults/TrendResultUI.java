/*
 * Guides UI entry for the predicted trend line. It holds the guides ID given at construction and
 * creates a new TrendResultPen on each createGuidesDataLinePen call. It also builds a right-side
 * ordinate area, and getType always returns the fixed code 2.
 */
package allone.wrtc.frame.canvas.trendsResults;

import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.canvas.guides.pen.DataLinePen;

/**
 * <p>Title: 预测趋势K线 UI组件</p>
 */
public class TrendResultUI extends GuidesUI {

	private static final long serialVersionUID = -4781595962171597365L;
	private String guidesID;

	public TrendResultUI(String guidesID) {
		super();
		this.guidesID = guidesID;
	}

	@Override
	public DataLinePen createGuidesDataLinePen() {
		// A new pen on every call; pens are not shared.
		return new TrendResultPen();
	}

	/**
	 * <p> 返回分析线路ID </p>
	 *
	 * @return 预测趋势线ChartID
	 */
	@Override
	public String getGuidesID() {
		return this.guidesID;
	}

	public TrendResultOrdinateArea createTrendOrdinateArea() {
		return new TrendResultOrdinateArea(
				OrdinateType.Right_Common);
	}
	
	@Override
	public int getType() {
		return 2;
	}
}
