package unnamed;

import jedi.v7.CSTS.manager.comm.structs.NetIpPortNode;

/** Asks one node for the user's node list on its own thread (NodeDiscovery.startQuery). */
final class NodeQueryTask implements Runnable {
	private final NodeDiscovery owner;
	private final String userName;
	private final NetIpPortNode node;

	NodeQueryTask(NodeDiscovery owner, String userName, NetIpPortNode node) {
		this.owner = owner;
		this.userName = userName;
		this.node = node;
	}

	@Override
	public final void run() {
		owner.fetchFromNode(userName, node);
	}
}
