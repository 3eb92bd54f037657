package jedi.v7.P1.client.frame.component;

import javax.swing.JLabel;

import jedi.v7.P1.client.config.Lang;

/** shows the IF-done price that a stop/limit gap gives for a buy and for a sell */
public class IFForecastLabel extends JLabel
{
	private static final long serialVersionUID = 1805412916387413357L;

	public void updatePriceInfo(String buyPrice, String sellPrice)
	{
		setText(Lang.CommLabel_Buy + ":" + buyPrice + "  " + Lang.CommLabel_Sell + ":" + sellPrice);
	}

	public void clearPriceInfo()
	{
		setText("");
	}
}
