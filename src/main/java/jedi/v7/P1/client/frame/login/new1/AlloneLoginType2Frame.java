/*
 * Builds one login window variant on top of the shared login frame. initComponent connects the
 * user id field, password field, language box and buttons to listener objects that each keep a
 * reference to this frame, then stacks the top strip, form and button row on the picture panel. A
 * login request runs the base login only while loginLabel is enabled, and setLoginEnabled switches
 * that state. startConnect runs each connection on a new thread, and loginSucceeded hands its
 * follow-up to the event dispatch thread.
 */
package jedi.v7.P1.client.frame.login.new1;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.jidesoft.swing.JideButton;

import jedi.client.frame.login.JImagePanel;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.login.AlloneLoginFrame;
import jedi.v7.P1.client.frame.util.IconImageFactory;

/**
 * The login window of type TYPE2: an undecorated window on a background picture that is dragged by it, with a close
 * icon, a picture login button and the proxy settings under "Setting".
 */
public class AlloneLoginType2Frame extends AlloneLoginFrame {
	private static final long serialVersionUID = 3094785620345861238L;

	/**
	 * Package-private and null until initComponent has run; updateUIText tests for that null.
	 */
	JLabel loginLabel;
	private JButton settingButton;
	private JButton exitButton;
	private JideButton registerButton;

	@Override
	protected void initComponent() {
		// Must happen before the window becomes displayable, since Frame and Dialog throw
		// IllegalComponentStateException for setUndecorated on a displayable window.
		setUndecorated(true);
		loginLabel = createPictureLoginLabel();
		loginLabel.addMouseListener(new Type2LoginLabelListener(this));
		aeidField.addActionListener(new Type2LoginButtonListener(this));
		passwordField.addActionListener(new Type2LoginListener(this));
		languageComboBox.addItemListener(new Type2LanguageListener(this));

		JideButton closeButton = new JideButton(IconImageFactory.getImageIcon(ClientImage.Icon_Login_CLOSE));
		closeButton.addMouseListener(new Type2CloseIconListener(this, closeButton));
		closeButton.addActionListener(new Type2ExitListener(this));

		exitButton = createFlatButton();
		exitButton.addMouseListener(new Type2ButtonBorderListener(this, exitButton));
		exitButton.addActionListener(new Type2ExitListener(this));

		settingButton = createProxySettingButton();
		settingButton.addMouseListener(new Type2ButtonBorderListener(this, settingButton));

		registerButton = createRegisterButton();
		registerButton.addActionListener(new Type2DisableButtonListener(this, registerButton));

		JImagePanel background = new JImagePanel(IconImageFactory.getImageIcon(ClientImage.Icon_InitBg));
		background.setLayout(new BorderLayout());
		background.setBorder(BorderFactory.createEtchedBorder());

		JPanel top = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		// Made transparent so the background picture shows through; the form and button panels
		// below are cleared the same way.
		top.setOpaque(false);
		top.add(closeButton);

		JPanel form = createFormPanel(5, 20);
		form.setOpaque(false);

		JPanel buttons = createButtonPanel(FlowLayout.CENTER, 10, registerButton, settingButton, loginLabel, exitButton);
		buttons.setOpaque(false);

		background.add(top, BorderLayout.NORTH);
		// Holding the form in NORTH keeps it at its preferred height at the top of the centre area
		// instead of stretched over it.
		JPanel formHolder = new JPanel(new BorderLayout());
		formHolder.setOpaque(false);
		formHolder.add(form, BorderLayout.NORTH);
		background.add(formHolder, BorderLayout.CENTER);
		background.add(buttons, BorderLayout.SOUTH);
		// Added without a constraint, which a BorderLayout places in CENTER, leaving SOUTH for the
		// proxy settings panel.
		getContentPane().add(background);
		getContentPane().add(loginProxyPanel, BorderLayout.SOUTH);
	}

	@Override
	protected void updateUIText() {
		super.updateUIText();
		// loginLabel is still null if updateUIText runs before initComponent, so the variant's own
		// texts are set only once the components exist.
		if (loginLabel != null) {
			loginLabel.setText(Lang.AlloneLogin_LoginBTN);
			setButtonTexts(settingButton, exitButton, registerButton);
		}
	}

	@Override
	public void login() {
		// While setLoginEnabled(false) is in force, a call here is dropped rather than starting
		// another login.
		if (loginLabel.isEnabled()) {
			super.login();
		}
	}

	@Override
	protected void startConnect() {
		// Each call starts a fresh thread, so the connection work never runs on the caller's
		// thread.
		new Type2ConnectThread(this).start();
	}

	@Override
	protected void loginSucceeded() {
		// The success task always runs on the event dispatch thread, whichever thread calls this
		// method.
		SwingUtilities.invokeLater(new Type2LoginSuccessTask(this));
	}

	@Override
	protected void setLoginEnabled(boolean enabled) {
		loginLabel.setEnabled(enabled);
	}
}
