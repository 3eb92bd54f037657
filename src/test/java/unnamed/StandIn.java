package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import jedi.v7.comm.datastruct.DB.AccountStore;

/** Test helper: starts the stand-in server on a free loopback port and points the client at it. */
public final class StandIn {
	private StandIn() {}

	public static void start() throws Exception {
		int port;
		// The probe is closed so the server can bind the same port.
		try (ServerSocket probe = new ServerSocket(0)) {
			port = probe.getLocalPort();
		}
		String[] args = { String.valueOf(port) };
		Thread server = new Thread(() -> {
			try {
				standin.StandInServer.main(args);
			} catch (Exception e) {
				e.printStackTrace();
			}
		});
		server.setDaemon(true);
		server.start();
		// Waits up to 100 × 100 ms = 10 s for the server to accept. If it never does, startup
		// carries on regardless.
		for (int i = 0; i < 100; i++) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				break;
			} catch (IOException e) {
				Thread.sleep(100);
			}
		}
		System.setProperty("jedi.server", "127.0.0.1:" + port);
		for (AccountStore s : AccountCache.getInstance().getAccountStores()) AccountCache.getInstance().removeAccount(s.getAccountID()); // accounts of an earlier test's user
	}
}
