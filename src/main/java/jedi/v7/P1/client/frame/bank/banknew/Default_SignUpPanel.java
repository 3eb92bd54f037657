/*
 * Builds and drives a bank sign-up form: a status area on top, a column of labelled input rows in
 * the middle, and sign-up and cancel buttons at the bottom. Construction fetches the bank's
 * metadata, lays out lazily created components, fills read-only identity fields from the first
 * watched account, restores any stored profile and stream from BankServerManager, and then decides
 * which inputs stay enabled from the stream's type and state. Submitting validates the inputs and
 * sends the request with the manager's current stream ID. On success it stores the returned
 * profile and stream and closes the window; on failure it re-queries the stream and shows a parsed
 * error. BankServerManager is the shared state that all of these steps read and update.
 */
package jedi.v7.P1.client.frame.bank.banknew;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.util.Map;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogType;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.bank.banknew.other.util.AccountWatcher;
import jedi.v7.P1.client.frame.bank.banknew.other.util.DateTimeUtil;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;
import jedi.v7.P1.client.frame.component.NumberDocument;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;
import unnamed.BankAcctTypes;
import unnamed.BankConfig;
import unnamed.BankErrorParser;
import unnamed.BankListResult;
import unnamed.BankService;
import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.CertTypes;
import unnamed.BankResponseInfo;
import unnamed.ProfileResult;

/**
 * Sign-up panel for one bank ID; every component is created on first access by its getter, so the
 * layout and refresh methods can run in any order without null checks.
 */
public class Default_SignUpPanel extends JPanel{
    private static final long serialVersionUID = -5593630990703445007L;

    /** 用户姓名. */
    protected JTextField custNameField=null;
    
    /** Aeid. */
    protected JTextField aeidField=null;
    
    /** 用户帐号 */
    protected JTextField accountField=null;

    /** 密码. */
    protected JPasswordField pwdField=null;

    /** 证件类型. */
    protected JComboBox certTypeCombox=null;
    
    /** 卡类型. */
    protected JComboBox bankAcctTypeCombox=null;
    
    /** 未选择银行时的占位项. */
    public static final int BANK_SELECTED = -1;

    /** 证件号. */
    protected JTextField certNoField=null;

    /** 支付卡号. */
    protected JTextField bankAcctNoField=null;

    /** 户主姓名. */
    protected JTextField bankAcctNameField=null;

    /** 开户行. */
    protected JTextField bankOpenNameField=null;

    protected JTextField optStreamIDField=null;

    /** 银行ID. */
    private String bankID;
    
    /** 注册按钮*/
    public JButton signUpButton;
    
    /** 取消按钮. */
    protected JButton cancelButton;
    
    private JComboBox bankCodeNameCombox;
    
    private JTextField ipAddressField,stateField;
    private JTextField typeField;
    private JTextArea messageField;
    private JTextField streamTimeField;
    private JTextField streamIDField;
    
    /**
     * Metadata for this bank from BankServerManager; it supplies the optional tip comment and the
     * code-to-name map behind the bank combo.
     */
    private BankResponseInfo metaData;
    
    
    /**
     * Metadata must be loaded before layoutComponent, because createTipPanel and getBankCodeCombox
     * read it during layout. presetComponenEnable runs last so the auto-filled account name ends
     * up read-only whatever the earlier enable steps did.
     */
    public Default_SignUpPanel(String bankID) {
    	this.bankID=bankID;
    	this.metaData= (BankResponseInfo) BankServerManager.getInstance().getBankMetaData(getBankId());
		layoutComponent();
        refreshFieldValue();
        refreshComponentValue();
        refreshComponenEnable();
        presetComponenEnable();
	}
    
    
    /**
     * Only when BankConfig enables auto input for this bank: fills the account-holder name from
     * the login behind CommDataUtil's default account and locks the field. The name is left empty
     * when no login is cached.
     */
    private void presetComponenEnable() {
    	if(BankConfig.getInstance().isAutoInput(getBankId())){
        	UserLogin userLogin = AccountCache.getInstance().getLogin(CommDataUtil.getAeidByAccount(CommDataUtil.getDefaultAccount()));
    		getBankAcctNameField().setText(userLogin!=null?userLogin.getRealName():"");
        	getBankAcctNameField().setEditable(false);
    	}
	}


