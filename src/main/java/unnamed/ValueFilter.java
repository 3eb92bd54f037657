/*
 * Declares a test of whether a string value passes the filter.
 */
package unnamed;

public interface ValueFilter {
	boolean accepts(String value);
}
