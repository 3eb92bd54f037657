package jedi.v7.P1.client.util;

import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.Lang;

/** Display names of instruments and chart guides from the language file; the code itself when there is none. */
public class GlobeParamSet
{
	public static String getInstrumentTag(String instrument)
	{
		String s = ClientLanguageCaptain.getLangItem(Lang.Prefix_InstrumentTreeLabel + instrument);
		return s == null ? instrument : s;
	}

	public static String getGuidesNameTag(String guides)
	{
		String s = ClientLanguageCaptain.getLangItem("Guides_" + guides);
		return s == null ? guides : s;
	}
}
