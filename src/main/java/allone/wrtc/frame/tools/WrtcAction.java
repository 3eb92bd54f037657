package allone.wrtc.frame.tools;

import java.util.Locale;

import javax.swing.AbstractAction;

/**
 * Base of the chart's actions (ActionFactory): an Action whose texts follow the chart language.
 */
public abstract class WrtcAction extends AbstractAction {

	public WrtcAction() {
		super();
	}

	public abstract void changeLanguage(Locale locale);

	public abstract void updateUIText();
}
