/*
 * Passes through the group list read from the built-in configuration.
 */
package jedi.v7.P1.client.config;

import java.util.List;

public class GroupManager
{
	public static List<GroupItem> getGroups()
	{
		return Configuration.getGroups();
	}
}
