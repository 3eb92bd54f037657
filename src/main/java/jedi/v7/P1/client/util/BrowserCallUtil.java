package jedi.v7.P1.client.util;

import java.awt.Desktop;
import java.net.URI;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class BrowserCallUtil
{
	/** opens the address in the system's browser */
	public static void callBrowser(String url)
	{
		try
		{
			Desktop.getDesktop().browse(new URI(url.trim()));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/** shows the page in a plain window of the given size */
	public static void callSimpleBrowser(String url, String title, int width, int height)
	{
		try
		{
			JEditorPane pane = new JEditorPane(url.trim());
			pane.setEditable(false);
			JFrame frame = new JFrame(title);
			frame.getContentPane().add(new JScrollPane(pane));
			frame.setSize(width, height);
			frame.setLocationRelativeTo(null);
			frame.setVisible(true);
		}
		catch (Exception e)
		{
			callBrowser(url);
		}
	}
}
