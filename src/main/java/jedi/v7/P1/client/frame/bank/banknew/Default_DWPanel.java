/*
 * Swing panel for one deposit or withdrawal against a bank stream, with the type field selecting
 * which. The constructor stores the stream ID, bank ID and type, then lays out an info header, an
 * amount/password/comment form and a button row, and starts a one-second timer whose task is given
 * this panel. On submit, onSubmitAction validates the amount and asks BankServiceFacade2 to create
 * a payment (deposit) or payment record (withdrawal). doResultAction then reports the result,
 * closes the window (cancelling the timer) and launches a fresh dialog for the same bank and type
 * through BankDialogLauncher.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.Timer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.frame.bank.banknew.bankorder.BankOrderTablePanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogType;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;

import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.BankErrorParser;
import unnamed.BankService;
import unnamed.BankDialogLauncher;
import unnamed.BankInfoResult;
import unnamed.OrderListResult;
import unnamed.OperationResult;

/**
 * 
 * 存款/取款 工作面板
 */
public class Default_DWPanel extends JPanel {
	private static final long serialVersionUID = 8999093929790644372L;
	/** 金额 */
	private JTextField amountField;
	/** 密码 */
	private JPasswordField pwdField;
	/** 说明 */
	private JTextArea commentArea;

	/** 当前最大可取款额度 */
	private JLabel maxWithdrawMoneyLabel;
	/** 存取款状态标识 */
	private int type;
	/** 存款类型标识 */
	public static final int TYPE_DEPOSIT = 0x00;
	/** 取款类型表示 */
	public static final int TYPE_WITHDRAW = 0x01;

	/** 银行英文简称 */
	private String bankId;
	/** 该银行流水号 */
	private long streadID;

	/** 基础签入信息 */
	private JLabel accInfoLabel;
	/** 提交Button */
	JButton submitButton;
	/** 取消Button */
	private JButton cancelButton;

	/** 为存款URL地址处理添加的按钮 */
	JButton openURLHistroyButton;
	/** 时间监听 */
	private Timer timer;

	/**
	 * 刷新流水号
	 * 
	 * @param streamID
	 *            流水号
	 */
	protected void refreshStreamID(long streamID) {
		// 设置流水号
		this.streadID = streamID;
		// 设置显示信息
		accInfoLabel.setText(getBaseSignMessage());
		// 清空文本框
		clearText();
	}

	/**
	 * 存款／取款 工作面板
	 * 
	 * @param streadID
	 *            流水号
	 * @param bankId
	 *            银行ID
	 * @param type
	 *            (存款/取款)
	 */
	public Default_DWPanel(long streadID, String bankId, int type) {
		// Order matters here: the fields must be set before initComponent, because
		// getBaseSignMessage reads streadID; the labels must exist before layoutComponent adds
		// them; the timer starts last, once the panel is built.
		super();
		// 设置该银行流水号
		this.streadID = streadID;
		// 设置银行英文简称
		this.bankId = bankId;
		// 设置存取款类型
		this.type = type;
		// 初始化组件
		initComponent();
		// 面板布局
		layoutComponent();
		// 时间监听
		addTimeListener();
	}

	/**
	 * 获取流水号
	 * 
	 * @return 流水号
	 */
	protected long getStreamID() {
		// Returns the stream ID stored by the constructor or by the latest refreshStreamID; both
		// submit calls pass this value.
		return this.streadID;
	}

	/**
	 * 初始化组件 初始化下述组件： 当前最大可取款额度 当前用户信息
	 */
	private void initComponent() {
		// 创建"当前最大可取款额度"标签
		maxWithdrawMoneyLabel = new JLabel();
		// 创建"当前用户信息"标签
		accInfoLabel = new JLabel();
		// 设置显示文本
		accInfoLabel.setText(getBaseSignMessage());

	}

	/**
	 * 获取金额文本框
	 * 
	 * @return 金额文本框
	 */
	protected JTextField getAmountField() {
		// 默认为空
		if (amountField == null) {
			// 创建文本框对象
			amountField = new JTextField(21);
			// 数字文档
			amountField.setDocument(new NumberDocument(2, 20, 2));
		}
		// 返回该文本框对象
		return amountField;
	}

	/**
	 * 获取密码框
	 * 
	 * @return 密码框
	 */
	protected JPasswordField getPasswordField() {
		// Created lazily on the first call, so the form, clearText and setComponentEnable all work
		// on the same instance.
		if (pwdField == null) {
			pwdField = new JPasswordField(21);
		}
		return pwdField;
	}

