/*
 * Switches the history chart's line style: the string given at creation picks the icon and is
 * passed unchanged to the container's changeHisDataLineType on each trigger.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.config.WrtcImage;

import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.AbstractAction;

class ActionFactory$ChartSelectAction extends AbstractAction {
    private String param;
    final ActionFactory factory;

    public ActionFactory$ChartSelectAction(ActionFactory param1, String param2) {
        super();
        this.factory = param1;
        this.param = param2;
        // Only "KLINE" and "POLELINE" get an icon; any other non-null string leaves the action
        // iconless but is still passed on when triggered.
        if (param2.equals("KLINE")) {
            this.putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_HisLine_Candle));
        } else if (param2.equals("POLELINE")) {
            this.putValue("SmallIcon", IconLoader.loadIcon(WrtcImage.Icon_ActionFactory_HisLine_Bar));
        }

    }

    public void changeLanguage(Locale locale) {
    }

    public void updateUIText() {
    }

    public void actionPerformed(ActionEvent e) {
        if (this.param != null) {
            this.factory.canvasContainer.changeHisDataLineType(this.param);
        }

    }
}
