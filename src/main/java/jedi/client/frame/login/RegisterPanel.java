/*
 * Builds a Swing registration form, checks the entered values against regular expressions and
 * posts them to a registration URL. The constructor stores the URL, account prefix and default
 * group, creates every component, and lays them out in three parts: a trade-info section, a
 * basic-info section and a button row. Listener classes get this panel and call back into its
 * package-visible methods such as register, refreshValidCode and enableCommitComponent. register
 * reads every field and stops at the first failed check with an error dialog. Otherwise it builds
 * a parameter map, sends it through RegisterHttpClient, shows the result and then asks for a new
 * verification code. After a successful registration the user can log in at once through a login
 * frame chosen by LoginFrameConfig, or close the window.
 */
package jedi.client.frame.login;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.GroupItem;
import jedi.v7.P1.client.config.GroupManager;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.config.NetworkConfig;
import jedi.v7.P1.client.dialog.TimeDownCountDialog;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.util.IOUtil;

import unnamed.LoginFrameConfig;

/**
 * Implements TextRefreshable through updateUIText, which rereads every caption from Lang and
 * refills both combo boxes.
 */
public class RegisterPanel extends JPanel implements TextRefreshable {

	private static final long serialVersionUID = 2304727311158402288L;

	private Pattern emailPattern;

	private Pattern aeidPattern;

	private Pattern countryPattern;

	private Pattern cityPattern;

	private Pattern addressPattern;

	private Pattern passwordPattern;
	{
		emailPattern = Pattern.compile("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$");// ^[\w-]+(\.[\w-]+)*@[\w-]+(\.[\w-]+)+$
		// matches() anchors the whole string, so the first alternative needs no ^. The checked
		// value is prefix plus typed text. It must be "D-" followed by one or more word
		// characters, or nothing but whitespace. For example, "D-ab12" passes, "D-" alone fails
		// and "" passes.
		aeidPattern = Pattern.compile("[D][-][\\w]+$|^[\\s]*$");
		// Means at least two characters and no whitespace anywhere, or a blank value. "UK" passes,
		// "New York" fails and an empty field passes, so country is optional; city uses the same
		// rule.
		countryPattern = Pattern.compile("^[\\S]{2,}$|^[\\s]*$");
		cityPattern = Pattern.compile("^[\\S]{2,}$|^[\\s]*$");
		// The possessive {6,}+ means at least six characters other than line terminators, or a
		// blank value. "abc" fails and "12 Main" passes.
		addressPattern = Pattern.compile("^.{6,}+$|^[\\s]*$");
		// Allows 6 to 50 letters, digits or underscores and nothing else. "abc123" passes, while
		// "abc 12", "abc12" and "abc12!" fail.
		passwordPattern = Pattern.compile("^[\\w]{6,50}$");
	}

	/**
	 * Holds only the part typed after the fixed prefix label; getAeid joins the two. It is
	 * package-private, so other classes in this package can read it directly.
	 */
	JTextField aeidField;

	private JTextField validCodeField;

	private JTextField emailField;

	private JTextField realNameField;

	private JTextField addressField;

	private JTextField countryField;

	private JTextField cityField;

	private JTextField phoneField;

	private JComboBox investExperBox;
	private JComboBox groupsBox;

	private JLabel aeidLabel;

	private JLabel inputValidCodeLabel;

	private JLabel emailLabel;

	private JLabel realNameLabel;

	private JLabel addressLabel;

	JLabel validCodeValueLabel;

	JLabel checkAeidResultLabel;

	private JLabel countryLabel;

	private JLabel cityLabel;

	private JLabel phoneLabel;

	private JLabel investExperLabel;
	
	private JLabel passwordLabel;
	
	private JLabel confirmPsdLabel;
	
	private JLabel imLabel;
	
	private JLabel groupsLabel;
	
	private JPasswordField passwordField;
	
	private JPasswordField confirmPsdField;

	private GradientButton registerBtn;

	private GradientButton cancelBtn;

	GradientButton checkAeidBtn;

	GradientButton updateValidCodeBtn;

	private JLabel qqLabel;

	private JLabel msnLabel;

	private JTextField qqField;

	private JTextField msnField;
	
	/**
	 * Holds the cookie value from the first Set-Cookie header seen by dealInputParams, which sends
	 * it back as the Cookie header. It stays null until a response carries one.
	 */
	private String sessionID;
	
	/**
	 * Registration endpoint, passed unchanged to RegisterHttpClient.registerUser.
	 */
	String url;
	
	/**
	 * Shown as a fixed label before the account field and prepended by getAeid. Because of
	 * String.valueOf, a null prefix becomes the text "null" in both places.
	 */
	private String aeidprefix;
	/**
	 * Group sent to the server when the group combo has no selected item.
	 */
	private String group;
	
	/**
	 * Each format label also serves as the container of its input field. The field sits inside the
	 * label under a BorderLayout, and these labels are created during layout, not in
	 * initComponent.
	 */
	private JLabel phoneFormatLabel;
	private JLabel countryFormatLabel;
	private JLabel cityFormatLabel;
	private JLabel aeidFormatLabel;
	private JLabel emailFormatLabel;
	private JLabel validCodeFormatLabel;
	private JLabel realNameFormatLabel;
	private JLabel addressFormatLabel;
	private JLabel passwordFormatLabel;

