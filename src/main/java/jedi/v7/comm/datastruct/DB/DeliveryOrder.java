/*
 * Serializable class that declares only its serialVersionUID and no other fields.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class DeliveryOrder implements Serializable {

	private static final long serialVersionUID = 3420613379096533635L;
}
