/*
 * Holds six named palettes of ten colors each and returns one color by palette name and index.
 * getThemeColor picks the palette from the current look-and-feel style, and getPaletteColor
 * indexes into the chosen array, falling back to NormalColor for names it does not know. The map
 * is filled once in the static initializer and only read afterwards.
 */
package jedi.v7.P1.client.frame.util;

import com.jidesoft.plaf.LookAndFeelFactory;
import com.jidesoft.plaf.office2003.Office2003Painter;

import java.awt.Color;
import java.util.HashMap;

public final class ColorPalettes {

	/**
	 * Maps a palette name to a Color array of length ten, so valid indexes run from 0 to 9.
	 */
	private static HashMap palettes = new HashMap();

	static {
		palettes.put("NormalColor", new Color[] { new Color(6327501), new Color(8300257), new Color(9220581), new Color(10140649), new Color(11126254), new Color(12046578), new Color(12966646), new Color(14082039), new Color(13886970), new Color(15594490) });

		palettes.put("HomeStead", new Color[] { new Color(9938289), new Color(12043665), new Color(12569755), new Color(13095846), new Color(13687472), new Color(14213562), new Color(14739396), new Color(15331023), new Color(15594196), new Color(15594490) });

		palettes.put("Default", new Color[] { new Color(10920862), new Color(11381926), new Color(12039600), new Color(12763324), new Color(13421254), new Color(14144977), new Color(14802651), new Color(15395045), new Color(15987440), new Color(15594490) });

		// Default and Gray hold the same ten values.
		palettes.put("Gray", new Color[] { new Color(10920862), new Color(11381926), new Color(12039600), new Color(12763324), new Color(13421254), new Color(14144977), new Color(14802651), new Color(15395045), new Color(15987440), new Color(15594490) });

		palettes.put("Metallic", new Color[] { new Color(7894424), new Color(9868466), new Color(10789565), new Color(11710664), new Color(12632018), new Color(13487581), new Color(14408680), new Color(15329778), new Color(15790328), new Color(15594490) });

		palettes.put("Dark (O+A)", new Color[] { new Color(6252409), new Color(8884642), new Color(12765134), new Color(10140649), new Color(12106950), new Color(11054776), new Color(9804712), new Color(12107205), new Color(14474720), new Color(14474720) });
	}

	/**
	 * When the style is 3 the palette is named by the Office 2003 painter's color name. For any
	 * other style the Default palette is used. colorType is passed through unchanged as the array
	 * index.
	 */
	public static Color getThemeColor(int colorType) {
		if (LookAndFeelFactory.getStyle() == 3) {
			String colorName = ((Office2003Painter) Office2003Painter.getInstance()).getColorName();
			return getPaletteColor(colorName, colorType);
		}
		return getPaletteColor("Default", colorType);
	}

	private static Color getPaletteColor(String colorPalette, int colorType) {
		// A name outside the six keys, such as "Silver", falls back to NormalColor. A null name
		// throws NullPointerException at the first equals, and an index outside 0..9 throws
		// ArrayIndexOutOfBoundsException.
		if ((colorPalette.equals("NormalColor")) || (colorPalette.equals("HomeStead")) || (colorPalette.equals("Default")) || (colorPalette.equals("Gray")) || (colorPalette.equals("Metallic")) || (colorPalette.equals("Dark (O+A)")))
			return ((Color[]) palettes.get(colorPalette))[colorType];
		return ((Color[]) palettes.get("NormalColor"))[colorType];
	}
}
