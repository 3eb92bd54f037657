/*
 * Calls the canvas container's editDelPanel on every trigger, which DelAction also does when the
 * selection cannot be deleted directly. It uses the delete icon and the localized delete name. The
 * name is set only when it is not a toolbar action and is renewed when the language changes.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;
import java.util.Locale;

class ActionFactory$DelAllAction extends WrtcAction {
    boolean isToolAction;
    final ActionFactory factory;

    public ActionFactory$DelAllAction(ActionFactory param1, boolean param2) {
        super();
        this.factory = param1;
        this.isToolAction = param2;
        this.putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_Del));
        if (!param2) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete)));
        }

    }

    public void changeLanguage(Locale locale) {
        this.updateUIText();
    }

    public void updateUIText() {
        if (!this.isToolAction) {
            this.putValue("Name", WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Delete));
        }

    }

    public void actionPerformed(ActionEvent e) {
        this.factory.canvasContainer.editDelPanel();
    }
}
