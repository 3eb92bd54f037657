/*
 * Builds a Swing action, labelled with the localized property caption, that shows one news item's
 * text in an information dialog titled with its headline.
 */
package allone.wrtc.frame.canvas.news;

import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JOptionPane;

/**
 * The "properties" action of a news marker: shows the news' headline and text.
 */
public final class NewsActionProvider {
	private final NewsItem item;

	NewsActionProvider(NewsItem item) {
		this.item = item;
	}

	public final Action getAction() {
		return new AbstractAction(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property)) {
			private static final long serialVersionUID = 1L;

			public void actionPerformed(ActionEvent e) {
				// A provider made with no item gives an action that does nothing.
				if (item == null)
					return;
				// The dialog is parented to the active window, so it opens over whichever window
				// has focus.
				JOptionPane.showMessageDialog(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow(),
						item.getContent(), item.getTitle(), JOptionPane.INFORMATION_MESSAGE);
			}
		};
	}
}
