/*
 * Process-wide dialog that shows one price-warning message at a time. Each showDialog call builds
 * a fresh message panel for the warning, replaces the dialog's content with it, sizes the dialog,
 * centres it on the screen and makes it visible. destory lets the price-warning window tear down
 * the current message panel when it closes.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JDialog;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.PriceWarning;

public class ShowMessageDialog extends JDialog{

	private static final long serialVersionUID = -2372854602732927271L;
	
	private static ShowMessageDialog instance;
	
	PriceWaringShowMessagePanel pwsmPanel;
	
	public static ShowMessageDialog getInstance(){
		// Lazily created on first use and then reused, so every caller shares one dialog.
		if(instance == null){
			instance = new ShowMessageDialog();
		}
		return instance;
	}
	
	public void showDialog(final PriceWarning warning){
		// The previous panel is replaced without calling its destroy.
		pwsmPanel = new PriceWaringShowMessagePanel(warning);
		
		init();
	}
	
	public void destory(){
		if(pwsmPanel != null)
			pwsmPanel.destroy();
	}
	
	private void init(){
		layoutComponent();
	}

	private void layoutComponent() {
		// Clears the previous warning's panel, so only the newest message is shown.
		this.getContentPane().removeAll();
		this.setSize(new Dimension(250,205));
		this.setTitle(Lang.DialogTitle_PriceWarning);
		
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dlgSize = this.getSize();
		getContentPane().add(pwsmPanel);
		
		// Centres the dialog using integer division: on a 1920x1080 screen, (1920-250)/2 = 835 and
		// (1080-205)/2 = 437.
		setLocation((screenSize.width - dlgSize.width) / 2,
				(screenSize.height - dlgSize.height) / 2);
		// A new listener is added on every showDialog call.
		this.addWindowListener(new ShowMessageCloseListener(this));
		this.setVisible(true);
	}
}
