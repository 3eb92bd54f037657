/*
 * Base for a filter tied to one column. Subclasses give the column name and report whether the
 * filter is active.
 */
package unnamed;

import java.util.ArrayList;

public abstract class ColumnFilter {
	
	public abstract String getColumnName();
	public abstract boolean isActive();
	
	@SuppressWarnings("unchecked")
	public Object[] filterValues(Object[] allValues)
	{
		if(allValues == null)
		{
			return null;
		}
		
		ArrayList<Object> list = new ArrayList<Object>(allValues.length);
		
		for(int i=0;i<allValues.length;i++)
		{
			Object o = allValues[i];
			// isActive is asked once per element; while it returns true every value is copied in
			// order, otherwise the result is an empty array.
			if(isActive())
			{
				list.add(o);
			}
		}
		
		return list.toArray();
	}
	
	public Object getDefaultValue()
	{
		return null;
	}
}
