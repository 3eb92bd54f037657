package jedi.v7.P1.client.menubar;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.tree.DefaultMutableTreeNode;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.frame.search.SearchItem;
import jedi.v7.P1.client.util.JEDIUIUtil;

/**
 * Fills the Instrument menu, when the mouse comes to it, with the visible instruments by type;
 * choosing one opens its chart.
 */
final class InstruChooseMouseListener extends MouseAdapter {
	private final SystemMenuBar menuBar;

	InstruChooseMouseListener(SystemMenuBar menuBar) {
		this.menuBar = menuBar;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		JMenu menu = (JMenu) e.getSource();
		menu.removeAll();
		DefaultMutableTreeNode root = (DefaultMutableTreeNode) JEDIUIUtil.createInstrumentRoot();
		for (Enumeration<?> types = root.children(); types.hasMoreElements();) {
			DefaultMutableTreeNode type = (DefaultMutableTreeNode) types.nextElement();
			JMenu typeMenu = new JMenu(String.valueOf(type.getUserObject()));
			for (Enumeration<?> items = type.children(); items.hasMoreElements();) {
				final String instrument = ((SearchItem) ((DefaultMutableTreeNode) items.nextElement()).getUserObject()).getInfo().getInstrument();
				JMenuItem item = new JMenuItem(instrument);
				item.addActionListener(ev -> JEDIContext.chartTopPanel.addNewChart(instrument));
				typeMenu.add(item);
			}
			menu.add(typeMenu);
		}
	}
}
