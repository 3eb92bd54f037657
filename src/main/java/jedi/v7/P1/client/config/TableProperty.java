/*
 * Holds a version that starts at 1 and a visible-column array that stays null until set; the array
 * is stored as given.
 */
package jedi.v7.P1.client.config;

public class TableProperty
{
	private int version = 1;
	private int[] visibleColumns;

	public int getVersion()
	{
		return version;
	}

	public void setVersion(int version)
	{
		this.version = version;
	}

	public int[] getVisibleColumns()
	{
		return visibleColumns;
	}

	public void setVisibleColumns(int[] visibleColumns)
	{
		this.visibleColumns = visibleColumns;
	}
}
