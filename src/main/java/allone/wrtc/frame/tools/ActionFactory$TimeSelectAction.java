/*
 * Action bound to an integer cycle code. The constructor gives an icon only to codes 309, 310, 302
 * and 305, so any other code leaves the action without a SmallIcon. When fired, the action posts a
 * TimeSelectTask built from this action through SwingUtilities.invokeLater, so that task runs
 * after the current event has been handled.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.SwingUtilities;

class ActionFactory$TimeSelectAction extends WrtcAction {

	int cycle;

	final ActionFactory factory;

	public ActionFactory$TimeSelectAction(ActionFactory factory, int cycle) {
		this.factory = factory;
		this.cycle = cycle;
		switch (cycle) {
		case 309:
			putValue("SmallIcon",
					IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Time_Day));
			break;
		case 310:
			putValue("SmallIcon",
					IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Time_WEEK));
			break;
		case 302:
			putValue("SmallIcon",
					IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Time_MIN5));
			break;
		case 305:
			putValue("SmallIcon",
					IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Time_MIN30));
		}
	}

	public void actionPerformed(ActionEvent event) {
		SwingUtilities.invokeLater(new TimeSelectTask(this));
	}

	public void changeLanguage(Locale locale) {
	}

	public void updateUIText() {
	}
}
