/*
 * Preference tab for flashing changed prices. flashFlag mirrors JEDIContext.flashFlag, and the
 * check box listener, ancestor listener and component listener are given the panel. OK copies
 * flashFlag to the global flag and stores it under "priceflash". resetButtonState reloads
 * flashFlag and the box from the global flag.
 */
package jedi.client.frame.toolbar;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.PreferenceStore;
import jedi.v7.P1.client.config.Lang;

/** Whether changed prices flash in the price tables. */
public class FlashTabPanel extends JEDICollapsTabPanel {
	private static final long serialVersionUID = 3372011287431245196L;

	public FlashTabPanel() {
		super(Lang.TabbedPaneTitle_Flash, Lang.TabbedPaneTitle_Flash, new FlashPanel());
	}

	static class FlashPanel extends JPanel {
		private static final long serialVersionUID = -9160284313939451546L;

		/**
		 * The box is created unticked; resetButtonState at the end of the constructor sets its
		 * real state.
		 */
		final JCheckBox flashButton = new JCheckBox(Lang.CommLabel_Use);
		boolean flashFlag = JEDIContext.flashFlag;

		FlashPanel() {
			super(new FlowLayout(FlowLayout.LEFT));
			flashButton.addChangeListener(new FlashStateListener(this));
			addAncestorListener(new FlashAncestorListener(this));
			addComponentListener(new FlashShownAdapter(this));
			JButton commit = new JButton(Lang.CommLabel_OK);
			commit.addActionListener(e -> {
				JEDIContext.flashFlag = flashFlag;
				PreferenceStore.put("priceflash", String.valueOf(flashFlag));
			});
			add(flashButton);
			add(commit);
			resetButtonState();
		}

		void resetButtonState() {
			// Any change not confirmed with OK is dropped here, so the box shows the last
			// committed value.
			flashFlag = JEDIContext.flashFlag;
			flashButton.setSelected(flashFlag);
		}
	}
}
