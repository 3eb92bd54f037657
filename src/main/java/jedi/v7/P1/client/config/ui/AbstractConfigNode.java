/*
 * Base for a tree of settings nodes that mirrors an XML settings document. Each node keys its
 * children by getId(), writes itself and its subtree out through toElement, and restores state
 * through loadFromElement. Restoring applies the node's own element first, then hands each child
 * element to the registered child whose id matches its id attribute. The getRoot method always
 * returns the UserSettingsManager singleton, which is the top node of the tree.
 */
package jedi.v7.P1.client.config.ui;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import unnamed.XmlElement;

public abstract class AbstractConfigNode implements ConfigNode {
	private ConfigNode parent;
	/**
	 * Holds the same ids as the keys of children. isEmpty and the add and remove methods all go
	 * through this set, so the set and the map must always be changed together.
	 */
	private Set childIds;
	/**
	 * Insertion-ordered, so child elements are written out in the order the children were added.
	 */
	private Map children;

	public AbstractConfigNode() {
		this.childIds = new LinkedHashSet();
		this.children = new LinkedHashMap();
	}

	/**
	 * The subclass builds its own element in createElement. Each child's element, built
	 * recursively, is then appended in insertion order.
	 */
	public final XmlElement toElement() {
		XmlElement elem = createElement();
		if (!isEmpty()) {
			ConfigNode[] child = (ConfigNode[]) children.values().toArray(new ConfigNode[0]);
			if (child != null) {
				for (final ConfigNode cn : child) {
					elem.addChild(cn.toElement());
				}
			}
		}
		return elem; 
	}
	
	protected abstract XmlElement createElement();

	public final ConfigNode getRoot() {
		return UserSettingsManager.getInstance();
	}
	
	public final boolean isRoot() {
		if (this.parent == null)
			return true;
		else
			return false;
	}
	
	private void setParent(ConfigNode parent) {
		this.parent = parent;
	}

	public final ConfigNode getParent() {
		return this.parent;
	}

	public final boolean isEmpty() {
		if (childIds.size() == 0) {
			return true;
		} else {
			return false;
		}
	}

	public final ConfigNode[] getChildren() {
		return (ConfigNode[]) children.values().toArray(new ConfigNode[0]);
	}

	public final boolean addChild(ConfigNode child) {
		// A second child with an id that is already registered is rejected with false and does not
		// replace the first child.
		if (childIds.add(child.getId())) {
			// Only AbstractConfigNode children get their parent link set; other ConfigNode
			// implementations are added without one.
			if (child instanceof AbstractConfigNode) {
				((AbstractConfigNode) child).parent = this;
			}
			this.children.put(child.getId(), child);
			return true;
		}
		return false;
	}

	public final boolean removeChild(ConfigNode child) {
		String id = child.getId();
		if (this.childIds.remove(id)) {
			this.children.remove(id);
			return true;
		} else {
			return false;
		}
	}

	public final boolean removeChildById(String id) {
		if (this.childIds.remove(id)) {
			this.children.remove(id);
			return true;
		} else {
			return false;
		}
	}

	public final boolean reload() {
		// Looks up stored XML by this node's id in the settings the root has loaded. Returns false
		// when neither settings document has an element with that id.
		XmlElement element = UserSettingsManager.getInstance().findSettings(getId());
		if (element != null) {
			return loadFromElement(element);
		}
		return false;
	}

	public final boolean loadFromElement(XmlElement element) {
		boolean flg = false;
		flg = applyElement(element);
		// The single & makes loadChildren run even when applyElement returns false. The result is
		// true only if both succeed.
		return loadChildren(element) & flg;
	}

	public abstract boolean applyElement(XmlElement element);
	
	/**
	 * Child elements without an id attribute, or whose id matches no registered child, are
	 * skipped. When nothing matches, the result stays true.
	 */
	private boolean loadChildren(XmlElement element) {
		boolean flg = true;
		int len = element.getChildCount();
		for (int i = 0; i < len; i++) {
			XmlElement sub = element.getChild(i);
			if(!sub.hasAttribute(ID_KEY)){
				continue;
			}
			String id = sub.getAttribute(ID_KEY);
			ConfigNode cn = (ConfigNode) this.children.get(id);
			if (cn != null) {
				flg &= cn.loadFromElement(sub);
			}
		}
		return flg;
	}

}
