// Stand-in for JIDE's commercial library (com.jidesoft.action), written from this project's callers.
package com.jidesoft.action;

import java.awt.BorderLayout;
import java.awt.Component;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/** Shows the command bars of a frame: the menu bar one as the frame's menu bar, the others in rows above the content. */
public class DockableBarManager {
	private final JFrame frame;
	private final JPanel barArea = new JPanel();
	private final List<CommandBar> bars = new ArrayList<CommandBar>();
	private final Map<CommandBar, Boolean> defaultVisible = new IdentityHashMap<CommandBar, Boolean>();

	public DockableBarManager(JFrame frame) {
		this.frame = frame;
		barArea.setLayout(new BoxLayout(barArea, BoxLayout.PAGE_AXIS));
		frame.getContentPane().add(barArea, BorderLayout.PAGE_START);
	}

	public void addDockableBar(CommandBar bar) {
		bars.add(bar);
		defaultVisible.put(bar, bar.isVisible());
		layoutBars();
	}

	/**
	 * Bars sit in fixed rows by init index, and nothing here lets the user drag or float them as
	 * JIDE does.
	 */
	private void layoutBars() {
		barArea.removeAll();
		List<CommandBar> sorted = new ArrayList<CommandBar>(bars);
		sorted.sort(Comparator.comparingInt(CommandBar::getInitIndex));
		JPanel row = null;
		int rowIndex = 0;
		for (CommandBar bar : sorted) {
			if (bar.isMenuBar()) {
				frame.setJMenuBar(bar);
				continue;
			}
			if (row == null || rowIndex != bar.getInitIndex()) {
				row = new JPanel();
				row.setLayout(new BoxLayout(row, BoxLayout.LINE_AXIS));
				row.setAlignmentX(Component.LEFT_ALIGNMENT);
				rowIndex = bar.getInitIndex();
				barArea.add(row);
			}
			if (bar.getAlignmentX() == Component.RIGHT_ALIGNMENT) {
				row.add(Box.createHorizontalGlue());
			}
			row.add(bar);
		}
		barArea.revalidate();
		barArea.repaint();
	}

	/** One check item per hidable bar, showing or hiding it. */
	public JPopupMenu getContextMenu() {
		JPopupMenu menu = new JPopupMenu();
		for (final CommandBar bar : bars) {
			if (bar.isMenuBar() || !bar.isHidable()) {
				continue;
			}
			final JCheckBoxMenuItem item = new JCheckBoxMenuItem(bar.getTitle() != null ? bar.getTitle() : bar.getKey(), bar.isVisible());
			item.addActionListener(e -> setBarVisible(bar, item.isSelected()));
			menu.add(item);
		}
		return menu;
	}

	private void setBarVisible(CommandBar bar, boolean visible) {
		bar.setVisible(visible);
		barArea.revalidate();
		barArea.repaint();
	}

	public void resetToDefault() {
		for (CommandBar bar : bars) {
			setBarVisible(bar, defaultVisible.get(bar));
		}
	}

	/** The file holds "key=visible" per bar that has a key. */
	public void loadLayoutDataFromFile(String file) {
		// Only each keyed bar's shown flag is kept, in a Java properties file; JIDE's layout data
		// also records where bars are docked or floating.
		Properties p = new Properties();
		try (InputStream in = new FileInputStream(file)) {
			p.load(in);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (CommandBar bar : bars) {
			if (bar.getKey() != null && p.containsKey(bar.getKey())) {
				setBarVisible(bar, Boolean.parseBoolean(p.getProperty(bar.getKey())));
			}
		}
	}

	public void saveLayoutDataToFile(String file) {
		Properties p = new Properties();
		for (CommandBar bar : bars) {
			if (bar.getKey() != null) {
				p.setProperty(bar.getKey(), String.valueOf(bar.isVisible()));
			}
		}
		try (OutputStream out = new FileOutputStream(file)) {
			p.store(out, "command bars shown");
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
