package allone.wrtc.frame.canvas.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.CanvasContainerManager;
import allone.wrtc.frame.canvas.CanvasTags;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;
import unnamed.ChartDataTypeListener;

/**
 * Menu of the chart cycles: choosing one switches the chart to it; the item of the chart's cycle is
 * selected (its ChartDataTypeListener follows the chart). The full menu also has the tick (300) and the
 * time-share (317) cycles.
 */
public class CycleMenu extends JMenu {

	private static final long serialVersionUID = 1L;

	private static final int[] COMMON_CYCLES = { 301, 302, 303, 304, 305, 306, 313, 314, 309, 310, 311 };

	private final CanvasAreaContainer container;

	private final Map<Integer, JRadioButtonMenuItem> items = new HashMap<Integer, JRadioButtonMenuItem>();

	private final ButtonGroup group = new ButtonGroup();

	private ChartDataTypeListener chartDataTypeListener;

	public CycleMenu(CanvasAreaContainer container, boolean isNoneItem) {
		this.container = container;
		if (isNoneItem)
			addCycle(300);
		for (int i = 0; i < COMMON_CYCLES.length; i++)
			addCycle(COMMON_CYCLES[i]);
		if (isNoneItem)
			addCycle(317);
		ChartDataTypeParam p = container.getChartDataType();
		if (p != null)
			selectCycle(p.getCycle());
	}

	private void addCycle(final int cycle) {
		JRadioButtonMenuItem item = new JRadioButtonMenuItem(CanvasContainerManager.translate(CanvasTags.cycleTag + cycle));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				ChartDataTypeParam p = container.getChartDataType();
				if (p == null || p.getCycle() == cycle)
					return;
				p = (ChartDataTypeParam) p.clone();
				p.setCycle(cycle);
				container.switchChartDataType(p);
			}
		});
		group.add(item);
		items.put(cycle, item);
		add(item);
	}

	private void selectCycle(int cycle) {
		JRadioButtonMenuItem item = items.get(cycle);
		if (item != null)
			item.setSelected(true);
		else
			group.clearSelection();
	}

	public ChartDataTypeListener getChartDataTypeListener() {
		if (chartDataTypeListener == null)
			chartDataTypeListener = new ChartDataTypeListener() {
				public void chartDataTypeChanged(ChartDataTypeParam param) {
					if (param != null)
						selectCycle(param.getCycle());
				}
			};
		return chartDataTypeListener;
	}
}
