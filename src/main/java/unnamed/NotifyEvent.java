/*
 * Event payload with a name, data and extra text, used by the handlers to post on EventBus.
 */
package unnamed;

public class NotifyEvent implements EventPayload
{
	private boolean flag;
	private Object data;
	private String name;
	private String extra;

	public NotifyEvent() {
		// Gives an empty name, null data and empty extra.
		this("");
	}

	/**
	 * Gives the named event null data and an empty extra.
	 */
	public NotifyEvent(final String name) {
		this(name, null, true, "");
	}

	public NotifyEvent(final String name, final Object data, final boolean flag, final String extra) {
		this.flag = true;
		this.extra = "";
		this.extra = extra;
		this.name = name;
		this.data = data;
		this.flag = true;
	}

	private boolean getFlag() {
		return flag;
	}

	private void setFlag(final boolean flag) {
		this.flag = flag;
	}

	private String getExtra() {
		return extra;
	}

	private void setExtra(final String item) {
		this.extra = item;
	}

	public final String getName() {
		return name;
	}

	public final void setName(final String name) {
		this.name = name;
	}

	public final Object getData() {
		return data;
	}

	public final void setData(final Object data) {
		this.data = data;
	}
}
