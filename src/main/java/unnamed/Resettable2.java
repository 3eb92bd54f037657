/*
 * Single-method contract that lets callers ask an object to reset itself.
 */
package unnamed;

public interface Resettable2 {
    void reset();
}