	/**
	 * The order matters. initComponent must run before layoutComponent, because layout adds the
	 * components that already exist and creates the format labels that updateUIText later sets.
	 */
	public RegisterPanel(String url,String aeidprefix,String group) {
		this.url = url;
		this.aeidprefix = aeidprefix;
		this.group = group;
		initComponent();
		layoutComponent();
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		setPreferredSize(new Dimension(740, 350));
		// Added last, after the whole component tree has been built.
		registerAncestorListener();
	}

	private void registerAncestorListener() {
		addAncestorListener(new RegisterAncestorListener(this));
	}

	/**
	 * Creates the fields, labels and buttons and wires their listeners. Both combo boxes must
	 * exist before initInvestExperBox and initGroupBox fill them.
	 */
	private void initComponent() {
		aeidField = new JTextField();
		validCodeField = new JTextField();
		emailField = new JTextField();
		realNameField = new JTextField();
		addressField = new JTextField();
		countryField = new JTextField();
		cityField = new JTextField();
		phoneField = new JTextField();
		passwordField = new JPasswordField();
		confirmPsdField = new JPasswordField();
		checkAeidResultLabel = new JLabel();
		investExperBox = new JComboBox();
		groupsBox = new JComboBox();
		// The prototype fixes the combo's preferred width to sixteen "A" characters, whatever the
		// longest item is.
		investExperBox.setPrototypeDisplayValue("AAAAAAAAAAAAAAAA");
		initInvestExperBox();
		initGroupBox();
		investExperLabel = new JLabel(Lang.CommLabel_InvestExperience, SwingConstants.RIGHT);
		groupsLabel = new JLabel(Lang.CommLabe_Group);
		checkAeidResultLabel.setForeground(ClientColor.Color_Register_fg_UpdateMsg);
		aeidLabel = new JLabel(Lang.CommLabel_Aeid, SwingConstants.RIGHT);
		emailLabel = new JLabel(Lang.CommLabel_Email, SwingConstants.RIGHT);
		realNameLabel = new JLabel(Lang.CommLabel_RealName, SwingConstants.RIGHT);
		addressLabel = new JLabel(Lang.CommLabel_Address, SwingConstants.RIGHT);
		countryLabel = new JLabel(Lang.CommLabel_Country, SwingConstants.RIGHT);
		cityLabel = new JLabel(Lang.CommLabel_City, SwingConstants.RIGHT);
		phoneLabel = new JLabel(Lang.CommLabel_Phone, SwingConstants.RIGHT);
		passwordLabel = new JLabel(Lang.CommLabel_Password, SwingConstants.RIGHT);
		confirmPsdLabel = new JLabel(Lang.CommLabel_ConfirmPassword, SwingConstants.RIGHT);
		inputValidCodeLabel = new JLabel(Lang.CommLabel_InputValidCode, SwingConstants.RIGHT);
		imLabel = new JLabel(Lang.CommLabel_OnlineCommunication, SwingConstants.RIGHT);
		validCodeValueLabel = new JLabel();
		validCodeValueLabel.setForeground(ClientColor.Color_Register_fg_UpdateMsg);
		registerBtn = new GradientButton(Lang.CommLabel_Register);
		// WizardFrame and the other listener classes below receive this panel so they can act on
		// it when fired.
		registerBtn.addActionListener(new WizardFrame(this));
		cancelBtn = new GradientButton(Lang.CommLabel_Cancel);
		cancelBtn.addActionListener(new CloseWindowListener(this));
		updateValidCodeBtn = new GradientButton(Lang.CommLabel_UpdateValidCode);
		updateValidCodeBtn.setLabelMargin(new Insets(0, 1, 0, 1));
		updateValidCodeBtn.setMargin(new Insets(0, 1, 0, 1));
		updateValidCodeBtn.addActionListener(new ValidCodeRequestListener(this));
		checkAeidBtn = new GradientButton(Lang.CommLabel_CheckAeid);
		checkAeidBtn.setButtonStyle(1);
		checkAeidBtn.addActionListener(new AeidCheckListener(this));
		checkAeidBtn.setMargin(new Insets(0, 1, 0, 1));
		checkAeidBtn.setLabelMargin(new Insets(0, 1, 0, 1));
		// This is one of two document listeners on aeidField. createAndInitAeidFieldContainer adds
		// a TextFieldOpaqueListener later.
		aeidField.getDocument().addDocumentListener(new AeidFieldListener(this));
		qqLabel = new JLabel(Lang.CommLabel_QQ);
		msnLabel = new JLabel(Lang.CommLabel_MSN);
		// Twenty columns set the preferred width that the FlowLayout of the contact row honours.
		qqField = new JTextField(20);
		msnField = new JTextField(20);
	}

	/**
	 * Switches the enabled state of the listed text fields, both combo boxes and all four buttons
	 * together. Unlike setComponenEnable, it uses setEnabled and also covers the buttons. It
	 * leaves the password, confirmation and contact fields as they are.
	 */
	final void enableCommitComponent(boolean flag) {
		aeidField.setEnabled(flag);
		validCodeField.setEnabled(flag);
		emailField.setEnabled(flag);
		realNameField.setEnabled(flag);
		addressField.setEnabled(flag);
		checkAeidBtn.setEnabled(flag);
		registerBtn.setEnabled(flag);
		cancelBtn.setEnabled(flag);
		updateValidCodeBtn.setEnabled(flag);
		addressField.setEnabled(flag);
		countryField.setEnabled(flag);
		cityField.setEnabled(flag);
		phoneField.setEnabled(flag);
		investExperBox.setEnabled(flag);
		groupsBox.setEnabled(flag);
	}

