/*
 * Holds one dock frame's content panels as cards of a CardLayout, keyed by each panel's frame key,
 * and shows one card at a time. The first panel added becomes current until
 * changeCurentContentPanel picks another key. On addNotify the panel creates its title strip once
 * and attaches the collected title labels to the enclosing DockableFrame. Loading and saving go
 * through the subclass's settings handler, and saving also asks every content panel to save its
 * own settings.
 */
package jedi.v7.P1.client.panel;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import com.jidesoft.docking.DockableFrame;

import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.DefaultFramePanelCfgHandler;
import jedi.v7.P1.client.frame.DockPanel;

/**
 * the panel inside one dock frame: a title strip and one or more content panels, of which one is shown. The shown
 * panel is kept in the frame's settings file.
 */
public abstract class FramePanel extends JPanel
{
	private static final long serialVersionUID = -4770036689046519637L;

	public DockPanel dockPanel;

	/**
	 * Insertion order lets getAllContentPanelInfo list panels in the order they were added; a
	 * later panel with the same key replaces the earlier one in this map.
	 */
	private final Map<String, ContentPanel> contentPanels = new LinkedHashMap<String, ContentPanel>();
	private final JPanel cards = new JPanel(new CardLayout());
	private final List<TitleLabel> statusListeners = new ArrayList<TitleLabel>();
	/**
	 * Key of the shown card; it stays null until the first panel is added.
	 */
	private String currentKey;
	private TitleLabel titleLabel;
	/**
	 * The dock frame the status listeners were last attached to, so addNotify attaches them again
	 * only when the ancestor frame changes.
	 */
	private DockableFrame listenedFrame;

	public FramePanel(DockPanel dockPanel)
	{
		super(new BorderLayout());
		this.dockPanel = dockPanel;
		cards.setOpaque(false);
		add(cards, BorderLayout.CENTER);
	}

	public abstract String getFrameKey();

	public abstract String getFrameTitle();

	public abstract String getFrameSideTitle();

	public abstract String getFrameTabTitle();

	public abstract String getFrameTooltip();

	public abstract DefaultFramePanelCfgHandler createFramePanelCfgHandler(File cfgFile);

	public abstract File getInitCfgFile(boolean forSave);

	protected TitleLabel createFrameTitleLabel()
	{
		TitleLabel label = new TitleLabel(this);
		addFramePanelStatusListener(label);
		return label;
	}

	/** the label hears the activation of the dock frame that holds this panel */
	public void addFramePanelStatusListener(TitleLabel label)
	{
		statusListeners.add(label);
		// If the frame is already known, the label is attached now; otherwise addNotify attaches
		// it once the frame is found.
		if (listenedFrame != null)
			listenedFrame.addDockableFrameListener(label);
	}

	@Override
	public void addNotify()
	{
		super.addNotify();
		// addNotify runs each time the panel joins a displayable hierarchy, so the title label is
		// created only on the first run.
		if (titleLabel == null)
		{
			titleLabel = createFrameTitleLabel();
			if (titleLabel != null)
				add(titleLabel, BorderLayout.NORTH);
		}
		DockableFrame frame = (DockableFrame) SwingUtilities.getAncestorOfClass(DockableFrame.class, this);
		if (frame != null && frame != listenedFrame)
		{
			listenedFrame = frame;
			for (TitleLabel l : statusListeners)
				frame.addDockableFrameListener(l);
		}
	}

	public void addContentPanel(ContentPanel panel)
	{
		// The panel is built before its key is read, so the init hook has run by then; a second
		// build of the same panel does nothing.
		panel.buildContentPanel();
		contentPanels.put(panel.getFrameKey(), panel);
		cards.add(panel, panel.getFrameKey());
		if (currentKey == null)
			currentKey = panel.getFrameKey();
	}

	public void changeCurentContentPanel(String key)
	{
		// A null or unknown key is ignored and the current card stays. The key is trimmed, so "
		// Main " selects the panel keyed "Main".
		if (key == null || !contentPanels.containsKey(key.trim()))
			return;
		currentKey = key.trim();
		((CardLayout) cards.getLayout()).show(cards, currentKey);
	}

	public ContentPanel getContentPanel(String key)
	{
		return contentPanels.get(key);
	}

	public ContentPanelInfo getCurrentContentPanelInfo()
	{
		ContentPanel panel = currentKey == null ? null : contentPanels.get(currentKey);
		return panel == null ? null : new ContentPanelInfo(currentKey, panel.getFrameTitle());
	}

	public ContentPanelInfo[] getAllContentPanelInfo()
	{
		List<ContentPanelInfo> infos = new ArrayList<ContentPanelInfo>();
		for (Map.Entry<String, ContentPanel> e : contentPanels.entrySet())
			infos.add(new ContentPanelInfo(e.getKey(), e.getValue().getFrameTitle()));
		return infos.toArray(new ContentPanelInfo[infos.size()]);
	}

	/** whether the server configuration shows this frame at start ("Show" + frame key) */
	public boolean isDefaultShowFrame()
	{
		return DBClientConfig.isDefaultShowFrame(getFrameKey());
	}

	/** shows the content panel saved in the frame's settings file */
	public void resetFramePanelCfg()
	{
		File file = getInitCfgFile(false);
		// With no file or no handler, nothing is applied.
		DefaultFramePanelCfgHandler handler = file == null ? null : createFramePanelCfgHandler(file);
		if (handler != null)
			handler.initFramePanel();
	}

	public void savePanelSettings()
	{
		File file = getInitCfgFile(true);
		DefaultFramePanelCfgHandler handler = file == null ? null : createFramePanelCfgHandler(file);
		if (handler != null)
			handler.saveUserSettingInfo();
		// Each content panel saves its own settings after the frame's handler has saved.
		for (ContentPanel panel : contentPanels.values())
			panel.saveSettings();
	}

	public void updateColor()
	{
		for (ContentPanel panel : contentPanels.values())
			panel.updateColor();
		repaint();
	}
}
