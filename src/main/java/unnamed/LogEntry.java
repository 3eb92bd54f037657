package unnamed;

/** One call queued by AsyncLogger: kind 1 info, 2 warning, 3 error (payload an Exception), 4 forced message, 5 message. */
final class LogEntry {
	Object payload;
	int kind;
	Object arg1;
	Object arg2;
}
