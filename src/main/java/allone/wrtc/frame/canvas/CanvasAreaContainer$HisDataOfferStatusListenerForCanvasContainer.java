package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.AbstractHistoryDataLoadProgressListener;
import allone.wrtc.datastore.comm.HistoryDataLoadResult;
import allone.wrtc.datastore.comm.HistoryDataType;

import javax.swing.SwingUtilities;

class CanvasAreaContainer$HisDataOfferStatusListenerForCanvasContainer extends AbstractHistoryDataLoadProgressListener{
	final CanvasAreaContainer canvasContainer;

	public CanvasAreaContainer$HisDataOfferStatusListenerForCanvasContainer(
			CanvasAreaContainer canvasContainer, HistoryDataType dataType) {
		super(dataType);
		this.canvasContainer=canvasContainer;
	}

	@Override
	public void loadHistoryDataFinished(
			final HistoryDataLoadResult historyloadResult) {
		Runnable run =new LoadHistoryDataFinishedRunnable(this,historyloadResult);
		if (SwingUtilities.isEventDispatchThread())
		{
			run.run();
		}
		else
		{
			try {
				SwingUtilities.invokeAndWait(run);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void startLoadHistoryData() {
		Runnable run =new StartLoadHistoryDataRunnable(this);
		if (SwingUtilities.isEventDispatchThread())
		{
			run.run();
		}
		else
		{
			try {
				SwingUtilities.invokeAndWait(run);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}	}
	
}
