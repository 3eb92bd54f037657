package jedi.v7.P1.client.util;

import net.sourceforge.jeval.Evaluator;

import unnamed.InstRelation;

/**
 * Converts a price between a main instrument and its reference instrument with the relation's formulas
 * (jeval expressions of the variable #{price}, e.g. "#{price} * 31.1035").
 */
public class InstrumentRelationUtil
{
	public static double getRefInstrumentPrice(double mainPrice, InstRelation relation)
	{
		return evaluate(relation.getFunMain2Ref(), mainPrice);
	}

	public static double getMainInstrumentPrice(double refPrice, InstRelation relation)
	{
		return evaluate(relation.getFunRef2Main(), refPrice);
	}

	private static double evaluate(String function, double price)
	{
		try
		{
			Evaluator evaluator = new Evaluator();
			evaluator.putVariable("price", Double.toString(price));
			return Double.parseDouble(evaluator.evaluate(function));
		}
		catch (Exception e)
		{
			throw new IllegalArgumentException(function, e);
		}
	}
}
