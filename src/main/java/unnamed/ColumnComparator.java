/*
 * Declares comparison of two cell values for a named column.
 */
package unnamed;

public interface ColumnComparator
{
  public int compare(Object o1,Object o2,String colName);
}
