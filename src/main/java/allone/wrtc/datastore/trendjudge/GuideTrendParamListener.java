/*
 * Callbacks that a parameter store fires when a parameter is added, replaced by a different one
 * under the same key, or removed.
 */
package allone.wrtc.datastore.trendjudge;

import java.util.EventListener;

public interface GuideTrendParamListener extends EventListener {
	public void onAdded(GuideTrendParam param);
	public void onRemoved(GuideTrendParam param);
	public void onChanged(GuideTrendParam param, GuideTrendParam newParam);
}
