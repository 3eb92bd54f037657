package allone.wrtc.frame.comm;

/**
 * The bars a canvas shows. History is newest first: start is the index of the newest bar shown (at the right,
 * its right edge at pixel x "right"), end the index of the oldest one; shift is the scroll offset in bars
 * (negative: blank bars on the right), total the number of bars the data has, perUnit the pixels of one bar.
 * The unit getters the scroll keys, the wheel and adjustHisDataUnits use (shown units, unit count) give the shift.
 */
public class DataUnitsRange implements Cloneable
{
	private int start;
	private int end;
	private int right;
	private int count;
	private int total;
	private int shift;
	private int offset;
	private int perUnit;
	private int blankWidth;

	public int getStart()
	{
		return start;
	}

	public void setStart(int start)
	{
		this.start = start;
	}

	public int getEnd()
	{
		return end;
	}

	public void setEnd(int end)
	{
		this.end = end;
	}

	public int getRightX()
	{
		return right;
	}

	public void setRight(int right)
	{
		this.right = right;
	}

	public int getUnitCount()
	{
		return shift;
	}

	public void setCount(int count)
	{
		this.count = count;
	}

	public int getTotal()
	{
		return total;
	}

	public void setTotal(int total)
	{
		this.total = total;
	}

	public int getShift()
	{
		return shift;
	}

	public void setShift(int shift)
	{
		this.shift = shift;
	}

	public int getOffset()
	{
		return offset;
	}

	public void setOffset(int offset)
	{
		this.offset = offset;
	}

	public int getWidth()
	{
		return perUnit;
	}

	public void setPerUnit(int perUnit)
	{
		this.perUnit = perUnit;
	}

	public int getBlankWidth()
	{
		return blankWidth;
	}

	public void setBlankWidth(int blankWidth)
	{
		this.blankWidth = blankWidth;
	}

	public int getStartIndex()
	{
		return start;
	}

	public int getFromIndex()
	{
		return start;
	}

	public int getVisibleStart()
	{
		return start;
	}

	public int getFirstVisibleUnit()
	{
		return shift;
	}

	public int getBase()
	{
		return start;
	}

	public int getBaseIndex()
	{
		return start;
	}

	public int getBeginStep()
	{
		return start;
	}

	public int getEndIndex()
	{
		return end;
	}

	public int getToIndex()
	{
		return end;
	}

	public int getVisibleEnd()
	{
		return end;
	}

	public int getLastShownUnit()
	{
		return end;
	}

	public int getBaseX()
	{
		return right;
	}

	public int getEndX()
	{
		return right;
	}

	public int getBottom()
	{
		return right;
	}

	public int getShownUnits()
	{
		return shift;
	}

	public int getHisDataUnits()
	{
		return shift;
	}

	public int getMinUnit()
	{
		return 0;
	}

	public int getMaxUnit()
	{
		return total - 1;
	}

	public int getMaxFirstVisibleUnit()
	{
		return total - 1;
	}

	/** Some bars are shown. */
	public boolean isValid()
	{
		return total > 0 && end >= start && start >= 0;
	}

	public boolean isAvailable()
	{
		return isValid() && count > 0;
	}

	public Object clone()
	{
		try
		{
			return super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new InternalError(e);
		}
	}
}
