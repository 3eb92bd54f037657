package unnamed;

import jedi.v7.comm.datastruct.IPOP.IPFather;
import jedi.v7.comm.datastruct.IPOP.OPFather;

/** A trade request and its answer, posted on the EventBus as "NAME_ON_REQUEST_RECORD" with data {request, answer}. */
public final class RequestRecord extends NotifyEvent {
	public RequestRecord(IPFather request, OPFather answer) {
		super("NAME_ON_REQUEST_RECORD", new Object[] { request, answer }, true, "");
	}
}
