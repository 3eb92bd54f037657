package allone.wrtc.frame.canvas.config;

import java.util.TimeZone;

/** The chart's settings: those of the client's configuration. */
public class Configuration
{
	public static TimeZone getTimeZone()
	{
		return jedi.v7.P1.client.config.Configuration.getTimeZone();
	}
}
