/*
 * Swing registration form. A header shows the default account's real name, aeid and account ID,
 * and below it a 19-row grid holds label/input pairs followed by sign and reset buttons. The
 * constructor builds every widget in initComponent and only then places them in initLayout.
 * Pressing sign reaches signUp through a SignUpListener, which disables the text fields, reads and
 * trims each input, turns the radio buttons and combo box into integer codes, and hands everything
 * to a new SignUpThread. The list field holds the text fields that clear and enableCompent work
 * over.
 */
package jedi.v7.P1.client.frame.bank.otherBank;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;

public class OB_PreterSign extends JPanel {
	private static final long serialVersionUID = 147252643857543063L;
	/**
	 * Text fields only, filled at the end of initComponent; clear and enableCompent walk it, so
	 * the password field, radio buttons and combo box are neither emptied nor disabled by them.
	 */
	private  ArrayList list = new ArrayList();
	private JLabel custNameLabel;
	private JLabel loginNameLabel;
	private JLabel showLoginNameLabel;

	private JLabel accountLabel;
	private JLabel accountTypeLabel;
	private JLabel personNameLabel;
	private JLabel officeTelLabel;
	private JLabel mobileTelLabel;
	private JLabel addrLabel;
	private JLabel relatingAcctNameLabel;
	private JLabel loginPwd;

	private JLabel relatingAcctLabel;
	private JLabel relatingAcctBankLabel;
	private JLabel relatingAcctBankAddrLabel;
	private JLabel relatingAcctBankCodeLabel;

	/**
	 * Package-private, like signBtn, so other classes in this package can reach these three
	 * labels.
	 */
	JLabel lawNameLabel;
	JLabel lawTypeLabel;
	JLabel lawNoLabel;
	private JLabel notePhoneLabel;
	private JLabel isNotePhoneLabel;
	private JLabel emailLabel;
	private JLabel posLabel;
	private JLabel showCustNameLabel;
	private JLabel showAccountLabel;

	private JTextField personNameTF;
	private JTextField officeTelTF;
	private JTextField mobileTelTF;
	private JTextField addrTF;
	private JTextField relatingAcctNameTF;
	private JTextField relatingAcctTF;
	private JTextField relatingAcctBankTF;
	private JTextField relatingAcctBankAddrTF;
	private JTextField relatingAcctBankCodeTF;
	private JTextField lawNameTF;
	private JTextField lawNoTF;
	private JTextField notePhoneTF;
	private JTextField emailTF;
	private JTextField posTF;

	JButton signBtn;
	private  JButton resetBtn;
	private JRadioButton businessBox;
	private JRadioButton personalBox;
	private JRadioButton noteFlag_yes;
	private JRadioButton noteFlag_no;
	private ArrayList leftList = new ArrayList();
	private JComboBox LawTypeBox;

	private JPasswordField loginPwdTF;

	/**
	 * Field initializers run before the constructor body, and as is declared before userLogin, so
	 * both are ready when initComponent reads them; userLogin is looked up in AccountCache by this
	 * account's aeid.
	 */
	AccountStore as = CommDataUtil.getDefaultAccountStore();
	UserLogin userLogin =  AccountCache.getInstance().getLogin(as.getAeid());


	/**
	 * initComponent must come first: initLayout adds the fields it creates, and adding a
	 * still-null field to a container throws NullPointerException.
	 */
	public OB_PreterSign() {
		initComponent();
		initLayout();
	}

