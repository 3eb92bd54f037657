package allone.wrtc.datastore;

import allone.wrtc.datastore.cycle.CycleTransfer;

/**
 * The cycles the chart offers and the basic cycle each is built from: M5, M10, time-share (317) from M1; M30 from M15;
 * H2, H4 from H1; W, MN from D. Ask charts have no D/W/MN (day bars cumulate the bid).
 */
public class DefaultCycleTransfer implements CycleTransfer {
	private static final int[] BID_CYCLES = { 301, 302, 303, 304, 305, 306, 313, 314, 309, 310, 311, 317 };
	private static final int[] ASK_CYCLES = { 301, 302, 303, 304, 305, 306, 313, 314, 317 };
	private final BasicDataCycleJusticer justicer = new DefaultDataCycleJusticer();

	public int convertToBasicCycle(int cycle) {
		switch (cycle) {
		case 300:
		case 301:
		case 304:
		case 306:
		case 309:
			return cycle;
		case 302:
		case 303:
		case 317:
			return 301;
		case 305:
			return 304;
		case 313:
		case 314:
			return 306;
		case 310:
		case 311:
			return 309;
		default:
			return -1;
		}
	}

	public int[] getAllDataCycle(boolean isBid) {
		return (isBid ? BID_CYCLES : ASK_CYCLES).clone();
	}

	public boolean isDataCycle(int dataCycle, boolean isBid) {
		if (dataCycle == 300)
			return true;
		for (int c : isBid ? BID_CYCLES : ASK_CYCLES)
			if (c == dataCycle)
				return true;
		return false;
	}

	public int[] getAllBasicDataCycle() {
		return justicer.getAllBasicDataCycle();
	}

	public boolean isBasicDataCycle(int dataCycle) {
		return justicer.isBasicDataCycle(dataCycle);
	}
}
