/*
 * Indent toggle action. It shows the indent icon and carries a localized name only when it is not
 * a toolbar action. When triggered, it hands the work to a ChangIndentTask that gets this action
 * and the event.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.SwingUtilities;

class ActionFactory$ChangIndentAction extends WrtcAction {
    private static final long serialVersionUID = 1401252845538696026L;
    boolean isToolAction;
    final ActionFactory factory;

    public ActionFactory$ChangIndentAction(ActionFactory param1, boolean param2) {
        super();
        this.factory = param1;
        this.isToolAction = param2;
        this.putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Indent));
        if (!param2) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Indent));
        }

    }

    public void changeLanguage(Locale locale) {
        this.updateUIText();
    }

    public void updateUIText() {
        if (!this.isToolAction) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Indent));
        }

    }

    public void actionPerformed(ActionEvent e) {
        // invokeLater queues the task on the event dispatch thread to run after the current event
        // is handled, not inside this handler.
        SwingUtilities.invokeLater(new ChangIndentTask(this, e));
    }
}
