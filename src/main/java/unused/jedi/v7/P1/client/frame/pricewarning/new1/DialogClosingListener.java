package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class DialogClosingListener extends WindowAdapter {
  private PriceWarningDialog parent;
  DialogClosingListener(PriceWarningDialog parent) {
      this.parent = parent;
  }

  public final void windowClosing(WindowEvent e) {
      this.parent.setVisible(false);
      if(this.parent.dialog != null)
          this.parent.dialog.destory();
  }
}
