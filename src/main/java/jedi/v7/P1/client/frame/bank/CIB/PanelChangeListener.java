/*
 * Sends each radio-button action to the onSelectedPanelChanged method of the container it was
 * built with, which swaps the visible panel and the delegate; the event itself goes unused.
 */
package jedi.v7.P1.client.frame.bank.CIB;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * 出金中专用控制单选按钮的组件
 */
final class PanelChangeListener implements ActionListener {
	private CIB_Container container;

	/**
	 * 构造方法
	 * @param despositPanel 控制此单选按钮的组件
	 */
	PanelChangeListener(CIB_Container despositPanel) {
		super();
		this.container = despositPanel;
	}

	@Override
	public final void actionPerformed(ActionEvent e) {
		container.onSelectedPanelChanged();
		
	}

}
