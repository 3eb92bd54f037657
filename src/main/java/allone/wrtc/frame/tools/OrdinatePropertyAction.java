package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import allone.wrtc.frame.canvas.chart.ChartCanvas2;
import allone.wrtc.frame.canvas.doc.DocGuideShape;
import allone.wrtc.frame.canvas.doc.OrdinateConfigurPanel;

/** "Properties" of an ordinate (vertical) line: its settings panel in an OK/Cancel dialog; OK applies them and redraws the chart. */
final class OrdinatePropertyAction extends AbstractAction {

	private static final long serialVersionUID = 1L;

	private final MenuFactory factory;

	private final OrdinateConfigurPanel panel;

	private final DocGuideShape item;

	private final ChartCanvas2 canvas;

	OrdinatePropertyAction(MenuFactory factory, OrdinateConfigurPanel panel, DocGuideShape item, ChartCanvas2 canvas) {
		this.factory = factory;
		this.panel = panel;
		this.item = item;
		this.canvas = canvas;
	}

	public void actionPerformed(ActionEvent e) {
		if (!RegionPropertyAction.confirm(factory, panel))
			return;
		panel.doWork(item);
		canvas.redraw();
	}
}
