package allone.wrtc.frame.canvas.doc;

import java.awt.Font;

/** An analysis region: the bars between x1 and x2, filled, with a label. */
public class DocShape extends DocItem
{
	private Font font = new Font("Dialog", Font.PLAIN, 12);
	private DocShapeRenderer renderer;
	private DocItemAction action;
	private DocItemAction handler;
	private boolean enabled = true;
	private RegionConfigurPanel configPanel;

	public DocShape(String id)
	{
		super(id);
	}

	/** The region itself, as the delete actions hand it to HistoryDocument.setShape. */
	public DocShape getShape()
	{
		return this;
	}

	public DocShape getValue()
	{
		return this;
	}

	public Font getFont()
	{
		return font;
	}

	public void setFont(Font font)
	{
		this.font = font;
	}

	public DocShapeRenderer getRenderer()
	{
		return renderer;
	}

	public void setRenderer(DocShapeRenderer renderer)
	{
		this.renderer = renderer;
	}

	public DocItemAction getAction()
	{
		return action;
	}

	public void setAction(DocItemAction action)
	{
		this.action = action;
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
	public RegionConfigurPanel getConfigPanel()
	{
		return configPanel != null ? configPanel : new RegionConfigurPanel(this);
	}

	public void setConfigPanel(RegionConfigurPanel configPanel)
	{
		this.configPanel = configPanel;
	}
}
