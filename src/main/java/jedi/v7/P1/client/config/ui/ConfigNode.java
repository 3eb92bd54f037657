/*
 * Contract for one node of the settings tree: parent and child links keyed by id, conversion to an
 * XmlElement and back, and a version number that is compared against the stored settings.
 */
package jedi.v7.P1.client.config.ui;

import unnamed.XmlElement;

public interface ConfigNode extends CommonKeys{
	public ConfigNode getRoot();
	
	public int getVersion();
	
	public boolean isRoot();
	
	public boolean isEmpty();

	public ConfigNode[] getChildren();

	public boolean addChild(ConfigNode child);

	public boolean removeChild(ConfigNode child);

	public boolean removeChildById(String id);

	public ConfigNode getParent();

	public XmlElement toElement();
	
	public boolean loadFromElement(XmlElement elem);
	
	public String getId();
	
}
