package allone.wrtc.frame.component;

import com.jidesoft.swing.JideSplitPane;

/** The split pane that stacks the chart and its guide panels. */
public class WrtcSplitPane extends JideSplitPane {

	private static final long serialVersionUID = 1L;

	public WrtcSplitPane(int orientation) {
		super(orientation);
	}
}
