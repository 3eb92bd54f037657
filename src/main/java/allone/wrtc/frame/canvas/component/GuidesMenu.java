package allone.wrtc.frame.canvas.component;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import allone.wrtc.datastore.guides.GuidesDataType;
import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.guides.GuidesUI;
import allone.wrtc.frame.comm.GuidesStatusItem;
import unnamed.GuidesListener2;

/**
 * Menu of the guides (indicators): an item per guide, checked when the chart shows it; checking adds the
 * guide to the chart (type 1 on the price chart, type 2 in a panel below), unchecking removes it.
 * The chart's guides and the container's panel guides are followed by two GuidesListener2s.
 */
public class GuidesMenu extends JMenu {

	private static final long serialVersionUID = 1L;

	/** guides shown in panels of the container. */
	final List<String> addCommonGuidesList = new ArrayList<String>();

	/** guides drawn on the price chart. */
	final List<String> addedChartGuidesList = new ArrayList<String>();

	final Map<String, JMenuItem> menuItemMap = new HashMap<String, JMenuItem>();

	private final CanvasAreaContainer container;

	private GuidesListener2 chartGuidesListListener;

	private GuidesListener2 commonGuidesListListener;

	public GuidesMenu(CanvasAreaContainer container) {
		this.container = container;
	}

	public void initGuidesStatusBarMenu(GuidesStatusItem[] items) {
		removeAll();
		menuItemMap.clear();
		for (int i = 0; i < items.length; i++) {
			final String name = items[i].getGuideName();
			final JCheckBoxMenuItem item = new JCheckBoxMenuItem(items[i].getNameTag());
			item.setSelected(addCommonGuidesList.contains(name) || addedChartGuidesList.contains(name));
			item.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					if (item.isSelected()) {
						GuidesUI ui = GuidesUI.getGuidesUI(name);
						if (ui != null)
							container.addGuidesDataLine(ui.createGuidesDataLinePen());
					} else {
						container.delGuidesLine(name);
					}
				}
			});
			menuItemMap.put(name, item);
			add(item);
		}
	}

	public GuidesListener2 getChartGuidesListListener() {
		if (chartGuidesListListener == null)
			chartGuidesListListener = new GuidesListener2() {
				public void guidesListChanged(GuidesDataType[] types) {
					addedChartGuidesList.clear();
					for (int i = 0; i < types.length; i++)
						addedChartGuidesList.add(types[i].getGuidesParam().getGuideID());
					for (Map.Entry<String, JMenuItem> e : menuItemMap.entrySet())
						e.getValue().setSelected(addedChartGuidesList.contains(e.getKey())
								|| addCommonGuidesList.contains(e.getKey()));
				}
			};
		return chartGuidesListListener;
	}

	public GuidesListener2 getCommonGuidesListListener() {
		if (commonGuidesListListener == null)
			commonGuidesListListener = new GuidesListChangeListener(this);
		return commonGuidesListListener;
	}
}