	/**
	 * Creates every widget, wires both buttons and finally fills list; placing them is left to
	 * initLayout.
	 */
	private void initComponent() {
		custNameLabel = new JLabel(Lang.Commlabel_Bank_CustName);
		custNameLabel.setHorizontalAlignment(SwingConstants.CENTER);

		accountLabel = new JLabel(Lang.Commlabel_Bank_Account);
		accountLabel.setHorizontalAlignment(SwingConstants.CENTER);

		accountTypeLabel = new JLabel(Lang.Commlabel_Bank_Type);
		accountTypeLabel.setHorizontalAlignment(SwingConstants.CENTER);

		personNameLabel = new JLabel(Lang.Commlabel_Bank_PersonName);
		personNameLabel.setHorizontalAlignment(SwingConstants.CENTER);
		officeTelLabel = new JLabel(Lang.Commlabel_Bank_OfficeTel);
		officeTelLabel.setHorizontalAlignment(SwingConstants.CENTER);

		mobileTelLabel = new JLabel(Lang.Commlabel_Bank_MobileTel);
		mobileTelLabel.setHorizontalAlignment(SwingConstants.CENTER);

		addrLabel = new JLabel(Lang.Commlabel_Bank_Address);
		addrLabel.setHorizontalAlignment(SwingConstants.CENTER);
		relatingAcctLabel = new JLabel(Lang.Commlabel_Bank_RelatingAcct);
		relatingAcctNameLabel = new JLabel(Lang.Commlabel_Bank_RelatingAcctName);
		relatingAcctBankLabel = new JLabel(Lang.Commlabel_Bank_RelatingAcctBank);
		relatingAcctBankAddrLabel = new JLabel(Lang.Commlabel_Bank_RelatingAccBankAdd);
		relatingAcctBankCodeLabel = new JLabel(Lang.Commlabel_Bank_RelatingAccBankCode);

		lawNameLabel = new JLabel(Lang.Commlabel_Bank_LawName);
		lawTypeLabel = new JLabel(Lang.Commlabel_Bank_LawType);
		lawNoLabel = new JLabel(Lang.Commlabel_Bank_LawNo);

		notePhoneLabel = new JLabel(Lang.Commlabel_Bank_NotePhone);
		isNotePhoneLabel = new JLabel(Lang.Commlabel_Bank_IsNotePhone);
		emailLabel = new JLabel(Lang.Commlabel_Bank_Email);
		posLabel = new JLabel(Lang.Commlabel_Bank_Pos);

		loginNameLabel = new JLabel(Lang.Commlabel_Bank_LoginName);
		showLoginNameLabel = new JLabel(as.getAeid());
		loginPwd = new JLabel(Lang.Commlabel_Bank_LoginPwd);


		leftList.add(custNameLabel);
		leftList.add(accountLabel);
		leftList.add(custNameLabel);
		leftList.add(accountTypeLabel);
		leftList.add(personNameLabel);
		leftList.add(officeTelLabel);
		leftList.add(mobileTelLabel);
		leftList.add(addrLabel);

		leftList.add(relatingAcctLabel);
		leftList.add(relatingAcctNameLabel);
		leftList.add(relatingAcctBankLabel);
		leftList.add(relatingAcctBankAddrLabel);
		leftList.add(relatingAcctBankCodeLabel);

		leftList.add(lawNameLabel);
		leftList.add(lawTypeLabel);
		leftList.add(lawNoLabel);
		leftList.add(notePhoneLabel);
		leftList.add(isNotePhoneLabel);
		leftList.add(emailLabel);
		leftList.add(posLabel);
		leftList.add(loginPwd);
		// Runs after the CENTER calls above, so every label in leftList ends up right-aligned.
		initLeftAlignment();

		showCustNameLabel = new JLabel(userLogin.getRealName());
		showAccountLabel = new JLabel(String.valueOf(as.getAccountID()));;

		// Column counts set preferred width only; they do not limit how much text can be typed.
		loginPwdTF = new JPasswordField(20);
		personNameTF = new JTextField();
		personNameTF.setColumns(20);
		officeTelTF = new JTextField();
		officeTelTF.setColumns(20);
		mobileTelTF = new JTextField();
		mobileTelTF.setColumns(20);
		addrTF = new JTextField();
		addrTF.setColumns(20);
		relatingAcctNameTF = new JTextField(20);
		relatingAcctTF = new JTextField(20);

		relatingAcctBankTF = new JTextField(20);
		relatingAcctBankAddrTF = new JTextField(20);
		relatingAcctBankCodeTF = new JTextField(20);



		lawNameTF = new JTextField(20);
		lawNoTF = new JTextField(20);

		notePhoneTF = new JTextField(20);
		emailTF = new JTextField(20);
		posTF = new JTextField(20);
		signBtn = new JButton(Lang.Commlabel_Bank_Sign);
		signBtn.setSize(new Dimension(15, 15));
		// Sign goes through SignUpListener to signUp; reset gets a ClearListener built with this
		// panel.
		signBtn.addActionListener(new SignUpListener(this));
		resetBtn = new JButton(Lang.Commlabel_Bank_Reset);
		resetBtn.addActionListener(new ClearListener(this));
		resetBtn.setSize(new Dimension(15, 15));
		// These create the radio buttons and combo box that initLayout places and the getters
		// read; businessBox and noteFlag_yes start selected.
		initAccountTypeBox();
		initSendMessageBox();
		initLawTypeComBox();

		list.add(personNameTF);
		list.add(officeTelTF);
		list.add(mobileTelTF);
		list.add(addrTF);
		list.add(relatingAcctNameTF);
		list.add(relatingAcctTF);
		list.add(relatingAcctBankTF);
		list.add(relatingAcctBankAddrTF);
		list.add(relatingAcctBankCodeTF);
		list.add(lawNameTF);
		list.add(lawNoTF);
		list.add(notePhoneTF);
		list.add(emailTF);
		list.add(posTF);
	}

