/*
 * Copies the integrate checkbox state into the position panel each time the box changes, switching
 * between one row per position and rows grouped by instrument.
 */
package jedi.v7.P1.client.frame.openpos;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * 合并显示复选框：切换持仓表的普通/按交易品种合并显示
 */
final class IntegrateBoxListener implements ChangeListener {

	IntegrateBoxListener(TTradeFramePanel framePanel) {
		this.framePanel = framePanel;
	}

	@Override
	public final void stateChanged(ChangeEvent e) {
		framePanel.openOrderPanel.setIntegrated(framePanel.integrateBox.isSelected());
	}

	private TTradeFramePanel framePanel;
}
