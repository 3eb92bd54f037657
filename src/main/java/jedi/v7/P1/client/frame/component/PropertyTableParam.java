package jedi.v7.P1.client.frame.component;

import com.jidesoft.grid.Property;

/** one "name: value" row of a property table; the value class is given by the callers (all String so far) */
public class PropertyTableParam extends Property
{
	public PropertyTableParam(String name, Object value, Class<?> valueClass)
	{
		super(name, value);
	}
}
