package allone.wrtc.frame.comm;

/** One indicator of the guides menu: its id, shown name and type (1 on the price chart, 2 own panel). */
public class GuidesStatusItem
{
	private int type;
	private String nameTag;
	private String guideName;

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public String getNameTag()
	{
		return nameTag;
	}

	public void setNameTag(String nameTag)
	{
		this.nameTag = nameTag;
	}

	public String getGuideName()
	{
		return guideName;
	}

	public void setGuideName(String guideName)
	{
		this.guideName = guideName;
	}
}