	/**
	 * Disables the text fields first, then reads every input on the calling thread and passes the
	 * values, in this order, to a new SignUpThread and starts it; nothing here re-enables the
	 * fields. Text inputs are trimmed, the password is not, and an empty field gives an empty
	 * string.
	 */
	final void signUp(){
		enableCompent(false);
		// 0 for business, 1 for personal.
		int accountType = getAccountType();
		String pwd = getPwd();

		String relatingAcct =getRelatingAcct();
		String relatingAcctName = getRelatingAcctName();
		String relatingAcctBank = getRelatingAcctBank();
		String relatingAcctBankAddr = getRelatingAcctBankAddr();
		String relatingAcctBankCode = getRelatingAcctBankCode();

		String personName = getPersonName();
		String offTell = getOffTell();
		String mobile = getMobile();
		String address = getAddress();
		String lawName = getLawName();

		// 1 to 6 from the combo box; nodeFlag below is 1 when the message option is chosen, else
		// 0.
		int lawType = getLawType();
		String lawNo = getLawNo();
		int nodeFlag = getNodeFlag();
		String notePhone = getNotePhone();
		String email = getEmail();
		// The zip code is read from posTF, the field beside posLabel.
		String zipCode = getZipCode();

		new SignUpThread(this,pwd,accountType,relatingAcct,relatingAcctName,relatingAcctBank,relatingAcctBankAddr,relatingAcctBankCode,
						 personName,offTell,mobile,address,lawName,lawType,lawNo,nodeFlag,notePhone,email,zipCode).start();
	}

	/**
	 * Disposes the whole top-level window holding this panel, not only the panel, so the panel
	 * must be inside a window when this runs.
	 */
	private void closeWindow(){
		Window window = SwingUtilities.getWindowAncestor(this);
		window.dispose();
	}

	/**
	 * Six items; with getLawType adding one, the first gives code 1 and the last, Other, gives 6.
	 * Inserting an item shifts the codes of every later one.
	 */
	private void initLawTypeComBox(){
		LawTypeBox = new JComboBox();
		LawTypeBox.addItem(Lang.Commlabel_Bank_Card);
		LawTypeBox.addItem(Lang.Commlabel_Bank_PoliceCard);
		LawTypeBox.addItem(Lang.Commlabel_Bank_TemCard);
		LawTypeBox.addItem(Lang.Commlabel_Bank_HouseholdCard);
		LawTypeBox.addItem(Lang.Commlabel_Bank_Passport);
		LawTypeBox.addItem(Lang.Commlabel_Bank_Other);



	}

	/**
	 * The instanceof check skips any entry that is not a JLabel instead of failing a cast.
	 */
	private void initLeftAlignment(){
		for(int index = 0;index<leftList.size();index++){
			Object object = leftList.get(index);
			if(object instanceof JLabel){
				JLabel lbl = (JLabel)object;
				lbl.setHorizontalAlignment(SwingConstants.RIGHT);
			}
		}
	}

	/**
	 * noteFlag_yes starts selected, so getNodeFlag returns 1 until the user picks the other
	 * button; the two are grouped later, in getSendMessageBox.
	 */
	private void initSendMessageBox(){
		noteFlag_yes = new JRadioButton(Lang.Commlabel_Bank_Need);
		noteFlag_yes.setSelected(true);
		noteFlag_no = new JRadioButton(Lang.Commlabel_Bank_NotNedd);
	}

