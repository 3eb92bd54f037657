package unnamed;

import jedi.v7.P1.client.frame.bank.banknew.other.util.AccountWatcher;

/** Per-instrument settings of the client: the price move gap (PMG) kept by ConfigManager2 (config/model/PMG.xml). */
public final class InstrumentConfigManager {
	private static final InstrumentConfigManager instance = new InstrumentConfigManager();

	public static InstrumentConfigManager getInstance() {
		return instance;
	}

	public final AccountWatcher getPriceMoveSetting(String instrument) {
		return ConfigManager2.getFilePath().getInstrument(instrument);
	}
}
