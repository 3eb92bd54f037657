/*
 * Deletes the selected pane when it is a GuidesPanel. It destroys the panel, drops it from the
 * list, the map and the split pane, then announces the remaining guide data types. Any other
 * selection, or none, does nothing.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * 删除选中的技术指标图表的任务类
 *
 */
final class SelectedGuidesPanelDeleteTask implements Runnable{
	
	private CanvasAreaContainer container;
	
	SelectedGuidesPanelDeleteTask(CanvasAreaContainer container){
		this.container = container;
	}
	
	@Override
	public final void run() {
		CanvasPanel curr = container.selectedCanvasPanel;
		if(curr != null && curr instanceof GuidesPanel){
			((GuidesPanel) curr).destroy();
			container.guidesPanelList.remove(curr);
			GuidesDataType type = ((GuidesPanel)curr).getGuidesDataType();
			// The map key is the panel's guide ID, read here after destroy has run.
			container.guidesPanelMap.remove(type.getGuidesParam().getGuideID());
			GuidesPanel select = (GuidesPanel)curr;
			int i = container.canvasPanel.indexOfPane(select);
			// indexOfPane gives a negative value when the panel is not in the split pane, and the
			// removal is then skipped.
			if(i>=0)
				container.canvasPanel.removePane(i);
			container.canvasPanel.validate();
			container.canvasPanel.repaint();
			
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
