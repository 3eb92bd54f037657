package unnamed;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

/** A debug console on standard input: each line "cmd params..." goes to the handler and its answer is printed; "help" lists the commands. */
public final class Session implements Runnable {
	private final CommandHandler handler;

	private Session(CommandHandler handler) {
		this.handler = handler;
	}

	public static Session create(CommandHandler handler) {
		Session session = new Session(handler);
		Thread t = new Thread(session, "CommandSession");
		t.setDaemon(true);
		t.start();
		return session;
	}

	public final void run() {
		handler.start();
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
			for (String line; (line = in.readLine()) != null;) {
				String[] words = line.trim().split("\\s+");
				if (words[0].isEmpty()) continue;
				System.out.println(words[0].equalsIgnoreCase("help") ? handler.listCommands()
						: handler.execute(words[0], Arrays.copyOfRange(words, 1, words.length)));
			}
		} catch (Exception e) {
			Log.logException(e);
		}
	}
}
