package allone.wrtc.frame.comm;

/** A value range [min, max] of an axis; empty until a bound is set. */
public class AxisRange implements Cloneable
{
	private float min;
	private float max;
	private boolean hasValues;

	public AxisRange()
	{
	}

	public AxisRange(float min, float max)
	{
		this.min = Math.min(min, max);
		this.max = Math.max(min, max);
		this.hasValues = true;
	}

	public float getMin()
	{
		return min;
	}

	public void setMin(float min)
	{
		this.min = min;
		hasValues = true;
	}

	public void setMin(int min)
	{
		setMin((float) min);
	}

	public float getMax()
	{
		return max;
	}

	public void setMax(float max)
	{
		this.max = max;
		hasValues = true;
	}

	public void setMax(int max)
	{
		setMax((float) max);
	}

	public float getMinValue()
	{
		return min;
	}

	public float getMaxValue()
	{
		return max;
	}

	/** the value where the range starts on screen: the top of a price axis (the highest value) */
	public float getRangeStart()
	{
		return max;
	}

	/** the value at the bottom of a price axis (the lowest value) */
	public float getRangeEnd()
	{
		return min;
	}

	public void setLower(float lower)
	{
		setMin(lower);
	}

	public void setUpper(float upper)
	{
		setMax(upper);
	}

	public boolean hasValues()
	{
		return hasValues;
	}

	public boolean isValid()
	{
		return hasValues && min <= max;
	}

	public boolean isAvailable()
	{
		return isValid();
	}

	public boolean hasRange()
	{
		return isValid() && max > min;
	}

	/** Widens this range to hold the other (valid) one. */
	public void include(AxisRange r)
	{
		if (r == null || !r.isValid())
			return;
		if (!isValid())
		{
			min = r.min;
			max = r.max;
			hasValues = true;
			return;
		}
		min = Math.min(min, r.min);
		max = Math.max(max, r.max);
	}

	public void addRange(AxisRange r)
	{
		include(r);
	}

	public boolean covers(AxisRange r)
	{
		return r != null && isValid() && r.isValid() && min <= r.min && max >= r.max;
	}

	public boolean isCoveredBy(AxisRange r)
	{
		return r != null && r.covers(this);
	}

	public void clear()
	{
		min = 0;
		max = 0;
		hasValues = false;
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
