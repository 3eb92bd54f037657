// Stand-in for JIDE's commercial library (com.jidesoft.docking), written from this project's callers.
package com.jidesoft.docking;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

import com.jidesoft.docking.event.DockableFrameListener;

/**
 * Lays out its host: the workspace in the centre, the shown frames as tabs around it (one tab group per side;
 * south innermost, then north, east, west outermost), joined by split panes. A side starts at its preferred
 * size (at most a quarter of the screen wide, a third high) and keeps its size when frames are shown or hidden.
 */
public class DockingManager {
	private static final int[] SIDES = { 2, 1, 4, 8 };
	private static final String WORKSPACE = "workspace";
	private static final String FRAME = "frame.";

	private final Container host;
	private final Workspace workspace = new Workspace();
	private final Map<String, DockableFrame> frames = new LinkedHashMap<String, DockableFrame>();
	private final Set<String> hidden = new HashSet<String>();
	private final Set<String> notified = new HashSet<String>();
	private final Map<Integer, JTabbedPane> tabs = new LinkedHashMap<Integer, JTabbedPane>();
	private boolean showWorkspace = true;
	private boolean building;
	private DockableFrame active;

	public DockingManager(Container host) {
		this.host = host;
		host.setLayout(new BorderLayout());
		for (int side : SIDES) {
			final JTabbedPane t = new JTabbedPane();
			t.addChangeListener(e -> {
				if (!building && t.getSelectedComponent() != null) {
					activate((DockableFrame) t.getSelectedComponent());
				}
			});
			tabs.put(side, t);
		}
		KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", e -> {
			Component c = (Component) e.getNewValue();
			DockableFrame f = c == null ? null : (DockableFrame) SwingUtilities.getAncestorOfClass(DockableFrame.class, c);
			if (f != null && frames.get(f.getKey()) == f) {
				activate(f);
			}
		});
		layoutFrames();
	}

	/** Registers a frame under its key and shows it. */
	public void addFrame(DockableFrame frame) {
		frames.put(frame.getKey(), frame);
		layoutFrames();
	}

	public DockableFrame getFrame(String key) {
		return frames.get(key);
	}

	public List<String> getAllFrames() {
		return new ArrayList<String>(frames.keySet());
	}

	public List<String> getAllFrameNames() {
		return getAllFrames();
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	public void setShowWorkspace(boolean show) {
		showWorkspace = show;
		layoutFrames();
	}

	public void showFrame(String key, boolean activate) {
		DockableFrame f = frames.get(key);
		if (f == null) {
			return;
		}
		if (hidden.remove(key)) {
			layoutFrames();
			f.fire(DockableFrameListener::dockableFrameShown);
		}
		if (activate) {
			activateFrame(key);
		}
	}

	public void hideFrame(String key) {
		DockableFrame f = frames.get(key);
		if (f == null || !hidden.add(key)) {
			return;
		}
		if (active == f) {
			active = null;
			f.fire(DockableFrameListener::dockableFrameDeactivated);
		}
		layoutFrames();
		f.fire(DockableFrameListener::dockableFrameHidden);
	}

	public void activateFrame(String key) {
		DockableFrame f = frames.get(key);
		if (f == null) {
			return;
		}
		showFrame(key, false);
		tabs.get(side(f)).setSelectedComponent(f);
		activate(f);
		f.requestFocusInWindow();
	}

	/** Marks the frame's tab red until the frame is activated. */
	public void notifyFrame(String key) {
		DockableFrame f = frames.get(key);
		if (f != null && f != active) {
			notified.add(key);
			markTab(f);
		}
	}

	private void activate(DockableFrame f) {
		if (notified.remove(f.getKey())) {
			markTab(f);
		}
		if (active != f) {
			if (active != null) {
				active.fire(DockableFrameListener::dockableFrameDeactivated);
			}
			active = f;
			f.fire(DockableFrameListener::dockableFrameActivated);
		}
	}

	// The layout lives in the files the caller names; there is nothing to split by priority or keep per profile.
	public void setInitSplitPriority(int priority) {
	}

	public void setProfileKey(String key) {
	}

	/** Lays out the frames and workspace as they are now. */
	public void loadLayoutData() {
		// JIDE restores here the layout saved under the profile key; this stub reads nothing and
		// only rebuilds from the current frames, workspace flag and hidden set.
		layoutFrames();
	}

	public void updateComponentTreeUI() {
		SwingUtilities.updateComponentTreeUI(host);
		for (Component c : tabs.values()) {
			SwingUtilities.updateComponentTreeUI(c);
		}
		for (DockableFrame f : frames.values()) {
			SwingUtilities.updateComponentTreeUI(f);
		}
		SwingUtilities.updateComponentTreeUI(workspace);
	}

	/** The file holds "workspace=true|false" and "frame.KEY=true|false" (shown or hidden). */
	public void loadLayoutDataFromFile(String file) {
		// Only shown flags are kept, in a properties file; JIDE's layout data also holds each
		// frame's side, size and docked, floating or autohidden state, in JIDE's own format.
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		showWorkspace = Boolean.parseBoolean(p.getProperty(WORKSPACE, "true"));
		for (String key : frames.keySet()) {
			String shown = p.getProperty(FRAME + key);
			if (shown != null) {
				if (Boolean.parseBoolean(shown)) {
					showFrame(key, false);
				} else {
					hideFrame(key);
				}
			}
		}
		layoutFrames();
	}

	public void saveLayoutDataToFile(String file) {
		Properties p = new Properties();
		p.setProperty(WORKSPACE, String.valueOf(showWorkspace));
		for (String key : frames.keySet()) {
			p.setProperty(FRAME + key, String.valueOf(!hidden.contains(key)));
		}
		try (OutputStream out = new FileOutputStream(file)) {
			p.store(out, "docked frames shown");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private void markTab(DockableFrame f) {
		if (f.getParent() instanceof JTabbedPane) {
			JTabbedPane t = (JTabbedPane) f.getParent();
			t.setForegroundAt(t.indexOfComponent(f), notified.contains(f.getKey()) ? Color.RED : null);
		}
	}

	private static int side(DockableFrame f) {
		int side = f.getContext().getInitSide();
		return side == 1 || side == 4 || side == 8 ? side : 2;
	}

	/**
	 * Frames stay on the side their context names and can't be dragged, floated or autohidden
	 * here, unlike in JIDE.
	 */
	private void layoutFrames() {
		building = true;
		Dimension screen = GraphicsEnvironment.isHeadless() ? new Dimension(1280, 800) : Toolkit.getDefaultToolkit().getScreenSize();
		Component center = showWorkspace ? workspace : null;
		for (int side : SIDES) {
			JTabbedPane t = tabs.get(side);
			Dimension size = t.isShowing() ? t.getSize() : null;
			Component selected = t.getSelectedComponent();
			t.removeAll();
			for (DockableFrame f : frames.values()) {
				if (side(f) == side && !hidden.contains(f.getKey())) {
					t.addTab(f.getTitle(), f);
					markTab(f);
				}
			}
			if (selected != null && selected.getParent() == t) {
				t.setSelectedComponent(selected);
			}
			if (t.getTabCount() > 0) {
				size = size != null ? size : t.getPreferredSize();
				t.setPreferredSize(new Dimension(Math.min(size.width, screen.width / 4), Math.min(size.height, screen.height / 3)));
				center = split(center, t, side);
			}
		}
		host.removeAll();
		if (center != null) {
			host.add(center, BorderLayout.CENTER);
		}
		host.revalidate();
		host.repaint();
		building = false;
	}

	private static Component split(Component center, Component side, int where) {
		if (center == null) {
			return side;
		}
		boolean first = where == 1 || where == 8;
		JSplitPane split = new JSplitPane(where == 1 || where == 2 ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT,
				first ? side : center, first ? center : side);
		split.setResizeWeight(first ? 0 : 1);
		split.setContinuousLayout(true);
		split.resetToPreferredSizes();
		return split;
	}
}
