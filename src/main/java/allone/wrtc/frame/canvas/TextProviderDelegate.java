/*
 * Answers CanvasContext lookups by asking the manager's current text provider. It falls back when
 * no provider is set or the provider returns null: tags and guide keys fall back to themselves,
 * and locale and time zone fall back to the JVM defaults.
 */
package allone.wrtc.frame.canvas;

import java.util.Locale;
import java.util.TimeZone;

final class TextProviderDelegate implements CanvasContext {

    private CanvasContainerManager manager;

    TextProviderDelegate(CanvasContainerManager manager) {
        this.manager = manager;
    }

    @Override
    public final String getTagText(String tag) {
        String text = null;
        // The field is read on every call, so a provider set later through setTextProvider applies
        // at once; with no provider, getTagText("Open") returns "Open".
        if(manager.textProvider != null) {
            text = manager.textProvider.getTagText(tag);
        }

        return text == null ? tag : text;
    }

    @Override
    public final Locale getLocale() {
        Locale locale = null;
        if(manager.textProvider != null) {
            locale = manager.textProvider.getLocale();
        }
        return locale == null ? Locale.getDefault() : locale;
    }

    @Override
    public final TimeZone getTimeZone() {
        TimeZone tz = null;
        if(manager.textProvider != null) {
            tz = manager.textProvider.getTimeZone();
        }
        return tz == null ? TimeZone.getDefault() : tz;
    }

    @Override
    public final String getGuidesText(String alt) {
        String text = null;
        if(manager.textProvider != null) {
            text = manager.textProvider.getGuidesText(alt);
        }

        return text == null ? alt : text;
    }

}
