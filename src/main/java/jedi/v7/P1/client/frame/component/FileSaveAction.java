/*
 * Callback contract for writing text content to a file chosen in a JFileChooser.
 */
package jedi.v7.P1.client.frame.component;

import java.awt.Component;

import javax.swing.JFileChooser;

public interface FileSaveAction
{
	void save(String content, JFileChooser chooser, Component compent);
}
