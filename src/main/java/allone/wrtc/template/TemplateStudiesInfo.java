package allone.wrtc.template;

import java.io.Serializable;
import java.util.HashMap;

/** The settings of one indicator in a template (e.g. "GuidesDataLineProperty"), by name. */
public class TemplateStudiesInfo implements Serializable
{
	private static final long serialVersionUID = -2650471932874120655L;

	private String id;
	private HashMap properties;

	public TemplateStudiesInfo(String id, HashMap properties)
	{
		this.id = id;
		this.properties = properties;
	}

	public String getID()
	{
		return id;
	}

	public Object getProperty(String name)
	{
		return properties == null ? null : properties.get(name);
	}
}