	/**
	 * Empties the text fields in list only; the password, combo box and radio selections keep
	 * their values.
	 */
	final void clear(){
		for(int index =0;index<list.size();index++){
			Object component = list.get(index);
			if(component instanceof JTextField){
				JTextField textField = (JTextField)component;
				textField.setText("");
			}
		}
	}

	/**
	 * Casts each entry of list to Component, so anything put in list must be a Component or this
	 * throws ClassCastException.
	 */
	final void enableCompent(boolean enable){
		for(int index =0;index<list.size();index++){
			Component component = (Component)list.get(index);
			component.setEnabled(enable);
		}
	}

	/**
	 * businessBox starts selected, so getAccountType returns 0 by default; each button gets its
	 * own listener class built with this panel.
	 */
	private void initAccountTypeBox(){
		businessBox = new JRadioButton(Lang.Commlabel_Bank_Business);
		businessBox.setSelected(true);
		businessBox.addActionListener(new LawLabelsListener(this));
		personalBox = new JRadioButton(Lang.Commlabel_Bank_Personal);
		personalBox.addActionListener(new IdLabelsListener(this));

	}

	/**
	 * The ButtonGroup that makes the two buttons exclusive is made here, not at creation, and each
	 * call moves the buttons into a new panel, so this suits the single call from initLayout.
	 */
	private JPanel getCheckBox(){
		JPanel panel = new JPanel();
		ButtonGroup group = new ButtonGroup();
		group.add(businessBox);
		group.add(personalBox);
		panel.add(businessBox);
		panel.add(personalBox);
		return panel;
	}

	private JPanel getSendMessageBox(){
		JPanel panel = new JPanel();
		ButtonGroup group = new ButtonGroup();
		group.add(noteFlag_yes);
		group.add(noteFlag_no);
		panel.add(noteFlag_yes);
		panel.add(noteFlag_no);
		return panel;
	}



	/**
	 * Grid cells fill left to right, top to bottom, so each label must be added just before its
	 * input to share a row.
	 */
	public void initLayout() {
		setLayout(new BorderLayout());
		JPanel centerPanel = new JPanel();
		// 19 rows = 18 label/input pairs plus one row for the sign and reset buttons, 38 cells in
		// all. GridLayout with a nonzero row count derives columns from the component count, so
		// adding a pair without raising this to 20 gives (40+18)/19 = 3 columns and reflows the
		// grid.
		int raw =19;
		centerPanel.setLayout(new GridLayout(raw,2));
		centerPanel.add(loginPwd);
		JPanel pwdPanel = new  JPanel();
		// Each input sits in its own JPanel, whose default FlowLayout keeps it at its preferred
		// width instead of stretching it across the cell.
		pwdPanel.add(loginPwdTF);
		centerPanel.add(pwdPanel);

		centerPanel.add(accountTypeLabel);
		centerPanel.add(getCheckBox());

		centerPanel.add(relatingAcctLabel);
		JPanel panel= new JPanel();
		panel.add(this.relatingAcctTF);
		centerPanel.add(panel);

		centerPanel.add(this.relatingAcctNameLabel);
		JPanel panel1 = new JPanel();
		panel1.add(this.relatingAcctNameTF);
		centerPanel.add(panel1);

		centerPanel.add(this.relatingAcctBankLabel);
		JPanel panel2 = new JPanel();
		panel2.add(this.relatingAcctBankTF);
		centerPanel.add(panel2);

		centerPanel.add(this.relatingAcctBankAddrLabel);
		JPanel panel3 = new JPanel();
		panel3.add(this.relatingAcctBankAddrTF);
		centerPanel.add(panel3);

		centerPanel.add(this.relatingAcctBankCodeLabel);
		JPanel panel4 = new JPanel();
		panel4.add(this.relatingAcctBankCodeTF);
		centerPanel.add(panel4);

		centerPanel.add(this.personNameLabel);
		JPanel panel5 = new JPanel();
		panel5.add(this.personNameTF);
		centerPanel.add(panel5);

		centerPanel.add(this.officeTelLabel);
		JPanel panel6 = new JPanel();
		panel6.add(this.officeTelTF);
		centerPanel.add(panel6);

		centerPanel.add(this.mobileTelLabel);
		JPanel panel7 = new JPanel();
		panel7.add(this.mobileTelTF);
		centerPanel.add(panel7);

		centerPanel.add(this.addrLabel);
		JPanel panel8 = new JPanel();
		panel8.add(this.addrTF);
		centerPanel.add(panel8);

		centerPanel.add(this.lawNameLabel);
		JPanel panel9 = new JPanel();
		panel9.add(this.lawNameTF);
		centerPanel.add(panel9);

		centerPanel.add(this.lawTypeLabel);
		JPanel panel10 = new JPanel();
		panel10.add(this.LawTypeBox);
		centerPanel.add(panel10);

		centerPanel.add(this.lawNoLabel);
		JPanel panel11 = new JPanel();
		panel11.add(this.lawNoTF);
		centerPanel.add(panel11);

		centerPanel.add(this.isNotePhoneLabel);
		centerPanel.add(getSendMessageBox());

		centerPanel.add(this.notePhoneLabel);
		JPanel panel12 = new JPanel();
		panel12.add(this.notePhoneTF);
		centerPanel.add(panel12);

		centerPanel.add(this.emailLabel);
		JPanel panel13 = new JPanel();
		panel13.add(this.emailTF);
		centerPanel.add(panel13);

		centerPanel.add(this.posLabel);
		JPanel panel14 = new JPanel();
		panel14.add(this.posTF);
		centerPanel.add(panel14);

		JPanel panel15 = new JPanel();
		panel15.setLayout(new FlowLayout(FlowLayout.CENTER));
		panel15.add(this.signBtn);
		centerPanel.add(panel15);

		JPanel panel16 = new JPanel();
		panel16.setLayout(new FlowLayout(FlowLayout.CENTER));
		panel16.add(this.resetBtn);
		centerPanel.add(panel16);

		// Header row: real name, aeid and account ID, with 5-pixel gaps between the pairs.
		JPanel northPanel = new JPanel();
		northPanel.add(this.custNameLabel);
		northPanel.add(showCustNameLabel);
		northPanel.add(Box.createHorizontalStrut(5));
		northPanel.add(this.loginNameLabel);
		northPanel.add(this.showLoginNameLabel);
		northPanel.add(Box.createHorizontalStrut(5));
		northPanel.add(this.accountLabel);
		northPanel.add(this.showAccountLabel);
		add(northPanel, BorderLayout.NORTH);




		add(centerPanel, BorderLayout.CENTER);

	}


