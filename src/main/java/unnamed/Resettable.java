package unnamed;

/**
 * Provide reset back method
 *
 */
public interface Resettable {

	/**
	 * Puts the implementing object back into its initial state.
	 */
	public void reset();
	
}
