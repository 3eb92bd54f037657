/*
 * Small file and stream helpers: they write text to a file as UTF-8, serialize an object to a
 * stream, read one object back through a filter that admits only java.lang and java.util classes,
 * and drain a stream into bytes or UTF-8 text. The load methods close the stream they are given,
 * while outputObject flushes it and leaves it open.
 */
package jedi.v7.P1.client.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class IOUtil
{
	public static boolean saveTextInfoToFile(String text, File file)
	{
		try
		{
			// A bare file name has no parent, so the mkdirs step is skipped and the file is
			// written relative to the working directory.
			if (file.getParentFile() != null)
				file.getParentFile().mkdirs();
			Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
			return true;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return false;
		}
	}

	public static void outputObject(OutputStream out, Object obj) throws IOException
	{
		ObjectOutputStream oos = new ObjectOutputStream(out);
		oos.writeObject(obj);
		oos.flush();
	}

	/** reads one serialized object of java.lang / java.util types */
	public static Object loadObjectFromInputStream(InputStream in) throws IOException, ClassNotFoundException
	{
		try (ObjectInputStream ois = new ObjectInputStream(in))
		{
			// The trailing "!*" rejects every class outside java.lang and java.util, and
			// readObject then throws InvalidClassException instead of building the object.
			ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("java.lang.*;java.util.*;!*"));
			return ois.readObject();
		}
	}

	public static byte[] loadBytesFromIS(InputStream in) throws IOException
	{
		try (InputStream is = in)
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			is.transferTo(out);
			return out.toByteArray();
		}
	}

	public static String readTextFromIS(InputStream in) throws IOException
	{
		return new String(loadBytesFromIS(in), StandardCharsets.UTF_8);
	}
}
