package jedi.v7.P1.client.util;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;

/**
 * A named action of the menus and tool bars; it is "plugged in" when this client has the feature behind it.
 */
public class ActionWrapper extends AbstractAction {
	private static final long serialVersionUID = -6084931626316548373L;

	private final ActionListener feature;

	public ActionWrapper(String name, ActionListener feature) {
		super(name);
		this.feature = feature;
		setEnabled(feature != null);
	}

	public boolean isPlugIn() {
		return feature != null;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		if (feature != null) {
			feature.actionPerformed(e);
		}
	}
}
