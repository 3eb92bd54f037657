/*
 * On its own thread, collects the GuidesDataType of each given panel in array order and sends them
 * in one fireGuidesChanged call through the container's event speaker.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.ArrayList;

/**
 * 通知指标数据变化的线程
 *
 */
final class GuidesDataNotifyThread extends Thread{
	
	private CanvasAreaContainer container;
	
	/**
     * 指标集合
     */
	private final GuidesPanel[] panels;
	
	GuidesDataNotifyThread(CanvasAreaContainer container, GuidesPanel[] panels){
		this.container = container;
		this.panels = panels;
	}
	
	@Override
	public final void run(){
		ArrayList datas = new ArrayList();
		for(int i = 0; i < panels.length; i++){
			datas.add(panels[i].getGuidesDataType());
		}
		container._eventSpeaker.fireGuidesChanged((GuidesDataType[]) datas.toArray(new GuidesDataType[0]));
	}
	
}
