/*
 * Runnable that, when run on the Swing event thread, disposes the window containing the given
 * panel; it does nothing if the panel has no window yet.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

final class DisposeWindowTask implements Runnable {
  private OrderSubmitThread orderThread;
  private final JPanel panel;
  
  DisposeWindowTask(OrderSubmitThread orderThread, JPanel panel) {
    this.panel = panel;
  }
  public final void run()
  {
    Window w;
    if ((w = SwingUtilities.getWindowAncestor(panel)) != null)
      w.dispose();
  }
}
