/*
 * Runnable queued on the event thread after a signing attempt ends; it re-enables the sign panel's
 * components.
 */
package jedi.v7.P1.client.frame.bank.tenpay;

/**
 * 恢复签约面板可用的任务
 *
 */
final class EnableSignPanelTask implements Runnable{

	private SignThread signThread;
	
	EnableSignPanelTask(SignThread signThread){
		this.signThread=signThread;
	}
	
	public final void run() {
		signThread.panel.setEnableCompent(true);
	}
}
