/*
 * Swing panel that signs a bank stream off. The superclass asks createDifferentBankPanel for a
 * component, and this class answers with a right-aligned row holding a sign-off button and a
 * cancel button. Sign-off sends the stream ID, bank ID and password kept by the superclass through
 * BankServiceFacade2. On success it shows a message chosen by the returned status, dispatches a
 * NAME_ON_SIGN_STATE event and disposes the window. On failure it reloads the stream number and
 * then shows the parsed error.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;

import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.EventBus2;
import unnamed.BankEvent;
import unnamed.BankErrorParser;
import unnamed.BankListResult;
import unnamed.BankStateResult;
import unnamed.BankService;

/**
 * 默认签退panel
 * 
 */
public class DefaultSignOffPanel extends BankFather_SignOffPanel {

	private static final long serialVersionUID = -1532901662283379093L;

	/** 签退按钮 */
	JButton signOffButton;

	/** 取消按钮 */
	private JButton cancelButton;

	/**
	 * Both constructors only forward their arguments to the superclass; the only state added here
	 * is the two buttons, which stay null until createButtonPanel runs.
	 */
	public DefaultSignOffPanel(long streamID, String bankID) {
		super(streamID, bankID);
	}
	
	/**
	 * The forFullBank flag is passed on unchanged and is not read anywhere in this class.
	 */
	public DefaultSignOffPanel(long streamID, String bankID, boolean forFullBank) {
		super(streamID, bankID, forFullBank);
	}

	/**
	 * 创建按钮面板
	 */
	private JPanel createButtonPanel() {
		// Besides returning the row, this assigns the signOffButton and cancelButton fields; each
		// call builds new buttons whose listeners are given this panel.
		JPanel buttonPanel;
		// 创建按钮面板
		buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		// 创建签退按钮
		signOffButton = new JButton(BankLang.LANG1005);
		// 给签退按钮添加事件处理器
		signOffButton.addActionListener(new SignOffActionListener(this));
		// 添加至按钮面板
		buttonPanel.add(signOffButton);
		// 创建取消按钮
		cancelButton = new JButton(BankLang.LANG1050);
		// 给取消按钮添加事件处理器
		cancelButton.addActionListener(new SignOffCloseListener(this));
		// 添加至按钮面板
		buttonPanel.add(cancelButton);
		return buttonPanel;
	}

	/**
	 * 响应签退事件
	 */
	protected void doSignOffAction() {
		// 初始化
		BankServiceFacade2.getInstance();
		// 声明一个签退事件【状态处理】结果对象
		BankStateResult result;
		// 签退
		result = BankServiceFacade2.createBankOrder(getStreamID(), getBankId(), getPwd(), null);
		// 判断签退是否成功
		if (result.isSuccess()) {
			// 状态(签退/签入)
			int state = result.getStatus();
			// 判断签入还是签出状态
			if (state == 0) {
				// 显示签入成功对话框
				JOptionPane.showMessageDialog(DefaultSignOffPanel.this, BankLang.LANG1033);
			} else { // 签退状态
				// 显示签退成功对话框
				JOptionPane.showMessageDialog(DefaultSignOffPanel.this, BankLang.LANG1042);
			}
			// 触发事件
			EventBus2.getInstance().dispatch(new BankEvent("NAME_ON_SIGN_STATE"));
			// 关闭窗体
			closeWindow();
		} else { // 失败
			// 刷新流水号
			refreshStreamMsg();
			// 显示签退失败对话框
			String errorCode = result.getErrorCode();
			// The stream data is reloaded before this dialog so a retry uses a current stream ID;
			// if that reload fails, refreshStreamMsg disposes the window before the error appears.
			// The dialog title joins the sign-off label with the bank name in brackets.
			String errorMsg = result.getErrorMessage();
			// 显示错误信息
			JOptionPane.showMessageDialog(DefaultSignOffPanel.this, BankErrorParser.resolveMessage(errorCode, errorMsg),
					BankLang.LANG1005 + "[" + BankLang.getBankNameByBankId(getBankId()) + "]", JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * 刷新流水管理器
	 */
	protected void refreshStreamMsg() {
		// 初始化
		BankServiceFacade2.getInstance();
		// 获取银行结果对象
		BankListResult result = null;
		// 获取银行ID
		String bankID = getBankId();
		// 查询银行信息
		result = BankService.queryBankInfo(bankID);
		// 判断是否成功
		if (result.isSuccess()) {
			// 更新银行列表
			BankServerManager.getInstance().updateBankList(result);
			// 显示流水号
			getStreamIDField().setText(String.valueOf(result.getStreamId()));
			// 获取流水号
			long streamId = result.getStreamId();
			// 设置流水号
			setStreamID(streamId);
		} else { // 失败
			// 关闭窗体
			closeWindow();
		}
	}

	/**
	 * 关闭窗体
	 */
	public void closeWindow() {
		// 获取窗体对象
		Window window = SwingUtilities.getWindowAncestor(DefaultSignOffPanel.this);
		// getWindowAncestor returns null while the panel is not inside a window, so closing is
		// then a no-op; refreshStreamMsg also calls this when the bank query fails.
		if (window != null) {
			// 释放窗体
			window.dispose();
		}
	}

	/**
	 * 创建切换银行面板
	 */
	@Override
	protected JComponent createDifferentBankPanel() {
		// Only the button row is added, at the south edge, so the centre of the returned panel
		// stays empty.
		JPanel mainPanel = new JPanel(new BorderLayout());
		mainPanel.add(createButtonPanel(), BorderLayout.SOUTH);
		return mainPanel;
	}
}
