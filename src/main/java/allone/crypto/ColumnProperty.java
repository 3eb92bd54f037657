/*
 * Mutable holder with a get/set pair for each of four values. Nothing checks them, so any index or
 * order, including a negative one, is kept as given.
 */
package allone.crypto;

/** saved state of one table column: <Column id index shown showOrder/> */
public class ColumnProperty
{
	private String id;
	private int index;
	private boolean shown;
	private int showOrder;

	public String getId() { return id; }
	public void setId(String id) { this.id = id; }
	public int getIndex() { return index; }
	public void setIndex(int index) { this.index = index; }
	public boolean isShown() { return shown; }
	public void setShown(boolean shown) { this.shown = shown; }
	public int getShowOrder() { return showOrder; }
	public void setShowOrder(int showOrder) { this.showOrder = showOrder; }
}
