/*
 * Shows a non-modal, always-on-top notice for a reached price warning, centred on the screen, with
 * a yellow submit button under the warning details. A one-second Swing timer starts when the
 * dialog is built and plays the price warning sound on each tick while the dialog is visible. The
 * window-close and submit listeners are both given the dialog itself.
 */
package jedi.v7.P1.client.frame.pricewarning;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.Timer;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.SoundPlayer;
import jedi.v7.comm.datastruct.DB.PriceWarning;

public class PriceWarningReachedInfoDialog extends JDialog {
	private static final long serialVersionUID = 4648724070197383741L;

	private PriceWarning priceWarning;
	public static void showPriceWarningReachInfo(PriceWarning info){
		PriceWarningReachedInfoDialog  dialog = new PriceWarningReachedInfoDialog(info);
		Window w = dialog;
		
	    // Centring uses the size fixed in the constructor. On a 1920x1080 screen the 300x140
	    // dialog is placed at (960-150, 540-70) = (810, 470).
	    Rectangle rec = w.getBounds();
	    Dimension d = w.getToolkit().getScreenSize();
	    Rectangle bounds = new Rectangle(0, 0, d.width,d.height);
	    int x = (int)(bounds.getCenterX() - rec.width / 2);
	    int y = (int)(bounds.getCenterY() - rec.height / 2);
	    w.setLocation(x, y);
		
		w.setVisible(true);
		
	}
	
    Timer timer;
	
	private PriceWarningReachedInfoDialog(PriceWarning pw){
		this.priceWarning = pw;
		this.setModal(false);
		this.setAlwaysOnTop(true);
		this.setTitle(Lang.DialogTitle_PriceWarning);
		this.setResizable(false);
		this.setSize(300, 140);
		initComponent();	
		initListener();
	}

	private void initListener() {
	    this.addWindowListener(new WindowCloseListener(this));
	    this.timer = new Timer(1000, new TimerTickListener(this));
	    this.timer.start();
	}
	
	/**
	 * The timer keeps ticking when the dialog is hidden; this check keeps it silent then.
	 */
	void onTimerAction() {
		if ( this.isVisible())
			SoundPlayer.playPriceWarningSound();
	}
	private PriceWarningReachedInfoDialog_panel pwPanel = null;
	
	private void initComponent(){
		this.pwPanel = new PriceWarningReachedInfoDialog_panel(this.priceWarning);
		this.getContentPane().setLayout(new BorderLayout());
		this.getContentPane().add(pwPanel,BorderLayout.CENTER);
		JPanel southPanel = new JPanel(new FlowLayout());
		JButton submit = new JButton(Lang.CommLabel_submit);
		submit.setBackground(Color.YELLOW);
		submit.addActionListener(new SubmitButtonListener(this));
		southPanel.add(submit);
		southPanel.setBackground(Color.YELLOW);
		this.getContentPane().add(southPanel,BorderLayout.SOUTH);
	}
}
