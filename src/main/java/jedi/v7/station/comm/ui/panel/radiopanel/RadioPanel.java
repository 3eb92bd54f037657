/*
 * A row of radio buttons in one ButtonGroup, each tied by a key to a component value. A click and
 * a call to select() both go through change(), which records the key and notifies the single
 * listener only when the key differs from the current one. getSelectedValue then looks up the
 * component for that key.
 */
package jedi.v7.station.comm.ui.panel.radiopanel;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/** a row of radio buttons, each bound to a value (a panel); the listener hears every change of choice */
public class RadioPanel extends JPanel implements ActionListener
{
	private static final long serialVersionUID = -7432569146350891247L;

	private final ButtonGroup group = new ButtonGroup();
	private final Map<String, JRadioButton> buttons = new LinkedHashMap<String, JRadioButton>();
	private final Map<String, JComponent> values = new LinkedHashMap<String, JComponent>();
	/**
	 * Null until the first choice, so getSelectedValue returns null before then.
	 */
	private String selectedKey;
	private ActionListener actionListener;

	public RadioPanel()
	{
		super(new FlowLayout(FlowLayout.LEFT));
		setOpaque(false);
	}

	public void addButton(String key, String label, JComponent value)
	{
		JRadioButton button = new JRadioButton(label);
		button.setOpaque(false);
		button.setActionCommand(key);
		button.addActionListener(this);
		group.add(button);
		// Adding an existing key replaces both map entries, but the earlier button stays in the
		// panel and in the group.
		buttons.put(key, button);
		values.put(key, value);
		add(button);
	}

	public void setActionListener(ActionListener actionListener)
	{
		this.actionListener = actionListener;
	}

	public void select(String key)
	{
		JRadioButton button = buttons.get(key);
		// An unknown key is ignored and leaves the current choice as it is.
		if (button == null)
			return;
		button.setSelected(true);
		// setSelected fires no ActionEvent, so change is called directly to keep selectedKey and
		// the listener in step.
		change(key);
	}

	public JComponent getSelectedValue()
	{
		return selectedKey == null ? null : values.get(selectedKey);
	}

	public void actionPerformed(ActionEvent e)
	{
		change(e.getActionCommand());
	}

	private void change(String key)
	{
		// Clicking the button that is already chosen does not notify the listener again.
		if (key.equals(selectedKey))
			return;
		selectedKey = key;
		if (actionListener != null)
			actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, key));
	}
}