	/**
	 * 0 when businessBox is selected, otherwise 1.
	 */
	private int getAccountType(){
		if(businessBox.isSelected()){
			return 0;
		}else{
			return 1;
		}
	}

	private String getPersonName(){
		return personNameTF.getText().trim();
	}

	private String getOffTell(){
		return officeTelTF.getText().toString().trim();
	}

	private String getMobile(){
		return mobileTelTF.getText().toString().trim();
	}

	private String getAddress(){
		return addrTF.getText().toString().trim();
	}

	/**
	 * 1 when noteFlag_yes is selected, else 0, the reverse of getAccountType, where the first
	 * button gives 0.
	 */
	private int getNodeFlag(){
		if(noteFlag_yes.isSelected()){
			return 1;
		}else{
			return 0;
		}
	}

	// law type codes are 1-based
	private int getLawType(){
		// For example, the passport item at index 4 gives 5 and Other at index 5 gives 6.
		return LawTypeBox.getSelectedIndex()+1;
	}


	private String getRelatingAcct(){
		return relatingAcctTF.getText().trim();
	}

	private String getRelatingAcctName(){
		return relatingAcctNameTF.getText().trim();
	}

	private String getRelatingAcctBank(){
		return relatingAcctBankTF.getText().trim();
	}

	private String getRelatingAcctBankAddr(){
		return relatingAcctBankAddrTF.getText().trim();
	}

	private String getRelatingAcctBankCode(){
		return relatingAcctBankCodeTF.getText().trim();
	}

	private String getLawName(){
		return lawNameTF.getText().trim();
	}

	private String getLawNo(){
		return lawNoTF.getText().trim();
	}
	private String getNotePhone(){
		return notePhoneTF.getText().trim();
	}

	/**
	 * Unlike the text getters, the password is not trimmed, so leading or trailing spaces are sent
	 * as typed.
	 */
	private String getPwd(){
		String str = new String(loginPwdTF.getPassword());
		return str;
	}



	private String getEmail(){
		return emailTF.getText().trim();
	}

	private String getZipCode(){
		return posTF.getText().trim();
	}

}