	/**
	 * 获取交易备注面板
	 * 
	 * @return 交易备注文本域
	 */
	protected JTextArea getCommentArea() {
		// Three rows by 21 columns; line wrapping keeps long notes within the scroll pane's width.
		if (commentArea == null) {
			commentArea = new JTextArea(3, 21);
			// 设置换行属性
			commentArea.setLineWrap(true);
		}
		return commentArea;
	}

	/**
	 * 面板布局
	 */
	private void layoutComponent() {
		// createButtonPanel assigns submitButton and cancelButton, so those fields stay null until
		// this layout step has run.
		setLayout(new BorderLayout(5, 5));
		add(accInfoLabel, BorderLayout.NORTH);
		add(createWorkspace(), BorderLayout.CENTER);
		add(createButtonPanel(), BorderLayout.SOUTH);
	}

	/**
	 * 处理存取款操作结果
	 * 
	 */
	protected void doResultAction(OperationResult result) {
		// 声明一个错误信息
		String errorMsg;

		// 操作结果对象不为空,操作结果成功
		if (result != null && result.isSuccess()) {
			// 操作成功对话框
			JOptionPane.showMessageDialog(this, BankLang.LANG1042);
		} else { // 失败
			// 获取错误代码
			errorMsg = result.getErrorCode();
			// 获取错误信息
			String errorMsgEN = result.getErrorMessage();
			// 显示错误信息
			JOptionPane.showMessageDialog(this, BankErrorParser.resolveMessage(errorMsg, errorMsgEN), "",
					JOptionPane.ERROR_MESSAGE);
		}

		// 关闭窗体
		closeWindow();

		// 触发金额更新事件
		BankDialogLauncher.showCommDWDialog(getBankId(), isDeposit() ? TYPE_DEPOSIT : TYPE_WITHDRAW);
	}

	/**
	 * 当前签入状态显示
	 * 
	 * @return 签入信息的HTML文本
	 */
	private String getBaseSignMessage() {
		// Builds the header as HTML in three lines split by the <p><br> pairs. The first line
		// holds the stream ID. The second holds the user name (only when a current user is set),
		// the account store's Aeid and the default account. The third holds the bank account name
		// and number, again only with a current user. The closing <br>&nbsp; leaves a blank line
		// under the text.
		StringBuffer buffer = new StringBuffer();
		// 空格
		String nbspString = " ";
		buffer.append("<html><body>");
		buffer.append(BankLang.LANG1031);
		buffer.append(nbspString);
		buffer.append(streadID);
		buffer.append("<p><br>");
		buffer.append(BankLang.LANG1010);
		buffer.append(nbspString);
		if (BankServerManager.getInstance().getCurrentUser() != null) {
			buffer.append(BankServerManager.getInstance().getCurrentUser().getUserName());
			buffer.append(nbspString);
		}
		buffer.append(BankLang.LANG1011);
		buffer.append(nbspString);
		buffer.append(CommDataUtil.getDefaultAccountStore().getAeid());
		buffer.append(nbspString);
		buffer.append(BankLang.LANG1012);
		buffer.append(nbspString);
		buffer.append(CommDataUtil.getDefaultAccount());
		buffer.append(nbspString);

		buffer.append("<p><br>");
		buffer.append(BankLang.LANG1036);
		buffer.append(nbspString);
		if (BankServerManager.getInstance().getCurrentUser() != null) {
			buffer.append(BankServerManager.getInstance().getCurrentUser().getBankAcctName());
			buffer.append(nbspString);
		}
		buffer.append(BankLang.LANG1037);
		buffer.append(nbspString);
		if (BankServerManager.getInstance().getCurrentUser() != null) {
			buffer.append(BankServerManager.getInstance().getCurrentUser().getBankAcctNo());
			buffer.append(nbspString);
		}
		buffer.append("<br>&nbsp;</body></html>");
		return buffer.toString();
	}
	
