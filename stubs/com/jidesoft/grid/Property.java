// Stand-in for JIDE's commercial library (com.jidesoft.grid), written from this project's callers.
package com.jidesoft.grid;

/** One name/value row of a PropertyTable. */
public class Property {
	private final String name;
	private final Object value;

	public Property(String name, Object value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Object getValue() {
		return value;
	}
}
