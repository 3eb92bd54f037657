/*
 * Serializable class that declares only its serialVersionUID and no other fields.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class DeliveryOrderHis implements Serializable {

	private static final long serialVersionUID = 3953381711639197036L;
}
