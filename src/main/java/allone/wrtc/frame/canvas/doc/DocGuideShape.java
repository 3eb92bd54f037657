package allone.wrtc.frame.canvas.doc;

/** A vertical (ordinate) line at bar x1, with the price it marks. */
public class DocGuideShape extends DocItem implements DocGuide
{
	private DocItemAction handler;
	private boolean enabled = true;
	private OrdinateConfigurPanel configPanel;

	public DocGuideShape(String id)
	{
		super(id);
	}

	/** The line itself, as the delete actions hand it to GuidesDocument.setShape/setGuide. */
	public DocGuideShape getShape()
	{
		return this;
	}

	public DocGuideShape getValue()
	{
		return this;
	}

	public DocItemAction getHandler()
	{
		return handler;
	}

	public void setHandler(DocItemAction handler)
	{
		this.handler = handler;
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	public void setEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/** The panel set for this item, or a new one showing its current settings. */
	public OrdinateConfigurPanel getConfigPanel()
	{
		return configPanel != null ? configPanel : new OrdinateConfigurPanel(this);
	}

	public void setConfigPanel(OrdinateConfigurPanel configPanel)
	{
		this.configPanel = configPanel;
	}
}
