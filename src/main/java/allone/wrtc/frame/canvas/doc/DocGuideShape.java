package allone.wrtc.frame.canvas.doc;

import java.awt.Component;

import javax.swing.JOptionPane;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

/** A vertical (ordinate) line at bar x1, with the price it marks. */
public class DocGuideShape extends DocItem implements DocGuide
{
	/** a double click on the line opens its property dialog; OK gives it the settings */
	private DocItemAction handler = (item, canvas) -> {
		OrdinateConfigurPanel panel = ((DocGuideShape) item).getConfigPanel();
		Object[] options = { WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OK),
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cancel) };
		if (JOptionPane.showOptionDialog(canvas instanceof Component ? (Component) canvas : null, panel,
				WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE, null, options, options[0]) == 0)
			panel.doWork((DocGuideShape) item);
	};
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
