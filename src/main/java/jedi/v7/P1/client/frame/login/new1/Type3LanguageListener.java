/*
 * Refreshes the login frame's language each time the language combo box gets a new selection.
 */
package jedi.v7.P1.client.frame.login.new1;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class Type3LanguageListener implements ItemListener {
	private AlloneLoginType3Frame frame;

	Type3LanguageListener(final AlloneLoginType3Frame frame) {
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
