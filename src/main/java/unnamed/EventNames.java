/*
 * Holds two event-name string constants, for sign-state and DW events.
 */
package unnamed;

public interface EventNames
{
	String SIGN_STATE_EVENT = "NAME_ON_SIGN_STATE";
	String DW_EVENT = "NAME_ON_DW";
}
