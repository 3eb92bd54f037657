package jedi.v7.P1.client.frame.bank.banknew.yjf;

import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Static parsers for the province/city parameter strings, plus an instance that enables or
 * disables a component tree and remembers each component's previous enabled state.
 */
public class ComponentEnabler {
	/**
	 * 
	 * @return Map of province id -> Map of city id -> city name
	 */
	public static Map parseProvinceCities(Map map) {
		Map mapResult = new HashMap();

		String proStr = (String) map.get("pro");// AHid|ahmc1+BJid|ahmc2
		String citiesStr = (String) map.get("city");// AHid[id1|name1*id2|name2]+BJid[...]
		String splitPro[] = proStr.split("\\+");
		String splitCities[] = citiesStr.split("\\+");

		for (String proCode : splitPro) {
			// get the province id from "id|name"
			String proName = proCode.split("\\|")[0];
			// find the cities entry of this province
			for (String citiesCode : splitCities) {
				// This is a prefix match, so province id "B" would also match "BJ[...]". If
				// several entries match, the last one wins.
				if (!citiesCode.startsWith(proName))
					continue;

				// the city list is enclosed in brackets
				String cities = citiesCode.substring(citiesCode.indexOf("[")
						+ 1, citiesCode.indexOf("]"));
				String cityStrs[] = cities.split("\\*");
				Map mapCityCode = new HashMap();
				for (String cityCode : cityStrs) {
					// each city | code
					String city[] = cityCode.split("\\|");
					// Every city entry must contain "|"; otherwise city[1] does not exist.
					mapCityCode.put(city[0], city[1]);
				}
				mapResult.put(proName, mapCityCode);
			}
		}

		return mapResult;
	}

	/**
	 * 
	 * @return map of province id -> province name
	 */
	public static Map parseProvinces(Map map) {
		String proStr = (String) map.get("pro");// AHid|AnHui+BJid|BeiJing
		String provinces[] = proStr.split("[+]");

		int size = 0;
		size = provinces.length;
		// Map of Key: province id --> Value: province name
		Map mapProId = new HashMap();

		for (int i = 0; i < size; i++) {
			String proSplit[] = provinces[i].split("[|]");
			mapProId.put(proSplit[0], proSplit[1]);
		}
		return mapProId;
	}

	/**
	 * Looks up the province key ignoring case. Returns null when no key matches.
	 */
	public static Map getCities(Map provinceMap, String key) {
		Iterator it = provinceMap.keySet().iterator();
		while (it.hasNext()) {
			String currentKey = (String) it.next();
			if (currentKey.equalsIgnoreCase(key))
				return (Map) provinceMap.get(currentKey);
		}
		return null;
	}

	private static ComponentEnabler of(Component component) {
		return new ComponentEnabler(component);
	}

	public Component component;
	public HashMap savedStates;

	public ComponentEnabler() {
	}

	/**
	 * Constructor.
	 * 
	 * @param component
	 *            Component to enable or disable. If component is container, its
	 *            components will also be enabled or disabled recursively.
	 */
	public ComponentEnabler(Component component) {
		this.savedStates = new HashMap();
		this.component = component;
	}

	/**
	 * Disable the component and its subcomponents, if any.
	 */
	public synchronized void disable() {
		// Saved states are cleared first. After two disable() calls, restore() returns to the
		// state recorded by the second call, i.e. disabled.
		savedStates.clear();
		if (component == null)
			return;
		setTreeEnabled(component, false);
	}

	/**
	 * Enable the component and its subcomponents, if any.
	 */
	public synchronized void enable() {
		savedStates.clear();
		if (component == null)
			return;
		setTreeEnabled(component, true);
	}

	/**
	 * Restore the component and its subcomponents, if any, to its previous
	 * state.
	 */
	public synchronized void restore() {
		// Applies the saved states and then forgets them, so a second restore() does nothing.
		Iterator iter = savedStates.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			if (entry.getKey() == null || entry.getValue() == null) {
				// not doing anything
			} else {
				((Component) entry.getKey())
						.setEnabled(((Boolean) entry.getValue()).booleanValue());
			}
		}
		savedStates.clear();
	}

	/*
	 * Set the enabled state of a component tree to the specified value.
	 */
	private void setTreeEnabled(Component comp, boolean newState) {
		if (comp == null)
			return;
		// First, save its state in the map...
		savedStates.put(comp, Boolean.valueOf(comp.isEnabled()));
		// Then change the state to the new values...
		comp.setEnabled(newState);
		// And recurse through all the kids.
		if (comp instanceof Container) {
			Container container = (Container) comp;
			Component[] children = container.getComponents();
			if (children == null)
				return;
			for (int i = 0; i < children.length; i++) {
				setTreeEnabled(children[i], newState);
			}
		}
	}
}
