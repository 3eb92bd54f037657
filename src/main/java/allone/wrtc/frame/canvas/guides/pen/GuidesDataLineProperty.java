/*
 * Holds one indicator's saved template settings as plain bean state: the parameter object, a map
 * of per-line properties keyed by line name, and three separate reference-line properties, all
 * stored and restored together by Java serialization.
 */
package allone.wrtc.frame.canvas.guides.pen;

import java.io.Serializable;
import java.util.HashMap;

import allone.wrtc.datastore.guides.GuidesParam;
import allone.wrtc.frame.canvas.component.GuidesIndexProperty;
import allone.wrtc.frame.comm.DataLineProperty;

/** The settings of one indicator saved in a template: its parameters, each line's colour, its three reference lines. */
public class GuidesDataLineProperty implements Serializable
{
	/**
	 * Changing this value makes templates serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 1486235590733029617L;

	private GuidesParam guidesType;
	/**
	 * Starts empty, so every lookup returns null until setDataLineProperty stores something under
	 * that name.
	 */
	private HashMap<String, DataLineProperty> dataLineProperties = new HashMap<String, DataLineProperty>();
	private GuidesIndexProperty indexLine1Property;
	private GuidesIndexProperty indexLine2Property;
	private GuidesIndexProperty indexLine3Property;

	public GuidesParam getGuidesType()
	{
		return guidesType;
	}

	public void setGuidesType(GuidesParam guidesType)
	{
		this.guidesType = guidesType;
	}

	/** The property of the line with this name (e.g. "MA1", "K"); null when none was saved. */
	public DataLineProperty getDataLineProperty(String lineName)
	{
		return dataLineProperties.get(lineName);
	}

	public void setDataLineProperty(String lineName, DataLineProperty property)
	{
		// A second call with the same name replaces the earlier property; nothing is merged.
		dataLineProperties.put(lineName, property);
	}

	public GuidesIndexProperty getIndexLine1Property()
	{
		return indexLine1Property;
	}

	public void setIndexLine1Property(GuidesIndexProperty indexLine1Property)
	{
		this.indexLine1Property = indexLine1Property;
	}

	public GuidesIndexProperty getIndexLine2Property()
	{
		return indexLine2Property;
	}

	public void setIndexLine2Property(GuidesIndexProperty indexLine2Property)
	{
		this.indexLine2Property = indexLine2Property;
	}

	public GuidesIndexProperty getIndexLine3Property()
	{
		return indexLine3Property;
	}

	public void setIndexLine3Property(GuidesIndexProperty indexLine3Property)
	{
		this.indexLine3Property = indexLine3Property;
	}
}