	/**
	 * Tip and status panel at the top, input rows in the centre, buttons at the bottom, with a
	 * 3-pixel gap between regions.
	 */
	private void layoutComponent(){
    	this.setLayout(new BorderLayout(3, 3));
    	add(createTipPanel(),BorderLayout.NORTH);
    	add(createWorkspace());
    	add(createButtonPanel(),BorderLayout.SOUTH);
    }

    private JPanel createCommentPanel(String comment){
    	JPanel root = new JPanel();
    	root.setLayout(new BorderLayout());
    	
    	JLabel field = new JLabel(comment);
    	field.setHorizontalAlignment(JLabel.CENTER);
    	field.setBorder(BorderFactory.createTitledBorder(""));
    	field.setForeground(ClientColor.Color_BankNewCommentForColor);
    	field.setOpaque(false);
    	root.add(field);
    	return root;
    }
    
    protected Component createTipPanel(){
    	JPanel root = new JPanel(new BorderLayout());
    	
    	JPanel stateP = new JPanel();
    	stateP.setLayout(new JideBoxLayout(stateP, JideBoxLayout.Y_AXIS, 3));
    	int rowheight=4;
    	stateP.add(RowPanelHelper.createLabeledRow(BankLang.LANG1066, getTypeField(),75, rowheight));
    	stateP.add(RowPanelHelper.createLabeledRow(BankLang.LANG1067, getStateField(),75, rowheight));
    	stateP.add(RowPanelHelper.createLabeledRow(BankLang.LANG1095, new JScrollPane(getMessageField()), 75,  rowheight));
    	
    	stateP.setBorder(BorderFactory.createTitledBorder(BankLang.LANG1073));
    	
    	
    	// The comment box is shown only when the metadata comment is non-null and not blank after
    	// trimming; for example, a comment of "  " adds nothing.
    	if(this.getCommMetaData().getComment()!=null&&!"".equals(this.getCommMetaData().getComment().trim())){
    		JPanel comment =createCommentPanel(this.getCommMetaData().getComment());
    		root.add(comment,BorderLayout.NORTH);
    	}
    	
    	root.add(stateP);
    	return root;
    }
    
    
    /**
     * 构造按钮布局
     * 
     * @return 构造好的一行布局
     */
    protected JPanel createButtonPanel() {
    	JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panel.add(getSignUpButton());       
        panel.add(getCancelButton());
        return panel;
    }
    
    protected JButton getCancelButton(){
    	if (this.cancelButton == null) {
			this.cancelButton = new JButton(BankLang.LANG1002);
			// The listener receives this panel, so it can act on it, for example through
			// closeWindow.
			this.cancelButton.addActionListener(new SignUpCloseListener(this));
		}
		return this.cancelButton;
    }
    
    protected boolean isSignDoing(){
    	// Only status 1 counts as in progress; status 0 and every other value return false.
    	int status = BankServerManager.getInstance().getSignStatus();
    	
    	switch(status){
    	case 1:
    		return true;
    		
    	case 0:
    		return false;
    		
    	default:
    		return false;
    	}

    }
    
    /**
     * 获取注册按钮 懒加载模式.
     * 
     * @return 注册按钮
     */
    protected JButton getSignUpButton() {
        if (this.signUpButton == null) {
            this.signUpButton = new JButton(BankLang.LANG1007);
            // The listener receives this panel so it can call doSignAction.
            this.signUpButton.addActionListener(new SignUpActionListener(this));
        }
        return this.signUpButton;
    }
    
