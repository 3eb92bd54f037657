package allone.wrtc.frame.canvas;

/**
 * Bar zoom levels of the chart, indexed by the chart canvas' cycle index (0 widest bars, 10 narrowest; the
 * tool bars' zoom in goes one index down): STEPS are the pixels from one bar to the next, WIDTHS the width
 * of a bar's body.
 */
final class CycleTable {

	static final int DEFAULT_INDEX = 2;

	static final int[] STEPS = { 21, 15, 11, 9, 7, 6, 5, 4, 3, 2, 1 };

	static final int[] WIDTHS = { 17, 11, 9, 7, 5, 4, 3, 2, 1, 1, 1 };

	private CycleTable() {
	}
}
