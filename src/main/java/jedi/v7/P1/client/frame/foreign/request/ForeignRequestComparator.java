package jedi.v7.P1.client.frame.foreign.request;

import unnamed.AbstractColumnComparator;

public final class ForeignRequestComparator extends AbstractColumnComparator {


    @Override
    protected final int compareValues(final Object o1, final Object o2,
            final String columnIdentifier) {
        int toReturn = 0;
        return toReturn;
    }

}
