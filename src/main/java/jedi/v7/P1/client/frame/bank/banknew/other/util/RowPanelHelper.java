/*
 * Builds Swing form rows on a BorderLayout with 20-pixel horizontal and 5-pixel vertical gaps: a
 * label on the west, the main component in the centre, and optionally a second component or a
 * PropItemHelpButton on the east. Instances separately pair an EventType with a set of string
 * items, and each method that touches the set locks it, as EventListenerHolder does.
 */
package jedi.v7.P1.client.frame.bank.banknew.other.util;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import unnamed.EventType;

public class RowPanelHelper {
	public EventType store;
	public HashSet items;
	
	public RowPanelHelper() {
	}
	
	/**
	 * 创建简单的：[标签:组件]的行（标签右对齐）
	 */
	public static JPanel createLabeledRow(String label, Component comp, int width, int alignment) {
		String labelText = label;
		Component component = comp;
		int labelWidth = width;
		int labelAlignment = JLabel.RIGHT;
		
		// 创建主要面板
		JPanel rowPanel = new JPanel(new BorderLayout(20, 5));
		
		// 添加标签
		JLabel labelComp = new JLabel(labelText, labelAlignment);
		// A positive width fixes the label's preferred width, e.g. 80 gives each row an 80-pixel
		// label column so their fields line up; zero or less keeps the label's natural size.
		if (labelWidth > 0) {
			labelComp.setPreferredSize(new Dimension(labelWidth, labelComp.getHeight()));
		}
		rowPanel.add(labelComp, BorderLayout.WEST);
		
		// 添加组件
		rowPanel.add(component);
		
		return rowPanel;
	}
	
	private static JPanel createLabeledRowWithFont(String label, Component comp, int width, int alignment, Font font) {
		String labelText = label;
		Component component = comp;
		int labelWidth = width;
		int labelAlignment = alignment;
		
		// 创建主要面板
		JPanel rowPanel = new JPanel(new BorderLayout(20, 5));
		
		// 添加标签
		JLabel labelComp = new JLabel(labelText, labelAlignment);
		if (labelWidth > 0) {
			labelComp.setPreferredSize(new Dimension(labelWidth, labelComp.getHeight()));
		}
		rowPanel.add(labelComp, BorderLayout.WEST);
		
		// 添加组件
		rowPanel.add(component);
		
		return rowPanel;
	}
	
	/**
	 * 创建带两个组件的行（标签 + 组件1 + 组件2）
	 */
	protected static JPanel createThreePartRow(String label, Component comp1, Component comp2, int width, int alignment) {
		String labelText = label;
		Component component1 = comp1;
		Component component2 = comp2;
		int labelWidth = width;
		int labelAlignment = alignment;
		
		// 创建主要面板
		JPanel rowPanel = new JPanel(new BorderLayout(20, 5));
		
		// 添加标签
		JLabel labelComp = new JLabel(labelText, labelAlignment);
		if (labelWidth > 0) {
			labelComp.setPreferredSize(new Dimension(labelWidth, labelComp.getHeight()));
		}
		rowPanel.add(labelComp, BorderLayout.WEST);
		
		// 添加第一个组件
		rowPanel.add(component1, BorderLayout.CENTER);
		
		// 添加第二个组件
		rowPanel.add(component2, BorderLayout.EAST);
		
		return rowPanel;
	}
	
	/**
	 * 创建带两个组件的行（标签 + 组件1 + 组件2）
	 */
	private static JPanel createThreePartRowWithFont(String label, Component comp1, Component comp2,
							int width, int alignment, Font font) {
		String labelText = label;
		Component component1 = comp1;
		Component component2 = comp2;
		int labelWidth = width;
		int labelAlignment = alignment;
		
		// 创建主要面板
		JPanel rowPanel = new JPanel(new BorderLayout(20, 5));
		
		// 添加标签
		JLabel labelComp = new JLabel(labelText, labelAlignment);
		if (labelWidth > 0) {
			labelComp.setPreferredSize(new Dimension(labelWidth, labelComp.getHeight()));
		}
		rowPanel.add(labelComp, BorderLayout.WEST);
		
		// 添加第一个组件
		rowPanel.add(component1, BorderLayout.CENTER);
		
		// 添加第二个组件
		rowPanel.add(component2, BorderLayout.EAST);
		
		return rowPanel;
	}
	
	/**
	 * 创建带帮助按钮的行
	 */
	public static JPanel createRowWithHelpButton(Component comp, String helpText) {
		Component component = comp;
		String help = helpText;
		
		// 创建主要面板
		JPanel rowPanel = new JPanel(new BorderLayout());
		
		// 创建帮助按钮
		PropItemHelpButton helpButton = new PropItemHelpButton();
		// The help text is stored on the button and shown only when it is clicked; the panel's
		// BorderLayout has no gaps and the component goes to the centre, so the button sits flush
		// on the east edge.
		helpButton.setValues(help);
		
		// 添加组件
		rowPanel.add(component);
		
		// 添加帮助按钮
		rowPanel.add(helpButton, BorderLayout.EAST);
		
		return rowPanel;
	}
	
	/**
	 * Only this constructor creates the item set; the no-argument one leaves it null, so the item
	 * methods need this one.
	 */
	public RowPanelHelper(EventType event) {
		this.items = new HashSet();
		this.store = event;
	}
	
	public EventType getStore() {
		return this.store;
	}
	
	/**
	 * The set ignores duplicates, so an item is held at most once.
	 */
	public void addItem(String item) {
		synchronized (this.items) {
			this.items.add(item);
		}
	}
	
	public void removeItem(String item) {
		synchronized (this.items) {
			this.items.remove(item);
		}
	}
	
	public boolean containsItem(String item) {
		synchronized (this.items) {
			return this.items.contains(item);
		}
	}
	
	public int itemCount() {
		synchronized (this.items) {
			return this.items.size();
		}
	}
	
	/**
	 * Returns a copy built under the lock so callers can iterate it freely; its order is not
	 * fixed.
	 */
	public List getItemList() {
		synchronized (this.items) {
			ArrayList result = new ArrayList(this.items.size());
			
			Iterator iter = this.items.iterator();
			
			while (iter.hasNext()) {
				result.add(iter.next());
			}
			
			return result;
		}
	}
}
