package jedi.v7.P1.client.frame.toolbar;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.config.ClientFont;

/** A panel of the settings dialog with its name as a header. */
public abstract class AccountContentPanel extends JPanel {
	private static final long serialVersionUID = -4770521863391538316L;

	protected AccountContentPanel() {
		super(new BorderLayout(0, 8));
		JLabel nameLabel = new JLabel(getPanelName());
		nameLabel.setFont(ClientFont.Font_AccountContentPanelName);
		add(nameLabel, BorderLayout.NORTH);
	}

	public abstract String getPanelName();
}
