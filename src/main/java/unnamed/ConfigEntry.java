package unnamed;

/** One entry of config/model/config.xml: a name and its state. */
public final class ConfigEntry
{
	private final String name;
	private final int state;

	public ConfigEntry(String name, int state)
	{
		this.name = name;
		this.state = state;
	}

	public String getName()
	{
		return name;
	}

	public int getState()
	{
		return state;
	}
}
