/*
 * Builds a Swing registration form that collects an account id, password, contact and profile
 * details. It checks most of them against regular expressions and posts them as a key/value map to
 * a registration URL. The constructor creates all widgets first and then lays them out, because
 * the layout builders wrap the existing fields in hint labels and keep those labels in fields that
 * updateUIText later rewrites. Button, document and ancestor listeners are separate classes that
 * each receive this panel, which is why several members are package-visible. After a successful
 * response the user can log straight in through the shared login frame or close the window; errors
 * appear as dialogs.
 */
package jedi.v7.P1.client.frame.login.reg.phonereg;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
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
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.login.LoginComponent;

public class PhoneRegisterPanel extends JPanel implements LoginComponent {
	private static final long serialVersionUID = -4285636427281592789L;

	private static final String RESULT = "1";

	private Pattern emailPattern = Pattern.compile("^[\\w-]+(\\.[\\w-]+)*@[\\w-]+(\\.[\\w-]+)+$");

	/**
	 * Under matches(), either the whole value is D, a hyphen and one or more word characters, or
	 * it is empty or all whitespace. The tested value is aeidprefix plus the trimmed field text,
	 * so with a prefix of D- and input abc the value D-abc passes, while D-ab-c fails because a
	 * hyphen is not a word character.
	 */
	private Pattern aeidPattern = Pattern.compile("[D][-][\\w]+$|^[\\s]*$");// D-..

	/**
	 * Two or more non-whitespace characters, or blank. The value is trimmed before testing, so an
	 * empty field passes, while an inner space fails: ab cd is rejected.
	 */
	private Pattern countryPattern = Pattern.compile("^[\\S]{2,}$|^[\\s]*$");

	/**
	 * Same rule as the country pattern, applied to the trimmed city text, so a two-word city with
	 * a space between the words does not match.
	 */
	private Pattern cityPattern = Pattern.compile("^[\\S]{2,}$|^[\\s]*$");

	/**
	 * Six or more characters other than line terminators, or blank: abcde (five characters) fails,
	 * abcdef passes.
	 */
	private Pattern addressPattern = Pattern.compile("^.{6,}+$|^[\\s]*$");// 六个字符以上

	/**
	 * Six to fifty letters, digits or underscores. The password is not trimmed, so a leading or
	 * trailing space makes it fail.
	 */
	private Pattern passwordPattern = Pattern.compile("^[\\w]{6,50}$");

	/**
	 * Eleven digits: a 1, then one of 3, 5, 7 or 8, then nine more. A value starting 12, or one
	 * only ten digits long, fails.
	 */
	Pattern cellPhonePattern = Pattern.compile("^1[3578][0-9]{9}$");// 1开头的11位手机号

	JTextField aeidField;

	private JTextField validCodeField;

	private JTextField emailField;

	private JTextField realNameField;

	private JTextField addressField;

	private JTextField countryField;

	private JTextField cityField;

	private JTextField phoneField;

	private JTextField cellPhoneFiled;

	private JComboBox investExperBox;

	private JComboBox groupsBox;

	private JLabel aeidLabel;

	private JLabel inputValidCodeLabel;

	private JLabel emailLabel;

	private JLabel realNameLabel;

	private JLabel addressLabel;

	private JLabel validCodeValueLabel;

	JLabel checkAeidResultLabel;

	private JLabel countryLabel;

	private JLabel cityLabel;

	private JLabel phoneLabel;

	private JLabel investExperLabel;

	private JLabel passwordLabel;

	private JLabel confirmPsdLabel;

	private JLabel imLabel;

	private JLabel cellPhoneLabel;

	private JLabel timeLabel;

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

	private String cookieValue;

	/**
	 * Registration endpoint passed to RegisterHttpClient.send on every submit.
	 */
	String url;

	/**
	 * Prepended to the typed id in getAeid and shown to the left of the id field. String.valueOf
	 * turns a null prefix into the text null.
	 */
	private String aeidprefix;

