package unnamed;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.function.Function;

import jedi.v7.comm.datastruct.DB.UserLogin;

/** A one-connection server of the test: accepts the login and answers each request with answer.apply(request); a null answer closes the connection. */
final class FakeServer extends Thread {
	final ServerSocket server;
	private final Function<Object, Object> answer;

	FakeServer(Function<Object, Object> answer) throws Exception {
		// Port 0 binds any free port.
		this.server = new ServerSocket(0);
		this.answer = answer;
		setDaemon(true);
		start();
	}

	@Override
	public void run() {
		// Only one connection is accepted, and the thread ends with it.
		try (Socket s = server.accept()) {
			ObjectOutputStream out = new ObjectOutputStream(s.getOutputStream());
			out.flush();
			ObjectInputStream in = new ObjectInputStream(s.getInputStream());
			UserLogin login = (UserLogin) in.readObject();
			// Login handshake: the result 0 comes first, then the logged-in UserLogin.
			out.writeObject(Integer.valueOf(0));
			UserLogin user = new UserLogin();
			user.setAeid(login.getAeid());
			user.setUserName(login.getAeid());
			out.writeObject(user);
			out.flush();
			while (true) {
				Object req = in.readObject();
				// Long objects are never answered and never reach answer.
				if (req instanceof Long) continue;
				Object ans = answer.apply(req);
				if (ans == null) return;
				out.writeObject(ans);
				// reset makes the next write send a fresh copy instead of a back-reference to an
				// object written earlier.
				out.reset();
				out.flush();
			}
		} catch (Exception e) {
		}
	}

	void use() {
		// Must be called before login.
		System.setProperty("jedi.server", "127.0.0.1:" + server.getLocalPort());
	}
}
