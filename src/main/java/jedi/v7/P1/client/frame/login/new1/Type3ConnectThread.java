/*
 * Runs the frame's connect step on its own thread, passing the id, password and proxy node the
 * frame holds when the thread starts.
 */
package jedi.v7.P1.client.frame.login.new1;

final class Type3ConnectThread extends Thread {
	private AlloneLoginType3Frame frame;

	Type3ConnectThread(final AlloneLoginType3Frame frame) {
		super();
		this.frame = frame;
	}

	@Override
	public final void run() {
		frame.connect(frame.getAeid(), frame.getPassword(), frame.getSocketProxyNode());

	}

}
