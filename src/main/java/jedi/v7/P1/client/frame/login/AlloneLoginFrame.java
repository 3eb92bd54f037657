package jedi.v7.P1.client.frame.login;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.File;
import java.net.Proxy;
import java.util.Arrays;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import com.jidesoft.swing.JideButton;

import jedi.client.frame.login.LinkedLabel;
import jedi.client.frame.login.RegisterPanel;
import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.config.ui.UserSettingsManager;
import jedi.v7.P1.client.frame.util.ColorSettingsLoader;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.JEDIUIUtil;

import unnamed.ClientSession;
import unnamed.EventBus;
import unnamed.NotifyEvent;
import unnamed.XmlDocument;
import unnamed.XmlElement;

/**
 * The login window of type TYPE1 (config/clientconfig.xml &lt;UseNewLoginFrame loginFrameType&gt;), the plainest one:
 * user, password, language, proxy settings, log in, exit and the link to the registration. It also holds what
 * the other login windows (new1.AlloneLoginType2/3/4Frame) share: reading the fields, logging in to the server and
 * loading the session's data, the language switch and the registration window.
 */
public class AlloneLoginFrame extends JFrame
{
	private static final long serialVersionUID = -2890218493641626338L;

	protected JTextField aeidField;
	protected JPasswordField passwordField;
	protected JLabel userLabel;
	protected JLabel passwordLabel;
	protected JLabel languageLabel;
	public JComboBox languageComboBox;
	public LoginProxyPanel loginProxyPanel;

	private JButton loginButton;
	private JButton exitButton;
	private JToggleButton settingButton;
	private LinkedLabel registerLabel;

	public AlloneLoginFrame()
	{
		aeidField = new JTextField(15);
		passwordField = new JPasswordField(15);
		userLabel = new JLabel();
		passwordLabel = new JLabel();
		languageLabel = new JLabel();
		languageComboBox = new JComboBox(getLanguages());
		languageComboBox.setSelectedItem(ClientLanguageCaptain.getCurrentLocale().toLanguageTag());
		languageComboBox.setRenderer(new DefaultListCellRenderer()
		{
			private static final long serialVersionUID = 1L;

			@Override
			public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
			{
				return super.getListCellRendererComponent(list, value == null ? null : Lang.getLangLab((String) value), index, isSelected,
						cellHasFocus);
			}
		});
		loginProxyPanel = new LoginProxyPanel();
		loginProxyPanel.setVisible(false);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		initComponent();
		updateUIText();
		pack();
		setLocationRelativeTo(null);
	}

