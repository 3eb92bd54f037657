/*
 * Toolbar action that lowers the chart's horizontal zoom value by one step per click, through the
 * container's adjustZoomX; with no chart shown it does nothing.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import jedi.v7.P1.client.frame.util.IconImageFactory;

class ZoomInAction extends AbstractAction {
    public ZoomInAction(ChartToolBar bar) {

        super();
        toolBar = bar;
        putValue("SmallIcon", IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_ZoomIn));
        putValue("ShortDescription", WrtcLangCaptain.getLangItem(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_ZoomIn)));

    }

    public void actionPerformed(ActionEvent e) {
        CanvasAreaContainer container = toolBar.canvasContainer;
        if (container != null) {
        	// Example: a zoom X of 5 is passed on as 4; no lower limit is checked here.
        	container.adjustZoomX(container.getZoomX() - 1);
        }
    }

    final ChartToolBar toolBar;
}
