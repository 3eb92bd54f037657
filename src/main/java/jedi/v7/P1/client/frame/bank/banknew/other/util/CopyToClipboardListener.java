/*
 * Action listener that puts a fixed string on the system clipboard and then tells the user so with
 * a message dialog over the given parent component.
 */
package jedi.v7.P1.client.frame.bank.banknew.other.util;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;

final class CopyToClipboardListener implements ActionListener {
	private final String text;
	private final Component parent;

	CopyToClipboardListener(String text, Component parent) {
		this.text = text;
		this.parent = parent;
	}
	
	@Override
	public final void actionPerformed(ActionEvent ae) {
		// A null owner means no callback when another program replaces the clipboard contents.
		Toolkit.getDefaultToolkit().getSystemClipboard().setContents(
				new StringSelection(text), null);
        JOptionPane.showMessageDialog(parent, BankLang.LANG1111);
	}
}
