/*
 * Settings section for the idle logout time: six radio buttons in one group, each with its own
 * change listener holding the panel, plus an OK button. OK copies whatever levelUnusedTime holds
 * into JEDIContext and the preference store, while resetBtnState reloads both the field and the
 * selection from JEDIContext.
 */
package jedi.client.frame.toolbar;

import java.awt.FlowLayout;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.PreferenceStore;
import jedi.v7.P1.client.config.Lang;

/** After how many idle hours the client logs out (never, 1, 2, 4, 8, 12). */
public class LeaveUnusedTabPanel extends JEDICollapsTabPanel {
	private static final long serialVersionUID = -2473590470616722402L;

	public LeaveUnusedTabPanel() {
		super(Lang.TabbedPaneTitle_LeveUnusedTime, Lang.Description_LevelUnusedTime, new LevelUnusedPanel());
	}

	static class LevelUnusedPanel extends JPanel {
		private static final long serialVersionUID = 4446165018311734390L;

		final JRadioButton btn_0H = new JRadioButton(Lang.CommLabel_LevelUnused0H);
		final JRadioButton btn_1H = new JRadioButton(Lang.CommLabel_LevelUnused1H);
		final JRadioButton btn_2H = new JRadioButton(Lang.CommLabel_LevelUnused2H);
		final JRadioButton btn_4H = new JRadioButton(Lang.CommLabel_LevelUnused4H);
		final JRadioButton btn_8H = new JRadioButton(Lang.CommLabel_LevelUnused8H);
		final JRadioButton btn_12H = new JRadioButton(Lang.CommLabel_LevelUnused12H);
		/**
		 * Starts as the value in force; JEDIContext.levelUnusedTime defaults to -1, which
		 * resetBtnState shows as the first button.
		 */
		int levelUnusedTime = JEDIContext.levelUnusedTime;

		LevelUnusedPanel() {
			super(new FlowLayout(FlowLayout.LEFT));
			ButtonGroup group = new ButtonGroup();
			// The ButtonGroup makes the six choices exclusive, and the array order is also the
			// left-to-right order in the FlowLayout.
			for (JRadioButton b : new JRadioButton[] { btn_0H, btn_1H, btn_2H, btn_4H, btn_8H, btn_12H }) {
				group.add(b);
				add(b);
			}
			btn_0H.addChangeListener(new LeaveUnused0HListener(this));
			btn_1H.addChangeListener(new LeaveUnused1HListener(this));
			btn_2H.addChangeListener(new LeaveUnused2HListener(this));
			btn_4H.addChangeListener(new LeaveUnused4HListener(this));
			btn_8H.addChangeListener(new LeaveUnused8HListener(this));
			btn_12H.addChangeListener(new LeaveUnused12HListener(this));
			addAncestorListener(new LeaveUnusedAncestorListener(this));
			addComponentListener(new LeaveUnusedShownAdapter(this));
			JButton commit = new JButton(Lang.CommLabel_OK);
			// Updates the running client and saves the hours as a decimal string under the key
			// leaveunusedtime, so 4 is stored as "4".
			commit.addActionListener(e -> {
				JEDIContext.levelUnusedTime = levelUnusedTime;
				PreferenceStore.put("leaveunusedtime", String.valueOf(levelUnusedTime));
			});
			add(commit);
			// Runs after the listeners are attached, so selecting the initial button also reaches
			// that button's change listener.
			resetBtnState();
		}

		/** Shows the setting in force, dropping unsaved choices. */
		void resetBtnState() {
			levelUnusedTime = JEDIContext.levelUnusedTime;
			switch (levelUnusedTime) {
			case 1: btn_1H.setSelected(true); break;
			case 2: btn_2H.setSelected(true); break;
			case 4: btn_4H.setSelected(true); break;
			case 8: btn_8H.setSelected(true); break;
			case 12: btn_12H.setSelected(true); break;
			// Any value other than 1, 2, 4, 8 or 12, such as the default -1 or an unexpected 3,
			// selects the first button.
			default: btn_0H.setSelected(true); break;
			}
		}
	}
}
