package allone.util.resource;

import java.awt.Color;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads kvresource text: blocks "@START TYPE(NAME)" ... "@END" of "key=value" lines ('#' starts a comment line);
 * the block's type (ResourceTokens) gives the values' type: COLOR "r,g,b", NUMBER an Integer, anything else a String.
 */
public class KeyValueParser implements ResourceTokens
{
	public HashMap parse(String text)
	{
		HashMap map = new HashMap();
		String[] parts = text.replace("\r", "").split(endTag);
		for (int i = 0; i < parts.length; i++)
		{
			ResourceBlock block = new ResourceBlock(this, parts[i]);
			ArrayList items = block.getItems();
			for (int j = 0; j < items.size(); j++)
			{
				String line = (String) items.get(j);
				int eq = line.indexOf(equalsSign);
				if (line.startsWith(commentMark) || eq <= 0)
					continue;
				map.put(line.substring(0, eq).trim(), toValue(block.getType(), line.substring(eq + 1).trim()));
			}
		}
		return map;
	}

	private Object toValue(String type, String value)
	{
		if (type.equalsIgnoreCase(typeColor))
		{
			String[] rgb = value.split(comma);
			return new Color(Integer.parseInt(rgb[0].trim()), Integer.parseInt(rgb[1].trim()), Integer.parseInt(rgb[2].trim()));
		}
		if (type.equalsIgnoreCase(typeNumber))
			return Integer.valueOf(value);
		return value;
	}
}
