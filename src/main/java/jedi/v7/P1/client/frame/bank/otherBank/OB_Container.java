/*
 * Builds the form for applying to deposit to, or withdraw from, an investment account through
 * another bank, and exposes its entries to the listeners on its buttons. The constructor loads the
 * default account store and the matching login record. initComponent then creates the labels,
 * buttons and shared text fields, and initLayout assembles the top, center and south panels. Some
 * fields are created only during layout. The center holds a deposit panel and a withdrawal panel,
 * switchPanel shows one at a time, and the package-private getters read whichever set the deposit
 * radio button selects; componetList gathers the text and password fields so reset and enable act
 * on them together.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import com.jidesoft.spinner.DateSpinner;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.WithdrawUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.ebank.comm.struct.EbankUserInformation;

import unnamed.AccountCache;

/**
 * 其他银行-存款-取款-容器
 * @ClassName: OB_Container 
 * @Description: 其他银行-存款-取款-容器
 *
 */
public class OB_Container extends JPanel{
	/**
	 * 用于序列化
	 */
	private static final long serialVersionUID = -6563473846801132519L;
	/**
	 * 用户姓名(客户)、投资用户帐户名、投资账户、投资账户资金账户、存款方式(存款或取款)、交易类型(存取款、转账)、
	 * 汇款人姓名、汇出账号、银行名称、汇款日期、交易金额、登录密码、汇款招商账户ID、申请等按钮解释、汇款备注 
	 */
	private JLabel custNameLabel;
	private JLabel showCustNameLabel;
	private JLabel loginNameLabel;
	private JLabel showLoginNameLabel;
	private JLabel accountLabel;
	private JLabel showAccountLabel;
	private JLabel typeLabel;
	private JLabel depositTypeLabel;
	private JLabel personNameLabel;
	private JLabel amoutDateLabel;
	private JLabel bankNameLabel;
	private JLabel outAccountLabel;
	private JLabel remarkLabel;
	/**
	 * These two amount fields are created by despoitPanel and withdrawPanel during initLayout, not
	 * by initComponent, so they are null until the layout has been built.
	 */
	private JTextField moneyTF_D;
	private JTextField moneyTF_W;
	private JTextField personNameTF;
	private JTextField bankNameTF;
	private JTextField outAccountTF;
	/**
	 * There is one password field per mode; getPwd picks between them by the deposit radio button.
	 */
	private JPasswordField loginPwdTF_w;
	private JPasswordField loginPwdTF_d;
	JButton submitBtn;
	private JButton resetBtn;
	private JButton rescindBtn;
	private JTextArea remarkTA;
	/**
	 * 存款与取款按钮
	 */
	private JRadioButton depositRb;
	private JRadioButton withdrawRb;
	/**
	 * 其他现金与转账单选按钮
	 */
	private JRadioButton otherCashRb;
	private JRadioButton transferRb;
	/**
	 * 文本框容器,用于重置
	 */
	private ArrayList componetList = new ArrayList();
	/**
	 * 单行文本框的宽度
	 */
	private int columnWidth = 25;
	/**
	 * 默认的投资账户
	 */
	AccountStore as;
	/**
	 * 用户登录的回复实体
	 */
	private UserLogin userLogin;
	/**
	 * 用户的基本信息
	 */
	private EbankUserInformation info;
	/**
	 * 持有对话框的引用
	 */
	private OB_DorWDialog dialog ;
	/**
	 * 日期控件
	 */
	private DateSpinner dateSpinner;
	
