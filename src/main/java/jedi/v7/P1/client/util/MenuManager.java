package jedi.v7.P1.client.util;

import javax.swing.JMenu;

import jedi.v7.P1.client.config.Lang;

/** Builds the main menus whose items the menu bar adds: "Report" and "Help". */
public class MenuManager {
	public static JMenu constructMenu(String name) {
		switch (name) {
		case "Report":
			return new JMenu(Lang.TradeName_QueryAccountReport);
		case "Help":
			return new JMenu(Lang.Menu_Help);
		default:
			return null;
		}
	}
}
