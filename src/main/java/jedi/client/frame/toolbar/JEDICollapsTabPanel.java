/*
 * A titled, foldable section: a toggle button on top and, below it, a panel holding a description
 * label over the supplied content. The button's selected state is the only record of whether the
 * section is open, and the listeners on the button and on the description both receive this panel.
 */
package jedi.client.frame.toolbar;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToggleButton;

/**
 * A section of the settings dialog: a title button that folds the content in and out, a description, the content.
 */
public class JEDICollapsTabPanel extends JPanel {
	private static final long serialVersionUID = -8573560950282014718L;

	final JToggleButton collapsButton;
	final JPanel contentPanel = new JPanel(new BorderLayout(0, 5));

	public JEDICollapsTabPanel(String title, String description, JComponent content) {
		super(new BorderLayout());
		// Created selected, so each section starts expanded.
		collapsButton = new JToggleButton(title, true);
		collapsButton.addChangeListener(new CollapsStateListener(this));
		JLabel descriptionLabel = new JLabel(description);
		descriptionLabel.addMouseListener(new CollapsMouseAdapter(this));
		contentPanel.add(descriptionLabel, BorderLayout.NORTH);
		contentPanel.add(content);
		add(collapsButton, BorderLayout.NORTH);
		add(contentPanel);
	}

	/**
	 * Collapsed means the toggle is not selected; setCollapsed writes the inverse back.
	 */
	public boolean isCollapsed() {
		return !collapsButton.isSelected();
	}

	public void setCollapsed(boolean collapsed) {
		collapsButton.setSelected(!collapsed);
	}
}
