/*
 * Gives column comparators a template: compare hands the work to the subclass's compareValues and,
 * if that throws, logs the error with the column name and falls back to a generic comparison.
 * Static helpers compare strings, numbers and objects, and the string and object helpers sort null
 * before any non-null value.
 */
package unnamed;

public abstract class AbstractColumnComparator
    implements ColumnComparator
{
  protected abstract int compareValues(Object o1, Object o2, String
                                       colName);

  protected static int compareStrings(String str1, String str2)
  {
    if (str1 == null && str2 == null)
    {
      return 0;
    }
    else if (str1 == null)
    {
      return -1;
    }
    else if (str2 == null)
    {
      return 1;
    }
    return str1.compareTo(str2);
  }

  protected static int compareDoubles(double d1, double d2)
  {
    // NaN is neither greater nor smaller than anything, so any comparison with NaN returns 0.
    if (d1 > d2)
    {
      return 1;
    }
    else if (d2 > d1)
    {
      return -1;
    }
    return 0;
  }

  protected static int compareLongs(long o1, long o2)
  {
    if (o1 > o2)
    {
      return 1;
    }
    else if (o2 > o1)
    {
      return -1;
    }
    return 0;
  }

  protected static int compareInts(int o1, int o2)
  {
    if (o1 > o2)
    {
      return 1;
    }
    else if (o2 > o1)
    {
      return -1;
    }
    return 0;
  }

  private static int compareBooleans(boolean o1, boolean o2)
  {
    // Equal values give 0, and false sorts before true.
    if (o1 == o2)
    {
      return 0;
    }
    else if (o1 == true)
    {
      return 1;
    }
    else
    {
      return -1;
    }
  }

  @SuppressWarnings("unchecked")
  protected static int compareObjects(Object o1, Object o2)
  {
    if (o1 == null && o2 == null)
    {
      return 0;
    }
    else if (o1 == null)
    {
      return -1;
    }
    else if (o2 == null)
    {
      return 1;
    }
    else if (o1 instanceof Comparable && o2 instanceof Comparable)
    {
      return ((Comparable) o1).compareTo((Comparable) o2);
    }
    return o1.toString().compareTo(o2.toString());
  }

  public final int compare(Object o1, Object o2, String colName)
  {
    try
    {
      return compareValues(o1, o2, colName);
    }
    catch (Exception ex)
    {
      System.err.println(ex.toString() + " When Compare column " + colName);
      ex.printStackTrace();
      // This fallback runs inside the catch, so an exception it throws reaches the caller.
      return compareObjects(o1, o2);
    }
  }
}
