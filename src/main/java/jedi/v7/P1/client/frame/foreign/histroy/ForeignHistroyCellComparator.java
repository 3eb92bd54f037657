package jedi.v7.P1.client.frame.foreign.histroy;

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
		return 0;
	}
}
