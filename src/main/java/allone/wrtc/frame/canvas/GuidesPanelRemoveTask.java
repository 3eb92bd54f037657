/*
 * Removes the guides panel registered under one guide ID. It unhooks the panel's listeners, takes
 * it out of the map, the list and the split pane, then announces the remaining guide data types.
 * An unknown ID does nothing.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 删除一个技术指标图表的任务类
 *
 */
final class GuidesPanelRemoveTask implements Runnable{
	
	private CanvasAreaContainer container;
	
	/**
     * 指标ID
     */
    private final String guidesKey;
    
	GuidesPanelRemoveTask(CanvasAreaContainer container, String guidesKey){
		this.container = container;
		this.guidesKey = guidesKey;
	}

	@Override
	public final void run() {
		GuidesPanel select = (GuidesPanel)container.guidesPanelMap.get(guidesKey);
		if(null != select){
			select.canvas.viewState.removeListener(container);
			select.canvas.removeUnitChangeListener(container.getUnitChangeListener());
			// The selected panel goes through delSelectedGuidesPanel instead of the direct removal
			// below.
			if(container.selectedCanvasPanel == select){
				container.delSelectedGuidesPanel();
			}else{
				container.guidesPanelMap.remove(guidesKey);
				container.guidesPanelList.remove(select);
				int i = container.canvasPanel.indexOfPane(select);
				if(i>=0)
					container.canvasPanel.removePane(i);
				container.canvasPanel.validate();
				container.canvasPanel.repaint();
			}
			// The announced list is built from the map rather than the list and skips panels whose
			// data type is null.
			ArrayList guidesDataTypes = new ArrayList();
			Iterator iter = container.guidesPanelMap.values().iterator();
			while(iter.hasNext()){
				GuidesPanel gui = (GuidesPanel) iter.next();
				if(gui.getGuidesDataType()!=null){
					guidesDataTypes.add(gui.getGuidesDataType());
				}
			}
			container._eventSpeaker.fireGuidesChanged((GuidesDataType[]) guidesDataTypes.toArray(new GuidesDataType[0]));
		}
	}
	
}
