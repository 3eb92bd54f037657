/*
 * Close-button listener for a price-warning message panel: it destroys the panel, then disposes
 * the window that holds it.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class DialogCloseListener implements ActionListener{
	   private PriceWaringShowMessagePanel panel;
	    DialogCloseListener( PriceWaringShowMessagePanel panel )
	    {
	      this.panel = panel;
	    }
	    public final void actionPerformed( ActionEvent e )
	    {
	      this.panel.destroy();
	      // The lookup runs after destroy, so the panel must still be inside a window when this
	      // runs.
	      Window w = SwingUtilities.getWindowAncestor(this.panel);
	      w.dispose();
	    }
}
