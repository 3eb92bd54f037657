package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.comm.CycleData;
import allone.wrtc.datastore.comm.HistoryData;
import allone.wrtc.datastore.comm.TikData;
import unnamed.HistoryListener;

/** Moves the cross line's value label to the close (tick: bid) of the bar the cross line is on. */
final class LabelListener implements HistoryListener {

	private final CrossLineLabel label;

	LabelListener(CrossLineLabel label) {
		this.label = label;
	}

	public void indexChanged(int position) {
	}

	public void historyChanged(HistoryData data) {
		if (data instanceof CycleData)
			label.setPrice(((CycleData) data).getClosePrice());
		else if (data instanceof TikData)
			label.setPrice(((TikData) data).getBid());
	}
}
