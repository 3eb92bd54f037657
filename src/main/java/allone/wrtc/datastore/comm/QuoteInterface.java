package allone.wrtc.datastore.comm;

/** Marks the classes that work on quotes. */
public interface QuoteInterface {
}
