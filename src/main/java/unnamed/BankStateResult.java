package unnamed;

public final class BankStateResult extends OperationResult{
	private int count;
	public final int getCount() {
		return count;
	}
	
	public final void setCount(int count) {
		this.count = count;
	}
}
