/*
 * Picks an instrument's header icon: the tradable icon when CommDataUtil reports the registry's
 * instrument as tradable, otherwise the trade-disabled message icon.
 */
package jedi.v7.P1.client.util;

import javax.swing.Icon;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

public class IconUtil
{
	/** the instrument's trade state: tradable or disabled */
	public static Icon getTradeIcon(String instrument)
	{
		boolean tradable = CommDataUtil.isTradable(InstrumentRegistry.getInstance().getInstrument3(instrument));
		return IconImageFactory.getImageIcon(tradable ? ClientImage.Icon_PricePairs_Header_Tradable : ClientImage.Icon_Message_TradeDisabled);
	}
}
