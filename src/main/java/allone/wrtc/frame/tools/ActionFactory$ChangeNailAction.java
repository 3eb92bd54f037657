/*
 * Nail toggle action. It shows the nail icon and carries a localized name only when not used as a
 * toolbar action. It defers each trigger to a ChangeNailTask given this action and the event.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.SwingUtilities;

class ActionFactory$ChangeNailAction extends WrtcAction {
    boolean isToolAction;
    final ActionFactory factory;

    public ActionFactory$ChangeNailAction(ActionFactory param1, boolean param2) {
        super();
        this.factory = param1;
        this.isToolAction = param2;
        this.putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Nail));
        // Toolbar use shows only the icon; updateUIText repeats this same check when the language
        // changes.
        if (!param2) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Nail));
        }

    }

    public void changeLanguage(Locale locale) {
        this.updateUIText();
    }

    public void updateUIText() {
        if (!this.isToolAction) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Nail));
        }

    }

    public void actionPerformed(ActionEvent e) {
        // The task is queued with invokeLater and runs after the current event is handled.
        SwingUtilities.invokeLater(new ChangeNailTask(this, e));
    }
}
