package jedi.v7.comm.datastruct.IPOP;

import java.io.Serializable;
import java.util.UUID;

/**
 * Base of every request the client sends; each request carries its own id, which its answer gives back.
 */
public class IPFather implements Serializable {

	private static final long serialVersionUID = 5163028513296470871L;

	private String _HashID = UUID.randomUUID().toString();

	public String get_HashID() {
		return _HashID;
	}
}
