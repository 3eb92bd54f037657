/*
 * File chooser filter and save action for HTML. The filter shows directories and files ending in
 * .html or .htm, and save writes the given text to the chosen file. Save adds .html when the name
 * lacks either extension, asks before replacing an existing file, and shows an error dialog when
 * IOUtil reports failure.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.IOUtil;

public final class HtmlFileSaver extends FileFilter implements FileSaveAction
{
	/**
	 * Check if the file can be shown in the current file dialog.
	 */
	public final boolean accept(File f)
	{
		// Directories always pass so the user can browse into them.
		if (f.isDirectory())
		{
			return true;
		}

		// The test is case-insensitive, so report.HTM is accepted.
		if ( !(f.getName().toLowerCase().endsWith(".html") || f.getName().toLowerCase().endsWith(".htm")))
		{
			return false;
		}

		return true;
	}


	public final String getDescription()
	{
		return Lang.Description_FileFilter_Html;
	}


	public final void save(String text, JFileChooser chooser, Component owner)
	{
		File file = chooser.getSelectedFile();

		if ( !(file.getName().toLowerCase().endsWith(".html") || file.getName().toLowerCase().endsWith(".htm")))
		{
			// e.g. report becomes report.html, while report.txt becomes report.txt.html.
			file = new File(file.getAbsolutePath() + ".html");
		}

		
		if (file.exists())
		{
			int option =
				JOptionPane.showConfirmDialog(
					chooser,
					Lang.AreYouWantReplaceTheFile,
					Lang.TradeName_SaveHtmlFile,
					JOptionPane.OK_CANCEL_OPTION);

			// Cancel or closing the dialog leaves the existing file untouched and shows no
			// message.
			if (option == JOptionPane.OK_OPTION)
			{
				boolean result = IOUtil.saveTextInfoToFile(text, file);

				if ( !result)
				{
					JOptionPane.showMessageDialog(
						owner, Lang.Error_SaveHtmlFile, Lang.TradeName_SaveHtmlFile, JOptionPane.ERROR_MESSAGE);
				}
			}
		}
		else
		{
			boolean result = IOUtil.saveTextInfoToFile(text, file);

			if ( !result)
			{
				JOptionPane.showMessageDialog(
					owner, Lang.Error_SaveHtmlFile, Lang.TradeName_SaveHtmlFile, JOptionPane.ERROR_MESSAGE);
			}
		}
	}
}
