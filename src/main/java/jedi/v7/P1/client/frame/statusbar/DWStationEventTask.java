/*
 * Applies one funds event to the alert on the Swing event thread. It either extends the text of a
 * popup already showing or starts a fresh popup holding only this event's text.
 */
package jedi.v7.P1.client.frame.statusbar;

import unnamed.NotifyEvent;

/**
 * 事件分发处理任务
 */
final class DWStationEventTask implements Runnable {
	
	private DWMessageAlert alert;
	private final NotifyEvent event;
	
	DWStationEventTask(DWMessageAlert alert, NotifyEvent event) {
		this.alert = alert;
		this.event = event;
	}

	@Override
	public final void run() {
		// A visible popup keeps its older lines and has its timeout set to 15000 ms again. A
		// hidden one has msgList cleared first, so old messages do not reappear.
		if (alert.isPopupVisible()) {//已显示，则更新提示信息
			alert.refreshTextArea(event.getData().toString());
			alert.setTimeout(15000);
		} else {
			alert.msgList.clear();//未显示，先清空旧信息
			alert.initMessage(event.getData().toString());
			alert.showAlertMsg();
		}
	}

}
