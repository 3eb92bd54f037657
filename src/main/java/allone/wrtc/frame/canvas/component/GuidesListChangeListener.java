/*
 * Keeps the check marks of a GuidesMenu in step with the guide list it is told about. Each change
 * replaces the menu's common guide IDs with the IDs of the given types and selects their items,
 * then deselects every item whose ID is in neither the common list nor the menu's chart guide
 * list.
 */
package allone.wrtc.frame.canvas.component;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenuItem;

import unnamed.GuidesListener2;

final class GuidesListChangeListener implements GuidesListener2 {
    private GuidesMenu menu;

    /**
     * The byte argument is ignored; the package-level constructor below passes 0.
     */
    private GuidesListChangeListener(GuidesMenu menu, byte unused) {
        this.menu = menu;
    }

    @Override
    public final void guidesListChanged(GuidesDataType[] types) {
        // Clearing first means an ID dropped from the new list no longer counts as common, so the
        // second pass deselects it unless it is a chart guide.
        menu.addCommonGuidesList.clear();
        for (int i = 0; i < types.length; i++) {
            String guideId = types[i].getGuidesParam().getGuideID();
            menu.addCommonGuidesList.add(guideId);
            JMenuItem item;
            // IDs with no menu item are still recorded as common but select nothing.
            if ((item = menu.menuItemMap.get(guideId)) != null) {
                item.setSelected(true);
            }
        }

        // Deselect every item that is neither a chart guide nor a common guide
        Set entries = menu.menuItemMap.entrySet();
        for (Iterator iterator = entries.iterator(); iterator.hasNext(); ) {
            Map.Entry ent = (Map.Entry) iterator.next();
            if (!menu.addedChartGuidesList.contains(ent.getKey()) &&
                    !menu.addCommonGuidesList.contains(ent.getKey())) {
                JMenuItem item;
                if ((item = menu.menuItemMap.get(ent.getKey())) != null) {
                    item.setSelected(false);
                }
            }
        }
    }

    GuidesListChangeListener(GuidesMenu menu) {
        this(menu, (byte) 0);
    }
}
