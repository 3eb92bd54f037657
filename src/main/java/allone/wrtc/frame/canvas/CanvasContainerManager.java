/*
 * Keeps one lazily created manager that holds the current text provider and a map of chart
 * containers keyed by the string form of their hash code. Static helpers translate tags and guide
 * text, and return the locale and time zone, through a delegate. The delegate falls back to the
 * tag or to JVM defaults when no provider is set or the provider returns null. createContainer
 * builds a wired container from the template settings, and destroyAllContainers destroys whatever
 * the map holds.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.FrameGlobals;
import allone.wrtc.frame.canvas.chart.pen.HistoryDataLinePen;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.template.TemplateCaptain;

import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

public final class CanvasContainerManager {

    /**
     * Keys are container.hashCode() + "", so two containers with the same hash code share one
     * entry.
     */
    private Map containerMap = new ConcurrentHashMap();

    /**
     * TextProviderDelegate reads this field on each call; while it is null, every lookup uses its
     * fallback.
     */
    CanvasContext textProvider;

    private TextProviderDelegate delegate = new TextProviderDelegate(this);

    private static CanvasContainerManager instance;


    private CanvasContainerManager() {

    }

    public static synchronized CanvasContainerManager getInstance() {
        if(instance == null) {
            instance = new CanvasContainerManager();
        }
        return instance;
    }


    public final void setTextProvider(CanvasContext textProvider) {
        this.textProvider = textProvider;
        // Runs after the field is set because getLocale reads the provider through the delegate;
        // swapping the two lines would pass the previous provider's locale.
        WrtcLangCaptain.changeLanguage(getLocale());
    }

    public static String translate(String tag) {
        return CanvasContainerManager.getInstance().delegate.getTagText(tag);
    }

    public static String translateAlt(String tag) {
        return CanvasContainerManager.getInstance().delegate.getGuidesText(tag);
    }

    public static Locale getLocale() {
        return CanvasContainerManager.getInstance().delegate.getLocale();
    }

    private static TimeZone getTimeZone() {
        return CanvasContainerManager.getInstance().delegate.getTimeZone();
    }

    private void registerContainer(CanvasAreaContainer container) {
        if(container != null) {
            synchronized(containerMap) {
                containerMap.put(container.hashCode() + "", container);
            }
        }
    }

    private void unregisterContainer(CanvasAreaContainer container) {
        if(container != null) {
            synchronized(containerMap) {
                containerMap.remove(container.hashCode() + "");
            }
        }
    }

    public static CanvasAreaContainer createContainer(boolean needToolBar) {
        CanvasAreaContainer container = new CanvasAreaContainer(false, false);

        // A null path is passed when FrameGlobals.enabled is true, otherwise the home directory;
        // each node name is then added as a template path before the default template is selected.
        TemplateCaptain temCaptain = TemplateCaptain.getTemplateCaptain(FrameGlobals.enabled ? null : FrameGlobals.homeDir);
        String[] nodeNames = FrameGlobals.getNodeNames();
        for(int i = 0; i < nodeNames.length; i++) {
            temCaptain.addTempletePath(nodeNames[i], FrameGlobals.getNode(nodeNames[i]));
        }
        temCaptain.setToDefaultTemplate();
        ChartPanel chartPanel = new ChartPanel(temCaptain, false);
        chartPanel.setHisLinePen(new HistoryDataLinePen());

        container.init(chartPanel);
        container.initListener();

        return container;
    }

    private void destroyContainer(CanvasAreaContainer container) {
        if(container != null) {
            containerMap.remove(container.hashCode() + "");
            container.destroy();
        }
    }

    private void destroyRegisteredContainers() {
        // ConcurrentHashMap's iterator tolerates the removals that destroyContainer makes while
        // this loop runs.
        Collection containers = containerMap.values();
        for(Iterator it = containers.iterator(); it.hasNext();) {
            CanvasAreaContainer container = (CanvasAreaContainer)it.next();
            destroyContainer(container);
        }
    }

    public static void destroyAllContainers() {
        if(instance != null) {
            instance.destroyRegisteredContainers();
        }
    }

}
