package allone.wrtc.frame.canvas.config;

/** Display names of instruments and indicators: the client's (language file; the code when it has none). */
public class GlobeParamSet
{
	public static String getInstrumentTag(String instrument)
	{
		return jedi.v7.P1.client.util.GlobeParamSet.getInstrumentTag(instrument);
	}

	public static String getGuidesNameTag(String guideId)
	{
		return jedi.v7.P1.client.util.GlobeParamSet.getGuidesNameTag(guideId);
	}
}
