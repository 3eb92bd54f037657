/*
 * Left-aligned row of two labels: the key with ":" appended and the value as given. Only the key
 * label's font can be read or set from outside.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JPanel;

/** "key: value" line; the key label has its own font */
public class KVLabel extends JPanel
{
	private static final long serialVersionUID = -4459226262431730671L;

	private final JLabel keyLabel;
	private final JLabel valueLabel;

	public KVLabel(String name, String key, String value)
	{
		// 2 pixels between key and value, with no vertical gap.
		super(new FlowLayout(FlowLayout.LEFT, 2, 0));
		setName(name);
		keyLabel = new JLabel(key + ":");
		valueLabel = new JLabel(value);
		add(keyLabel);
		add(valueLabel);
	}

	public Font getKeyFont()
	{
		return keyLabel.getFont();
	}

	public void setKeyFont(Font font)
	{
		keyLabel.setFont(font);
	}
}
