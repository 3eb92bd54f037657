/*
 * Supplies the JEval function acos. It parses the argument as a double, takes its arc cosine in
 * radians with Math.acos and returns the result as text.
 */
package unnamed;

import net.sourceforge.jeval.Evaluator;
import net.sourceforge.jeval.function.Function;
import net.sourceforge.jeval.function.FunctionException;
import net.sourceforge.jeval.function.FunctionResult;

public final class AcosFunction implements Function
{
  public final String getName()
  {
    return "acos";
  }

  public final FunctionResult execute(Evaluator evaluator, String argument) throws
      FunctionException
  {
    Double operand;
    try
    {
      operand = new Double(argument);
    }
    catch (Exception ex)
    {
      throw new FunctionException("Invalid argument.", ex);
    }
    // Inputs outside -1 to 1 give NaN, which is returned as the string "NaN".
    Double ret = new Double(Math.acos(
        operand.doubleValue()));
    return new FunctionResult(ret.toString(), 0);
  }
}
