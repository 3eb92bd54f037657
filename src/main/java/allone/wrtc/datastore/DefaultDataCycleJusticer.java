package allone.wrtc.datastore;

/** Basic cycles: tick, M1, M15, H1 and D are asked from the host. */
public class DefaultDataCycleJusticer implements BasicDataCycleJusticer {
	private static final int[] BASIC = { 300, 301, 304, 306, 309 };

	public int[] getAllBasicDataCycle() {
		return BASIC.clone();
	}

	public boolean isBasicDataCycle(int dataCycle) {
		for (int c : BASIC)
			if (c == dataCycle)
				return true;
		return false;
	}
}
