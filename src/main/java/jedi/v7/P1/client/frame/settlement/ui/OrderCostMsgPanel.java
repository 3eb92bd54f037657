/*
 * Settlement page with no components, no data and no action; checkUIData always returns false, so
 * while it is current the controller keeps next disabled.
 */
package jedi.v7.P1.client.frame.settlement.ui;

import javax.swing.Action;

import jedi.v7.P1.client.frame.settlement.AbstractSetteProgressUI;
import jedi.v7.P1.client.frame.settlement.SettleCtrl;

/**
 * 订单费用信息的显示界面
 * 
 */
public class OrderCostMsgPanel extends AbstractSetteProgressUI {

	private static final long serialVersionUID = -8934125036223669873L;

	public OrderCostMsgPanel(SettleCtrl sctrl) {
		super(sctrl);
		initComponent();
		layoutComponent();
	}

	private void layoutComponent() {
		
	}

	private void initComponent() {
		
	}

	@Override
	public Boolean getUIData() {
		return null;
	}

	public boolean checkUIData(Boolean data) {
		return false;
	}

	@Override
	public Action getUIAction() {
		return null;
	}

	@Override
	public void doPreviousAction() {
		
	}

	@Override
	public boolean checkUIData(Object data) {
		// A null from getUIData casts to Boolean without error, so the Object overload reaches the
		// typed one.
		return checkUIData((Boolean) data);
	}

}