    /**
     * 做真正的注册
     */
    public void doSignAction(){
    	// Inputs are read before validation; isCheck reads them again on its own, and these values
    	// are used only if it passes.
    	int certType=getCertType();
    	String certNo=getCertNo();
    	String bankAcctNo=getBankAcctNo();
    	String bankAcctName=getBankAcctName();
    	String bankAcctType=getBankAcctType();
    	String bankOpenName=getBankOpenName();
    	String bankCode = getBankCode();
    	
    	
    	if(!isCheck()){
    		return;
    	}
    	
    	//做注册并返回结果
    	BankServiceFacade2.getInstance();
    	// The request carries the manager's current stream ID, the bank ID, the password and every
    	// form value. The bank code is null when the combo has no selection.
    	ProfileResult result= BankServiceFacade2.createTransferRequest(BankServerManager.getInstance().getStreamId(), this.getBankId(),this.getPassword(),certType, certNo, bankAcctNo, bankAcctName, bankAcctType, bankOpenName, bankCode, null);
    	if(result.isSuccess()){
    		//重置流水信息
    		BankServerManager.getInstance().updateProfile(result.getStream(),result.getProfile());
    		
    		// A finished stream confirms the sign-up and opens the sign-off panel for the same
    		// bank in a new dialog. A stream still in progress shows a pending notice instead. In
    		// both cases, and in any other state, this window is then closed.
    		if (result.getStream().isStateDone()){
    			JOptionPane.showMessageDialog(this,BankLang.LANG1008);
    			BankCommDWSignOffPanel r = new BankCommDWSignOffPanel(this.getBankId());
    			r.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
    			BankDialogs.showDialog(MainFrame.getInstance(),r,this.getDialogType(), BankLang.LANG1006);
    		}
    		else if (result.getStream().isStateDoing()){
    			JOptionPane.showMessageDialog(MainFrame.getInstance(),BankLang.LANG1057);
    		}
    		closeWindow();
    		return;
    	}
    	
    	//失败后更新流水信息
    	this.refreshStream();
    	
    	String errorCode = result.getErrorCode();
    	String msg = result.getErrorMsg();
    	
    	// The error code and raw message are turned into display text by BankErrorParser and shown
    	// under the LANG1009 title.
    	JOptionPane.showMessageDialog(this,BankErrorParser.resolveMessage(errorCode, msg),BankLang.LANG1009, JOptionPane.ERROR_MESSAGE);    	
    }
    
