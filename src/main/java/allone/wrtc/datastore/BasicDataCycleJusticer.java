package allone.wrtc.datastore;

/** Tells which cycles the host serves (basic cycles); the others are built from them. */
public interface BasicDataCycleJusticer {
	int[] getAllBasicDataCycle();

	boolean isBasicDataCycle(int dataCycle);
}
