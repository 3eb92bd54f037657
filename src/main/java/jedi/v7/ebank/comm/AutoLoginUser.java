/*
 * Serializable class holding no state besides a fixed serialization version number.
 */
package jedi.v7.ebank.comm;

import java.io.Serializable;

public class AutoLoginUser implements Serializable {

	private static final long serialVersionUID = -9131921428861889331L;
}
