package jedi.v7.comm.datastruct.information;

import java.io.Serializable;

/**
 * Base of every push the server sends to the client.
 */
public class InforFather implements Serializable {

	private static final long serialVersionUID = 7329405528610093178L;
}
