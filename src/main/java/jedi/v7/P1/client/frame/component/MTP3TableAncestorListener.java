/*
 * Ties column setup to the table's presence in a shown hierarchy. When an ancestor is added,
 * TableColumnInitUtil fits the table's columns. When one is removed, the table's stored status is
 * removed. Move events are ignored.
 */
package jedi.v7.P1.client.frame.component;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jedi.v7.P1.client.util.TableColumnInitUtil;

final class MTP3TableAncestorListener implements AncestorListener {

	/**
	 * data table
	 */
	private MTP3ClientTable table;

	/**
	 * Constructor
	 */
	MTP3TableAncestorListener(MTP3ClientTable table) {
		super();

		this.table = table;
	}

	/**
	 * component was add
	 */
	public void ancestorAdded(AncestorEvent event) {
		TableColumnInitUtil.initFitTable(table);
	}

	/**
	 * component was moved
	 */
	public void ancestorMoved(AncestorEvent event) {
	}

	/**
	 * component was removed
	 */
	public void ancestorRemoved(AncestorEvent event) {
		TableColumnInitUtil.removeTableStatus(table);
	}
}
