// Stand-in for JIDE's commercial library (com.jidesoft.action), written from this project's callers.
package com.jidesoft.action;

import java.awt.Dimension;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.BoxLayout;
import javax.swing.JMenuBar;
import javax.swing.SwingConstants;

import com.jidesoft.swing.JideButton;

/** A row of buttons and menus; DockableBarManager places it at the top of the frame, or as the menu bar. */
public class CommandBar extends JMenuBar {
	private static final long serialVersionUID = 4215839264107735187L;

	private final String key;
	private String title;
	private int initIndex;
	private boolean menuBar;
	private boolean stretch;
	private boolean hidable = true;

	public CommandBar() {
		this(null);
	}

	public CommandBar(String key) {
		this.key = key;
		setLayout(new BoxLayout(this, BoxLayout.LINE_AXIS));
	}

	public String getKey() {
		return key;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getInitIndex() {
		return initIndex;
	}

	/** Bars with the same index share a row; rows go down by index. */
	public void setInitIndex(int initIndex) {
		this.initIndex = initIndex;
	}

	public boolean isMenuBar() {
		return menuBar;
	}

	public void setMenuBar(boolean menuBar) {
		this.menuBar = menuBar;
	}

	public boolean isHidable() {
		return hidable;
	}

	public void setHidable(boolean hidable) {
		this.hidable = hidable;
	}

	/** A stretched bar takes the rest of its row. */
	public void setStretch(boolean stretch) {
		this.stretch = stretch;
	}

	@Override
	public Dimension getMaximumSize() {
		return stretch ? super.getMaximumSize() : getPreferredSize();
	}

	public void setOrientation(int orientation) {
		setLayout(new BoxLayout(this, orientation == SwingConstants.VERTICAL ? BoxLayout.PAGE_AXIS : BoxLayout.LINE_AXIS));
	}

	// Bars stay where the manager puts them: no floating, no dragging, always on the top side.
	public void setInitSide(int side) {
	}

	public void setInitMode(int mode) {
	}

	public void setFloatable(boolean floatable) {
	}

	public void setRearrangable(boolean rearrangable) {
	}

	public AbstractButton add(Action action) {
		JideButton button = new JideButton(action);
		button.setHideActionText(action.getValue(Action.SMALL_ICON) != null);
		add(button);
		return button;
	}
}
