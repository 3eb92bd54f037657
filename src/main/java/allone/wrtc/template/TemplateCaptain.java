package allone.wrtc.template;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.LinkedHashMap;
import java.util.TreeSet;

/**
 * The chart templates of a home folder: each template is the file <home>/templates/<name>.tpl holding its
 * indicators' settings, the canvas look and the indicator list (Java serialization); templates registered
 * through addTempletePath are read from their own files. One template is the selected one.
 */
public class TemplateCaptain
{
	private static final String SUFFIX = ".tpl";

	private File dir;
	private boolean initSucceed;
	private LinkedHashMap<String, File> paths = new LinkedHashMap<String, File>();
	private TemplateInfoNode selected;

	/**
	 * Creates the templates folder if it is missing. initSucceed is false with no home folder or
	 * when the folder cannot be made.
	 */
	private TemplateCaptain(File homeDir)
	{
		if (homeDir != null)
		{
			dir = new File(homeDir, "templates");
			initSucceed = dir.isDirectory() || dir.mkdirs();
		}
	}

	/** The templates of this home folder; none (not initialised) when it is null. */
	public static TemplateCaptain getTemplateCaptain(File homeDir)
	{
		// A new instance on each call, so selection and registered paths are not shared between
		// callers.
		return new TemplateCaptain(homeDir);
	}

	/**
	 * A later registration under the same name replaces the earlier file. Nodes without a file are
	 * ignored.
	 */
	public void addTempletePath(String name, WrtcTemplatePathNode node)
	{
		if (node != null && node.getFile() != null)
			paths.put(name, node.getFile());
	}

	/** Back to the chart's own settings: no template selected. */
	public void setToDefaultTemplate()
	{
		selected = null;
	}

	public boolean isInitSucceed()
	{
		return initSucceed;
	}

	public boolean isCanCreateTemplete()
	{
		return initSucceed && dir.canWrite();
	}

	/**
	 * Sorted and without duplicates. Registered names appear even when the folder holds no file
	 * for them.
	 */
	public String[] getTemplateNames()
	{
		TreeSet<String> names = new TreeSet<String>(paths.keySet());
		File[] files = initSucceed ? dir.listFiles() : null;
		if (files != null)
			for (File f : files)
				if (f.isFile() && f.getName().endsWith(SUFFIX))
					names.add(f.getName().substring(0, f.getName().length() - SUFFIX.length()));
		return names.toArray(new String[0]);
	}

	public TemplateInfoNode getTemplateInfo(String name)
	{
		return fileOf(name).isFile() ? new TemplateInfoNode(name) : null;
	}

	public TemplateInfoNode getSelectedTemplate()
	{
		return selected;
	}

	public void setSelectedTemplate(String name)
	{
		// Does not check that the template's file exists. loadStudies then finds nothing.
		selected = name == null ? null : new TemplateInfoNode(name);
	}

	public void createTemplate(String name, TemplateStudiesInfo[] studies, TemplateCanvasInfo canvas, TemplateDefaultStudies list)
	{
		if (!isCanCreateTemplete() || name == null)
			return;
		// Overwrites any template of that name in the folder. Write errors are printed and not
		// passed on.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(dir, name + SUFFIX))))
		{
			// Loaders read this layout by index: 0 studies, 1 canvas, 2 list.
			out.writeObject(new Object[] { studies, canvas, list });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public void modifyTemplate(String name, TemplateStudiesInfo[] studies, TemplateCanvasInfo canvas, TemplateDefaultStudies list)
	{
		// Only registered templates are written to their own file. Any other name is created in
		// the folder.
		if (name == null || !paths.containsKey(name))
		{
			createTemplate(name, studies, canvas, list);
			return;
		}
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(paths.get(name))))
		{
			out.writeObject(new Object[] { studies, canvas, list });
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	public TemplateCanvasInfo loadCanvasInfo(String name)
	{
		Object[] t = read(name);
		return t == null ? null : (TemplateCanvasInfo) t[1];
	}

	public TemplateDefaultStudies loadStudiesList(String name)
	{
		Object[] t = read(name);
		return t == null ? null : (TemplateDefaultStudies) t[2];
	}

	public TemplateStudiesInfo[] loadStudiesCfg(String name)
	{
		Object[] t = read(name);
		return t == null ? null : (TemplateStudiesInfo[]) t[0];
	}

	/** The settings of one indicator in the selected template. */
	public TemplateStudiesInfo loadStudies(String guideId)
	{
		// Re-reads the selected template's file on every call.
		TemplateStudiesInfo[] infos = selected == null ? null : loadStudiesCfg(selected.getTemplateName());
		if (infos != null)
			for (TemplateStudiesInfo info : infos)
				if (info != null && info.getID().equals(guideId))
					return info;
		return null;
	}

	private File fileOf(String name)
	{
		File f = paths.get(name);
		return f != null ? f : new File(dir, name + SUFFIX);
	}

	private Object[] read(String name)
	{
		// Null on any missing file, read failure or wrong top-level type, so callers see "no
		// template".
		if (name == null || (!initSucceed && !paths.containsKey(name)))
			return null;
		File f = fileOf(name);
		if (!f.isFile())
			return null;
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f)))
		{
			return (Object[]) in.readObject();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}
}
