/*
 * Window listener that destroys a CanvasTemplateDialog's edit panel once that dialog's window has
 * been closed.
 */
package allone.wrtc.frame;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogCloseAdapter extends WindowAdapter {
  private CanvasTemplateDialog dialog;
  
  DialogCloseAdapter(CanvasTemplateDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void windowClosed(WindowEvent e) {
    dialog.editPanel.destroy();
  }
}
