/*
 * Serializable class with no state besides its fixed serialization version number.
 */
package jedi.v7.ctrl.comm;

import java.io.Serializable;

public class LangPack implements Serializable {

	private static final long serialVersionUID = 2291834750264013517L;
}
