/*
 * Orders history rows by ascending trade ticket number, whatever column is compared; any pair that
 * is not two trades compares as equal.
 */
package jedi.v7.P1.client.frame.foreign.histroy;

import jedi.v7.comm.datastruct.DB.TTrade4CFD;
import unnamed.AbstractColumnComparator;

/**
 * 表格比较器
 *
 */
public final class ForeignHistroyCellComparator extends AbstractColumnComparator
{
	@Override
	protected final int compareValues(Object obj1, Object obj2, String columnIdentifier)
	{
		if (obj1 instanceof TTrade4CFD && obj2 instanceof TTrade4CFD)
			return Long.compare(((TTrade4CFD) obj1).getTicket(), ((TTrade4CFD) obj2).getTicket());
		return 0;
	}
}
