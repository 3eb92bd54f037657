/*
 * Lets the user choose which instruments the price frame shows. It finds the "PriceFrame" dock
 * frame and builds one checkbox per visible instrument, in registry order, ticking those the frame
 * already shows. On OK it passes the ticked instruments to PriceFramePanel.setInstruments, which
 * rebuilds both the table and the block view.
 */
package jedi.v7.P1.client.frame.price;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.Action;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.JEDIDockFrame;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 选择报价盘面显示的产品：列出全部可见产品(已显示的打勾)，确认后报价表及报价块只显示选中的产品。
 */
public final class InstruChooseRunnable implements Runnable {
	private final Action action;

	public InstruChooseRunnable(Action action) {
		this.action = action;
	}

	public final void run() {
		JEDIDockFrame frame = MainFrame.getInstance().getJEDIDockFrame("PriceFrame");
		// If there is no such frame, or the frame holds another panel type, the action ends
		// silently.
		if (frame == null || !(frame.getFramePanel() instanceof PriceFramePanel)) {
			return;
		}
		PriceFramePanel framePanel = (PriceFramePanel) frame.getFramePanel();
		// These are the names currently displayed; they are used only to pre-tick the boxes.
		List shown = Arrays.asList(framePanel.getInstruments());

		Instrument[] all = InstrumentRegistry.getInstance().getInstruments();
		// boxes and insts are parallel lists: index i in each refers to the same instrument, and
		// the OK branch relies on that.
		ArrayList boxes = new ArrayList();
		ArrayList insts = new ArrayList();
		JPanel list = new JPanel(new GridLayout(0, 1));
		for (int i = 0; i < all.length; i++) {
			if (!CommDataUtil.isInstrumentVisible(all[i])) {
				continue;
			}
			// The box label is the tag from GlobeParamSet, while the match against shown uses the
			// instrument name.
			JCheckBox box = new JCheckBox(GlobeParamSet.getInstrumentTag(all[i].getInstrument()),
					shown.contains(all[i].getInstrument()));
			boxes.add(box);
			insts.add(all[i]);
			list.add(box);
		}
		JPanel panel = new JPanel(new BorderLayout());
		JScrollPane scroll = new JScrollPane(list);
		// A fixed 220 by 300 viewport makes a long list scroll instead of enlarging the dialog.
		scroll.setPreferredSize(new Dimension(220, 300));
		panel.add(scroll);

		int answer = JOptionPane.showConfirmDialog(MainFrame.getInstance(), panel, Lang.DialogTitle_InstrumentChoose,
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.PLAIN_MESSAGE);
		// Cancel, or closing the dialog, leaves the displayed instruments as they are.
		if (answer != JOptionPane.OK_OPTION) {
			return;
		}
		ArrayList chosen = new ArrayList();
		for (int i = 0; i < boxes.size(); i++) {
			if (((JCheckBox) boxes.get(i)).isSelected()) {
				chosen.add(insts.get(i));
			}
		}
		// If nothing is ticked, an empty array is passed and both views are emptied.
		framePanel.setInstruments((Instrument[]) chosen.toArray(new Instrument[0]));
	}
}
