/*
 * Attribute names shared by every settings node: the element's id and its version number.
 */
package jedi.v7.P1.client.config.ui;

public interface CommonKeys {
	public final static String ID_KEY = "id";
	public static final String VERSION_KEY = "version";
}
