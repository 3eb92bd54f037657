/*
 * Keeps the city list in step with the province chosen in a YJFSignUpPanel by writing straight
 * into the panel's package-visible fields.
 */
package jedi.v7.P1.client.frame.bank.banknew.yjf;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Iterator;

// City map change as the user change the province combox
final class ProvinceChangeListener implements ItemListener {
	private YJFSignUpPanel panel;
	ProvinceChangeListener(YJFSignUpPanel component){
		this.panel = component;
	}
	
	@Override
	public final void itemStateChanged(ItemEvent e) {
		// Replaces the panel's cityMap, which the city renderer reads for labels, then refills the
		// combo with the new city ids.
		panel.cityMap = ComponentEnabler.getCities(panel.proCityMap,
				panel.getProvName());
		panel.getCityCombox().removeAllItems();
		Iterator it = panel.cityMap.keySet().iterator();

		while (it.hasNext()) {
			panel.cityCombox.addItem(it.next());
		}
		panel.getCityCombox().repaint();
		panel.getCityCombox().updateUI();
	}
}
