/*
 * Adds one int to OperationResult, reached as count, state and status; each setter overwrites the
 * same field.
 */
package unnamed;

public final class BankStateResult extends OperationResult{
	private int count;
	public final int getCount() {
		return count;
	}
	
	public final void setCount(int count) {
		this.count = count;
	}
	public final void setState(int state) { this.count = state; }
	public final int getState() { return count; }
	public final int getStatus() { return count; }
}
