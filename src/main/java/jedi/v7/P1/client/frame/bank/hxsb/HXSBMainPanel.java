/*
 * Bank selection panel that shows a checkbox beside a gradient button for the "hxsb" bank and, on
 * Commit, opens that bank's sign panel in a dialog. The bank's row appears only when
 * WithdrawBankConfig lists it, so checkBoxMap may stay empty. The constructor must build the
 * button before laying out, because createWorkspace places that existing button into its row;
 * reversing the order would pass null.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.HashMap;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.DialogType;
import jedi.v7.P1.client.dialog.DialogUtil;
import jedi.v7.P1.client.frame.component.GradientButton;

import unnamed.WithdrawBankConfig;

public class HXSBMainPanel extends JPanel {
	
	private static final long serialVersionUID = 5783664708799774037L;

	/**
	 * 银行ID
	 */
	public static final String BANK_ID_HXSB = "hxsb";
	
	private GradientButton hxsbButton;
	/**
	 * Maps a bank ID to the checkbox created for it; only createSelBtnPanel fills it.
	 */
	private HashMap checkBoxMap = new HashMap();
	/**
	 * Groups every bank checkbox so that at most one is selected at a time.
	 */
	private ButtonGroup bg = new ButtonGroup();
	
	public HXSBMainPanel() {
		this.initComponent();
		this.layoutComponent();
	}

	/**
	 * 初始化组件
	 */
	private void initComponent() {
		this.initHXSBButton();
	}
	
	/**
	 * Selects the checkbox registered under id; the empty check skips the lookup when no bank row
	 * was built.
	 */
	final void selCheckBox(String id){
		if(!this.checkBoxMap.isEmpty()){
			JCheckBox chBox = (JCheckBox)this.checkBoxMap.get(id);
			chBox.setSelected(true);
		}
	}
	
	/**
	 * 初始化
	 */
	private void initHXSBButton() {
		this.hxsbButton = this.createBankButton(Lang.LANG10091);
		this.hxsbButton.addMouseListener(new MainPanelMouseAdapter(this));
	}

	/**
	 * 组件布局
	 */
	private void layoutComponent() {
		this.setLayout(new BorderLayout());
		Component workspace = this.createWorkspace();
		this.add(workspace, BorderLayout.CENTER);
		JPanel btnPanel = this.createBtnPanel();
		this.add(btnPanel, BorderLayout.SOUTH);
	}
	
	final void closeWindow() {
		Window window = SwingUtilities.getWindowAncestor(this);
		// The null check covers a panel that is not inside any window.
		if(window!=null) window.dispose();
	}
	/**
	 * 描述:控制按钮
	 */
	private JPanel createBtnPanel() {
		JPanel btnPanel=new JPanel(new FlowLayout(FlowLayout.RIGHT));
		JButton btn=new JButton(Lang.CommLabel_Commit);
		btn.addActionListener(new MainPanelSubmitListener(this));
		JButton closebtn=new JButton(Lang.CommLabel_Cancel);
		closebtn.addActionListener(new MainPanelCloseListener(this));
		btnPanel.add(btn);btnPanel.add(closebtn);
		return btnPanel;
	}
	/**
	 * 描述:提交按钮事件
	 */
	final void onSubmit(String bankId) {
		// Any other bank ID is ignored and leaves this window open.
		if(bankId.equals(BANK_ID_HXSB)) {
			HXSB_SignPanel hxsbSignPanel = new HXSB_SignPanel();
			hxsbSignPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
			DialogUtil.showDialog(MainFrame.getInstance(), hxsbSignPanel, DialogType.Bank_HXSB_SIGN, Lang.LANG10091);
			// This panel's window is disposed after showDialog returns.
			closeWindow();
		}
	}

	private Component createWorkspace() {
		JPanel workspace = new JPanel();
		workspace.setBorder(BorderFactory.createTitledBorder(Lang.LANG10046));
		workspace.setLayout(new JideBoxLayout(workspace, BoxLayout.Y_AXIS, 5));
		
		WithdrawBankConfig c = WithdrawBankConfig.getInstance();
		// The row, and with it the checkbox map entry, exists only if the bank is listed.
		if(c.isEbankListed(BANK_ID_HXSB)) {
			JPanel hxsbPanel = this.createSelBtnPanel(BANK_ID_HXSB, this.hxsbButton);
			workspace.add(hxsbPanel);
		}
		return workspace;
	}
	
	
	private JPanel createSelBtnPanel(String bankId, GradientButton button) {
		JPanel pp = new JPanel(new FlowLayout(FlowLayout.LEFT));
		JCheckBox c = new JCheckBox();
		// Adding the box to the shared group makes it exclusive with any other bank's box.
		this.bg.add(c);
		this.checkBoxMap.put(bankId, c);
		pp.add(c);
		pp.add(button);
		return pp;
	}

	private GradientButton createBankButton(String string) {
		GradientButton button = new GradientButton(string);
		Dimension buttonSize = new Dimension(200, 30);
		button.setPreferredSize(buttonSize);
		return button;
	}
}
