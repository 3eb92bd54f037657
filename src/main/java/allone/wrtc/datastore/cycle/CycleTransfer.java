package allone.wrtc.datastore.cycle;

import allone.wrtc.datastore.BasicDataCycleJusticer;

/** Which cycles exist and from which basic cycle each is built. */
public interface CycleTransfer extends BasicDataCycleJusticer {
	/** @return the basic cycle, or -1 for an unknown cycle */
	int convertToBasicCycle(int cycle);

	int[] getAllDataCycle(boolean isBid);

	boolean isDataCycle(int dataCycle, boolean isBid);
}
