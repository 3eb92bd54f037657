/*
 * Holds a colour scheme's name and file name, fixed at construction and read through getters.
 */
package jedi.v7.P1.client.config;

public class LookAndFeelInfo
{
	private String name;
	private String fileName;

	public LookAndFeelInfo(String name, String fileName)
	{
		this.name = name;
		this.fileName = fileName;
	}

	public String getName()
	{
		return name;
	}

	public String getFileName()
	{
		return fileName;
	}
}
