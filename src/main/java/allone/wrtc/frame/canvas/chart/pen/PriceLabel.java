package allone.wrtc.frame.canvas.chart.pen;

/**
 * The highest or lowest price of the bars shown, written beside its bar. It is anchored at the bar's
 * extreme point, is as wide as its text, and moves off the bars it would cover (adjust).
 */
public class PriceLabel {

	/** pixels per character of the label font (Dialog 12). */
	private static final int CHAR_WIDTH = 7;

	private String text = "";

	private int x;

	private int y;

	private int barX;

	private int barWidth;

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text == null ? "" : text;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public int getWidth() {
		return text.length() * CHAR_WIDTH;
	}

	/** the label starts two pixels right of the anchor point. */
	public void setAnchorX(int anchorX) {
		this.x = anchorX + 2;
	}

	public void setAnchorY(int anchorY) {
		this.y = anchorY;
	}

	/** left pixel of the bar being checked against the label. */
	public void setBarX(int barX) {
		this.barX = barX;
	}

	public void setBarWidth(int barWidth) {
		this.barWidth = barWidth;
	}

	/**
	 * Keeps the label clear of the bar at barX when that bar lies under the label's text. One argument is the
	 * label's baseline, the other the bar's extreme: a label given second (the high label, over the bars) keeps
	 * its baseline at or above the bar's high; a label given first (the low label, under the bars) keeps its
	 * text (13 pixels high) at or below the bar's low.
	 */
	public void adjust(int upper, int lower) {
		boolean covers = barX + barWidth >= x && barX <= x + getWidth();
		if (!covers)
			return;
		if (lower == y && y > upper)
			y = upper;
		else if (upper == y && y < lower + 13)
			y = lower + 13;
	}
}
