/*
 * Disposes the window that contains the given panel when run. SellOrderThread queues it with the
 * strategy progress panel. It does nothing if the panel is not inside a window.
 */
package jedi.v7.P1.client.frame.component.new2;

import java.awt.Window;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

final class DisposePanelWindowTask
  implements Runnable
{
  private SellOrderThread task;
  private final JPanel panel;
  
  DisposePanelWindowTask(SellOrderThread paramSellOrderThread, JPanel paramJPanel)
  {
    this.panel = paramJPanel;
  }
  
  public final void run()
  {
    Object localObject;
    if ((localObject = SwingUtilities.getWindowAncestor(this.panel)) != null) {
      ((Window)localObject).dispose();
    }
  }
}
