package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JOptionPane;

import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocShape;
import allone.wrtc.frame.canvas.doc.RegionConfigurPanel;

/** "Properties" of an analysis region: its settings panel in an OK/Cancel dialog; OK applies them and redraws the chart. */
final class RegionPropertyAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final MenuFactory factory;

	private final RegionConfigurPanel panel;

	private final DocShape item;

	private final ChartCanvas2 canvas;

	RegionPropertyAction(MenuFactory factory, RegionConfigurPanel panel, DocShape item, ChartCanvas2 canvas) {
		this.factory = factory;
		this.panel = panel;
		this.item = item;
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		if (!confirm(factory, panel))
			return;
		panel.doWork(item);
		canvas.redraw();
	}

	/** the settings panel in the OK/Cancel "Property" dialog over the chart: true when the user answers OK */
	static boolean confirm(MenuFactory factory, Object panel) {
		Object[] options = { WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_OK),
				WrtcLangCaptain.getLangItem(WrtcLang.CommLabel_Cancel) };
		return JOptionPane.showOptionDialog(factory.canvasArea, panel,
				WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropConfig_Property), JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.PLAIN_MESSAGE, null, options, options[0]) == 0;
	}
}
