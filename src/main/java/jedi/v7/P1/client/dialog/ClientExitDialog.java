/*
 * Shows a modal, always-on-top, undecorated dialog over the main frame with a network-lost message
 * and a close button at the lower right. Components are created first, then laid out, then the
 * message text is set and the window is packed and centered on screen.
 */
package jedi.v7.P1.client.dialog;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientFont;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;

/**
 * 强迫下线对话框
 */
public class ClientExitDialog extends JDialog {

	private static final long serialVersionUID = -6131215103158360480L;
	
	// 强迫下线提示消息标签
	private JLabel kickInfoLabel;

	// 倒计时时间
	private int countTime = 10;

	// 倒计时显示标签
	private JLabel timeCountLabel;

	public ClientExitDialog() {
		super(MainFrame.getInstance(), Lang.DialogTitle_ErrorInfo, true);

		setAlwaysOnTop(true);
		// Undecorated mode can only be set before the dialog is displayable, which is why it
		// precedes pack.
		setUndecorated(true);
		// initComponent must come first, because createMessagePanel adds kickInfoLabel, which
		// would otherwise still be null.
		initComponent();
		layoutComponent();
		// The trailing spaces widen the label a little before pack measures it.
		kickInfoLabel.setText(Lang.Error_OnNetLost + "   ");
		// pack sizes the window from the label text, so it must follow setText.
		pack();
		
		// A null reference component centers the dialog on the screen.
		this.setLocationRelativeTo(null);
	}

	/**
	 * 初始化组件
	 */
	private void initComponent() {
		kickInfoLabel = new JLabel();
		kickInfoLabel.setHorizontalAlignment(JLabel.LEFT);
		timeCountLabel = new JLabel();
		timeCountLabel.setFont(ClientFont.Font_KickoutTimeCount);
	}

	/**
	 * 组件布局
	 */
	private void layoutComponent() {
		JPanel root = new JPanel(new BorderLayout());
		root.add(createMessagePanel());
		root.add(createButtonPanel(), BorderLayout.SOUTH);
		getContentPane().add(root);
	}

	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new BorderLayout());
		JPanel closeButtonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 4));
		GradientButton closeButton = new GradientButton();
		closeButton.setText(Lang.CommLabel_Close);
		closeButton.addActionListener(new ClientExitDialogCloseListener(this));
		closeButtonPanel.add(closeButton);
		// Docking at EAST keeps the close button against the right edge at any dialog width.
		buttonPanel.add(closeButtonPanel, BorderLayout.EAST);
		return buttonPanel;
	}

	/**
	 * 创建时间倒计时Panel
	 */
	private JPanel createCountTimePanel() {
		JPanel countTimePanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 10, 5));
		// 倒计时提示语
		JLabel kickoutTimeCounterLabel = new JLabel(Lang.KickoutTimeCounterLabel);
		kickoutTimeCounterLabel.setFont(ClientFont.Font_KickoutLabel);
		countTimePanel.add(kickoutTimeCounterLabel);

		// 时间显示框
		countTimePanel.add(timeCountLabel);
		return countTimePanel;
	}

	/**
	 * 创建消息显示Panel
	 */
	private JPanel createMessagePanel() {
		JPanel messagePanel = new JPanel(new BorderLayout());

		
		messagePanel.add(kickInfoLabel);
		messagePanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 8, 10));
		return messagePanel;
	}
}
