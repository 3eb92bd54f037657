/*
 * Serializable class with no fields besides its serialVersionUID.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class InstTypeTree implements Serializable {

	private static final long serialVersionUID = 1564931952683297035L;
}
