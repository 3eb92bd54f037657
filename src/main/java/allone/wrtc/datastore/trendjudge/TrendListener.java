/*
 * Receives the new trend points each time a trend recomputes, and exposes a parameter store.
 */
package allone.wrtc.datastore.trendjudge;

import java.util.EventListener;

public interface TrendListener extends EventListener {
	public void onTrendsChanged(TrendPoint[] newtrends);
	public GuideTrendParamStore getParamSource();
}
