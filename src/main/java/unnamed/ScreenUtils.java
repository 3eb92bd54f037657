/*
 * Screen helpers built on the default AWT toolkit: they report the screen size and place
 * components centered, at random or at a given point.
 */
package unnamed;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Toolkit;

public final class ScreenUtils
{
	public static Dimension getScreenSize2() {
		return Toolkit.getDefaultToolkit().getScreenSize();
	}

	private static void centerComponent(Component c) {
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		// Example: a 1280-wide screen and a 400-wide component give i=880 and x=440. A component
		// wider than the screen gets a negative x.
		int i = (int) dimension.getWidth() - c.getWidth();
		int j = (int) dimension.getHeight() - c.getHeight();
		int x = i / 2;
		int y = j / 2;
		c.setLocation(x, y);
	}

	private static void randomizeLocation(Component c) {
		Dimension dimension = Toolkit.getDefaultToolkit().getScreenSize();
		int i = (int) dimension.getWidth() - c.getWidth();
		int j = (int) dimension.getHeight() - c.getHeight();
		// Math.random is in [0,1), so x lies between 0 and the free width, e.g. 0 to 879 for the
		// sizes above.
		int x = (int) ((double) i * Math.random());
		int y = (int) ((double) j * Math.random());
		c.setLocation(x, y);
	}

	public static void moveTo(Component c, Point p) {
		c.setLocation(p);
	}

	public static String getSpace() {
		return " ";
	}
}
