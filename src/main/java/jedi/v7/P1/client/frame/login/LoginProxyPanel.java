package jedi.v7.P1.client.frame.login;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;

/**
 * The login window's proxy settings: a SOCKS proxy (address, port, user, password) the connection to the server
 * goes through when "use proxy" is ticked.
 */
public class LoginProxyPanel extends JPanel implements ActionListener
{
	private static final long serialVersionUID = 5371932262046180917L;

	private final JCheckBox useProxyBox = new JCheckBox();
	private final JLabel ipLabel = new JLabel();
	private final JLabel portLabel = new JLabel();
	private final JLabel userLabel = new JLabel();
	private final JLabel passwordLabel = new JLabel();
	private final JTextField ipField = new JTextField(12);
	private final JTextField portField = new JTextField(5);
	private final JTextField userField = new JTextField(12);
	private final JPasswordField passwordField = new JPasswordField(12);

	public LoginProxyPanel()
	{
		super(new GridLayout(5, 2, 5, 3));
		add(useProxyBox);
		add(new JLabel());
		add(ipLabel);
		add(ipField);
		add(portLabel);
		add(portField);
		add(userLabel);
		add(userField);
		add(passwordLabel);
		add(passwordField);
		useProxyBox.addActionListener(this);
		updateUIText();
		actionPerformed(null);
	}

	public void updateUIText()
	{
		setBorder(BorderFactory.createTitledBorder(Lang.DialogTitle_LoginProxy));
		useProxyBox.setText(Lang.CommLabel_UseProxy);
		ipLabel.setText(Lang.CommLabel_IPAddress);
		portLabel.setText(Lang.CommLabel_Port);
		userLabel.setText(Lang.CommLabel_UserName);
		passwordLabel.setText(Lang.CommLabel_Password);
	}

	/** Enables the proxy fields while "use proxy" is ticked. */
	@Override
	public void actionPerformed(ActionEvent e)
	{
		boolean use = useProxyBox.isSelected();
		ipField.setEnabled(use);
		portField.setEnabled(use);
		userField.setEnabled(use);
		passwordField.setEnabled(use);
	}

	/** The text of the first missing or wrong proxy setting, or null when the settings can be used. */
	public String checkInput()
	{
		if (!useProxyBox.isSelected())
			return null;
		if (ipField.getText().trim().length() == 0)
			return Lang.Error_LoginProxy_LackIPAddress;
		if (portField.getText().trim().length() == 0)
			return Lang.Error_LoginProxy_LackPort;
		try
		{
			Integer.parseInt(portField.getText().trim());
		}
		catch (NumberFormatException e)
		{
			return Lang.Error_LoginProxy_PortFormat;
		}
		if (userField.getText().trim().length() == 0)
			return Lang.Error_LoginProxy_LackUserName;
		if (passwordField.getPassword().length == 0)
			return Lang.Error_LoginProxy_LackPassword;
		return null;
	}

	/** The proxy to connect through (its user and password answer the proxy's log-in), or null for a direct connection. */
	public Proxy getProxy()
	{
		if (!useProxyBox.isSelected())
			return null;
		final String host = ipField.getText().trim();
		final String user = userField.getText().trim();
		final char[] password = passwordField.getPassword();
		Authenticator.setDefault(new Authenticator()
		{
			@Override
			protected PasswordAuthentication getPasswordAuthentication()
			{
				return host.equalsIgnoreCase(getRequestingHost()) ? new PasswordAuthentication(user, password) : null;
			}
		});
		return new Proxy(Proxy.Type.SOCKS, new InetSocketAddress(host, Integer.parseInt(portField.getText().trim())));
	}
}
