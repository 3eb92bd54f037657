/*
 * Preference tab for whether the deposit/withdraw link opens the main hyperlink window or only
 * copies its URL. The panel keeps copyURL as the inverse of JEDIContext.showMainHyperLinkWindow.
 * The check box listener, ancestor listener and component listener all get the panel, and
 * resetButtonState reloads copyURL and the box from the global flag. OK writes the inverse of
 * copyURL to the global flag and to the key "showmainhyperlink".
 */
package jedi.client.frame.toolbar;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.PreferenceStore;
import jedi.v7.P1.client.config.Lang;

/** Deposit/withdraw link: open it in the main hyperlink window, or only copy its URL. */
public class DepositWithdrawSettingTabPanel extends JEDICollapsTabPanel {
	private static final long serialVersionUID = -1806305920461350436L;

	public DepositWithdrawSettingTabPanel() {
		super(Lang.TabbedPaneTitle_MainHyperLink, Lang.TabbedPaneTitle_MainHyperLink, new MainHyperlinkPanel());
	}

	static class MainHyperlinkPanel extends JPanel {
		private static final long serialVersionUID = 8832425702961960373L;

		final JCheckBox useCopyUrlButton = new JCheckBox(Lang.CommLabel_Use);
		/**
		 * This is inverted from the stored flag, so true means copy only; for example,
		 * showMainHyperLinkWindow true gives copyURL false and an unticked box.
		 */
		boolean copyURL = !JEDIContext.showMainHyperLinkWindow;

		MainHyperlinkPanel() {
			super(new FlowLayout(FlowLayout.LEFT));
			useCopyUrlButton.addChangeListener(new DepositWithdrawCopyUrlListener(this));
			addAncestorListener(new DepositWithdrawAncestorListener(this));
			addComponentListener(new DepositWithdrawShownAdapter(this));
			JButton commit = new JButton(Lang.CommLabel_OK);
			commit.addActionListener(e -> {
				// The value is inverted again on the way out, so copyURL false stores "true".
				JEDIContext.showMainHyperLinkWindow = !copyURL;
				PreferenceStore.put("showmainhyperlink", String.valueOf(!copyURL));
			});
			add(useCopyUrlButton);
			add(commit);
			// The field initializer set copyURL but not the box, so this call ticks the box to
			// match the flag.
			resetButtonState();
		}

		void resetButtonState() {
			copyURL = !JEDIContext.showMainHyperLinkWindow;
			useCopyUrlButton.setSelected(copyURL);
		}
	}
}
