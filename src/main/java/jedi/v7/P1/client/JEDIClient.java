/*
 * Startup runs in two phases. First the main thread loads each configuration singleton, applies
 * the language and colours, and wires the station and account event handlers. Then it hands window
 * creation to the Swing event thread, where showLoginFrame picks one of four login window classes
 * from the configured type string.
 */
package jedi.v7.P1.client;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientColorCaptain;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.frame.login.AlloneLoginFrame;
import jedi.v7.P1.client.frame.login.new1.AlloneLoginType2Frame;
import jedi.v7.P1.client.frame.login.new1.AlloneLoginType3Frame;
import jedi.v7.P1.client.frame.login.new1.AlloneLoginType4Frame;
import jedi.v7.P1.client.proxy.StationEventHandler;
import jedi.v7.P1.client.proxy.TradingEventHandler;

import unnamed.BankConfig;
import unnamed.ChartConfig;
import unnamed.ClientConfigLoader;
import unnamed.ConfigRegistry;
import unnamed.DWAlertConfig;
import unnamed.DocContext;
import unnamed.EbankConfig;
import unnamed.LoginFrameConfig;
import unnamed.OrderTypeConfig;
import unnamed.RefreshConfig;
import unnamed.WithdrawBankConfig;

/**
 * The client's start: loads the local configuration, colours and texts, registers the event handlers and shows the
 * login window that config/clientconfig.xml names; the login window leads on to the main window.
 */
public class JEDIClient
{
	public static void main(String[] args)
	{
		// Loaded first; showLoginFrame reads its login frame type later.
		LoginFrameConfig.getInstance().load();
		ClientConfigLoader.load();
		DWAlertConfig.getInstance().load();
		ChartConfig.getInstance().load();
		OrderTypeConfig.getInstance().load();
		RefreshConfig.getInstance().load();
		WithdrawBankConfig.getInstance().load();
		ConfigRegistry.getInstance().init();
		EbankConfig.getInstance().load();
		BankConfig.getInstance().load();
		// Language and colours are applied on the main thread before any login window is created.
		ClientLanguageCaptain.updateLanguage();
		ClientColorCaptain.updateColor();
		StationEventHandler.getInstance().registerStationEvents();
		DocContext.setAccountListener(TradingEventHandler.getInstance());
		// Window creation goes to the event thread and runs after main has finished the setup
		// above.
		SwingUtilities.invokeLater(new Runnable()
		{
			@Override
			public void run()
			{
				showLoginFrame();
			}
		});
	}

	/** Creates the login window of the configured type, keeps it in JEDIContext and shows it. */
	static void showLoginFrame()
	{
		String type = LoginFrameConfig.getInstance().getLoginFrameType();
		// Compared without regard to case, so "type2" also matches; any other value gets the
		// default AlloneLoginFrame.
		if (type.equalsIgnoreCase("TYPE2"))
		{
			// Each type keeps its window in its own JEDIContext field.
			JEDIContext.newAlloneLoginFrame = new AlloneLoginType2Frame();
			JEDIContext.newAlloneLoginFrame.setVisible(true);
		}
		else if (type.equalsIgnoreCase("TYPE3"))
		{
			JEDIContext.alloneLoginType3Frame = new AlloneLoginType3Frame();
			JEDIContext.alloneLoginType3Frame.setVisible(true);
		}
		else if (type.equalsIgnoreCase("TYPE4"))
		{
			JEDIContext.alloneLoginType4Frame = new AlloneLoginType4Frame();
			JEDIContext.alloneLoginType4Frame.setVisible(true);
		}
		else
		{
			JEDIContext.alloneLoginFrame = new AlloneLoginFrame();
			JEDIContext.alloneLoginFrame.setVisible(true);
		}
	}
}
