package allone.wrtc.frame.canvas.doc;

import java.util.HashMap;

/**
 * The one registry of the charts' documents (HistoryDocument, GuidesDocument per chart container), by key
 * "<document prefix>_<container hash>". init(), load() and open() all make sure it exists.
 */
public final class DocRegistry
{
	private static DocRegistry instance;

	private final HashMap<String, Object> docs = new HashMap<String, Object>();

	private DocRegistry()
	{
	}

	public static synchronized DocRegistry getInstance()
	{
		if (instance == null)
			instance = new DocRegistry();
		return instance;
	}

	public static void init()
	{
		getInstance();
	}

	public static void load()
	{
		getInstance();
	}

	public static void open()
	{
		getInstance();
	}

	public static void register(String key, Object doc)
	{
		DocRegistry r = getInstance();
		synchronized (r.docs)
		{
			r.docs.put(key, doc);
		}
	}

	public static Object get(String key)
	{
		DocRegistry r = getInstance();
		synchronized (r.docs)
		{
			return r.docs.get(key);
		}
	}

	public static Object getDoc(String key)
	{
		return get(key);
	}

	public static Object getDocument(String key)
	{
		return get(key);
	}
}
