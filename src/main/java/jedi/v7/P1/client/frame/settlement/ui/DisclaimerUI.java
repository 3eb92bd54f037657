/*
 * Settlement page showing its number in a read-only HTML pane above a checkbox; clicking the box
 * fires a change event so the controller re-checks the page's data.
 */
package jedi.v7.P1.client.frame.settlement.ui;

import java.awt.BorderLayout;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JEditorPane;
import javax.swing.JScrollPane;

import jedi.v7.P1.client.frame.settlement.AbstractSetteProgressUI;
import jedi.v7.P1.client.frame.settlement.SettleCtrl;

/**
 * 展示结算单,第1张需勾选确认后才能继续
 * 
 */
public class DisclaimerUI extends AbstractSetteProgressUI {

	private JCheckBox confirmBox;
	private JEditorPane infoPane;
	private int index;

	/**
	 * 构造方法
	 * @param ctrl 设置控制类
	 * @param index 翻开的几张单
	 */
	public DisclaimerUI(SettleCtrl ctrl,int index) {
		super(ctrl);
		this.index = index;
		initComponent();
		layoutComponent();
	}

	/**
	 * 初始化组件
	 */
	private void initComponent() {
		confirmBox = new JCheckBox();
		confirmBox.addActionListener(new ConfirmActionListener(this));
		infoPane = new JEditorPane();
		infoPane.setContentType("text/html");
		infoPane.setText(index + "");
		infoPane.setEditable(false);
	}

	/**
	 * 布局组件
	 */
	private void layoutComponent() {
		setLayout(new BorderLayout());
		add(new JScrollPane(infoPane));
		add(confirmBox, BorderLayout.SOUTH);
	}

	@Override
	public Boolean getUIData() {
		return confirmBox.isSelected();
	}

	public boolean checkUIData(Boolean data) {
		// Only page 1 requires the box: unchecked there disables next, checked enables it, while
		// pages 2 to 4 always pass. The argument is not read; the checkbox is queried directly.
		if(index== 1){
			return getUIData();
		}
		return true;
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
		// Casts the generic data to Boolean and picks the typed overload.
		return checkUIData((Boolean) data);
	}

}
