/*
 * Returns fonts derived from one plain 12-point Dialog base font, using the requested style and
 * size.
 */
package jedi.v7.P1.client.config;

import java.awt.Font;

public class ClientFontCaptain
{
	private static final Font baseFont = new Font("Dialog", Font.PLAIN, 12);

	public static Font deriveFont(int style, float size)
	{
		return baseFont.deriveFont(style, size);
	}
}
