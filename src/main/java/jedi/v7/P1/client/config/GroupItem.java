/*
 * An immutable name and value pair for a group; toString returns the name alone, not the value.
 */
package jedi.v7.P1.client.config;

public class GroupItem
{
	private String name;
	private String value;

	public GroupItem(String name, String value)
	{
		this.name = name;
		this.value = value;
	}

	public String getName()
	{
		return name;
	}

	public String getValue()
	{
		return value;
	}

	public String toString()
	{
		return name;
	}
}
