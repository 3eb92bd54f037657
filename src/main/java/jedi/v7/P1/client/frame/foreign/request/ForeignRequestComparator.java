/*
 * Orders foreign-request rows by trade ticket number in ascending order, whatever column is being
 * sorted; values that are not both trades compare as equal.
 */
package jedi.v7.P1.client.frame.foreign.request;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import unnamed.AbstractColumnComparator;

public final class ForeignRequestComparator extends AbstractColumnComparator {


    @Override
    protected final int compareValues(final Object o1, final Object o2,
            final String columnIdentifier) {
        int toReturn = 0;
        if (o1 instanceof TTrade4CFD && o2 instanceof TTrade4CFD) {
            toReturn = Long.compare(((TTrade4CFD) o1).getTicket(), ((TTrade4CFD) o2).getTicket());
        }
        return toReturn;
    }

}
