/*
 * Named group of news sources. It holds source names in insertion order, ignores duplicates, and
 * returns the group name from toString.
 */
package jedi.v7.P1.client.news.source;

import java.util.LinkedHashSet;

/**
 * 新闻源分组: 组名和组内新闻源的名称.
 */
public class Item implements Cloneable {

	private String name;

	private LinkedHashSet values = new LinkedHashSet();

	public Item(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/** 把新闻源加入本组 */
	public void setValue(String sourceName) {
		// Adding a name that is already present changes nothing, and the name keeps its original
		// position.
		values.add(sourceName);
	}

	/** 新闻源已不存在: 从本组中去掉 */
	public void setSourceValue(String sourceValue) {
		values.remove(sourceValue);
	}

	public boolean hasValue(String sourceName) {
		return values.contains(sourceName);
	}

	public String[] getValues() {
		// Returns a new array in the order the names were added.
		return (String[]) values.toArray(new String[0]);
	}

	public void reset() {
		values.clear();
	}

	@Override
	public Object clone() {
		Item item = new Item(name);
		// The set is copied, so changes to the clone's names do not affect this group.
		item.values = new LinkedHashSet(values);
		return item;
	}

	@Override
	public String toString() {
		return name;
	}
}
