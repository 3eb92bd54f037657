/*
 * Builds the framed login window variant on the shared login frame. initComponent creates flat
 * Jide buttons and gives each one a border listener and an action listener that keep a reference
 * to this frame. The form goes in CENTER, and the button row, wrapped by createSouthPanel, goes in
 * SOUTH. This variant keeps the base class's login(), and setLoginEnabled only changes the enabled
 * state of the login button. Connections run on a new thread per startConnect, and success
 * handling is queued on the event dispatch thread.
 */
package jedi.v7.P1.client.frame.login.new1;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.jidesoft.swing.JideButton;
import com.jidesoft.swing.JideToggleButton;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.login.AlloneLoginFrame;

/**
 * The login window of type TYPE3: a framed window with flat buttons; the "Setting" toggle opens the proxy settings
 * below the form.
 */
public class AlloneLoginType3Frame extends AlloneLoginFrame {
	private static final long serialVersionUID = -6313880941528117720L;

	JideButton loginLabel;
	/**
	 * A toggle button, so each click flips a selected state that its action listener receives.
	 */
	JideToggleButton settingLabel;
	private JideButton exitButton;
	private JideButton registerButton;

	@Override
	protected void initComponent() {
		loginLabel = new JideButton();
		// Each flat button gets the same 2-pixel empty border, which gives them equal padding.
		loginLabel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		loginLabel.addMouseListener(new Type3ButtonBorderListener(this, loginLabel));
		loginLabel.addActionListener(new Type3LoginButtonListener(this));
		aeidField.addActionListener(new Type3LoginActionListener(this));
		passwordField.addActionListener(new Type3LoginListener(this));
		languageComboBox.addItemListener(new Type3LanguageListener(this));

		settingLabel = new JideToggleButton();
		settingLabel.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		settingLabel.addMouseListener(new Type3ButtonBorderListener(this, settingLabel));
		settingLabel.addActionListener(new Type3SettingToggleListener(this));

		exitButton = new JideButton();
		exitButton.setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
		exitButton.addMouseListener(new Type3ButtonBorderListener(this, exitButton));
		exitButton.addActionListener(new Type3ExitListener(this));

		registerButton = createRegisterButton();
		registerButton.addActionListener(new Type3DisableButtonListener(this, registerButton));

		JPanel form = createFormPanel(10, 10);
		JPanel south = createSouthPanel(createButtonPanel(FlowLayout.RIGHT, 5, registerButton, settingLabel, loginLabel, exitButton));

		getContentPane().add(form, BorderLayout.CENTER);
		getContentPane().add(south, BorderLayout.SOUTH);
	}

	@Override
	protected void updateUIText() {
		super.updateUIText();
		// Skipped until initComponent has created the buttons, because loginLabel is null before
		// then.
		if (loginLabel != null) {
			loginLabel.setText(Lang.AlloneLogin_LoginBTN);
			setButtonTexts(settingLabel, exitButton, registerButton);
		}
	}

	@Override
	protected void startConnect() {
		// A new thread for every connect attempt keeps the connection work off the caller's
		// thread.
		new Type3ConnectThread(this).start();
	}

	@Override
	protected void loginSucceeded() {
		// Runs the success task on the event dispatch thread, whatever thread reports the success.
		SwingUtilities.invokeLater(new Type3LoginSuccessTask(this));
	}

	@Override
	protected void setLoginEnabled(boolean enabled) {
		loginLabel.setEnabled(enabled);
	}
}
