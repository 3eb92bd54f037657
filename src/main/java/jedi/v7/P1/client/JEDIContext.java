package jedi.v7.P1.client;

import jedi.v7.P1.client.frame.chart.ChartTopPanel;
import jedi.v7.P1.client.frame.login.AlloneLoginFrame;
import jedi.v7.P1.client.frame.login.new1.AlloneLoginType2Frame;
import jedi.v7.P1.client.frame.login.new1.AlloneLoginType3Frame;
import jedi.v7.P1.client.frame.login.new1.AlloneLoginType4Frame;
import jedi.v7.P1.client.frame.toolbar.AccountInfoBar;

import unnamed.ClientSession;

/**
 * What the running client shares: the login window in use, the password of the session, the user's settings
 * read at start, and the parts of the main window that others reach.
 */
public class JEDIContext
{
	public static AlloneLoginFrame alloneLoginFrame;
	public static AlloneLoginType2Frame newAlloneLoginFrame;
	public static AlloneLoginType3Frame alloneLoginType3Frame;
	public static AlloneLoginType4Frame alloneLoginType4Frame;

	public static String password;
	public static boolean flashFlag = true;
	public static int levelUnusedTime = -1;
	public static boolean showMainHyperLinkWindow = true;
	public static boolean clickTradeFlag = Boolean.parseBoolean(PreferenceStore.get("clicktrade", "false"));

	public static AccountInfoBar accountInfoBar;
	public static ChartTopPanel chartTopPanel;

	public static void destroy(boolean closeSession)
	{
		if (closeSession && !ClientSession.getInstance().isClosed())
			ClientSession.getInstance().close();
		accountInfoBar = null;
		chartTopPanel = null;
		password = null;
	}
}