	private String group;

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
	 * initComponent must run before layoutComponent, since the layout builders place the widgets
	 * created there and create the hint labels that updateUIText rewrites. The ancestor listener
	 * is added last, once the component tree is complete.
	 */
	public PhoneRegisterPanel(String url, String aeidprefix, String group) {
		this.url = url;
		this.aeidprefix = aeidprefix;
		this.group = group;
		initComponent();
		layoutComponent();
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
		// Preferred size that the enclosing window's packing starts from; the nested box layouts
		// share the space from there.
		setPreferredSize(new Dimension(740, 350));
		registerAncestorListener();
	}

	private void registerAncestorListener() {
		addAncestorListener(new AncestorListenerHandler(this));
	}

	private void initComponent() {
		aeidField = new JTextField();
		validCodeField = new JTextField();
		emailField = new JTextField();
		cellPhoneFiled = new JTextField();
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

		// A fixed sixteen-character prototype sets the box width, so reloading the items in
		// another language does not resize it.
		investExperBox.setPrototypeDisplayValue("AAAAAAAAAAAAAAAA");
		// The combos are filled here at startup; updateUIText calls the same two methods again to
		// reload them after a language change.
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
		cellPhoneLabel = new JLabel(Lang.CommLabel_CellPhone, SwingConstants.LEFT);
		timeLabel = new JLabel(Lang.CommLabel_Time, SwingConstants.LEFT);
		// The countdown label stays hidden until registeredManage shows it for the wait after a
		// code request.
		timeLabel.setForeground(Color.RED);
		timeLabel.setVisible(false);

		validCodeValueLabel = new JLabel();
		validCodeValueLabel.setForeground(ClientColor.Color_Register_fg_UpdateMsg);

		registerBtn = new GradientButton(Lang.CommLabel_Register);
		// Each listener is given this panel rather than single fields, so it can reach any
		// package-visible member.
		registerBtn.addActionListener(new RegisterActionListener(this));

		cancelBtn = new GradientButton(Lang.CommLabel_Cancel);
		cancelBtn.addActionListener(new CancelActionListener(this));

		updateValidCodeBtn = new GradientButton(Lang.CommLabel_RequestValidCode);
		updateValidCodeBtn.setLabelMargin(new Insets(0, 1, 0, 1));
		updateValidCodeBtn.setMargin(new Insets(0, 1, 0, 1));
		updateValidCodeBtn.addActionListener(new ValidCodeActionListener(this));
		checkAeidBtn = new GradientButton(Lang.CommLabel_CheckAeid);
		checkAeidBtn.setButtonStyle(1);
		checkAeidBtn.addActionListener(new CheckAeidActionListener(this));
		checkAeidBtn.setMargin(new Insets(0, 1, 0, 1));
		checkAeidBtn.setLabelMargin(new Insets(0, 1, 0, 1));

		// The id field gets this listener here and a second one, InputFieldDocumentListener, when
		// its hint container is built during layout.
		aeidField.getDocument().addDocumentListener(new AeidDocumentListener(this));
		qqLabel = new JLabel(Lang.CommLabel_QQ);
		msnLabel = new JLabel(Lang.CommLabel_MSN);
		qqField = new JTextField(20);
		msnField = new JTextField(20);
	}

	/**
	 * Turns the submit-related inputs, both combos and all four buttons on or off together. The
	 * password, confirm, QQ and MSN fields are not touched, so they keep their current state
	 * either way.
	 */
	final void enableCommitComponent(boolean enabled) {
		aeidField.setEnabled(enabled);
		validCodeField.setEnabled(enabled);
		emailField.setEnabled(enabled);
		cellPhoneFiled.setEnabled(enabled);
		realNameField.setEnabled(enabled);
		addressField.setEnabled(enabled);
		checkAeidBtn.setEnabled(enabled);
		registerBtn.setEnabled(enabled);
		cancelBtn.setEnabled(enabled);
		updateValidCodeBtn.setEnabled(enabled);
		addressField.setEnabled(enabled);
		countryField.setEnabled(enabled);
		cityField.setEnabled(enabled);
		phoneField.setEnabled(enabled);

		investExperBox.setEnabled(enabled);
		groupsBox.setEnabled(enabled);
	}

