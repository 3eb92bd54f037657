/*
 * Base panel for one settlement page: it keeps the page's controller, its status and a list of
 * SettleUIListener objects, and notifies those listeners when the status changes or when a
 * subclass calls fireSetteProgressUIChanged. Subclasses supply the page data, its validation and
 * the page action; checkUIData() joins the first two by passing getUIData() to
 * checkUIData(Object).
 */
package jedi.v7.P1.client.frame.settlement;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.EventListenerList;

/**
 * 结算进度UI抽象父类,提供了{@linkplain SettleUI}的初始实现
 * 
 */
public abstract class AbstractSetteProgressUI extends JPanel implements SettleUI {

	//控制UI
	private SettleCtrl ctrl;
	//状态
	private SettleUIStatus status = SettleUIStatus.ForExec;
	//监听器列表
	private EventListenerList listenerList = new EventListenerList();

	/**
	 * 构造器
	 * @param sctrl 控制对象
	 */
	public AbstractSetteProgressUI(SettleCtrl sctrl) {
		ctrl = sctrl;
	}

	/* (non-Javadoc)
	 * @see jedi.v7.P1.client.frame.settlement.SettleUI#checkUIData()
	 */
	@Override
	public boolean checkUIData() {
		return checkUIData(getUIData());
	}

	/* (non-Javadoc)
	 * @see jedi.v7.P1.client.frame.settlement.SettleUI#getSettleUI()
	 */
	@Override
	public JComponent getSettleUI() {
		return this;
	}

	/* (non-Javadoc)
	 * @see jedi.v7.P1.client.frame.settlement.SettleUI#getProgressCtrl()
	 */
	@Override
	public SettleCtrl getProgressCtrl() {
		return ctrl;
	}

	/* (non-Javadoc)
	 * @see jedi.v7.P1.client.frame.settlement.SettleUI#changeSettleUIStatus(jedi.v7.P1.client.frame.settlement.SettleUIStatus)
	 */
	@Override
	public void changeSettleUIStatus(SettleUIStatus settleUIStatus) {
		// Setting the same status again returns without notifying, so listeners only hear real
		// transitions; for example ForExec to ForExec fires nothing, while ForExec to Doing fires
		// once.
		if (status == settleUIStatus) {
			return;
		}
		status = settleUIStatus;
		fireSetteProgressUIChanged();
	}

	/* (non-Javadoc)
	 * @see jedi.v7.P1.client.frame.settlement.SettleUI#getSettleUIStatus()
	 */
	@Override
	public SettleUIStatus getSettleUIStatus() {
		return status;
	}

	/* (non-Javadoc)
	 * @see jedi.v7.P1.client.frame.settlement.SettleUI#addSetteProgressUIListener(jedi.v7.P1.client.frame.settlement.SettleUIListener)
	 */
	@Override
	public void addSetteProgressUIListener(SettleUIListener setteProgressUIListener) {
		listenerList.add(SettleUIListener.class, setteProgressUIListener);
	}

	/* (non-Javadoc)
	 * @see jedi.v7.P1.client.frame.settlement.SettleUI#removeSetteProgressUIListener(jedi.v7.P1.client.frame.settlement.SettleUIListener)
	 */
	@Override
	public void removeSetteProgressUIListener(SettleUIListener setteProgressUIListener) {
		listenerList.remove(SettleUIListener.class, setteProgressUIListener);
	}

	/**
	 * 触发状态变更事件
	 */
	public void fireSetteProgressUIChanged() {
		// getListeners returns an array of the listeners registered for SettleUIListener.class at
		// this moment; once the page is added to a controller, that controller's listener is among
		// them, so each call refreshes its buttons.
		SettleUIListener[] listeners = listenerList
				.getListeners(SettleUIListener.class);
		for (SettleUIListener listener : listeners) {
			listener.onChanged();
		}
	}

}
