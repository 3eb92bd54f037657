package jedi.v7.P1.client.frame.component;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.filechooser.FileFilter;

/**
 * Extension file filter,Used for file save dialog and file open dialog
 *
 */
public final class ExtensionFileFilter extends FileFilter
{
	private static String extensionSeparator;
	private static String filterDescriptionPrefix;

	private Hashtable     extensions         = null;

	private String description = null;
	private String cachedDescription = null;
	private boolean fullDescription = true;

	/**
	 * Constructor
	 */
	public ExtensionFileFilter()
	{
		super();

		extensions = new Hashtable();
	}

	
	/**
	 * Check if the file can be shown in the current file dialog.
	 */
	public final boolean accept(File f)
	{
		if (f != null)
		{
			String extension;

			if (f.isDirectory())
			{
				return true;
			}

			if (((extension = getFileExtension(f)) != null)
				&& (extensions.get(getFileExtension(f)) != null))
			{
				return true;
			}
		}

		return false;
	}

	
	/**
	 * Get the extension of a file.
	 */
	private static String getFileExtension(File f)
	{
		String ext = null;

		if (f != null)
		{
			String s = f.getName();

			int pos = s.lastIndexOf('.');

			if ((pos > 0) && (pos < (s.length() - 1)))
			{
				ext = s.substring(pos + 1).toLowerCase();
			}
		}

		return ext;
	}

	
	/**
	 * Adds a file extension to filter against. The extension is stored in lower case.
	 */
	private void addExtension(String extension)
	{
		if (extensions == null)
		{
			extensions = new Hashtable(5);
		}

		extensions.put(extension.toLowerCase(), this);
		cachedDescription = null;
	}

	
	/**
	 * Return the description of this filter, followed by the extension list when the full description is used.
	 */
	public final String getDescription()
	{
		if (cachedDescription == null)
		{
			if ((description == null) || isFullDescription())
			{
				cachedDescription =
					(description == null)
						? "(" : (description + " (");

				// build the description from the extension list
				Enumeration extensionEnum = extensions.keys();

				if (extensionEnum.hasMoreElements())
				{
					cachedDescription += "." + (String) extensionEnum.nextElement();

					while (extensionEnum.hasMoreElements())
					{
						cachedDescription += ", ." + (String) extensionEnum.nextElement();
					}
				}

				cachedDescription += ")";
			}
			else
			{
				cachedDescription = description;
			}
		}

		return cachedDescription;
	}

	
	/**
	 * Sets the description of this filter.
	 */
	private void setDescription(String description)
	{
		this.description = description;
		cachedDescription = null;
	}

	
	/**
	 * @return whether the full description should be used
	 */
	private boolean isFullDescription()
	{
		return fullDescription;
	}

	
	/**
	 * Sets whether the extension list should show up in the description.
	 */
	private void setFullDescription(boolean flag)
	{
		fullDescription = flag;
		cachedDescription = null;
	}


	/**
	 * Constructor
	 */
	private ExtensionFileFilter(String s, String description)
	{
		this();

		if (s != null)
		{
			addExtension(s);
		}
	}


	/**
	 * Constructor
	 */
	private ExtensionFileFilter(String s)
	{
		this(s, null);
	}


	/**
	 * Constructor
	 */
	private ExtensionFileFilter(String[] filters, String description)
	{
		this();

		for (int i = 0; i < filters.length; i++)
		{
			addExtension(filters[i]);
		}
	}

	private ExtensionFileFilter(String[] filters)
	{
		this(filters, null);
	}
}
