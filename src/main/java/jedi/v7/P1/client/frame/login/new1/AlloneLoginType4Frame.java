/*
 * Builds the undecorated login window variant in which the picture sits in a strip beside the
 * controls. initComponent connects the fields and buttons to listener objects that keep a
 * reference to this frame. It then puts the picture in WEST, a right-hand column (close icon,
 * form, buttons) in CENTER and the proxy settings in SOUTH, all inside one etched panel. login()
 * runs the base login only while loginLabel is enabled, and setLoginEnabled switches that state.
 * Connecting runs on its own thread, and the success task runs on the event dispatch thread.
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
 * The login window of type TYPE4: an undecorated window dragged by its picture strip, the picture beside the form,
 * a close icon, a picture login button and the proxy settings under "Setting".
 */
public class AlloneLoginType4Frame extends AlloneLoginFrame {
	private static final long serialVersionUID = -1948275520982137442L;

	JLabel loginLabel;
	private JButton settingButton;
	private JButton exitButton;
	private JideButton registerButton;

	@Override
	protected void initComponent() {
		// Has to be called before the window is displayable, or Frame and Dialog throw
		// IllegalComponentStateException.
		setUndecorated(true);
		loginLabel = createPictureLoginLabel();
		loginLabel.addMouseListener(new Type4LoginLabelListener(this));
		aeidField.addActionListener(new Type4LoginButtonListener(this));
		passwordField.addActionListener(new Type4LoginListener(this));
		languageComboBox.addItemListener(new Type4LanguageListener(this));

		JideButton closeButton = new JideButton(IconImageFactory.getImageIcon(ClientImage.Icon_Login_CLOSE));
		closeButton.addMouseListener(new Type4CloseIconListener(this, closeButton));
		closeButton.addActionListener(new Type4ExitListener(this));

		exitButton = createFlatButton();
		exitButton.addMouseListener(new Type4ButtonBorderListener(this, exitButton));
		exitButton.addActionListener(new Type4ExitListener(this));

		settingButton = createProxySettingButton();
		settingButton.addMouseListener(new Type4ButtonBorderListener(this, settingButton));

		registerButton = createRegisterButton();
		registerButton.addActionListener(new DisableButtonListener(this, registerButton));

		JImagePanel picture = new JImagePanel(IconImageFactory.getImageIcon(ClientImage.Icon_InitBg));
		picture.setLayout(new BorderLayout());
		// Puts 60 empty pixels on the left and right inside the picture strip.
		picture.setBorder(BorderFactory.createEmptyBorder(0, 60, 0, 60));

		// These panels keep their default opacity; the picture is in its own WEST strip, not
		// behind them.
		JPanel top = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
		top.add(closeButton);

		JPanel form = createFormPanel(5, 15);
		JPanel buttons = createButtonPanel(FlowLayout.RIGHT, 8, registerButton, settingButton, loginLabel, exitButton);

		JPanel right = new JPanel(new BorderLayout());
		right.add(top, BorderLayout.NORTH);
		// Holding the form in NORTH keeps it at its preferred height below the close icon instead
		// of stretched over the centre.
		JPanel formHolder = new JPanel(new BorderLayout());
		formHolder.add(form, BorderLayout.NORTH);
		right.add(formHolder, BorderLayout.CENTER);
		right.add(buttons, BorderLayout.SOUTH);

		// The etched border wraps the picture, the controls and the proxy settings together as one
		// panel.
		JPanel main = new JPanel(new BorderLayout());
		main.setBorder(BorderFactory.createEtchedBorder());
		main.add(picture, BorderLayout.WEST);
		main.add(right, BorderLayout.CENTER);
		// Proxy settings run under both the picture and the controls across the full width of the
		// window.
		main.add(loginProxyPanel, BorderLayout.SOUTH);
		getContentPane().add(main);
	}

	@Override
	protected void updateUIText() {
		super.updateUIText();
		// loginLabel is null before initComponent, so the variant's own button texts wait until
		// the buttons exist.
		if (loginLabel != null) {
			loginLabel.setText(Lang.AlloneLogin_LoginBTN);
			setButtonTexts(settingButton, exitButton, registerButton);
		}
	}

	@Override
	public void login() {
		// A call made while the login label is disabled is dropped instead of starting another
		// login.
		if (loginLabel.isEnabled()) {
			super.login();
		}
	}

	@Override
	protected void startConnect() {
		// Each connect attempt gets a new thread.
		new Type4ConnectThread(this).start();
	}

	@Override
	protected void loginSucceeded() {
		// Queued so the success task runs on the event dispatch thread.
		SwingUtilities.invokeLater(new Type4LoginSuccessTask(this));
	}

	@Override
	protected void setLoginEnabled(boolean enabled) {
		loginLabel.setEnabled(enabled);
	}
}
