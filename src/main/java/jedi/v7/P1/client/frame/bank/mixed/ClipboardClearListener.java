/*
 * Overwrites the system clipboard with an empty string each time a key is pressed in the component
 * it listens to.
 */
package jedi.v7.P1.client.frame.bank.mixed;

import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

public final class ClipboardClearListener extends KeyAdapter {
    public final void keyPressed(KeyEvent paramKeyEvent) {
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(""), null);
    }
}
