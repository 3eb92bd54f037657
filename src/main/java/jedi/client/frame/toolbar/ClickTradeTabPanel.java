/*
 * Preference tab for click trading. The check box starts from JEDIContext.clickTradeFlag, and a
 * change listener on the box is given the panel. The OK button copies useflag into JEDIContext and
 * stores it under the key "clicktrade".
 */
package jedi.client.frame.toolbar;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.PreferenceStore;
import jedi.v7.P1.client.config.Lang;

/** Whether one click on a price trades at once (click trade). */
public class ClickTradeTabPanel extends JEDICollapsTabPanel {
	private static final long serialVersionUID = 6153860187357221784L;

	public ClickTradeTabPanel() {
		super(Lang.TabbedPaneTitle_ClickTrade, Lang.Description_ClickTradeTab, new ClickTradePanel());
	}

	static class ClickTradePanel extends JPanel {
		private static final long serialVersionUID = -3016987446313407524L;

		final JCheckBox useButton = new JCheckBox(Lang.CommLabel_Use, JEDIContext.clickTradeFlag);
		/**
		 * This copy of the flag is taken when the panel is built; OK writes this value, not the
		 * check box state directly.
		 */
		boolean useflag = JEDIContext.clickTradeFlag;

		ClickTradePanel() {
			super(new FlowLayout(FlowLayout.LEFT));
			useButton.addChangeListener(new ClickTradeUseListener(this));
			JButton commit = new JButton(Lang.CommLabel_OK);
			commit.addActionListener(e -> {
				JEDIContext.clickTradeFlag = useflag;
				// The value is stored as the text "true" or "false", the same value just put into
				// JEDIContext.
				PreferenceStore.put("clicktrade", String.valueOf(useflag));
			});
			add(useButton);
			add(commit);
		}
	}
}
