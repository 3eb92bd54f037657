/*
 * Gives canvas code text lookups by tag or indicator-line name, plus locale and time zone.
 */
package allone.wrtc.frame.canvas;

import java.util.Locale;
import java.util.TimeZone;

public interface CanvasContext extends CanvasTags {

    String getTagText(String tag);

    String getGuidesText(String guidename);

    Locale getLocale();

    TimeZone getTimeZone();
}