	final String getAeid() {
		// Builds the id that is both checked against aeidPattern and sent as Key_Aeid. For
		// example, with prefix D- and input ' abc ' the result is D-abc.
		return new StringBuilder(String.valueOf(aeidprefix)).append(aeidField.getText().trim()).toString();
	}

	final boolean isInputValid(String value, Pattern pattern) {
		// matches() must cover the whole value, so each pattern acts as anchored even where an
		// alternative lacks ^ or $.
		return pattern.matcher(value).matches();
	}

	private void layoutComponent() {
		JPanel main = new JPanel();
		main.setLayout(new JideBoxLayout(main, JideBoxLayout.Y_AXIS, 5));
		// The trade and basic panels are flexible and share the spare height.
		main.add(createTradeInfoPanel());
		main.add(createBasicInfoPanel());
		setLayout(new BorderLayout());
		add(main);
		// Added with FIX so the button row keeps its preferred height at the bottom.
		main.add(createButtonPanel(), JideBoxLayout.FIX);
		main.setOpaque(false);
	}

	private JPanel createButtonPanel() {
		// Right-aligned so Register and Cancel sit at the lower right.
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

	final String getCellPhone() {
		// Trimmed, so spaces around an otherwise valid number still pass cellPhonePattern.
		return cellPhoneFiled.getText().trim();
	}

	private String getRealName() {
		return realNameField.getText().trim();
	}

	private String getCountry() {
		return countryField.getText().trim();
	}

	private String getPassword() {
		// Built from the raw character array with no trim, so surrounding spaces count toward both
		// the pattern and the confirm comparison.
		return new String(passwordField.getPassword());
	}

	private String getConfirmPassword() {
		return new String(confirmPsdField.getPassword());
	}

	public String getCity() {
		return cityField.getText().trim();
	}

	public String getInvestExperence() {
		// Cast to String because initInvestExperBox only adds strings; returns null when nothing
		// is selected.
		return (String) investExperBox.getSelectedItem();
	}

	final void requestValidCode() {
		// Each call starts its own thread with this panel, so the caller returns at once.
		new ValidCodeRequestThread(this).start();
	}

	/**
	 * Shows the request-success dialog, then locks the request button and counts down once a
	 * second from the number held in Lang.CommLabel_Time. Because it sleeps, it blocks its calling
	 * thread for the whole countdown. Run on the event dispatch thread, it would freeze the window
	 * until the countdown ended.
	 */
	public void registeredManage() {
		JOptionPane.showMessageDialog(null, Lang.Erro_Register_RequestSuccess, Lang.DialogTitle_Message,
				JOptionPane.ERROR_MESSAGE, new ImageIcon());
		updateValidCodeBtn.setEnabled(false);
		timeLabel.setVisible(true);
		// The first text uses the raw time string; each later tick uses the decremented counter.
		timeLabel.setText(new StringBuilder(String.valueOf(Lang.CommLabel_MaginNext)).append(String.valueOf(Lang.CommLabel_Time)).append(Lang.CommValue_Sceond).toString());

		int time = Integer.parseInt(Lang.CommLabel_Time);
		try {
			// With a time value of 60 the loop runs 60 times, so the label reads 59 after one
			// second and 0 after sixty.
			for (int i = 0; i < Integer.parseInt(Lang.CommLabel_Time); i++) {
				Thread.sleep(1000);
				time--;
				timeLabel.setText(new StringBuilder(String.valueOf(Lang.CommLabel_MaginNext)).append(String.valueOf(time)).append(Lang.CommValue_Sceond).toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Runs whether the loop ends normally or a sleep or label update throws, so the button
			// comes back and the countdown label is hidden.
			updateValidCodeBtn.setEnabled(true);
			timeLabel.setVisible(false);
		}

	}

	/**
	 * Reads every input, validates in a fixed order and stops at the first failure, showing only
	 * that message. If all checks pass, it builds the parameter map and posts it synchronously, so
	 * the caller waits for the response.
	 */
	final void register() {
		String aeid = getAeid();
		String phoneCode = getPhoneCode();
		String phone = getCellPhone();
		String address = getAddress();
		String mail = getMail();
		String realName = getRealName();
		String validCode = getValidCode();
		String country = getCountry();
		String city = getCity();
		String investExperence = getInvestExperence();
		String password = getPassword();
		String group = getGroupsSelectItem();
		String confirmPassword = getConfirmPassword();
		// succeed and message form a chain: each later check runs only while succeed is still
		// true. So with a bad email and a bad city, only the email error is shown.
		boolean succeed = true;
		String message = "";
		// Checks run in this order: id, password format, confirm match, email, country, cell
		// phone, city, address. Real name, the phone field and the valid code are sent without any
		// pattern check.
		if (!isInputValid(aeid, aeidPattern)) {
			succeed = false;
			message = Lang.Error_Register_AeidFormatError;
		}
		if (succeed) {
			if (!isInputValid(password, passwordPattern)) {
				succeed = false;
				message = Lang.Error_Register_PasswordFormatError;
			} else if (!password.equals(confirmPassword)) {
				succeed = false;
				message = Lang.Error_Register_ConfirmPsdNotMatch;
			}
		}

		if (succeed && !isInputValid(mail, emailPattern)) {
			succeed = false;
			message = Lang.Error_Register_EmailFormatError;
		}
		if (succeed && !isInputValid(country, countryPattern)) {
			succeed = false;
			message = Lang.Error_Register_CountryFormatError;
		}

		if (succeed && !isInputValid(phone, cellPhonePattern)) {
			succeed = false;
			message = Lang.Error_Register_CellPhoneFormatError;
		}

		if (succeed && !isInputValid(city, cityPattern)) {
			succeed = false;
			message = Lang.Error_Register_CityFormatError;
		}

		if (succeed && !isInputValid(address, addressPattern)) {
			succeed = false;
			message = Lang.Error_Register_AddressFormatError;
		}

		// The QQ and MSN ids are read before the early return but used only when the form is
		// valid.
		String qqid = getQQID();
		String msnid = getMSNID();
		if (!succeed) {
			JOptionPane.showMessageDialog(registerBtn, message, Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE,
					new ImageIcon());
			return;
		}
		// Raw map keyed by fixed names. Key_Phone carries the cell phone, while Key_PhoneCode
		// carries the separate phone field.
		Map paramMap = new HashMap();
		paramMap.put("Key_Aeid", aeid);
		paramMap.put("Key_Address", address);
		paramMap.put("Key_Email", mail);
		paramMap.put("Key_PhoneCode", phoneCode);
		paramMap.put("Key_RealName", realName);
		paramMap.put("Key_ValidCode", validCode);
		paramMap.put("Key_City", city);
		paramMap.put("Key_Country", country);
		paramMap.put("Key_InvestExperence", investExperence);
		paramMap.put("Key_Password", password);
		paramMap.put("Key_group", group);
		paramMap.put("Key_Phone", phone);

		// Optional contact ids go in only when non-empty after trimming, so blank entries add no
		// key at all.
		if (qqid.length() > 0) {
			paramMap.put("Key_LiveContactID1", qqid);
		}
		if (msnid.length() > 0) {
			paramMap.put("Key_LiveContactID2", msnid);
		}

		try {
			// Any exception from sending or from showing the result lands in the network-error
			// dialog, and its stack trace is printed.
			showRegistResultDialog(RegisterHttpClient.send(url, paramMap));
		} catch (Exception e) {
			JOptionPane.showMessageDialog(registerBtn, ClientLanguageCaptain.getErrorCodeLabel("ERR_NetErr"),
					Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE, new ImageIcon());
			e.printStackTrace();
		}
	}

	/**
	 * On success, shows the returned aeid and pwd fields with Login and Close choices; on failure,
	 * maps the response error code to a localized message.
	 */
	private void showRegistResultDialog(RegisterResponse response) {
		if (response.isSuccess()) {
			String aeid = response.getField("aeid");
			String password = response.getField("pwd");
			int i = JOptionPane.showOptionDialog(this, createRegisterSucceedPanel(aeid, password),
					Lang.DialogTitle_RegisterResult, JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE,
					new ImageIcon(), new String[] { Lang.CommLabel_Login, Lang.CommLabel_Close }, Lang.CommLabel_Login);
			// Option index 0 is Login, the first entry in the options array. Close returns 1 and
			// closing the dialog returns -1, and both dispose the window.
			if (i == 0) {
				login(aeid, password);
			} else {
				Window window = SwingUtilities.getWindowAncestor(this);
				if (window != null)
					window.dispose();
			}
		} else {
			JOptionPane.showMessageDialog(this, ClientLanguageCaptain.getRegisterRegisterErrorCodeLabel(response.getErrorCode()),
					Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
		}
	}

	/**
	 * Two columns under a centred success line: right-aligned captions for id and password on the
	 * left, the returned values on the right.
	 */
	private JPanel createRegisterSucceedPanel(String aeid, String password) {
		JPanel panel = new JPanel();
		panel.setLayout(new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 5));

		panel.add(new JLabel(Lang.Description_RegisterSucceed, SwingConstants.CENTER));
		JPanel inner = new JPanel();
		inner.setLayout(new JideBoxLayout(inner, JideBoxLayout.X_AXIS, 5));

		JPanel leftPanel = new JPanel();
		leftPanel.setLayout(new JideBoxLayout(leftPanel, JideBoxLayout.Y_AXIS));
		leftPanel.add(new JLabel(Lang.CommLabel_Aeid, SwingConstants.RIGHT));
		leftPanel.add(new JLabel(Lang.CommLabel_Password, SwingConstants.RIGHT));

		JPanel rightPanel = new JPanel();
		rightPanel.setLayout(new JideBoxLayout(rightPanel, JideBoxLayout.Y_AXIS, 5));
		rightPanel.add(new JLabel(aeid));
		rightPanel.add(new JLabel(password));

		inner.add(leftPanel);
		inner.add(rightPanel);
		panel.add(inner);
		return panel;
	}

	private String getPhoneCode() {
		return phoneField.getText().trim();
	}

	private void login(String aeid, String password) {
		// Disposes the enclosing window first, then hands the credentials to the shared login
		// frame. The null check covers a panel that is not in a window.
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null)
			window.dispose();
		JEDIContext.alloneLoginFrame.setUIAndlogin(aeid, password);
	}

	/**
	 * Captions go in a fixed-width column and inputs in a stretching column, one caption per row:
	 * id, password, email and cell phone. The cell phone caption lines up with the row that holds
	 * the cell phone and valid code fields.
	 */
	private JPanel createTradeInfoPanel() {
		JPanel panloginID = new JPanel();
		panloginID.setLayout(new JideBoxLayout(panloginID, JideBoxLayout.X_AXIS, 5));

		JPanel p2 = new JPanel();
		p2.setLayout(new JideBoxLayout(p2, JideBoxLayout.Y_AXIS));
		p2.add(aeidLabel);
		p2.add(passwordLabel);
		p2.add(emailLabel);
		p2.add(cellPhoneLabel);

		JPanel p3 = new JPanel();
		p3.setLayout(new JideBoxLayout(p3, JideBoxLayout.Y_AXIS, 5));
		p3.setBorder(BorderFactory.createEmptyBorder(3, 0, 3, 5));

		JPanel aeidp3 = new JPanel(new BorderLayout(3, 0));
		// Shows the same prefix that getAeid prepends, so the user sees the full id being
		// registered.
		JLabel aeidPrefixLabel = new JLabel(new StringBuilder(String.valueOf(aeidprefix)).toString());
		aeidPrefixLabel.setForeground(ClientColor.Color_Register_fg_UpdateMsg);
		aeidp3.add(aeidPrefixLabel, BorderLayout.WEST);
		aeidp3.add(createAndInitAeidFieldContainer());

		p3.add(aeidp3);

		p3.add(createPasswordPanel());
		p3.add(createAndInitEmailFieldContainer());

		p3.add(createAndInitValidCodeFieldContainer());

		panloginID.add(p2, JideBoxLayout.FIX);
		panloginID.add(p3);

		p2.setOpaque(true);
		panloginID.setBorder(BorderFactory.createTitledBorder(Lang.CommLabel_Register_TradeInfo));
		return panloginID;
	}

	/**
	 * The password and confirm fields get the same preferred size, with the confirm caption fixed
	 * between them.
	 */
	private JPanel createPasswordPanel() {
		JPanel pandd = new JPanel();
		pandd.setLayout(new JideBoxLayout(pandd, JideBoxLayout.X_AXIS, 5));
		Container passwordPanel = createAddInitPasswordFieldContainer();
		passwordPanel.setPreferredSize(new Dimension(100, 12));
		pandd.add(passwordPanel);
		pandd.add(Box.createHorizontalStrut(1), JideBoxLayout.FIX);
		pandd.add(confirmPsdLabel, JideBoxLayout.FIX);
		confirmPsdField.setPreferredSize(new Dimension(100, 12));
		pandd.add(confirmPsdField);
		return pandd;
	}

	/**
	 * Real name and phone sit side by side in a one-row grid with equal columns. Address, QQ/MSN
	 * and investment experience follow as full-width rows.
	 */
	private JPanel createBasicInfoPanel() {
		JPanel panInfo = new JPanel();
		panInfo.setLayout(new JideBoxLayout(panInfo, JideBoxLayout.Y_AXIS, 5));

		JPanel realNamep2 = new JPanel();
		realNamep2.setLayout(new JideBoxLayout(realNamep2, JideBoxLayout.X_AXIS, 5));
		JPanel realNameLabelPanel = new JPanel();
		realNameLabelPanel.setLayout(new JideBoxLayout(realNameLabelPanel, JideBoxLayout.Y_AXIS));
		realNameLabelPanel.add(realNameLabel);
		JPanel realNameFieldPanel = new JPanel();
		realNameFieldPanel.setLayout(new JideBoxLayout(realNameFieldPanel, JideBoxLayout.Y_AXIS, 5));
		realNameFieldPanel.setBorder(BorderFactory.createEmptyBorder(2, 0, 3, 0));

		realNameFieldPanel.add(createAndInitRealNameField());

		realNamep2.add(realNameLabelPanel, JideBoxLayout.FIX);
		realNamep2.add(realNameFieldPanel);

		JPanel p2 = new JPanel();
		p2.setLayout(new JideBoxLayout(p2, JideBoxLayout.Y_AXIS));
		p2.add(phoneLabel);
		JPanel p3 = new JPanel();
		p3.setLayout(new JideBoxLayout(p3, JideBoxLayout.Y_AXIS, 5));

		p3.setBorder(BorderFactory.createEmptyBorder(2, 0, 3, 0));
		p3.add(createAndInitPhoneFieldContainer());

		JPanel p1 = new JPanel();
		p1.setLayout(new JideBoxLayout(p1, JideBoxLayout.X_AXIS, 5));

		p1.add(p2, JideBoxLayout.FIX);
		p1.add(p3);

		JPanel panPN1 = new JPanel(new GridLayout(1, 2, 8, 0));
		panPN1.add(realNamep2);
		panPN1.add(p1);
		panInfo.add(panPN1);

		panInfo.add(createAddressPanel());

		panInfo.add(createQQMSNPanel());

		panInfo.add(createInvestExperPanel());
		panInfo.setBorder(BorderFactory.createEmptyBorder(2, 0, 3, 5));

		JPanel contentPanel = new JPanel(new BorderLayout());

		contentPanel.add(panInfo);
		contentPanel.setBorder(BorderFactory.createTitledBorder(Lang.CommLabel_Register_BasicInfo));
		return contentPanel;
	}

	private JPanel createAddressPanel() {
		JPanel inner = new JPanel();
		inner.setLayout(new JideBoxLayout(inner, JideBoxLayout.X_AXIS, 5));
		inner.add(addressLabel, JideBoxLayout.FIX);
		inner.add(createAndInitAddressFieldContainer());
		return inner;
	}

	private JPanel createInvestExperPanel() {
		JPanel p1 = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		p1.add(investExperBox);

		JPanel investExperPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		investExperPanel.add(investExperLabel);

		investExperPanel.add(p1);

		// The group chooser is shown only when there is more than one group. With exactly one, the
		// box still holds it selected, so getGroupsSelectItem returns its name.
		if (GroupManager.getGroups().size() > 1) {
			investExperPanel.add(createGroupsPanel());
		}
		return investExperPanel;
	}

	private JPanel createGroupsPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		panel.add(groupsLabel);
		panel.add(groupsBox);
		return panel;
	}

	/**
	 * The QQ and MSN pairs flow left with small gaps, and the online-communication caption sits at
	 * the west edge of the row.
	 */
	private JPanel createQQMSNPanel() {
		JPanel im = new JPanel();
		im.setLayout(new FlowLayout(FlowLayout.LEFT, 2, 0));
		im.add(qqLabel);
		im.add(qqField);
		im.add(Box.createHorizontalStrut(10));
		im.add(msnLabel);
		im.add(msnField);
		JPanel inner = new JPanel(new BorderLayout(3, 0));
		inner.add(imLabel, BorderLayout.WEST);
		inner.add(im);
		return inner;
	}

	private String getQQID() {
		return qqField.getText().trim();
	}

	private String getMSNID() {
		return msnField.getText().trim();
	}

	/**
	 * The hint label is used as the field's container. The field fills it through BorderLayout and
	 * is made non-opaque, so the hint text the label paints shows behind the field, on a
	 * background copied from the field.
	 */
	private Container createAndInitPhoneFieldContainer() {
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

	private Container createAndInitAeidFieldContainer() {
		JPanel aeid_cc = new JPanel();
		aeid_cc.setLayout(new JideBoxLayout(aeid_cc, JideBoxLayout.X_AXIS, 5));

		aeidFormatLabel = new JLabel(Lang.Description_UserRegister_AeidFormat);
		aeidFormatLabel.setHorizontalAlignment(SwingConstants.CENTER);
		aeidFormatLabel.setOpaque(true);
		aeidFormatLabel.setLayout(new BorderLayout());
		aeidFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);
		aeidFormatLabel.add(aeidField);
		aeidFormatLabel.setBackground(aeidField.getBackground());
		aeidFormatLabel.setPreferredSize(new Dimension(130, 12));
		initInputFieldDocumentListener(aeidField);
		aeid_cc.add(aeidFormatLabel, JideBoxLayout.FIX);
		aeid_cc.add(checkAeidBtn, JideBoxLayout.FIX);
		aeid_cc.add(checkAeidResultLabel);
		return aeid_cc;
	}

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
	 * setOpaque(false) is what lets the surrounding hint label show through. The listener receives
	 * both this panel and the field it watches.
	 */
	private void initInputFieldDocumentListener(JTextField field) {
		field.setOpaque(false);
		field.getDocument().addDocumentListener(new InputFieldDocumentListener(this, field));
	}

	/**
	 * One row: cell phone field, valid code field in its hint label, code value label, request
	 * button and countdown label. All are added with FIX, so they keep their preferred widths.
	 */
	private Container createAndInitValidCodeFieldContainer() {
		JPanel validnumPanel = new JPanel();
		validnumPanel.setLayout(new JideBoxLayout(validnumPanel, JideBoxLayout.X_AXIS, 5));

		validCodeFormatLabel = new JLabel(Lang.CommLabel_ValidCodeValue);
		validCodeFormatLabel.setHorizontalAlignment(SwingConstants.CENTER);
		validCodeFormatLabel.setOpaque(true);
		validCodeFormatLabel.setLayout(new BorderLayout());
		validCodeFormatLabel.setForeground(ClientColor.Color_UserRegisterDescription_fg);

		validCodeFormatLabel.add(validCodeField);
		validCodeFormatLabel.setBackground(validCodeField.getBackground());
		initInputFieldDocumentListener(validCodeField);
		validCodeFormatLabel.setPreferredSize(new Dimension(80, 12));
		cellPhoneFiled.setPreferredSize(new Dimension(150, 12));
		validnumPanel.add(cellPhoneFiled, JideBoxLayout.FIX);
		validnumPanel.add(validCodeFormatLabel, JideBoxLayout.FIX);

		validnumPanel.add(validCodeValueLabel, JideBoxLayout.FIX);
		validnumPanel.add(updateValidCodeBtn, JideBoxLayout.FIX);
		validnumPanel.add(timeLabel, JideBoxLayout.FIX);
		return validnumPanel;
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
	 * Rewrites every caption, hint and button text from Lang. The country and city hint labels
	 * exist only once their own builders have run, so they are null-checked. The other hint labels
	 * are set during layoutComponent, which the constructor runs first.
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
		if (countryFormatLabel != null)
			countryFormatLabel.setText(Lang.Description_UserRegister_CountryFormat);
		if (cityFormatLabel != null)
			cityFormatLabel.setText(Lang.Description_UserRegister_CityFormat);
		realNameFormatLabel.setText(Lang.Description_UserRegister_RealNameFormat);
		imLabel.setText(Lang.CommLabel_OnlineCommunication);
		passwordFormatLabel.setText(Lang.Description_UserRegister_PasswordFormat);

		passwordLabel.setText(Lang.CommLabel_Password);
		confirmPsdLabel.setText(Lang.CommLabel_ConfirmPassword);
		groupsLabel.setText(Lang.CommLabe_Group);
		// Reloading the combos drops the current selection; the first item added becomes selected
		// again.
		initInvestExperBox();
		initGroupBox();

		registerBtn.setText(Lang.CommLabel_Register);
		cancelBtn.setText(Lang.CommLabel_Cancel);
		checkAeidBtn.setText(Lang.CommLabel_CheckAeid);
		updateValidCodeBtn.setText(Lang.CommLabel_RequestValidCode);
	}

	/**
	 * Items come from one semicolon-separated string: A;B;C gives three entries, and split drops
	 * trailing empty entries.
	 */
	private void initInvestExperBox() {
		investExperBox.removeAllItems();
		String inverExperValues = Lang.InvestExperenceVec;
		String[] investExperVaules = inverExperValues.split(";");

		for (int i = 0; i < investExperVaules.length; i++) {
			investExperBox.addItem(investExperVaules[i]);
		}
	}

	/**
	 * Returns an empty string when nothing is selected, as with an empty group list. Otherwise it
	 * returns the selected GroupItem's name, which register sends as Key_group.
	 */
	public String getGroupsSelectItem() {
		Object object = groupsBox.getSelectedItem();
		if (object != null) {
			GroupItem groupItem = (GroupItem) object;
			return groupItem.getName();
		}
		return "";
	}

	private void initGroupBox() {
		groupsBox.removeAllItems();
		// getGroups() is called both for the bound and on each pass, so the list is read afresh
		// every time.
		for (int i = 0; i < GroupManager.getGroups().size(); i++) {
			groupsBox.addItem(GroupManager.getGroups().get(i));
		}
	}

	public static void main(String[] args) {
		// Compiles a pattern accepting three or more non-whitespace characters or blank input,
		// tests it against a fixed string and prints the result.
		Pattern cellPhonePattern = Pattern.compile("^[\\S]{3,}$|^[\\s]*$");
		Matcher m = cellPhonePattern.matcher("\ufffd\ufffd\ufffd\ufffd");
		System.out.println(m.matches());
	}

}
