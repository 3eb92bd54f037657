/*
 * Abstract base for a task whose work runs in execute.
 */
package unnamed;

public abstract class ActionTask {
	public abstract void execute();
}