	/**
	 * 中间面板
	 */
	JPanel panel = new JPanel();
	/**
	 * 取款容器
	 */
	JPanel withPanel = new JPanel();
	/**
	 * 存款容器
	 */
	JPanel depositPanel = new JPanel();
	/**
	 * 构造器
	 */
	public OB_Container(OB_DorWDialog dialog)
	{
		// The account store must be read first, because the login lookup keys on its aeid.
		// initComponent then reads both records for the name, login and account labels.
		this.dialog = dialog;
		//取得默认的投资账户
		this.as = CommDataUtil.getDefaultAccountStore();
		//取得当前登录人的基本信息
		this.userLogin = AccountCache.getInstance().getLogin(as.getAeid());
		// initComponent must run before initLayout, because the layout methods add the labels,
		// buttons and fields it creates. The amount and password fields are the exception: the
		// layout methods create those themselves.
		initComponent();
		initLayout();
	}
	/**
	 * 初始化组件
	 */
	private void initComponent()
	{
		/**用户姓名*/
		this.custNameLabel = new JLabel(Lang.Commlabel_Bank_CustName);
		/**姓名解释*/
		this.showCustNameLabel = new JLabel(userLogin.getRealName());
		/**投资用户帐户名*/
		this.loginNameLabel = new JLabel(Lang.Commlabel_Bank_LoginName);
		/**投资用户帐户名解释*/
		this.showLoginNameLabel = new JLabel(as.getAeid());
		/**投资账户*/
		this.accountLabel = new JLabel(Lang.Commlabel_Bank_Account);
		/**投资账户解释*/
		this.showAccountLabel = new JLabel(as.getAccountID() + "");
		/**交易类型*/
	    this.typeLabel = new JLabel(Lang.Commlabel_Bank_Type);
	    /**其他现金或者转账*/
	    this.depositTypeLabel = new JLabel(Lang.Commlabel_Bank_DepositType);
	    /**汇款人姓名*/
	    this.personNameLabel = new JLabel(Lang.Commlabel_Bank_RemitterName);
	    /**汇款日期*/
	    this.amoutDateLabel = new JLabel(Lang.Commlabel_Bank_AmountDate);
	    /**银行名称*/
	    this.bankNameLabel = new JLabel(Lang.Commlabel_Bank_BankName);
	    /**汇出账号*/
	    this.outAccountLabel = new JLabel(Lang.Commlabel_Bank_OutAccount);
	    /**汇款备注*/
	    this.remarkLabel = new JLabel(Lang.Commlabel_Bank_Remark);
	    /**确定*/
	    this.submitBtn = new JButton(Lang.Commlabel_Bank_Submit);
	    // Each button listener is built with this container, whose package-private methods
	    // (resetText, closeWindow, switchPanel, enableCompoent and the getters) give access to the
	    // form.
	    this.submitBtn.addActionListener(new SubmitListener(this));
	    /**重置*/
	    this.resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
	    this.resetBtn.addActionListener(new ResetListener(this));
	    /**取消*/
	    this.rescindBtn = new JButton(Lang.Commlabel_Bank_CancelContral);
	    this.rescindBtn.addActionListener(new CloseListener(this));
	    /**存款与取款*/
	    this.depositRb = new JRadioButton(Lang.Commlabel_Bank_Deposit);
	    // Deposit is the starting mode, matching getCenterPanel, which leaves the deposit panel
	    // visible and hides the withdrawal one.
	    this.depositRb.setSelected(true);
	    this.depositRb.addActionListener(new SwitchPanelOnListener(this));
	    this.withdrawRb = new JRadioButton(Lang.Commlabel_Bank_Withdraw);
	    this.withdrawRb.addActionListener(new SwitchPanelOffListener(this));
	    /**其他现金与转账*/
	    this.otherCashRb = new JRadioButton(Lang.Commlabel_Bank_OtherCash);
	    // Other cash is the default deposit type, so getInOutStart and getBankCashType both yield
	    // 1 until transfer is chosen.
	    this.otherCashRb.setSelected(true);
	    this.transferRb = new JRadioButton(Lang.Commlabel_Bank_Transfer);
	    // The text area shows three rows at the shared column width. Line wrap keeps long remarks
	    // inside that width, and the scroll pane added in getReamrkPanel handles lines beyond the
	    // third.
	    this.remarkTA = new JTextArea(3,columnWidth);
	    this.remarkTA.setLineWrap(true);
	    this.personNameTF = new JTextField(columnWidth);
	    // The spinner displays yyyy-MM-dd, the same pattern getAmoutDate uses to turn its value
	    // back into text.
	    this.dateSpinner = new DateSpinner("yyyy-MM-dd");
	    this.bankNameTF = new JTextField(columnWidth);
	    this.outAccountTF = new JTextField(columnWidth);
	    /**将所有的文本框加入到集合容器中*/
	    this.componetList.add(remarkTA);
	    this.componetList.add(personNameTF);
	    this.componetList.add(bankNameTF);
	    this.componetList.add(outAccountTF);
	    
	}
	/**
	 * 重置文本
	 */
	final void resetText()
	{
		// Walks every registered field. JPasswordField is a JTextField, so the first branch also
		// clears the password fields; the text area is handled by the second branch.
		for(int i = 0 ; i < componetList.size();i++)
		{
			 Component component = (Component)this.componetList.get(i);
			 if(component instanceof JTextField)
			 {
				 JTextField textField = (JTextField)component;
				 textField.setText("");
			 }
			 if(component instanceof JTextArea)
			 {
				 JTextArea textArea = (JTextArea)component;
				 textArea.setText("");
			 }
		}
	}
	/**
	 * 关闭窗口
	 */
	final void closeWindow()
	{
		// The null check covers a container built without a dialog. Disposing hides the window and
		// frees its native resources, while the singleton keeps the dialog object for the next
		// showDialog.
		if(dialog != null)
		{
			dialog.dispose();
		}	
	}
	/**
	 * 切换Panel显示与隐藏
	 * @param deposit true:显示存款面板 ; false:显示取款面板
	 * @return void
	 */
	final void switchPanel(boolean deposit)
	{
		//存款
		if(deposit)
		{
			// Both panels stay inside the center panel and only their visibility changes, so
			// values typed in the hidden mode are still there after switching back.
			this.depositPanel.setVisible(true);
			this.withPanel.setVisible(false);
		}else{
			this.depositPanel.setVisible(false);
			this.withPanel.setVisible(true);
		}
		// Refreshes the UI delegates, lays the children out again and repaints, so the visibility
		// change appears on screen.
		this.updateUI();
		this.doLayout();
		this.repaint();
	}
	/**
	 * 存款
	 * @return JPanel
	 */
	private JPanel despoitPanel()
	{
		JLabel moneyLabel_d = new JLabel(Lang.Commlabel_Bank_Moeny);
		// This local label shadows the field of the same name and carries the deposit-date caption
		// next to the amount field. The actual date input is the spinner row built by
		// getAmoutDatePanel.
		JLabel amoutDateLabel = new JLabel(Lang.Commlabel_Bank_DepositDate);
		JPanel despoitPanel = new JPanel();
		despoitPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		despoitPanel.add(moneyLabel_d);
		despoitPanel.add(Box.createHorizontalStrut(32));
		// Registering the field as soon as it is created lets resetText and enableCompoent reach
		// it.
		this.moneyTF_D = new JTextField(15);
		this.componetList.add(this.moneyTF_D);
		despoitPanel.add(this.moneyTF_D);
		despoitPanel.add(amoutDateLabel);
	
		return despoitPanel;
	}
	/**
	 * 取钱
	 * @return JPanel
	 */
	private JPanel withdrawPanel()
	{
		JLabel moneyLabel_w = new JLabel(Lang.Commlabel_Bank_Moeny);
		// maxNum stays 0 if the lookup throws; the exception is only printed, so the label then
		// shows zero formatted in the system currency.
		double maxNum = 0;
		try{
			maxNum = WithdrawUtil.getWithdrawableAmounts();
		}catch(Exception e)
		{
			e.printStackTrace();
		}
		// The withdrawable ceiling is read once, when the panel is built, and is shown here as
		// caption text only.
		JLabel maxWithdrawLabel = new JLabel(Lang.Commlabel_Bank_MaxWithDraw + DecimalUtil.formatMoenyToSysCurrency(maxNum));
		JPanel withdrawPanel = new JPanel();
		withdrawPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		withdrawPanel.add(moneyLabel_w);
		withdrawPanel.add(Box.createHorizontalStrut(25));
		this.moneyTF_W = new JTextField(15);
		withdrawPanel.add(this.moneyTF_W);
		this.componetList.add(this.moneyTF_W);
		withdrawPanel.add(maxWithdrawLabel);
		return withdrawPanel;
	}
	/**
	 * 启用或禁用所有文本框
	 * @param b
	 * @return void
	 */
	final void enableCompoent(boolean b)
	{
		// Acts on the eight registered fields only; the buttons, radio buttons and date spinner
		// keep their enabled state.
		for(int i = 0 ; i < componetList.size();i++)
		{
			 Component component = (Component)this.componetList.get(i);
			 component.setEnabled(b);
		}
	}
	/**
	 * 存款容器：密码
	 * @return JPanel
	 */
	private JPanel d_pwdPanel()
	{
		JPanel pwdPanel = new JPanel();
		pwdPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		pwdPanel.add(new JLabel(Lang.Commlabel_Bank_LoginPwd));
		pwdPanel.add(Box.createHorizontalStrut(8));
		this.loginPwdTF_d = new JPasswordField(columnWidth);
		pwdPanel.add(this.loginPwdTF_d);
		this.componetList.add(this.loginPwdTF_d);
		return pwdPanel;
	}
	/**
	 * 取款容器：密码
	 * @return JPanel
	 */
	private JPanel w_pwdPanel()
	{
		JPanel pwdPanel = new JPanel();
		pwdPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		pwdPanel.add(new JLabel(Lang.Commlabel_Bank_LoginPwd));
		pwdPanel.add(Box.createHorizontalStrut(2));
		this.loginPwdTF_w = new JPasswordField(columnWidth);
		pwdPanel.add(this.loginPwdTF_w);
		this.componetList.add(this.loginPwdTF_w);
		return pwdPanel;
	}
	/**
	 * 用户信息面板
	 * @return JPanel
	 */
	private JPanel getUserMsgPanel()
	{
		// Shows the customer's real name, login ID and account ID, taken from the records loaded
		// in the constructor, separated by 5-pixel struts.
		JPanel userMsgPanel = new JPanel();
		userMsgPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		userMsgPanel.add(this.custNameLabel);
		userMsgPanel.add(this.showCustNameLabel);
		userMsgPanel.add(Box.createHorizontalStrut(5));
		userMsgPanel.add(this.loginNameLabel);
		userMsgPanel.add(this.showLoginNameLabel);
		userMsgPanel.add(Box.createHorizontalStrut(5));
		userMsgPanel.add(this.accountLabel);
		userMsgPanel.add(this.showAccountLabel);
		return userMsgPanel;
	}
	/**
	 * 存款或者取款的选项的面板
	 * @return JPanel
	 */
	private JPanel getDepositOrWithdrawPanel()
	{
		// This local depositPanel is a new row for the mode buttons; it is not the field of the
		// same name, which holds the deposit form.
		JPanel depositPanel = new JPanel();
		depositPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		depositPanel.add(this.typeLabel);
		// The group makes the two buttons mutually exclusive. It is not stored in a field because
		// the buttons' models keep the reference to it.
		ButtonGroup rbtnGroup = new ButtonGroup();
		rbtnGroup.add(this.depositRb);
		rbtnGroup.add(this.withdrawRb);
		depositPanel.add(this.depositRb);
		depositPanel.add(this.withdrawRb);
		return depositPanel;
	}
	/**
	 * 现金转账单选面板
	 * @return JPanel
	 */
	private JPanel getCashPanel()
	{
		JPanel cashPanel = new JPanel();
		cashPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
		cashPanel.add(this.depositTypeLabel);
		// This is a separate group, so the cash-or-transfer choice is independent of the mode. Its
		// selection also persists while in withdrawal mode, where getInOutStart still reads it.
		ButtonGroup rbtnGroup = new ButtonGroup();
		rbtnGroup.add(this.otherCashRb);
		rbtnGroup.add(this.transferRb);
		cashPanel.add(this.otherCashRb);
		cashPanel.add(this.transferRb);
		return cashPanel;
	}
	/**
	 * 汇款人姓名面板
	 * @return JPanel
	 */
	private JPanel getPersonNamePanel()
	{
		JPanel personNamePanel = new JPanel();
		personNamePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	    personNamePanel.add(this.personNameLabel);
	    personNamePanel.add(this.personNameTF);
	    return personNamePanel;
	}
	/**
	 * 汇款日期面板
	 * @return JPanel
	 */
	private JPanel getAmoutDatePanel()
	{
		JPanel amoutDatePanel = new JPanel();
		amoutDatePanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	    amoutDatePanel.add(this.amoutDateLabel);
	    amoutDatePanel.add(Box.createHorizontalStrut(8));
	    amoutDatePanel.add(this.dateSpinner);
	    return amoutDatePanel;
	}
	/**
	 * 银行名称面板
	 * @return JPanel
	 */
	private JPanel getBankPanel()
	{
		JPanel bankPanel = new JPanel();
		bankPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	    bankPanel.add(this.bankNameLabel);
	    bankPanel.add(Box.createHorizontalStrut(8));
	    bankPanel.add(this.bankNameTF);
	    return bankPanel;
	}
	/**
	 * 获取汇出账号面板
	 * @return JPanel
	 */
	private JPanel getOutAccountPanel()
	{
		JPanel outAccountPanel = new JPanel();
		outAccountPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	    outAccountPanel.add(this.outAccountLabel);
	    outAccountPanel.add(Box.createHorizontalStrut(8));
	    outAccountPanel.add(this.outAccountTF);
	    return outAccountPanel;
	}
	/**
	 * 获取背景容器并初始化顶部面板
	 * @return JPanel
	 */
	private JPanel getTopPanel()
	{
		// User details go on top, with the mode choice below them.
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new BorderLayout());
		topPanel.add(getUserMsgPanel(),BorderLayout.NORTH);
		topPanel.add(getDepositOrWithdrawPanel(),BorderLayout.CENTER);
		return topPanel;
	}
	/**
	 * 创建南部面板--备注
	 * @return JPanel
	 */
	private JPanel getReamrkPanel()
	{
		JPanel remarkPanel = new JPanel();
		remarkPanel.setLayout(new FlowLayout(FlowLayout.LEFT));
	    remarkPanel.add(this.remarkLabel);
	    remarkPanel.add(Box.createHorizontalStrut(33));
	    JScrollPane js = new JScrollPane(this.remarkTA);
	    remarkPanel.add(js);
	    return remarkPanel;
	}
	/**
	 * 创建南部面板--按钮
	 * @return JPanel
	 */
	private JPanel getBtnPanel()
	{
		// Despite the local name remarkPanel, this row holds the cancel, submit and reset buttons,
		// centred with 5-pixel gaps.
		JPanel remarkPanel = new JPanel();
		remarkPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
	    remarkPanel.add(this.rescindBtn);
	    remarkPanel.add(Box.createHorizontalStrut(5));
	    remarkPanel.add(this.submitBtn);
	    remarkPanel.add(Box.createHorizontalStrut(5));
	    remarkPanel.add(this.resetBtn);
	    return remarkPanel;
	}
	/**
	 * 创建南部面板
	 * @return JPanel
	 */
	private JPanel getSouthPanel()
	{
		// The remark area sits above, and the button row at the very bottom.
		JPanel southPanel = new JPanel();
		southPanel.setLayout(new BorderLayout());
		southPanel.add(getReamrkPanel(),BorderLayout.CENTER);
		southPanel.add(getBtnPanel(),BorderLayout.SOUTH);
		return southPanel;
	}
	/**
	 * 创建中部面板
	 * @return JPanel
	 */
	private JPanel getCenterPanel()
	{
		// Empties the shared center panel first; the deposit and withdrawal panels themselves are
		// not cleared here, so each fill appends to them.
		this.panel.removeAll();
		this.panel.setLayout(new BorderLayout());
		this.panel.add(this.getDepositContainerPanel(),BorderLayout.CENTER);
		// The withdrawal panel is hidden before it is added, so the form opens in deposit mode to
		// match the preselected radio button. switchPanel later toggles the two panels.
		withPanel.setVisible(false);
		this.panel.add(this.getWithContainerPanel(),BorderLayout.SOUTH);
		return this.panel;
	}
	/**
	 * 取款容器
	 * @return JPanel
	 */
	private JPanel getWithContainerPanel()
	{
		
		// Uses the same seven-row grid as the deposit container; with only three children, four
		// rows stay empty.
		withPanel.setLayout(new java.awt.GridLayout(7, 1));
		withPanel.add(this.withdrawPanel());
		// An empty spacer row between the amount row and the password row.
		withPanel.add(new JPanel());
		withPanel.add(this.w_pwdPanel());
		return withPanel;
	}
	/**
	 * 存款容器
	 * @return JPanel
	 */
	private JPanel getDepositContainerPanel()
	{
		// The order fixes the rows: type, amount, password, remitter, date, bank, source account.
		// despoitPanel and d_pwdPanel register their fields in componetList as they run.
		this.depositPanel.setLayout(new java.awt.GridLayout(7, 1));
		this.depositPanel.add(this.getCashPanel());
		this.depositPanel.add(this.despoitPanel());
		this.depositPanel.add(this.d_pwdPanel());
		this.depositPanel.add(this.getPersonNamePanel());
		this.depositPanel.add(this.getAmoutDatePanel());
		this.depositPanel.add(this.getBankPanel());
		this.depositPanel.add(this.getOutAccountPanel());
		return this.depositPanel;
	}
	/**
	 * 初始化布局
	 * @return void
	 */
	private void initLayout()
	{
		// Everything goes into one inner BorderLayout panel, which is placed in the center of this
		// container.
		this.setLayout(new BorderLayout());
		JPanel container = new JPanel();
		container.setLayout(new BorderLayout());
		container.add(this.getTopPanel(),BorderLayout.NORTH);
		container.add(this.getCenterPanel(),BorderLayout.CENTER);
		container.add(this.getSouthPanel(),BorderLayout.SOUTH);
		add(container,BorderLayout.CENTER);
	}
    /**
     * 获取其它银行现金其它现金类型
     * 	存款:其它现金
     * @return int
     * <pre>
     * 作用：
     * 		0:取款
     *  	1:存款:其它现金
     *  	2:存款:转账
     * </pre>
     */
    private int getBankCashType()
    {
    	// Withdrawal leaves the code at 0; in deposit mode the cash-type buttons decide it. For
    	// example, deposit with transfer selected gives 2, while withdrawal with other cash
    	// selected still gives 0.
    	int cashType = 0;
    	if(this.depositRb.isSelected())
    	{
    		if(this.otherCashRb.isSelected()){
    			cashType = 1;
    		}else{
    			cashType = 2;
    		}
    	}
    	return cashType;
    }
    /**
     * 获取金额
     * 	--存款或者取款的金额
     * @return double
     */
    final double getMoney()
    {
    	// Reads the amount field of the selected mode. An empty or non-numeric entry makes
    	// parseDouble throw, and the catch turns that into 0: "250.5" gives 250.5, while "" or
    	// "abc" give 0. If neither mode button is selected, the result also stays 0.
    	double money = 0d;
    	try{
    		if(this.depositRb.isSelected())
        	{
        		money = Double.parseDouble(this.moneyTF_D.getText());
        	}else if(this.withdrawRb.isSelected()){
        		money = Double.parseDouble(this.moneyTF_W.getText());
        	}
    	}catch(Exception e)
    	{
    		money = 0d;
    	}
		return money;
    }
    /**
     * 获取密码
     * 	--存款或者取款密码
     * @return String
     */
    final String getPwd()
    {
    	// Builds a String from the char array of the current mode's password field; withdrawal is
    	// assumed whenever deposit is not selected.
    	String pwd = null;
    	if(this.depositRb.isSelected())
    	{
    		pwd = new String(this.loginPwdTF_d.getPassword());
    	}else{
    		pwd = new String(this.loginPwdTF_w.getPassword());
    	}
		return pwd;
    }
    /**
     * 获取存款状态
     * 	--true:存款 ; false:取款
     * @return boolean
     */
    final boolean isDeposit()
    {
    	// This is the same test the getters use to decide which mode's fields to read.
    	if (this.depositRb.isSelected()) {
			return true;
		}
		return false;
    }
    /**
     * 获取汇款人
     * --
     * @return String
     */
    final String getPersonName()
    {
    	// The value is trimmed, so input made only of spaces comes back as an empty string; the
    	// bank, account and remark getters behave the same way.
    	String personName = this.personNameTF.getText().trim();
    	return personName;
    }
    /**
     * 获取汇款日期
     * --
     * @return String
     */
    final String getAmoutDate()
    {
    	
    	// Formats the spinner's current value with the pattern the spinner displays, month and day
    	// zero-padded to two digits. A new formatter is created on each call.
    	SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    	//日期控件中选择的日期
    	synchronized (sf) {
			String curDate = sf.format(this.dateSpinner.getValue());
   	        return curDate;
		}
    }
    /**
     * 获取银行名称
     * --
     * @return String
     */
    final String getBankName()
    {
    	String bankName = this.bankNameTF.getText().trim();
    	return bankName;
    }
    /**
     * 获取汇出账号
     * --
     * @return String
     */
    final String getAccount()
    {
    	String Account = this.outAccountTF.getText().trim();
    	return Account;
    }
    /**
     * 获取申请说明
     * --
     * @return String
     */
    final String getRemark()
    {
    	String remark = this.remarkTA.getText().trim();
    	return remark;
    }
    /**
     * 获取其他银行现金其它现金类型
     * 	存款:其它现金
     * @return int
     * <pre>
     * 作用：
     *  		1:存款:其它现金
     *  		2:存款:转账
     * </pre>
     */
    final int getInOutStart()
    {
    	// Unlike getBankCashType, this ignores deposit or withdrawal: it returns 1 whenever other
    	// cash is selected and 2 otherwise, so with the default selection it returns 1 even in
    	// withdrawal mode.
    	int type = 2;
    	if(this.otherCashRb.isSelected())
    	{
    		type = 1;
    	}
		return type;
    }
}
