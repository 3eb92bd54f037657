/*
 * Static helpers for the client's Swing screens: they style toolbar buttons, make panels
 * transparent, restore a table's saved column order, keep a most-recently-traded instrument list,
 * open dialogs around a component and build the instrument tree for searches. Order dialogs pair a
 * trade or open-order panel with a DialogQuoteListener. The listener is registered for quotes
 * before the dialog shows and unregistered when the dialog is disposed on close. The recent-trades
 * map is the only shared state, and both methods that touch it lock it.
 */
package jedi.v7.P1.client.util;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.TableProperty;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.component.GradientToggleButton;
import jedi.v7.P1.client.frame.component.OpenOrderCommandPanel;
import jedi.v7.P1.client.frame.component.TradePanel;
import jedi.v7.P1.client.frame.price.QuoteDataReceiver;
import jedi.v7.P1.client.frame.search.SearchItem;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.TradeApi;

public class JEDIUIUtil
{
	/** instrument -> time of the user's last trade on it, latest last */
	private static final LinkedHashMap<String, Date> recentTrades = new LinkedHashMap<String, Date>();

	/** subscribes the quotes of every instrument the client knows */
	public static void requireQuotes()
	{
		TradeApi.getInstance().subscribeQuotes(new HashSet(), false);
	}

	public static void initJEDIButtonColor(GradientButton button)
	{
		button.setForeground(ClientColor.Color_Toolbar_Button_fg_Enabled);
		button.updateColor();
	}

	public static void initJEDIToggleButtonColor(GradientToggleButton button)
	{
		button.setForeground(ClientColor.Color_Toolbar_Button_fg_Enabled);
		button.updateColor();
	}

	/** makes the container and everything in it transparent, so that the parent's background shows */
	public static void setContainerLimpidity(Container container)
	{
		// Only JComponents have an opaque flag; other containers are just descended into.
		if (container instanceof JComponent)
			((JComponent) container).setOpaque(false);
		// The recursion reaches every nested Container depth-first.
		for (Component c : container.getComponents())
			if (c instanceof Container)
				setContainerLimpidity((Container) c);
	}

	/** shows the table's columns in the saved order (model indexes in TableProperty.getVisibleColumns()) */
	public static void setTableStatus(TableProperty property, JTable table)
	{
		if (property == null || property.getVisibleColumns() == null)
			return;
		TableColumnModel cm = table.getColumnModel();
		int[] visible = property.getVisibleColumns();
		// Stops at the shorter of the saved list and the current column count, so a saved order
		// longer than the table is cut off.
		for (int i = 0; i < visible.length && i < cm.getColumnCount(); i++)
		{
			// Each pass moves the saved column into view position i. For example, saved [2,0,1] on
			// view [0,1,2] moves model 2 from 2 to 0, giving [2,0,1], and then models 0 and 1
			// already sit at 1 and 2. A view of -1 means the model column is not shown, and that
			// entry is skipped.
			int view = table.convertColumnIndexToView(visible[i]);
			if (view >= 0 && view != i)
				cm.moveColumn(view, i);
		}
	}

	public static void addRecentTradeRecord(String instrument, Date time, boolean save)
	{
		synchronized (recentTrades)
		{
			// A LinkedHashMap in insertion order keeps a re-put key in its old place, so removing
			// it first makes put append it at the end. The map therefore stays ordered from oldest
			// to latest trade.
			recentTrades.remove(instrument);
			recentTrades.put(instrument, time);
		}
	}

	/** the instruments of the user's recent trades, the latest first */
	public static String[] getRecentTradeInstruments()
	{
		synchronized (recentTrades)
		{
			// Copies the keys under the lock, then reverses the copy in place through its list
			// view, so the array runs from latest to oldest.
			String[] names = recentTrades.keySet().toArray(new String[recentTrades.size()]);
			java.util.Collections.reverse(java.util.Arrays.asList(names));
			return names;
		}
	}

	public static void locateOwnerCenter(Window window)
	{
		// With no owner, setLocationRelativeTo(null) centers the window on the screen.
		window.setLocationRelativeTo(window.getOwner());
	}

	public static JDialog showAtDialog(Window owner, JComponent panel, String title, boolean modal)
	{
		// The dialog is made visible before it is returned, so a modal dialog blocks this call and
		// the caller only gets it back after it closes.
		JDialog dialog = new JDialog(owner, title);
		dialog.setModal(modal);
		dialog.getContentPane().add(panel);
		// pack sizes the dialog to the panel's preferred size before it is centered on the owner.
		dialog.pack();
		dialog.setLocationRelativeTo(owner);
		dialog.setVisible(true);
		return dialog;
	}

	public static void showTradeDialog(String instrument)
	{
		showQuoteDialog(new TradePanel(instrument), instrument);
	}

	public static void showOpenCommandDialog(String instrument)
	{
		showQuoteDialog(new OpenOrderCommandPanel(instrument), instrument);
	}

	/** the order panel in a dialog that hands it the quotes while it is open */
	private static <P extends JComponent & QuoteDataReceiver> void showQuoteDialog(P panel, String instrument)
	{
		// The listener registers itself for quotes in its constructor, before the dialog appears.
		DialogQuoteListener listener = new DialogQuoteListener(panel);
		JDialog dialog = showAtDialog(MainFrame.getInstance(), panel, GlobeParamSet.getInstrumentTag(instrument), false);
		// Disposing on close is what makes windowClosed fire, and windowClosed is where the
		// listener unregisters itself. With the default hide-on-close the listener would stay
		// registered.
		dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		dialog.addWindowListener(listener);
	}

	/** the instruments by type: root -> type nodes -> leaves holding a SearchItem each */
	public static TreeNode createInstrumentRoot()
	{
		DefaultMutableTreeNode root = new DefaultMutableTreeNode();
		LinkedHashMap<String, DefaultMutableTreeNode> types = new LinkedHashMap<String, DefaultMutableTreeNode>();
		// A type node is created at the first visible instrument of that type. Types therefore
		// appear in the order the registry first lists them, and a type with no visible instrument
		// gets no node.
		for (Instrument inst : InstrumentRegistry.getInstance().getInstruments())
		{
			if (!CommDataUtil.isInstrumentVisible(inst))
				continue;
			DefaultMutableTreeNode type = types.get(inst.getInstrumentType());
			if (type == null)
			{
				type = new DefaultMutableTreeNode(inst.getInstrumentType());
				types.put(inst.getInstrumentType(), type);
				root.add(type);
			}
			type.add(new DefaultMutableTreeNode(new SearchItem(inst)));
		}
		return root;
	}
}
