/*
 * Carries one LinkedList on top of OperationResult. setList and getList reach it from outside,
 * while getItems stays private.
 */
package unnamed;

import java.util.LinkedList;

public final class ListResult extends OperationResult {
	private LinkedList items;

	private LinkedList getItems() {
		return this.items;
	}

	public final void setItems(LinkedList items) {
		this.items = items;
	}

	public final void setList(LinkedList items) { setItems(items); }
	public final LinkedList getList() { return getItems(); }
}
