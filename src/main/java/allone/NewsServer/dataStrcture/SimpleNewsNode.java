/*
 * Serializable node type that carries only its fixed serial version identifier.
 */
package allone.NewsServer.dataStrcture;

import java.io.Serializable;

public class SimpleNewsNode implements Serializable {

	private static final long serialVersionUID = -1200869590178188808L;
}
