/*
 * Carries no fields; only its type and serialVersionUID travel when it is serialized.
 */
package jedi.v7.CSTS.comm;

import java.io.Serializable;

public class KickOutNode implements Serializable {

	private static final long serialVersionUID = -8918767042501114538L;
}
