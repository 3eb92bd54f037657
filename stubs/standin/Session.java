// Stand-in for the product's servers: one logged-in client connection of the stand-in server.
package standin;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.LinkedBlockingQueue;

import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.CSTS.comm.QuoteRequest;
import jedi.v7.CSTS.comm.VolumnRequest;
import jedi.v7.comm.datastruct.DB.UserLogin;
import jedi.v7.comm.datastruct.IPOP.IPFather;

/**
 * Reads the client's objects (requests, subscriptions, heartbeats) on its own thread and writes everything it sends
 * (answers, pushes, quotes, echoes) through one queue on a writer thread, with reset() after each object.
 */
final class Session {
	private static final Object CLOSE = new Object();

	final UserLogin user;
	private final StandInServer server;
	private final Socket socket;
	private final ObjectInputStream in;
	private final ObjectOutputStream out;
	private final LinkedBlockingQueue<Object> queue = new LinkedBlockingQueue<>();
	private volatile HashSet<String> quotes = new HashSet<>();
	private volatile String volume;
	private volatile boolean closed;

	Session(StandInServer server, UserLogin user, Socket socket, ObjectInputStream in, ObjectOutputStream out) {
		this.server = server;
		this.user = user;
		this.socket = socket;
		this.in = in;
		this.out = out;
	}

	void start() {
		server.store.sessions.add(this);
		StandInServer.daemon(this::write, "standin-writer-" + user.getAeid()).start();
		StandInServer.daemon(this::read, "standin-reader-" + user.getAeid()).start();
	}

	/** Queues an object for the client. */
	void send(Object obj) {
		if (!closed) queue.add(obj);
	}

	boolean wantsQuote(String instrument) {
		return quotes.contains(instrument);
	}

	String volumeInstrument() {
		return volume;
	}

	/** Sends the kick-out notice, then closes once it is written. */
	void kickOut() {
		send(new KickOutNode());
		send(CLOSE);
	}

	private void read() {
		try {
			while (!closed) {
				Object obj = in.readObject();
				if (obj instanceof IPFather) send(server.answer(this, (IPFather) obj));
				else if (obj instanceof QuoteRequest) quotes = names(((QuoteRequest) obj).getInstruments());
				else if (obj instanceof VolumnRequest) {
					HashSet<String> v = names(((VolumnRequest) obj).getInstruments());
					volume = v.isEmpty() ? null : v.iterator().next();
				} else if (obj instanceof Long) send(new Long[] { (Long) obj, Long.valueOf(System.currentTimeMillis()) });
			}
		} catch (IOException | ClassNotFoundException e) {
			// the client went away
		} finally {
			close();
		}
	}

	private static HashSet<String> names(String[] names) {
		return names == null ? new HashSet<>() : new HashSet<>(Arrays.asList(names));
	}

	private void write() {
		try {
			while (!closed) {
				Object obj = queue.take();
				if (obj == CLOSE) break;
				out.writeObject(obj);
				out.reset();
				out.flush();
			}
		} catch (IOException | InterruptedException e) {
			// the client went away
		} finally {
			close();
		}
	}

	void close() {
		if (closed) return;
		closed = true;
		queue.add(CLOSE);
		server.remove(this);
		server.store.sessions.remove(this);
		try {
			socket.close();
		} catch (IOException e) {
		}
	}
}
