package unnamed;

/** The monitor that InstrumentRegistry holds while it changes its quotes. */
public final class QuoteLock {
}
