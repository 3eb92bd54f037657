/*
 * Loads a key/value resource file. The whole file is decoded in the given charset and handed to
 * KeyValueParser, and the resulting map is kept for lookups by key.
 */
package allone.crypto.AES;

import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;

import allone.util.resource.KeyValueParser;

public class KeyValueResource
{
	private HashMap map;

	private KeyValueResource(HashMap map)
	{
		this.map = map;
	}

	public static KeyValueResource load(String path, String encoding) throws Exception
	{
		// A missing file or an unknown charset name propagates as an exception out of load.
		String text = new String(Files.readAllBytes(Paths.get(path)), Charset.forName(encoding));
		return new KeyValueResource(new KeyValueParser().parse(text));
	}

	public HashMap getMap()
	{
		return map;
	}

	public Object getValue(String key)
	{
		// Returns null for a key absent from the file.
		return map.get(key);
	}
}
