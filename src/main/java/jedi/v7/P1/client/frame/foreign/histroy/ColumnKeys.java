/*
 * Column identifiers shared by the history table model and its renderer.
 */
package jedi.v7.P1.client.frame.foreign.histroy;

public interface ColumnKeys
{

	public static final String TICKET_COLUMN = "Ticket";
}
