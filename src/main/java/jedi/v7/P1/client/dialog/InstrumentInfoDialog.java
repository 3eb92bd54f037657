/*
 * Builds a new non-modal dialog for each request, showing one instrument's trading parameters in
 * tabs. showInstrumentInfoDialog ignores a null instrument; otherwise it builds the dialog,
 * centers it on its owner and shows it.
 */
package jedi.v7.P1.client.dialog;

import java.awt.Dimension;

import javax.swing.JDialog;
import javax.swing.JTabbedPane;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.FXTradeTabbedPanePanel;
import jedi.v7.P1.client.frame.component.PropertyTabbedPaneTablePanel;
import jedi.v7.P1.client.util.GlobeParamSet;
import jedi.v7.P1.client.util.JEDIUIUtil;

/**
 * 产品信息对话框：以页签显示产品的交易参数(最小/最大交易量、每手数量、保证金、安全距离……)。
 */
public class InstrumentInfoDialog extends JDialog {
	private static final long serialVersionUID = -2836127383623318720L;

	private InstrumentInfoDialog(String instrument) {
		super(MainFrame.getInstance(), Lang.DialogTitle_InstrumentInfo + " - " + GlobeParamSet.getInstrumentTag(instrument), false);
		// Each call makes its own dialog, so closing disposes it rather than keeping it hidden.
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		JTabbedPane tabbedPane = new JTabbedPane();
		// Each panel in this array becomes one tab, titled by its getPanelTitle(); only the FX
		// trade panel is listed.
		PropertyTabbedPaneTablePanel[] panels = new PropertyTabbedPaneTablePanel[] { new FXTradeTabbedPanePanel(instrument) };
		for (int i = 0; i < panels.length; i++) {
			tabbedPane.addTab(panels[i].getPanelTitle(), panels[i]);
		}
		getContentPane().add(tabbedPane);
		// A fixed 360x260 size is used instead of pack(), so the dialog keeps that size whatever
		// the tab contents ask for.
		setSize(new Dimension(360, 260));
	}

	/**
	 * 显示指定产品的信息
	 */
	public static void showInstrumentInfoDialog(String instrument) {
		// With no instrument there is nothing to look up, so no dialog appears.
		if (instrument == null) {
			return;
		}
		InstrumentInfoDialog dialog = new InstrumentInfoDialog(instrument);
		JEDIUIUtil.locateOwnerCenter(dialog);
		dialog.setVisible(true);
	}
}
