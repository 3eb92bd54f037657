package allone.wrtc.datastore.guides;

/** A GuidesListener that loads data for a cache (unnamed.GuidesCache). */
public interface GuidesDataListener extends GuidesListener {
}
