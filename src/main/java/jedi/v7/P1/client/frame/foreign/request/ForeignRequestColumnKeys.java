/*
 * Column identifiers shared by the foreign-request table model, comparator and renderer.
 */
package jedi.v7.P1.client.frame.foreign.request;

public interface ForeignRequestColumnKeys {


    public final static String ticketColumnId = "Ticket";
}