    /**
     * 判断注册参数是否正确
     * @return
     */
    protected boolean isCheck(){
    	// Checks run in this order: password, certificate number, bank selection (only when the
    	// bank list is shown for this bank), account number, account name. The first failure shows
    	// its own message and stops. Certificate type, account type and opening bank are not
    	// checked.
    	String password=this.getPassword();
    	String certNo=this.getCertNo();
    	String bankAcctNo=this.getBankAcctNo();
    	String bankAcctName=this.getBankAcctName();
    	
    	if (!check(password)){
    		JOptionPane.showMessageDialog(this,BankLang.LANG1126, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	
    	
    	if (!check(certNo)){
    		JOptionPane.showMessageDialog(this,BankLang.LANG1127, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	
    	if (BankConfig.getInstance().isBankListShown(getBankId()) && !checkSelectedBank()){
    		JOptionPane.showMessageDialog(this,BankLang.LANG1097, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	
    	if (!check(bankAcctNo)){
    		JOptionPane.showMessageDialog(this,BankLang.LANG1128, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	
    	if (!check(bankAcctName)){
    		JOptionPane.showMessageDialog(this,BankLang.LANG1129, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
    		return false;
    	}
    	
    	return true;
    }
    
    /**
     * 判断String是否有效
     * @param value
     * @return
     */
    protected boolean check(String value){
    	// Only null and the exact empty string are rejected. A value of spaces passes unless the
    	// getter has trimmed it, which only getBankAcctNo does.
    	if ("".equals(value) || value == null ){
    		return false;
    	}
    	
    	return true;
    }
    
    /**
     * 关闭对话框.
     */
    public void closeWindow(){
    	// Disposes whichever window holds this panel; it does nothing when the panel is not inside
    	// a window.
    	Window w = SwingUtilities.getWindowAncestor(Default_SignUpPanel.this);
		if (w != null) {
			w.dispose();
		}
    }
    
    /**
     * 检查是否有选择
     * @return
     */
    protected boolean checkSelectedBank(){
    	Object o =this.getBankCodeCombox().getSelectedItem();
    	// An Integer selection can only be the -1 placeholder, so it counts as "no bank chosen";
    	// any String code counts as chosen.
    	if (o instanceof Integer){
    		return false;
    	}
    	
    	return true;
    }
    
    /**
     * 获取选中的银行代码
     * @return
     */
    protected String getBankCode(){
    	try{
    		// With no selection getSelectedItem returns null, and the resulting exception is
    		// turned into a null bank code.
    		return this.getBankCodeCombox().getSelectedItem().toString();
    	}
    	catch (Exception e) {
			return null;
		}
    }
    
    /**
     * 银行配置信息
     * @return
     */
    protected BankResponseInfo getCommMetaData(){
    	return metaData;
    }
    
    /**
     * 获取支持的行
     * @return
     */
    protected JComboBox getBankCodeCombox(){
    	if (this.bankCodeNameCombox == null){
    		this.bankCodeNameCombox = new JComboBox();
    		
    		// Keys of the metadata map are bank codes and values are display names. The renderer
    		// below keeps this reference to look up names.
    		final Map map = getCommMetaData().getBankCodeMap();
    		
    		// The -1 placeholder is added unless the map holds exactly one code. For example, two
    		// codes give [-1, A, B] with the placeholder preselected; one code gives [A], already
    		// selected; an empty map gives only the placeholder.
    		if (map != null && map.size() != 1){
    			this.bankCodeNameCombox.addItem(-1);
    		}
    		
    		if(map!=null){
	    		Set<String> codes = map.keySet();
	    		for (String code : codes){
	    			this.bankCodeNameCombox.addItem(code);
	    		}
    	   	
    		}
    		
    		
    		this.bankCodeNameCombox.setRenderer(new DefaultListCellRenderer(){

				private static final long serialVersionUID = 6100451380209750962L;

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index,
							isSelected, cellHasFocus);
					
	                // The placeholder is shown as the prompt text, and each code is shown as its
	                // mapped name.
	                if (value instanceof Integer){
	                	label.setText(BankLang.LANG1097);
	                }
	                else if (value != null){
	                	String key = value.toString();
	                	
	                	String data = (String)map.get(key);
	                	
	                	label.setText(data);
	                }

					return label;
				}
    			
    		});
    	}
    	
    	
    	return bankCodeNameCombox;
    }
    
    /**
     * 返回当前对象类型
     * @return
     */
    protected BankDialogType getDialogType(){
    	// Subclasses override this to open the follow-up sign-off dialog as their own dialog type.
    	return BankDialogType.BankDefaultSignUp;
    }
    
    /**
     * 构造银行卡信息布局
     * 
     * @return 构造好的银行卡信息布局
     */
    protected JPanel createWorkspace() {
        // Rows are stacked vertically with 80-pixel labels. The opening-bank row carries a help
        // button with the LANG1055 text.
        JPanel contentPanel = new JPanel();
        contentPanel.setLayout(new JideBoxLayout(contentPanel, JideBoxLayout.Y_AXIS, 3));
        int labelwidth=80;
        int rowHeight=4;
        contentPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1010, getCustNameField(),labelwidth, rowHeight));
        contentPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1011, getAediField(),labelwidth, rowHeight));
        contentPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1012, getAccountField(),labelwidth, rowHeight));
        contentPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1013, getPassWordField(),labelwidth, rowHeight));
        contentPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1014, getCertTypeCombox(),labelwidth, rowHeight));
        contentPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1015, getCertNoField(),labelwidth, rowHeight));
        contentPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1020, getBankCodeCombox(),labelwidth, rowHeight));
        contentPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1016, getBankAcctNoField(),labelwidth, rowHeight));
        contentPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1017, getBankAcctNameField(),labelwidth, rowHeight));
        contentPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1018, this.getBankAcctTypeCombox(),labelwidth, rowHeight));
        contentPanel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1019, RowPanelHelper.createRowWithHelpButton(getBankOpenNameField(),BankLang.LANG1055),labelwidth, rowHeight));

        return contentPanel;
    }

    
    /**
     * Toggles every user input together. Name, aeid and account fields are not touched, so their
     * getters keep them read-only.
     */
    public void setComponentEnable(boolean enable){
    	this.getPassWordField().setEditable(enable);
    	this.getCertTypeCombox().setEnabled(enable);
    	this.getCertNoField().setEditable(enable);
    	this.getBankAcctNoField().setEditable(enable);
    	this.getBankAcctTypeCombox().setEnabled(enable);
    	this.getBankOpenNameField().setEditable(enable);
    	this.getBankAcctNameField().setEditable(enable);
    	this.getBankCodeCombox().setEnabled(enable);
    }
    
    /**
	 * 更新界面上字段的值.
	 */
    private void refreshFieldValue() {
    	// Identity comes from the first account AccountWatcher reports. The name is left empty
    	// when no login is cached for its aeid. The stream ID field shows the manager's current
    	// stream ID.
    	long account = AccountWatcher.getFirstAccountId();
    	String aeid = AccountWatcher.getAeidByAccountId(account);
		UserLogin userLogin = AccountCache.getInstance().getLogin(aeid);
		this.getCustNameField().setText(userLogin!=null?userLogin.getRealName():"");
		this.getStreamIDField().setText(String.valueOf(BankServerManager.getInstance().getStreamId()));
		this.getAediField().setText(aeid);
		this.getAccountField().setText(String.valueOf(AccountWatcher.getFirstAccountId()));
	}

	/**
	 * 返回银行ID，便于后续的处理.
	 * 
	 * @return 银行id
	 */
	public String getBankId() {
	    return this.bankID;
	}

	protected String getPassword(){
    	// Builds a String from the char array that JPasswordField returns.
    	return new String(this.getPassWordField().getPassword());
    }
    
    /**
     * 获取证件号
     * @return
     */
    protected String getCertNo(){
    	return this.getCertNoField().getText();
    }
    
    /**
     * 获取支付卡号
     * @return
     */
    protected String getBankAcctNo(){
    	// Only the account number is trimmed before validation; certificate number, account name
    	// and opening bank are passed as typed.
    	return this.getBankAcctNoField().getText().trim();
    }
    
    /**
     * 获取户主名称
     * @return
     */
    protected String getBankAcctName(){
    	return this.getBankAcctNameField().getText();
    }
    
    /**
     * 获取卡类型
     * @return
     */
    public String getBankAcctType(){
    	// Returns the selected type code, not the rendered label.
    	return this.getBankAcctTypeCombox().getSelectedItem().toString();
    }
    
    /**
     * 获取开行信息
     * @return
     */
    protected String getBankOpenName(){
    	return this.getBankOpenNameField().getText();
    }
    
    /**
     * 获取证件类型
     * @return
     */
    protected int getCertType(){
    	// Unboxes the selected certificate code, so the combo is expected to hold at least one
    	// allowed type.
    	return ((Number)this.getCertTypeCombox().getSelectedItem()).intValue();
    }
    
    /**
     * 获取开行
     * @return
     */
    protected JTextField getBankOpenNameField() {
        if (this.bankOpenNameField == null) {
            this.bankOpenNameField = new JTextField();
        }
        return this.bankOpenNameField;
    }
    
    protected JTextField getBankAcctNameField(){
    	if (this.bankAcctNameField == null){
    		this.bankAcctNameField = new JTextField();
    	}
    	
    	return this.bankAcctNameField;
    }

    
    /**
     * 获取支付卡号
     * @return
     */
    protected JTextField getBankAcctNoField(){
    	if (this.bankAcctNoField == null){
    		this.bankAcctNoField = new JTextField();
    		// Input is limited by a NumberDocument with the arguments 2 and 50.
    		this.bankAcctNoField.setDocument(new NumberDocument(2,50));
    	}
    	
    	return this.bankAcctNoField;
    }
    
    /**
     * 获取证件号
     * @return
     */
    protected JTextField getCertNoField(){
    	if (this.certNoField == null){
    		this.certNoField  = new JTextField();
    	}
    	
    	return this.certNoField;
    }

    protected JPasswordField getPassWordField(){
    	if (pwdField == null){
    		pwdField = new JPasswordField(25);
		}

		return pwdField;
    }
   
    /**
     * 用户帐号
     * @return
     */
    protected JTextField getAccountField(){
		if (accountField == null) {
			accountField = new JTextField(25);
			accountField.setEditable(false);
		}
		return accountField;
    };

    /**
     * Aeid
     * @return
     */
    protected JTextField getAediField(){
		if (aeidField == null) {
			aeidField = new JTextField(25);
			aeidField.setEditable(false);
		}
		return aeidField;
    };

    /**
     * 用户姓名
     * @return
     */
    protected JTextField getCustNameField() {
    	if (this.custNameField == null){
	        this.custNameField = new JTextField(25);
	        this.custNameField.setEditable(false);
    	}
        return this.custNameField;
    }

    /**
     * 流水号
     * @return
     */
    protected JTextField getStreamIDField(){
    	if (this.streamIDField == null){
    		this.streamIDField = new JTextField();
    		this.streamIDField.setEditable(false);
    	}
    	
    	return this.streamIDField;
    }
    
    /**
     * 操作流水号
     * @return
     */
    private JTextField getOptSteamIDField(){
    	if (this.optStreamIDField == null){
    		this.optStreamIDField = new JTextField();
    		this.optStreamIDField.setEditable(false);
    	}
    	
    	return this.optStreamIDField;
    }
    
   
    /**
     * Ip 地址
     * @return
     */
    private JTextField getIPAddressField(){
    	if (this.ipAddressField == null){
    		this.ipAddressField = new JTextField(25);
    		this.ipAddressField.setEditable(false);
    	}
    	
    	return this.ipAddressField;
    }
    
    /**
     * 流程标示
     * @return
     */
    private JTextField getStateField(){
    	if (this.stateField == null){
    		this.stateField = new JTextField();
    		this.stateField.setEditable(false);
    	}
    	
    	return this.stateField;
    }
    
    /**
     * 消息
     * @return
     */
    private JTextArea getMessageField(){
    	if (this.messageField == null){
    		this.messageField = new JTextArea(3,20);
    		this.messageField.setLineWrap(true);
    		this.messageField.setEditable(false);
    	}
    	
    	return this.messageField;
    }
    
    /**
     * 子类型
     * @return
     */
    private JTextField getTypeField(){
    	if (this.typeField == null){
    		this.typeField = new JTextField();
    		this.typeField.setEditable(false);
    	}
    	
    	return this.typeField;
    }
    
    /**
     * 时间信息
     * @return
     */
    private JTextField getStreamTimeField(){
    	if (this.streamTimeField == null){
    		this.streamTimeField = new JTextField();
    		this.streamTimeField.setEditable(false);
    	}
    	
    	return this.streamTimeField;
    }
    
    
    /**
     * 获取卡类型
     * @return
     */
    protected JComboBox getBankAcctTypeCombox(){
    	if (this.bankAcctTypeCombox == null){
    		this.bankAcctTypeCombox = new JComboBox();
    		
    		// Keeps only the account types that BankConfig allows; unlike certificate types, this
    		// check does not take the bank ID.
    		String[] types = BankAcctTypes.TYPES;
    		
    		for (String type : types){    
    			if (BankConfig.getInstance().isAcctTypeAllowed(type)){
    				this.bankAcctTypeCombox.addItem(type);
    			}
    		}
    		
    		this.bankAcctTypeCombox.setRenderer(new DefaultListCellRenderer(){

				private static final long serialVersionUID = -5016734779428188420L;

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index,
							isSelected, cellHasFocus);
	                
	                // Items are type codes; the list shows the localized text that BankLang
	                // returns for each code.
	                String data = String.valueOf(value);
	                String text = BankLang.getBankAcctType(data);	
	                
	                label.setText(text);

					return label;
				}
    			
    		});
    		
    		// Preselects "AT01"; on a non-editable JComboBox, a value that is not in the list
    		// leaves the first allowed type selected.
    		this.bankAcctTypeCombox.setSelectedItem("AT01");
    	}
    	
    	return this.bankAcctTypeCombox;
    } 
    
    
    /**
     * 获取证件类型列表
     * @return
     */
    protected JComboBox getCertTypeCombox(){
    	if (this.certTypeCombox == null){
    		this.certTypeCombox = new JComboBox();
    		
    		int[] types = CertTypes.TYPES;
    		
    		for (int type: types){    
    			// Only certificate types that BankConfig allows for this bank are listed.
    			if (BankConfig.getInstance().isCertTypeAllowed(bankID,type)){
    				this.certTypeCombox.addItem(type);
    			}
    		}
    		
    		this.certTypeCombox.setRenderer(new DefaultListCellRenderer(){

				private static final long serialVersionUID = 8655626080450879982L;

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel label = (JLabel) super.getListCellRendererComponent(list, value, index,
							isSelected, cellHasFocus);
	                // Items are integer codes, rendered as their localized certificate names.
	                if (value instanceof Integer){
	                	String data = BankLang.getCertificationStr(((Number)value).intValue());
	    				label.setText(data);
	                }

					return label;
				}
    			
    		});
    		
    		// Preselects 101; if that code was filtered out, the first allowed type stays
    		// selected.
    		this.certTypeCombox.setSelectedItem(101);
    	}
    	
    	return this.certTypeCombox;
    }
    
    
    /**
     * 更新当前的流水号信息
     */
    private void refreshComponentValue() {
    	// Does nothing without a stored profile. Otherwise it restores the certificate type and
    	// number, and only fills the status fields when a stream also exists.
    	if (BankServerManager.getInstance().getUserBankProfile() !=null){
    		UserBankProfile profile = BankServerManager.getInstance().getUserBankProfile();
    		this.getCertTypeCombox().setSelectedItem(profile.getCertType());
    		this.getCertNoField().setText(profile.getCertNo());
    		UserBankProfileStream stream = BankServerManager.getInstance().getStream();
    		if (stream == null){
    			return ;
    		}
    		
    		// Stream states 1, 2 and 3 relabel the sign-up button to LANG1061; any other state
    		// restores the LANG1007 label.
    		if (stream.getState() == 1 || stream.getState() == 2 || stream.getState() == 3){
    			this.getSignUpButton().setText(BankLang.LANG1061);
    		}else{
    			this.getSignUpButton().setText(BankLang.LANG1007);
    		}
    		
    		String type = BankLang.LANG1005;
    		// Stream type 1 shows LANG1007 in the type field; every other type shows LANG1005.
    		if (stream.getType() == 1){
    			type = BankLang.LANG1007;
    		}    
    		
    		this.getTypeField().setText(type);
    		this.getStateField().setText(BankLang.getUserProfileStreamState(stream));
    		this.getIPAddressField().setText(stream.getIpAddress());
    		this.getStreamTimeField().setText(DateTimeUtil.formatDateTime(stream.getStreamTime()));
    		// An empty message is shown as "-" so the message area is not left blank.
    		this.getMessageField().setText("".equals(stream.getMessage())? "-" : stream.getMessage());
    		this.getOptSteamIDField().setText(String.valueOf(stream.getStreamID()));
    		
    		
    		
    	}
    	
    }
    
    protected UserBankProfile getUserBankProfile(){
    	return BankServerManager.getInstance().getUserBankProfile();
    }
    
    /**
     * 更新组件的可用状态.
     */
    private void refreshComponenEnable() {
    	// Acts only when both a profile and a stream exist. State 3 locks the certificate inputs
    	// and the sign-up button. Type 2 in any state other than 10 locks every input and the
    	// button, so, for example, type 2 with state 3 leaves nothing enabled.
    	if (BankServerManager.getInstance().getUserBankProfile() !=null){    		   		
    		UserBankProfileStream stream = BankServerManager.getInstance().getStream();
    		if (stream == null){
    			return ;
    		}
    		int state = stream.getState();
    		boolean enable = state != 3;
    		this.getCertTypeCombox().setEnabled(enable);
    		this.getCertNoField().setEditable(enable);
    		this.getSignUpButton().setEnabled(enable);
    		
    		if (stream.getType() == 2 && stream.getState() != 10){
    			this.setComponentEnable(false);
				this.getSignUpButton().setEnabled(false);
			}
      	}
    	
    }
    
    /**
     * 重新加载流水信息，失败时关闭对话框
     */
    protected void refreshStream(){
		BankServiceFacade2.getInstance();
		// Queries the bank info for this bank again. On success the shared stream is replaced and
		// the displayed stream ID is refreshed from the manager; on failure the window is closed
		// instead.
		BankListResult result= BankService.queryBankInfo(this.getBankId());
		
		if (result.isSuccess()){
			BankServerManager.getInstance().updateStream(result);
			this.getStreamIDField().setText(String.valueOf(BankServerManager.getInstance().getStreamId()));
		}
		else{
			this.closeWindow();
		}
	}
}
