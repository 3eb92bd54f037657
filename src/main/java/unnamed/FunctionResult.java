/*
 * Holds a string value and an int type for a jeval function result.
 */
package unnamed;

import net.sourceforge.jeval.function.FunctionException;

public class FunctionResult
{
	public String value;
	public int type;

	public FunctionResult() {
	}

	public FunctionResult(final String value, final int type) throws FunctionException {
		// Only types 0 and 1 pass; anything else throws FunctionException. The no-argument
		// constructor skips this check.
		if (type < 0 || type > 1) {
			throw new FunctionException("Invalid function result type.");
		}
		this.value = value;
		this.type = type;
	}

	public String getValue() {
		return value;
	}

	public int getType() {
		return type;
	}
}
