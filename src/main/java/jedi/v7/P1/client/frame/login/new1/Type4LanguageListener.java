/*
 * Refreshes the login frame's language each time the language combo box gets a new selection.
 */
package jedi.v7.P1.client.frame.login.new1;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class Type4LanguageListener implements ItemListener {
	private AlloneLoginType4Frame frame;

	Type4LanguageListener(final AlloneLoginType4Frame frame) {
		super();
		this.frame = frame;
	}

	@Override
	public final void itemStateChanged(final ItemEvent event) {
		// A change fires one event for the old item and one for the new item; only the new item
		// equals the selection, so refreshLang runs once.
		if (frame.languageComboBox.getSelectedItem().equals(event.getItem())) {
			frame.refreshLang();
		}
	}
}