	/** Builds the window; the other login windows build their own. */
	protected void initComponent()
	{
		loginButton = new JButton();
		exitButton = new JButton();
		settingButton = new JToggleButton();
		registerLabel = new LinkedLabel();
		ActionListener login = new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				login();
			}
		};
		loginButton.addActionListener(login);
		aeidField.addActionListener(login);
		passwordField.addActionListener(login);
		exitButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				dispose();
				System.exit(0);
			}
		});
		settingButton.addActionListener(new ActionListener()
		{
			@Override
			public void actionPerformed(ActionEvent e)
			{
				loginProxyPanel.setVisible(settingButton.isSelected());
				pack();
			}
		});
		languageComboBox.addItemListener(e -> {
			if (languageComboBox.getSelectedItem().equals(e.getItem()))
				refreshLang();
		});
		registerLabel.addMouseListener(new MouseAdapter()
		{
			@Override
			public void mouseClicked(MouseEvent e)
			{
				showRegisterDialog();
			}
		});

		getContentPane().add(createFormPanel(10, 10), BorderLayout.CENTER);
		getContentPane().add(createSouthPanel(createButtonPanel(FlowLayout.RIGHT, 5, registerLabel, settingButton, loginButton, exitButton)),
				BorderLayout.SOUTH);
		getRootPane().setDefaultButton(loginButton);
	}

	/** The user, password and language rows; each login window gives its own margins. */
	protected JPanel createFormPanel(int top, int side)
	{
		JPanel form = new JPanel(new GridLayout(3, 2, 5, 5));
		form.setBorder(BorderFactory.createEmptyBorder(top, side, 5, side));
		form.add(userLabel);
		form.add(aeidField);
		form.add(passwordLabel);
		form.add(passwordField);
		form.add(languageLabel);
		form.add(languageComboBox);
		return form;
	}

	/** The row of the register, setting, login and exit buttons. */
	protected static JPanel createButtonPanel(int align, int hgap, Component register, Component setting, Component login, Component exit)
	{
		JPanel buttons = new JPanel(new FlowLayout(align, hgap, 3));
		buttons.add(register);
		buttons.add(setting);
		buttons.add(login);
		buttons.add(exit);
		return buttons;
	}

	/** The buttons above the proxy settings. */
	protected JPanel createSouthPanel(JPanel buttons)
	{
		JPanel south = new JPanel(new BorderLayout());
		south.add(buttons, BorderLayout.NORTH);
		south.add(loginProxyPanel, BorderLayout.CENTER);
		return south;
	}

	/** The registration link of the other login windows: enabled again once the registration window is closed. */
	protected JideButton createRegisterButton()
	{
		final JideButton registerButton = new JideButton();
		registerButton.setButtonStyle(JideButton.HYPERLINK_STYLE);
		registerButton.addActionListener(e -> {
			showRegisterDialog();
			registerButton.setEnabled(true);
		});
		return registerButton;
	}

	/** The picture login button of the undecorated login windows (TYPE2, TYPE4). */
	protected static JLabel createPictureLoginLabel()
	{
		JLabel loginLabel = new JLabel(IconImageFactory.getImageIcon(ClientImage.Icon_LoginButton));
		loginLabel.setHorizontalTextPosition(SwingConstants.CENTER);
		return loginLabel;
	}

	/** A flat button of the undecorated login windows; their border listeners etch it under the mouse. */
	protected static JButton createFlatButton()
	{
		JButton button = new JButton();
		button.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
		return button;
	}

	/** The "Setting" button of the undecorated login windows: shows or hides the proxy settings. */
	protected JButton createProxySettingButton()
	{
		JButton settingButton = createFlatButton();
		settingButton.addActionListener(e -> {
			loginProxyPanel.setVisible(!loginProxyPanel.isVisible());
			pack();
		});
		return settingButton;
	}

	/** The texts of the other login windows' setting, exit and register buttons. */
	protected static void setButtonTexts(AbstractButton setting, AbstractButton exit, AbstractButton register)
	{
		setting.setText(Lang.AlloneLogin_Setting);
		exit.setText(Lang.CommLabel_ExitProgram);
		register.setText(Lang.getLoginActionLabel("Register"));
	}

	/** Sets the texts of the current language. */
	protected void updateUIText()
	{
		setTitle(Lang.CommLabel_Login);
		userLabel.setText(Lang.AlloneLogin_User);
		passwordLabel.setText(Lang.AlloneLogin_PSW);
		languageLabel.setText(Lang.AlloneLogin_Language);
		loginProxyPanel.updateUIText();
		if (loginButton != null)
		{
			loginButton.setText(Lang.AlloneLogin_LoginBTN);
			exitButton.setText(Lang.CommLabel_ExitProgram);
			settingButton.setText(Lang.AlloneLogin_Setting);
			registerLabel.setText(Lang.getLoginActionLabel("Register"));
		}
	}

	/** Switches to the language chosen in the language box. */
	public void refreshLang()
	{
		ClientLanguageCaptain.updateLanguage(Locale.forLanguageTag((String) languageComboBox.getSelectedItem()));
		updateUIText();
		pack();
	}

	public String getAeid()
	{
		return aeidField.getText().trim();
	}

	public String getPassword()
	{
		return new String(passwordField.getPassword());
	}

	public Proxy getSocketProxyNode()
	{
		return loginProxyPanel.getProxy();
	}

	/** Checks the fields and logs in on a thread of its own. */
	public void login()
	{
		if (getAeid().length() == 0)
		{
			JOptionPane.showMessageDialog(this, Lang.Error_NeedInputAeid, Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
			return;
		}
		String proxyError = loginProxyPanel.checkInput();
		if (proxyError != null)
		{
			JOptionPane.showMessageDialog(this, proxyError, Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
			return;
		}
		setLoginEnabled(false);
		startConnect();
	}

	protected void startConnect()
	{
		new Thread("AlloneLoginFrame-connect")
		{
			@Override
			public void run()
			{
				connect(getAeid(), getPassword(), getSocketProxyNode());
			}
		}.start();
	}

	/**
	 * Logs in to the server and loads the session's data, then opens the main window. A wrong password is posted as
	 * NAME_ON_LOGIN_RESULT -2: StationEventHandler asks for the password and logs in again with it (and ends the
	 * program when cancelled or after three wrong ones), so the window waits for that session.
	 */
	public void connect(String aeid, String password, Proxy proxy)
	{
		int code = ClientSession.getInstance().login(aeid, password, proxy);
		if (code == -2)
		{
			EventBus.getInstance().post(new NotifyEvent("NAME_ON_LOGIN_RESULT", Integer.valueOf(code), true, ""));
			try
			{
				while (ClientSession.getInstance().isClosed())
					Thread.sleep(200);
			}
			catch (InterruptedException e)
			{
				return;
			}
			password = ClientSession.getInstance().getPassword();
			code = 0;
		}
		String error;
		if (code == 0)
		{
			JEDIContext.password = password;
			Locale locale = ClientLanguageCaptain.getCurrentLocale();
			if (ClientSession.getInstance().loadConfig(locale, DBClientConfig.getAllCfgKeys(locale), false))
			{
				loginSucceeded();
				return;
			}
			ClientSession.getInstance().close();
			error = Lang.Error_LoginFailed;
		}
		else if (code == ClientSession.LOGIN_UNREACHABLE)
		{
			error = Lang.Error_LoginNetError;
		}
		else
		{
			error = Lang.Error_LoginFailed;
		}
		final String message = error;
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				JOptionPane.showMessageDialog(AlloneLoginFrame.this, message, Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
				setLoginEnabled(true);
			}
		});
	}

	/** After the data are loaded: the main window takes the login window's place. */
	protected void loginSucceeded()
	{
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				UserSettingsManager.getInstance().loadSettings();
				ColorSettingsLoader.applyColorScheme();
				setVisible(false);
				MainFrame.getInstance().initMainFrame();
				MainFrame.getInstance().setVisible(true);
				dispose();
				setLoginEnabled(true);
				JEDIContext.flashFlag = DBClientConfig.getDefaultPopwin();
				JEDIUIUtil.requireQuotes();
			}
		});
	}

	protected void setLoginEnabled(boolean enabled)
	{
		loginButton.setEnabled(enabled);
	}

	/** Fills in the user and password (from the registration) and logs in. */
	public void setUIAndlogin(String aeid, String password)
	{
		aeidField.setText(aeid);
		passwordField.setText(password);
		setVisible(true);
		login();
	}

	/** Opens the registration (config/clientconfig.xml &lt;Register url aeidPrefix group&gt;) in a window of its own. */
	public void showRegisterDialog()
	{
		String[] register = getRegisterConfig();
		if (register == null)
		{
			JOptionPane.showMessageDialog(this, Lang.Error_LoginURLCfgLost, Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
			return;
		}
		JDialog dialog = new JDialog(this, Lang.CommLabel_Register, true);
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.getContentPane().add(new RegisterPanel(register[0], register[1], register[2]));
		dialog.pack();
		dialog.setLocationRelativeTo(this);
		dialog.setVisible(true);
	}

	/** url, aeid prefix and group of &lt;Register&gt;; the system property jedi.register names another url. */
	private static String[] getRegisterConfig()
	{
		try
		{
			XmlElement root = XmlDocument.parseFilePath(System.getProperty("user.dir") + File.separator + "config" + File.separator
					+ "clientconfig.xml");
			for (int i = 0; i < root.getChildCount(); i++)
			{
				XmlElement e = root.getChild(i);
				if (e.getTagName().equalsIgnoreCase("Register"))
					return new String[] { System.getProperty("jedi.register", e.getAttribute("url")),
							e.hasAttribute("aeidPrefix") ? e.getAttribute("aeidPrefix") : "", e.getAttribute("group") };
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/** The languages that have a word file: config/lang/&lt;language tag&gt;.lang. */
	private static String[] getLanguages()
	{
		File[] files = new File(System.getProperty("user.dir") + File.separator + "config" + File.separator + "lang").listFiles();
		if (files == null)
			return new String[] { ClientLanguageCaptain.getCurrentLocale().toLanguageTag() };
		String[] tags = new String[files.length];
		int n = 0;
		for (File f : files)
			if (f.getName().endsWith(".lang"))
				tags[n++] = f.getName().substring(0, f.getName().length() - 5);
		tags = Arrays.copyOf(tags, n);
		Arrays.sort(tags);
		return tags;
	}
}