	/**
	 * Trims only the typed part. For example, prefix "D-" with typed " abc " gives "D-abc", and
	 * that combined value is what the account pattern and the server see.
	 */
	final String getAeid() {
		return new StringBuilder(String.valueOf(this.aeidprefix)).append(aeidField.getText().trim()).toString();
	}

	/**
	 * matches() needs the entire value to fit the pattern; find() would accept any matching
	 * substring.
	 */
	private boolean isInputValid(String value, Pattern pattern) {
		Matcher matcher = pattern.matcher(value);

		return matcher.matches();
	}

	/**
	 * Stacks the parts with a 5-pixel gap. The trade-info and basic-info panels share the flexible
	 * height. The button row is added with FIX, so it keeps its preferred height when the window
	 * grows.
	 */
	private void layoutComponent() {
		JPanel workspacePanel = new JPanel();
		workspacePanel.setLayout(new JideBoxLayout(workspacePanel, SwingConstants.VERTICAL, 5));
		workspacePanel.add(createTradeInfoPanel());
		workspacePanel.add(createBasicInfoPanel());
		setLayout(new BorderLayout());
		add(workspacePanel);
		workspacePanel.add(createButtonPanel(), JideBoxLayout.FIX);
		workspacePanel.setOpaque(false);
	}

	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 3));
		buttonPanel.add(registerBtn);
		buttonPanel.add(cancelBtn);
		buttonPanel.setOpaque(false);

		return buttonPanel;
	}

	private String getAddress() {
		return addressField.getText().trim();
	}

	private String getValidCode() {
		return validCodeField.getText().trim();
	}

	private String getMail() {
		return emailField.getText().trim();
	}

	private String getRealName() {
		return realNameField.getText().trim();
	}

	private String getCountry() {
		return countryField.getText().trim();
	}
	
	/**
	 * Not trimmed, unlike the text getters. Leading or trailing spaces stay in the value and fail
	 * the password pattern.
	 */
	private String getPassword(){
		return new String(passwordField.getPassword());
	}
	
	private String getConfirmPassword(){
		return new String(confirmPsdField.getPassword());
	}

	public String getCity() {
		return cityField.getText().trim();
	}

	/**
	 * The cast holds because initInvestExperBox adds only String items. It yields null when the
	 * box is empty.
	 */
	public String getInvestExperence() {
		return (String) investExperBox.getSelectedItem();
	}
	
	/**
	 * Returns the value of the selected GroupItem, or the literal "" when the box has no
	 * selection, as when there are no groups.
	 */
	public String getGroupsSelectItem(){
        Object item = groupsBox.getSelectedItem();
        if(item!=null){
		return ((GroupItem)item).getValue();
        }else{
        	return "";
        }
	}


	/**
	 * The button is disabled before the loader thread starts, so further clicks cannot start a
	 * second load while one runs; nothing in this method enables it again.
	 */
	final void refreshValidCode() {
		updateValidCodeBtn.setEnabled(false);
		new ValidCodeLoadThread(this).start();
	}

	/**
	 * Reads every field first, then checks in a fixed order: account, password, confirmation,
	 * email, country, city, real name, phone, address. Each later check runs only while validFlag
	 * is still true, so only the first failure is reported. For example, a bad email plus a bad
	 * city shows only the email error.
	 */
	final void register() {
		String aeid = getAeid();
		String phone = getPhoneCode();
		String address = getAddress();
		String mail = getMail();
		String realName = getRealName();
		String validCode = getValidCode();
		String country = getCountry();
		String city = getCity();
		String investExper = getInvestExperence();
		String groupSelectItem = getGroupsSelectItem();
		String password = getPassword();
		String confrimPsd = getConfirmPassword();
		boolean validFlag = true;
		String validHintInfo = "";
		if (!isInputValid(aeid, this.aeidPattern)) {
			validFlag = false;
			validHintInfo = Lang.Error_Register_AeidFormatError;
		}
		// The password pattern is checked only after the account passes. The confirmation is
		// compared only when the password itself matches the pattern.
		if(validFlag){
			if (!isInputValid(password, this.passwordPattern)) {
				validFlag = false;
				validHintInfo = Lang.Error_Register_PasswordFormatError;
			}else{
				if(!password.equals(confrimPsd)){
					validFlag = false;
					validHintInfo = Lang.Error_Register_ConfirmPsdNotMatch;
				}
			}
		}
		if ((validFlag) && (!(isInputValid(mail, this.emailPattern)))) {
			validFlag = false;
			validHintInfo = Lang.Error_Register_EmailFormatError;
		}
		if ((validFlag) && (!(isInputValid(country, this.countryPattern)))) {
			validFlag = false;
			validHintInfo = Lang.Error_Register_CountryFormatError;
		}
		if ((validFlag) && (!(isInputValid(city, this.cityPattern)))) {
			validFlag = false;
			validHintInfo = Lang.Error_Register_CityFormatError;
		}
		// An empty real name stops validation here with the LANG10030 message.
		if ((validFlag) &&(realName.equalsIgnoreCase("")|| phone==null) ) {
			validFlag = false;
			validHintInfo = Lang.LANG10030;
		}
		// An empty phone value stops validation with the LANG10029 message; phone has no format
		// pattern.
		if ((validFlag) && (phone.equalsIgnoreCase("")|| phone==null)) {
			validFlag = false;
			validHintInfo = Lang.LANG10029;
		}
		if ((validFlag) && (!(isInputValid(address, this.addressPattern)))) {
			validFlag = false;
			validHintInfo = Lang.Error_Register_AddressFormatError;
		}
		// The two contact IDs are optional and are never validated.
		String qqId = getQQID();
		String msnId = getMSNID();
		if (!validFlag) {
			// Passing an empty ImageIcon replaces the option pane's standard error icon.
			JOptionPane.showMessageDialog(registerBtn, validHintInfo, Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE, new ImageIcon());
		} else {
			// These key strings are the parameter names the server receives through
			// RegisterHttpClient.
			Map params = new HashMap();
			params.put("Key_Aeid", aeid);
			params.put("Key_Address", address);
			params.put("Key_Email", mail);
			params.put("Key_PhoneCode", phone);
			params.put("Key_RealName", realName);
			params.put("Key_ValidCode", validCode);
			params.put("Key_City", city);
			params.put("Key_Country", country);
			params.put("Key_InvestExperence", investExper);
			params.put("Key_Password",password);
			// getGroupsSelectItem returns the literal "" when nothing is selected. String literals
			// are interned, so that same object compares equal here, and the constructor's group
			// is sent instead.
			if(groupSelectItem == ""){
				params.put("Key_group", this.group);
				System.out.println("group "+this.group);
			}else{
				params.put("Key_group", groupSelectItem);
				System.out.println("xml "+groupSelectItem);
			}
			// Blank contact IDs are left out entirely, so the map holds no key for them rather
			// than an empty value.
			if(qqId.length()>0)
			{
				params.put("Key_LiveContactID1", qqId);
			}
			if(msnId.length()>0)
			{
				params.put("Key_LiveContactID2", msnId);
			}
			// Any exception from the request shows the generic network error. The finally block
			// loads a fresh verification code after every submission that passed validation,
			// whether it succeeded, failed or threw.
			try{
				RegisterResult result = RegisterHttpClient.registerUser(this.url,params);
				showRegistResultDialog(result);
			}catch(Exception e){
				JOptionPane.showMessageDialog(registerBtn, ClientLanguageCaptain.getErrorCodeLabel("ERR_NetErr"), Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE, new ImageIcon());
				e.printStackTrace();
			}finally{
				refreshValidCode();
			}
		}
	}
	/**
	 * On success with NetworkConfig.countdownEnabled set, it shows the countdown dialog and hands
	 * the result to a RegisterCountdownThread. On success without a countdown it calls
	 * registerSuccess at once. On failure it maps the result's error code to a localized message.
	 */
	private void showRegistResultDialog(RegisterResult result){
		if(result.isSucceed()){
			if(NetworkConfig.countdownEnabled){//开启计时的
				TimeDownCountDialog.getInstance().showOperatorDialog();
				new RegisterCountdownThread(this,result).start();
			}else{
				registerSuccess(result);
			}
		}else{
			JOptionPane.showMessageDialog(this, ClientLanguageCaptain.getRegisterRegisterErrorCodeLabel(result.getErrorCode()), Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * Reads the "aeid" and "pwd" attributes the server returned and shows them with Login and
	 * Close options. Login is the first option, so index 0 logs in. Close, or dismissing the
	 * dialog (which returns -1), only disposes the window.
	 */
	final void registerSuccess(RegisterResult result){
		String aeid = result.getAttribute("aeid");
		String password = result.getAttribute("pwd");
		int userSelectCode = JOptionPane.showOptionDialog(this, createRegisterSucceedPanel(aeid, password), Lang.DialogTitle_RegisterResult, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, new ImageIcon(), new String[]{Lang.CommLabel_Login, Lang.CommLabel_Close}, Lang.CommLabel_Login);
		if(userSelectCode ==0){
			login(aeid,password);
		}else{
			Window window = SwingUtilities.getWindowAncestor(this);
            if(window!=null ){
            	window.dispose();
            }
		}
	}
	
	/**
	 * Builds a caption above a two-column grid: field names on the left and the returned account
	 * and password on the right.
	 */
	private JPanel createRegisterSucceedPanel(String aeid,String password){
		JPanel panel = new JPanel();
		panel.setLayout(new JideBoxLayout(panel, SwingConstants.VERTICAL, 5));
		panel.add(new JLabel(Lang.Description_RegisterSucceed, SwingConstants.CENTER));
		JPanel resultPanel = new JPanel();
		resultPanel.setLayout(new JideBoxLayout(resultPanel, SwingConstants.HORIZONTAL, 5));
		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new JideBoxLayout(labelPanel, SwingConstants.VERTICAL));
		labelPanel.add(new JLabel(Lang.CommLabel_Aeid, SwingConstants.RIGHT));
		labelPanel.add(new JLabel(Lang.CommLabel_Password, SwingConstants.RIGHT));
		JPanel valuePanel = new JPanel();
		valuePanel.setLayout(new JideBoxLayout(valuePanel, SwingConstants.VERTICAL, 5));
		valuePanel.add(new JLabel(aeid));
		valuePanel.add(new JLabel(password));
		resultPanel.add(labelPanel);
		resultPanel.add(valuePanel);
		panel.add(resultPanel);
		return panel;
	}

	private String getPhoneCode() {
		return phoneField.getText().trim();
	}
	/**
	 * Disposes the registration window first, then picks the login frame by configured type,
	 * compared case-insensitively, so "type2" matches "TYPE2". Any unrecognised type falls back to
	 * the same frame as TYPE1.
	 */
	private void login(String aeid,String password){
		Window window = SwingUtilities.getWindowAncestor(this);
        if(window!=null ){
        	window.dispose();
        }
        if(LoginFrameConfig.getInstance().getLoginFrameType().equalsIgnoreCase("TYPE1")){
        	JEDIContext.alloneLoginFrame.setUIAndlogin(aeid, password);
        }else if(LoginFrameConfig.getInstance().getLoginFrameType().equalsIgnoreCase("TYPE2")){
    		JEDIContext.newAlloneLoginFrame.setUIAndlogin(aeid, password);
        }else if(LoginFrameConfig.getInstance().getLoginFrameType().equalsIgnoreCase("TYPE3")){
    		JEDIContext.alloneLoginType3Frame.setUIAndlogin(aeid, password);
        }else if(LoginFrameConfig.getInstance().getLoginFrameType().equalsIgnoreCase("TYPE4")){
    		JEDIContext.alloneLoginType4Frame.setUIAndlogin(aeid, password);
        }else{
        	JEDIContext.alloneLoginFrame.setUIAndlogin(aeid, password);
        }
	}
	/**
	 * Opens an HttpURLConnection with the given request method and writes inputParams through
	 * IOUtil.outputObject. It reads the reply back as an object through
	 * IOUtil.loadObjectFromInputStream. Any exception is printed and yields null, and the
	 * connection is disconnected in every case.
	 */
	private Object dealInputParams(String hostUrl, String inputParams,
			String mode) {
		HttpURLConnection httpConnection = null;
		Object resultObj = null;
		try {
			URL url = new URL(hostUrl);
			httpConnection = (HttpURLConnection) url.openConnection();

			httpConnection.setRequestMethod(mode);

			// setRequestProperty replaces earlier values. The blank Cookie is overwritten whenever
			// a session ID is already known.
			httpConnection.setRequestProperty("Cookie", "");
			httpConnection.setRequestProperty("Connection", "Keep-Alive");
			if (this.sessionID != null) {
				httpConnection.setRequestProperty("Cookie", this.sessionID);
			}
			// Output must be enabled before getOutputStream is called, or that call throws.
			httpConnection.setDoOutput(true);
			httpConnection.setDoInput(true);

			httpConnection.setUseCaches(true);

			IOUtil.outputObject(httpConnection.getOutputStream(), inputParams);

			resultObj = IOUtil.loadObjectFromInputStream(httpConnection
					.getInputStream());

			// Only the first cookie is kept. If the response has no Set-Cookie header,
			// getHeaderField returns null, sessionID stays null and the next call tries again.
			if (this.sessionID == null)
				this.sessionID = httpConnection.getHeaderField("Set-Cookie");
		} catch (Exception ex) {
			ex.printStackTrace();
			resultObj = null;
		} finally {
			if (httpConnection != null)
				try {
					httpConnection.disconnect();
				} catch (Exception ex) {
				}
		}
		return resultObj;
	}

	/**
	 * A fixed-width column of five labels sits beside five rows in the same order: account,
	 * password, email, real name with phone, and verification code. The phone label lives inside
	 * its own row, not in this column.
	 */
	private JPanel createTradeInfoPanel() {
		JPanel tradeInfoPanel = new JPanel();
		tradeInfoPanel.setLayout(new JideBoxLayout(tradeInfoPanel, SwingConstants.HORIZONTAL, 5));

		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new JideBoxLayout(labelPanel, SwingConstants.VERTICAL));
		labelPanel.add(aeidLabel);
		labelPanel.add(passwordLabel);
		labelPanel.add(emailLabel);
		labelPanel.add(realNameLabel);
		labelPanel.add(inputValidCodeLabel);

		JPanel itemsPanel = new JPanel();
		itemsPanel.setLayout(new JideBoxLayout(itemsPanel, SwingConstants.VERTICAL, 5));
		itemsPanel.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 5));

		JPanel aeidPanel = new JPanel(new BorderLayout(3, 0));
		// Displays the same prefix that getAeid prepends; a null prefix appears as "null".
		JLabel AeidPre = new JLabel(new StringBuilder(String.valueOf(this.aeidprefix)).toString());
		AeidPre.setForeground(ClientColor.Color_Register_fg_UpdateMsg);
		aeidPanel.add(AeidPre, BorderLayout.WEST);
		aeidPanel.add(createAndInitAeidFieldContainer());
		
		
		itemsPanel.add(aeidPanel);
		itemsPanel.add(createPasswordPanel());
		itemsPanel.add(createAndInitEmailFieldContainer());
		itemsPanel.add(createPhoneNamePanel());
		itemsPanel.add(this.createAndInitValidCodeFieldContainer());
		tradeInfoPanel.add(labelPanel, JideBoxLayout.FIX);
		tradeInfoPanel.add(itemsPanel);
		labelPanel.setOpaque(true);
		tradeInfoPanel.setBorder(BorderFactory.createTitledBorder(Lang.CommLabel_Register_TradeInfo));
		return tradeInfoPanel;
	}
	
	/**
	 * The password container and the confirmation field both get a 100-by-12 preferred size. The
	 * flexible space is split between them, while the confirmation label and strut stay fixed.
	 */
	private JPanel createPasswordPanel(){
		JPanel pswPanel = new JPanel();
		pswPanel.setLayout(new JideBoxLayout(pswPanel, SwingConstants.HORIZONTAL, 5));
		Container passwordFieldContainer = createAddInitPasswordFieldContainer();
		passwordFieldContainer.setPreferredSize(new Dimension(100, 12));
		pswPanel.add(passwordFieldContainer);
		pswPanel.add(Box.createHorizontalStrut(1),JideBoxLayout.FIX);
		pswPanel.add(this.confirmPsdLabel,JideBoxLayout.FIX);
		confirmPsdField.setPreferredSize(new Dimension(100, 12));
		pswPanel.add(confirmPsdField);
		return pswPanel;
	}

	/**
	 * The left labelPanel stays empty because the real-name caption sits in the outer label
	 * column. The 1-by-2 GridLayout with an 8-pixel gap gives the name half and the phone half
	 * equal widths.
	 */
	private JPanel createPhoneNamePanel() {
		JPanel phoneNamePanel = new JPanel();
		phoneNamePanel.setLayout(new JideBoxLayout(phoneNamePanel, SwingConstants.HORIZONTAL, 5));


		JPanel labelPanel = new JPanel();
		labelPanel.setLayout(new JideBoxLayout(labelPanel, SwingConstants.VERTICAL));

		JPanel itemsPanel = new JPanel();
		itemsPanel.setLayout(new JideBoxLayout(itemsPanel, SwingConstants.VERTICAL, 5));
		itemsPanel.setBorder(BorderFactory.createEmptyBorder(2, 0, 3, 0));
		itemsPanel.add(this.createAndInitRealNameField());
		phoneNamePanel.add(labelPanel, JideBoxLayout.FIX);
		phoneNamePanel.add(itemsPanel);
		
		JPanel phoneLabelPanel = new JPanel();
		phoneLabelPanel.setLayout(new JideBoxLayout(phoneLabelPanel, SwingConstants.VERTICAL));
		phoneLabelPanel.add(phoneLabel);
		
		JPanel phoneFieldPanel = new JPanel();
		phoneFieldPanel.setLayout(new JideBoxLayout(phoneFieldPanel, SwingConstants.VERTICAL, 5));
		phoneFieldPanel.setBorder(BorderFactory.createEmptyBorder(2, 0, 3, 0));
		phoneFieldPanel.add(createAndInitPhoneFieldContainer());
		
		JPanel PhplanelPanel = new JPanel();
		PhplanelPanel.setLayout(new JideBoxLayout(PhplanelPanel, SwingConstants.HORIZONTAL, 5));
		PhplanelPanel.add(phoneLabelPanel, JideBoxLayout.FIX);
		PhplanelPanel.add(phoneFieldPanel);
		
		
		
		JPanel phoneNamePanel2 = new JPanel(new GridLayout(1, 2, 8, 0));
		phoneNamePanel2.add(phoneNamePanel);
		phoneNamePanel2.add(PhplanelPanel);

		return phoneNamePanel2;
	}

	/**
	 * Stacks the address, contact and experience rows, then wraps them in a BorderLayout panel
	 * that carries the titled border.
	 */
	private JPanel createBasicInfoPanel() {
		JPanel basicInfoPanel = new JPanel();
		basicInfoPanel.setLayout(new JideBoxLayout(basicInfoPanel,SwingConstants.VERTICAL, 5));

		basicInfoPanel.add(this.createAddressPanel());
		basicInfoPanel.add(this.createQQMSNPanel());
		basicInfoPanel.add(this.createInvestExperPanel());

		basicInfoPanel.setBorder(BorderFactory.createEmptyBorder(2, 0, 3, 5));

		JPanel jPanel = new JPanel(new BorderLayout());
		jPanel.add(basicInfoPanel);
		jPanel.setBorder(BorderFactory.createTitledBorder(Lang.CommLabel_Register_BasicInfo));

		return jPanel;
	}

	private JPanel createAddressPanel() {
		JPanel addressPanel = new JPanel();
		addressPanel.setLayout(new JideBoxLayout(addressPanel,
				SwingConstants.HORIZONTAL, 5));
		addressPanel.add(addressLabel, JideBoxLayout.FIX);
		addressPanel.add(createAndInitAddressFieldContainer());

		return addressPanel;
	}

	/**
	 * The group selector is shown only with more than one group. With exactly one group, the box
	 * stays hidden but still holds that group as its selection, because JComboBox selects the
	 * first item added to an empty model.
	 */
	private JPanel createInvestExperPanel() {
		JPanel investExperPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		investExperPanel.add(investExperBox);

		JPanel investExperPanel2 = new JPanel(new FlowLayout(FlowLayout.LEFT));
		investExperPanel2.add(investExperLabel);
		investExperPanel2.add(investExperPanel);
		if(GroupManager.getGroups().size()>1){
			investExperPanel2.add(this.createGroupsPanel());
		}

		return investExperPanel2;
	}
	
	private JPanel createGroupsPanel() {
		JPanel groupsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		groupsPanel.add(groupsLabel);
		groupsPanel.add(groupsBox);

		return groupsPanel;
	}

	/**
	 * The caption sits on the left of a BorderLayout; the two contact fields flow left in the
	 * centre, 10 pixels apart.
	 */
	private JPanel createQQMSNPanel() {
		JPanel qqMsnFieldsPanel = new JPanel();
		qqMsnFieldsPanel.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		qqMsnFieldsPanel.add(qqLabel);
		qqMsnFieldsPanel.add(qqField);

		qqMsnFieldsPanel.add(Box.createHorizontalStrut(10));
		qqMsnFieldsPanel.add(msnLabel);
		qqMsnFieldsPanel.add(msnField);

		JPanel qqMsnPanel = new JPanel(new BorderLayout(3, 0));
		qqMsnPanel.add(imLabel, BorderLayout.WEST);
		qqMsnPanel.add(qqMsnFieldsPanel);

		return qqMsnPanel;
	}

	private String getQQID() {
		return qqField.getText().trim();
	}

	private String getMSNID() {
		return msnField.getText().trim();
	}
	//创建 手机输入框
	private Container createAndInitPhoneFieldContainer() {
		// The hint label is opaque and painted in the field's background colour.
		// initInputFieldDocumentListener makes the field non-opaque, so the centred hint text
		// shows through the field area.
		phoneFormatLabel = new JLabel(Lang.Description_UserRegister_PhoneFormat);
		phoneFormatLabel.setHorizontalAlignment(SwingConstants.CENTER);
		phoneFormatLabel.setOpaque(true);
		phoneFormatLabel.setLayout(new BorderLayout());
		phoneFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		phoneFormatLabel.add(phoneField);
		phoneFormatLabel.setBackground(phoneField.getBackground());
		initInputFieldDocumentListener(phoneField);
		return phoneFormatLabel;
	}
	
	/**
	 * Only this method assigns countryFormatLabel, which is why updateUIText checks it for null;
	 * the city container below works the same way.
	 */
	private Container createAndInitCountryFieldContainer() {
		countryFormatLabel = new JLabel(Lang.Description_UserRegister_CountryFormat);
		countryFormatLabel.setHorizontalAlignment(SwingConstants.CENTER);
		countryFormatLabel.setOpaque(true);
		countryFormatLabel.setLayout(new BorderLayout());
		countryFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		countryFormatLabel.add(countryField);
		countryFormatLabel.setBackground(countryField.getBackground());
		initInputFieldDocumentListener(countryField);
		return countryFormatLabel;
	}
	
	private Container createAndInitCityFieldContainer() {
		cityFormatLabel = new JLabel(Lang.Description_UserRegister_CityFormat);
		cityFormatLabel.setHorizontalAlignment(SwingConstants.CENTER);
		cityFormatLabel.setOpaque(true);
		cityFormatLabel.setLayout(new BorderLayout());
		cityFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		cityFormatLabel.add(cityField);
		cityFormatLabel.setBackground(cityField.getBackground());
		initInputFieldDocumentListener(cityField);
		return cityFormatLabel;
	}
	//创建 账户输入框
	private Container createAndInitAeidFieldContainer() {
		// The format label is fixed at 130 pixels and the check button at its preferred width. The
		// result label takes whatever width remains.
		JPanel btnPanel = new JPanel();
		btnPanel.setLayout(new JideBoxLayout(btnPanel,SwingConstants.HORIZONTAL, 5));
		aeidFormatLabel = new JLabel(Lang.Description_UserRegister_AeidFormat);
		aeidFormatLabel.setHorizontalAlignment(SwingConstants.CENTER);
		aeidFormatLabel.setOpaque(true);
		aeidFormatLabel.setLayout(new BorderLayout());
		aeidFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		aeidFormatLabel.add(aeidField);
		aeidFormatLabel.setBackground(aeidField.getBackground());
		aeidFormatLabel.setPreferredSize(new Dimension(130, 12));
		initInputFieldDocumentListener(aeidField);
		btnPanel.add(aeidFormatLabel, JideBoxLayout.FIX);
		btnPanel.add(checkAeidBtn, JideBoxLayout.FIX);
		btnPanel.add(checkAeidResultLabel);

		return btnPanel;
	}
	//创建Email输入框
	private Container createAndInitEmailFieldContainer() {
		emailFormatLabel = new JLabel(Lang.Description_UserRegister_EmailFormat);
		emailFormatLabel.setHorizontalAlignment(SwingConstants.CENTER);
		emailFormatLabel.setOpaque(true);
		emailFormatLabel.setLayout(new BorderLayout());
		emailFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		emailFormatLabel.add(emailField);
		emailFormatLabel.setBackground(emailField.getBackground());
		initInputFieldDocumentListener(emailField);
		return emailFormatLabel;
	}

	/**
	 * The field is made transparent so its parent label paints through it. Every later document
	 * change goes to a TextFieldOpaqueListener built with this panel and the field.
	 */
	private void initInputFieldDocumentListener(JTextField textField) {
		textField.setOpaque(false);
		textField.getDocument().addDocumentListener(new TextFieldOpaqueListener(this, textField));
	}
	//创建 验证码输入框
	private Container createAndInitValidCodeFieldContainer() {
		// Places the 80-pixel input, the label showing the code and the refresh button side by
		// side, all at fixed sizes.
		JPanel validCodePanel = new JPanel();
		validCodePanel.setLayout(new JideBoxLayout(validCodePanel,SwingConstants.HORIZONTAL, 5));
		validCodeFormatLabel = new JLabel(Lang.Description_UserRegister_ValidCodeFormat);
		validCodeFormatLabel.setHorizontalAlignment(SwingConstants.CENTER);
		validCodeFormatLabel.setOpaque(true);
		validCodeFormatLabel.setLayout(new BorderLayout());
		validCodeFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		validCodeFormatLabel.add(validCodeField);
		validCodeFormatLabel.setBackground(validCodeField.getBackground());
		initInputFieldDocumentListener(validCodeField);

		validCodeFormatLabel.setPreferredSize(new Dimension(80, 12));
		validCodePanel.add(validCodeFormatLabel, JideBoxLayout.FIX);
		validCodePanel.add(validCodeValueLabel, JideBoxLayout.FIX);
		validCodePanel.add(updateValidCodeBtn, JideBoxLayout.FIX);

		return validCodePanel;
	}
	
	private Container createAndInitRealNameField() {
		realNameFormatLabel = new JLabel(Lang.Description_UserRegister_RealNameFormat);
		realNameFormatLabel.setHorizontalAlignment(SwingConstants.CENTER);
		realNameFormatLabel.setOpaque(true);
		realNameFormatLabel.setLayout(new BorderLayout());
		realNameFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		realNameFormatLabel.add(realNameField);
		realNameFormatLabel.setBackground(realNameField.getBackground());
		initInputFieldDocumentListener(realNameField);
		return realNameFormatLabel;
	}
	//地址输入框
	private Container createAndInitAddressFieldContainer() {
		addressFormatLabel = new JLabel(Lang.Description_UserRegister_AddressFormat);
		addressFormatLabel.setHorizontalAlignment(SwingConstants.CENTER);
		addressFormatLabel.setOpaque(true);
		addressFormatLabel.setLayout(new BorderLayout());
		addressFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		addressFormatLabel.add(addressField);
		addressFormatLabel.setBackground(addressField.getBackground());
		initInputFieldDocumentListener(addressField);
		return addressFormatLabel;
	}
	
	private Container createAddInitPasswordFieldContainer() {
		passwordFormatLabel = new JLabel(Lang.Description_UserRegister_PasswordFormat);
		passwordFormatLabel.setHorizontalAlignment(SwingConstants.CENTER);
		passwordFormatLabel.setOpaque(true);
		passwordFormatLabel.setLayout(new BorderLayout());
		passwordFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		passwordFormatLabel.add(passwordField);
		passwordFormatLabel.setBackground(passwordField.getBackground());
		initInputFieldDocumentListener(passwordField);
		return passwordFormatLabel;
	}

	/**
	 * Rereads every caption from Lang; the format labels must already exist, which the
	 * constructor's layout step ensures. Refilling the combo boxes resets their selection to the
	 * first item, so a previously chosen experience or group is lost.
	 */
	public void updateUIText() {
		investExperLabel.setText(Lang.CommLabel_InvestExperience);
		aeidLabel.setText(Lang.CommLabel_Aeid);
		emailLabel.setText(Lang.CommLabel_Email);
		realNameLabel.setText(Lang.CommLabel_RealName);
		addressLabel.setText(Lang.CommLabel_Address);
		countryLabel.setText(Lang.CommLabel_Country);
		cityLabel.setText(Lang.CommLabel_City);
		phoneLabel.setText(Lang.CommLabel_Phone);
		inputValidCodeLabel.setText(Lang.CommLabel_InputValidCode);
		emailFormatLabel.setText(Lang.Description_UserRegister_EmailFormat);
		phoneFormatLabel.setText(Lang.Description_UserRegister_PhoneFormat);
		addressFormatLabel.setText(Lang.Description_UserRegister_AddressFormat);
		aeidFormatLabel.setText(Lang.Description_UserRegister_AeidFormat);
		if (countryFormatLabel != null) {
			countryFormatLabel.setText(Lang.Description_UserRegister_CountryFormat);
		}
		if (cityFormatLabel != null) {
			cityFormatLabel.setText(Lang.Description_UserRegister_CityFormat);
		}
		realNameFormatLabel.setText(Lang.Description_UserRegister_RealNameFormat);
		imLabel.setText(Lang.CommLabel_OnlineCommunication);
		passwordFormatLabel.setText(Lang.Description_UserRegister_PasswordFormat);
		passwordLabel.setText(Lang.CommLabel_Password);
		confirmPsdLabel.setText(Lang.CommLabel_ConfirmPassword);
		groupsLabel.setText(Lang.CommLabe_Group);
		initInvestExperBox();
		initGroupBox();
		registerBtn.setText(Lang.CommLabel_Register);
		cancelBtn.setText(Lang.CommLabel_Cancel);
		checkAeidBtn.setText(Lang.CommLabel_CheckAeid);
		updateValidCodeBtn.setText(Lang.CommLabel_UpdateValidCode);
	}

	/**
	 * Uses setEditable for the text and password fields, so they stay focusable and their text can
	 * still be selected. It uses setEnabled for the combos and leaves the buttons alone.
	 */
	final void setComponenEnable(boolean flag) {
		aeidField.setEditable(flag);
		validCodeField.setEditable(flag);
		emailField.setEditable(flag);
		realNameField.setEditable(flag);
		addressField.setEditable(flag);
		countryField.setEditable(flag);
		cityField.setEditable(flag);
		phoneField.setEditable(flag);
		investExperBox.setEnabled(flag);
		groupsBox.setEnabled(flag);
		passwordField.setEditable(flag);
		confirmPsdField.setEditable(flag);
		qqField.setEditable(flag);
		msnField.setEditable(flag);
	}

	/**
	 * Splits Lang.InvestExperenceVec on ";". For example, "A;B;C" gives three items and "A;B;"
	 * gives two, because split drops trailing empty strings; an empty string gives one empty item.
	 */
	private void initInvestExperBox() {
		investExperBox.removeAllItems();
		String investExperenceVec = Lang.InvestExperenceVec;
		String[] investExperenceArray = investExperenceVec.split(";");
		for (int i = 0; i < investExperenceArray.length; ++i)
			investExperBox.addItem(investExperenceArray[i]);
	}
	
	/**
	 * Adds the GroupItem objects themselves, so the box shows their toString text and
	 * getGroupsSelectItem can cast them back.
	 */
	private void initGroupBox() {
		groupsBox.removeAllItems();
		for (int i = 0; i < GroupManager.getGroups().size(); ++i)
			groupsBox.addItem(GroupManager.getGroups().get(i));
	}
}
