package unnamed;

/** The commands of a debug console Session: start() when the session opens, the list of commands, and one command's output. */
public interface CommandHandler {
	void start();

	String listCommands();

	String execute(String cmd, String[] params);
}
