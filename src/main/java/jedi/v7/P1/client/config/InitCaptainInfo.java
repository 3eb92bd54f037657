/*
 * Holds an enable flag and a file name, both fixed at construction, for one configured entry.
 */
package jedi.v7.P1.client.config;

public class InitCaptainInfo
{
	private boolean enable;
	private String fileName;

	public InitCaptainInfo(boolean enable, String fileName)
	{
		this.enable = enable;
		this.fileName = fileName;
	}

	public boolean isEnable()
	{
		return enable;
	}

	public String getFileName()
	{
		return fileName;
	}
}