	/**
	 * 创建工作面板
	 * 
	 * @return 工作面板
	 */
	protected JPanel createWorkspace() {
		JPanel panel;
		panel = new JPanel();
		// Stacks three labelled rows vertically with a 3-pixel gap; every row passes the same
		// arguments 60 and 4 to RowPanelHelper.
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 3));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1034, createAmountPanel(), 60, 4));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1032, getPasswordField(), 60, 4));
		// The comment area sits in a scroll pane so its three visible rows can hold longer text.
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1035, new JScrollPane(getCommentArea()), 60, 4));
		return panel;
	}

	/**
	 * 创建按钮面板
	 * 
	 * @return 按钮面板
	 */
	private JPanel createButtonPanel() {
		JPanel panel, buttonWorkPanel;
		panel = new JPanel(new BorderLayout());

		// Buttons are right-aligned with 8-pixel horizontal and 1-pixel vertical gaps and placed
		// at the east edge of the outer panel.
		buttonWorkPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 8, 1));

		submitButton = new JButton(BankLang.LANG1038);
		submitButton.addActionListener(new SubmitActionListener(this));
		buttonWorkPanel.add(submitButton);

		cancelButton = new JButton(BankLang.LANG1050);
		buttonWorkPanel.add(cancelButton);
		cancelButton.addActionListener(new DepositWithdrawListener(this));

		// Only deposit panels get the URL history button at the west edge; on a withdrawal panel
		// openURLHistroyButton is never created and stays null.
		if (isDeposit()) { // 如果是存款，添加获取URL地址功能
			panel.add(createURLPanel(), BorderLayout.WEST);
		}

		// 最终添加
		panel.add(buttonWorkPanel, BorderLayout.EAST);
		return panel;
	}

	/**
	 * 查询URL地址功能的panel
	 * 
	 * @return URL面板
	 */
	private JPanel createURLPanel() {
		JPanel urlPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 1));
		urlPanel.add(getURLHistroyButton());

		return urlPanel;
	}

	/**
	 * 创建存取金额面板
	 * 
	 * @return 金额面板
	 */
	protected JPanel createAmountPanel() {
		// The amount field fills the centre and the maximum-withdrawal label sits to its east; the
		// label is empty until onChangeDepositWithdraw sets it, and it stays empty for deposits.
		JPanel panel = new JPanel(new BorderLayout(0, 3));
		panel.add(getAmountField());
		panel.add(maxWithdrawMoneyLabel, BorderLayout.EAST);
		return panel;
	}

	/**
	 * 响应存款提交事件
	 */
	protected void onSubmitAction() {

		OperationResult result = null;

		// The limit check runs before the zero check, and deposits always pass it. An empty or
		// unparseable amount reads as 0, so with a non-negative limit it passes here and is then
		// stopped by the amount <= 0 test.
		if (!isLegalMoney()) {
			JOptionPane.showMessageDialog(Default_DWPanel.this, BankLang.LANG1040);
			return;
		}

		// 存取款金额
		double amount = getAmount();
		// 备注
		String comment = getComment();
		// 交易额为0或负数
		if (amount <= 0) {
			// Zero and negative amounts end here with LANG1041 before any bank call is made.
			JOptionPane.showMessageDialog(Default_DWPanel.this, BankLang.LANG1041, "", JOptionPane.ERROR_MESSAGE);
			return;
		}
		// 判断是否为存款(存/取款)
		if (isDeposit()) {
			// 初始化银行接口
			BankServiceFacade2.getInstance();
			// 存款操作
			result = BankServiceFacade2.createPayment(getStreamID(), getBankId(), getPassword(), amount, comment, null);
		} else { // 取款
			// 初始化银行接口
			BankServiceFacade2.getInstance();
			// 取款操作
			result = BankServiceFacade2.createPaymentRecord(getStreamID(), getBankId(), getPassword(), amount, comment, null);
		}
		// 响应操作结果
		doResultAction(result);
	}

	/**
	 * 判断是存款还是取款
	 * 
	 * @return 是否为存款
	 */
	protected boolean isDeposit() {
		// Any type value other than TYPE_DEPOSIT counts as a withdrawal, not only TYPE_WITHDRAW.
		if (type == TYPE_DEPOSIT) {
			return true;
		}
		return false;
	}

	/**
	 * 判断取款金额是否合法
	 * 
	 * @return 金额是否合法
	 */
	protected boolean isLegalMoney() {
		// 存款？
		if (isDeposit()) {
			return true;
		}
		// 最大可取款额度
		double maxAmout = 0.0;
		// If WithdrawUtil throws, the limit stays 0.0. The test below accepts the amount when the
		// limit exceeds it by more than 1e-06 or differs by less than 1e-06. With a limit of
		// 100.00, an amount of 100.0000001 is accepted and 100.01 is rejected.
		try {
			maxAmout = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
		}

		// 最大可取款金额 >= 要取款金额
		if ((maxAmout - getAmount() > 1e-06) || 
			(Math.abs(maxAmout - getAmount()) < 1e-06)) {
			return true;
		}
		return false;
	}

	/**
	 * 刷新面板
	 */
	protected void refreshPanel() {
		// Queries with "A" for a deposit panel and "B" for a withdrawal panel. On success the
		// result is stored in BankServerManager and refreshStreamID updates the header and clears
		// the form; on failure the old stream ID stays and only LANG1101 is shown.
		BankServiceFacade2.getInstance();
		// 查询账户信息
		BankInfoResult accInfo = BankServiceFacade2.queryBankResult(getBankId(), isDeposit() ? "A" : "B");
		// 判断是否成功
		if (accInfo.isSuccess()) {
			// 更新
			BankServerManager.getInstance().updateBankInfo(accInfo);
			// 获取流水号
			refreshStreamID(accInfo.getStreamId());
		} else { // 操作失败
			// 显示错误信息
			JOptionPane.showMessageDialog(Default_DWPanel.this, BankLang.LANG1101);
		}
	}

	/**
	 * 关闭窗体
	 */
	protected void closeWindow() {
		// doResultAction calls this after every result. Cancelling first stops the repeating timer
		// task for a panel whose window is going away; Timer.cancel lets a task already running
		// finish.
		if (timer != null) timer.cancel();
		// 获取窗体
		Window window = SwingUtilities.getWindowAncestor(Default_DWPanel.this);
		if (window != null) {
			// 释放窗体
			window.dispose();
		}
	}

	/**
	 * 清空文本
	 */
	protected void clearText() {
		// 清空*存/取款金额框
		getAmountField().setText("");
		// 清空*密码框
		getPasswordField().setText("");
		// 清空交易备注
		getCommentArea().setText("");
	}

	/**
	 * 获取金额
	 * 
	 * @return 金额，无法解析时为0
	 */
	protected double getAmount() {
		// 金额
		double amount = 0.0;
		// Any parse failure, including empty text, leaves 0.0, which onSubmitAction rejects as a
		// non-positive amount.
		try {
			amount = Double.parseDouble(getAmountField().getText());
		} catch (Exception ex) {

		}
		return amount;
	}

	/**
	 * 设置文本框是否可编辑
	 * 
	 * @param val
	 *            是否可编辑
	 */
	protected void setComponentEnable(boolean val) {
		// 存/取款金额框
		getAmountField().setEditable(val);
		// 密码框
		getPasswordField().setEditable(val);
		// 交易备注
		getCommentArea().setEditable(val);
	}

	/**
	 * 切换操作时处理方法
	 */
	final void onChangeDepositWithdraw() {
		// 最大可取款额度
		double amount = 0;
		// A failure is printed and leaves the limit at 0, so a withdrawal panel then shows 0
		// formatted in the system currency.
		try {
			amount = WithdrawUtil.getWithdrawableAmounts();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// 当前最大可取款额度
		String maxMoney = BankLang.LANG1039 + DecimalUtil.formatMoenyToSysCurrency(amount);
		// 设置该标签的显示字符
		maxWithdrawMoneyLabel.setText(isDeposit() ? "" : maxMoney);
	}

	/**
	 * 获取密码
	 * 
	 * @return 密码
	 */
	protected String getPassword() {
		// Turns the char array from JPasswordField into the String that both facade calls take.
		return new String(getPasswordField().getPassword());
	}

	/**
	 * 获取交易备注
	 * 
	 * @return 交易备注
	 */
	protected String getComment() {
		return getCommentArea().getText();
	}

	/**
	 * 获取银行英文简称
	 * 
	 * @return 银行ID
	 */
	protected String getBankId() {
		return bankId;
	}

	/**
	 * 添加时间监听
	 */
	private void addTimeListener() {
		// java.util.Timer runs the task on its own background thread, starting at once and
		// repeating every 1000 ms until closeWindow cancels it; that thread is not a daemon, so it
		// stays alive until then.
		timer = new Timer();
		timer.schedule(new DepositWithdrawTimerTask(this), 0, 1000);
	}

	/**
	 * 获取查询URL地址的按钮
	 * 
	 * @return 查询URL地址的按钮
	 */
	private JButton getURLHistroyButton() {
		// 默认为空
		if (openURLHistroyButton == null) {
			// Built once on the first call; its listener is given this panel.
			openURLHistroyButton = new JButton(BankLang.LANG1124);

			openURLHistroyButton.addActionListener(new DwQueryUrlActionListener(this));
		}
		return openURLHistroyButton;
	}

	/**
	 * 通过账户查询所有成功存款的URL地址
	 */
	final void onQueryURLActionPerformed() {
		// 声明一个银行订单列表结果对象
		OrderListResult result = BankService.queryOrders(CommDataUtil.getDefaultAccount());
		// Orders are fetched for the default account, not for bankId. On success they are shown in
		// a BankOrderTablePanel with a 3-pixel empty border inside a URLInfo dialog; otherwise the
		// error code and message are turned into text by BankErrorParser.
		if (result.isSuccess()) {
			ClientBankOrder[] orders = result.getOrders();
			BankOrderTablePanel listPanel = new BankOrderTablePanel(this, orders);
			listPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
			BankDialogs.showDialog(this, listPanel, BankDialogType.URLInfo, BankLang.LANG1124);
		} else {
			// 显示错误信息
			String errorMsg = result.getErrorCode();
			String errorMsgEN = result.getErrorMessage();
			JOptionPane.showMessageDialog(this, BankErrorParser.resolveMessage(errorMsg, errorMsgEN), "",
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
