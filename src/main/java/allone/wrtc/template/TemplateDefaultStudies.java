package allone.wrtc.template;

import java.io.Serializable;
import java.util.ArrayList;

/** The ids of the indicators a template shows, in order. */
public class TemplateDefaultStudies implements Serializable
{
	private static final long serialVersionUID = 7355240116432215907L;

	private ArrayList<String> studies = new ArrayList<String>();

	public void addStudies(String guideId)
	{
		studies.add(guideId);
	}

	public String[] getStudiesList()
	{
		return studies.toArray(new String[0]);
	}
}
