/*
 * Serializable type with no fields; an instance carries only its class.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class MarginCall implements Serializable {

	private static final long serialVersionUID = -8506283702220764055L;
}
