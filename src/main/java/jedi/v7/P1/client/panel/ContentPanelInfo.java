package jedi.v7.P1.client.panel;

/** what a FramePanel knows of one of its content panels: its key (the panel id saved in the layout) and title */
public class ContentPanelInfo
{
	private final String key;
	private final String title;

	public ContentPanelInfo(String key, String title)
	{
		this.key = key;
		this.title = title;
	}

	public String getKey()
	{
		return key;
	}

	public String getPanelID()
	{
		return key;
	}

	public String getTitle()
	{
		return title;
	}
}
