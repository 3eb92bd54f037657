/*
 * Copies the current order's deposit URL, after ServerSelector maps it, to the system clipboard.
 * Nothing happens when the editor has no order or the URL is null. An exception from
 * ServerSelector shows the LANG1120 error and a null result shows LANG1052. On success the
 * listener shows LANG1111 and stops editing.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.util.ServerSelector;

final class CopyUrlListener implements ActionListener
{
  CopyUrlListener(BankOrderTableEditor editor)
  {
    this.editor = editor;
  }

  public final void actionPerformed(ActionEvent event)
  {
    if ((this.editor.order == null) || (this.editor.order.getDepositUrl() == null)) {
      return;
    }
    Clipboard syscopy = Toolkit.getDefaultToolkit().getSystemClipboard();
    String url;
    try {
      url = ServerSelector.selectServer(this.editor.order.getDepositUrl());
    } catch (Exception e) {
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this.editor.copyButton), BankLang.LANG1120, "", JOptionPane.ERROR_MESSAGE);
      return;
    }
    if (url == null) {
      JOptionPane.showMessageDialog(this.editor.linkButton, BankLang.LANG1052, BankLang.LANG1064, JOptionPane.ERROR_MESSAGE);
    } else
    {
      // A null owner means no callback is made when another program later replaces the clipboard
      // contents.
      syscopy.setContents(new StringSelection(url), null);
      JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(this.editor.copyButton), BankLang.LANG1111);

      this.editor.fireEditingStopped();
    }
  }

  private BankOrderTableEditor editor;
}
