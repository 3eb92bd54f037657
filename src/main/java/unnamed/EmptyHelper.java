/*
 * Declares a final class with no members, so it carries no state and no behaviour.
 */
package unnamed;

public final class EmptyHelper {
}
