/*
 * Places a back-picture image on the canvas: the constructor sets the button icon, and each
 * trigger builds a new ImageBlock from that same image constant and adds it through the factory's
 * shared canvas container.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;
import unnamed.ImageBlock;

import java.awt.event.ActionEvent;
import java.util.Locale;

class ActionFactory$BackPicture_ACTION extends WrtcAction {
    boolean isToolAction;
    final ActionFactory factory;

    public ActionFactory$BackPicture_ACTION(ActionFactory param1, boolean param2) {
        super();
        this.factory = param1;
        this.putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_BackPicture));
    }

    public void changeLanguage(Locale locale) {
        this.updateUIText();
    }

    /**
     * Left empty because this action has no localized name, so changeLanguage has nothing to
     * update.
     */
    public void updateUIText() {
    }

    public void actionPerformed(ActionEvent e) {
        ImageBlock backPicture = new ImageBlock(WrtcImage.Icon_ActionFactory_BackPicture);
        this.factory.canvasContainer.addAnalyzeShape(backPicture);
    }
}
