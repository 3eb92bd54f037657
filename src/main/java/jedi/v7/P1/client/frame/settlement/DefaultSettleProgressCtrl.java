/*
 * Controller preloaded with four DisclaimerUI pages numbered 1 to 4, plus a main method that shows
 * it in a window that exits the program when closed.
 */
package jedi.v7.P1.client.frame.settlement;

import javax.swing.JFrame;

import jedi.v7.P1.client.frame.settlement.ui.DisclaimerUI;

/**
 * 结算单{@linkplain DefaultSettleProgressCtrl},提供了4个结算单展示.
 * 
 */
public class DefaultSettleProgressCtrl extends AbstractSettleProgressCtrl {

	public DefaultSettleProgressCtrl() {
		initPage();
	}

	/**
	 * 初化化结算展示
	 */
	private void initPage() {
		// Pages are added after the superclass constructor has built the buttons; the first page
		// added becomes current.
		addSetteProgressUI(new DisclaimerUI(this, 1));
		addSetteProgressUI(new DisclaimerUI(this, 2));
		addSetteProgressUI(new DisclaimerUI(this, 3));
		addSetteProgressUI(new DisclaimerUI(this, 4));
	}

	/**   
	 * 在独立窗口中演示结算流程
	 * @param args   
	 */
	public static void main(String[] args) {
		DefaultSettleProgressCtrl ctrl = new DefaultSettleProgressCtrl();

		JFrame frame = new JFrame();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(ctrl.getCtrlUI());
		frame.pack();
		frame.setVisible(true);
	}

}
