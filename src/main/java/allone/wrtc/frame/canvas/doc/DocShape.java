package allone.wrtc.frame.canvas.doc;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;

import javax.swing.JOptionPane;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

/** An analysis region: the bars between x1 and x2, filled, with a label. */
public class DocShape extends DocItem
{
	private Font font = new Font("Dialog", Font.PLAIN, 12);
	private DocShapeRenderer renderer = new LabelRenderer();
	private DocItemAction action = new PropertyAction();
	private DocItemAction handler = action;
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

	/** Writes the region's label centred above it, at the top of the canvas. */
	static final class LabelRenderer implements DocShapeRenderer
	{
		private int x;
		private int y;

		public void initPosition(Graphics2D g, DocShape shape, Object canvas, int labelHeight)
		{
			String text = shape.getLabel() == null ? "" : shape.getLabel();
			int width = g.getFontMetrics().stringWidth(text);
			x = Math.min(shape.getX1(), shape.getX2()) + (Math.abs(shape.getX2() - shape.getX1()) - width) / 2;
			y = labelHeight;
		}

		public void drawShape(Graphics2D g, Object canvas, DocShape shape)
		{
			if (shape.getLabel() != null)
				g.drawString(shape.getLabel(), x, y);
		}
	}

	/** A double click on the region opens its property dialog; OK gives it the settings. */
	static final class PropertyAction implements DocItemAction
	{
		public void doWork(Object item, Object canvas)
		{
			DocShape shape = (DocShape) item;
			RegionConfigurPanel panel = shape.getConfigPanel();
			Object[] options = { WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OK),
					WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cancel) };
			if (JOptionPane.showOptionDialog(canvas instanceof Component ? (Component) canvas : null, panel,
					WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property), JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE, null, options, options[0]) == 0)
				panel.doWork(shape);
		}
	}
}
