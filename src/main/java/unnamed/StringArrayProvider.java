/*
 * Supplies parallel string arrays of labels and values.
 */
package unnamed;

public interface StringArrayProvider
{
	String[] getLabels();

	String[] getValues();
}
