/*
 * Action listener that also exposes a key stroke and a key code.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.KeyStroke;

/**
 * 快捷键绑定动作。
 */
public interface KeyBinding extends ActionListener {

	public KeyStroke getKeyStroke();
	
	public int getKeyCode();
}
