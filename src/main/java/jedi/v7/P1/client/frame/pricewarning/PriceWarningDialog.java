/*
 * Keeps one non-modal price-warning dialog, owned by the main frame, that wraps a
 * PriceWarningPanel. Both static entry points create it lazily; showDialog also hands the panel an
 * instrument before showing it. The constructor builds the panel, then lays it out at a fixed size
 * centred on screen.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

/**
 * 价格预警编辑框.
 * 
 */
public class PriceWarningDialog extends JDialog {

	private static final long serialVersionUID = 1126092490795720767L;

	/**
	 * Created by the first getInstance or showDialog call and reused after that.
	 */
	private static PriceWarningDialog instance;

	private PriceWarningPanel mktPanel;

	public static PriceWarningDialog getInstance() {

		if (instance == null) {
			instance = new PriceWarningDialog(MainFrame.getInstance(), null,
					false, false);
		}

		return instance;
	}

	public static void showDialog(String instrument, boolean forceDestroy) {

		if (instance == null) {
			instance = new PriceWarningDialog(MainFrame.getInstance(),
					instrument, forceDestroy, false);
		}

		// A null instrument leaves the panel's current instrument unchanged.
		if (instrument != null) {
			instance.mktPanel.setInstrument(instrument);
		}
		instance.setVisible(true);
	}

	/**
	 * 构造器1：默认
	 *
	 */
	private PriceWarningDialog(Frame owner, String instrument,
			boolean forceDestroy, boolean modal) {
		super(owner, Lang.DialogTitle_PriceWarning, modal);

		initComponent();
		// Must follow initComponent, because layout adds mktPanel to the content pane.
		layoutComponent();

		addWindowListener(new DialogQuoteWindowListener(this));
	}

	private void initComponent() {
		mktPanel = new PriceWarningPanel();
	}

	private void layoutComponent() {

		getContentPane().add(mktPanel);

		setSize(new Dimension(500, 400));
		
		this.addWindowListener(new PriceWarningDialogCloseListener(this));
		
		// 窗口居中.
		Dimension desktopSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension dialogSize = PriceWarningDialog.this.getSize();
		// On a 1920x1080 screen the 500x400 dialog lands at (710, 340).
		PriceWarningDialog.this.setLocation((desktopSize.width - dialogSize.width) / 2,
				(desktopSize.height - dialogSize.height) / 2);
	}

}
