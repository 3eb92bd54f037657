package allone.wrtc.template;

/** A template as the menus list it: equal when the names are. */
public class TemplateInfoNode
{
	private String templateName;

	public TemplateInfoNode(String templateName)
	{
		this.templateName = templateName;
	}

	public String getTemplateName()
	{
		return templateName;
	}

	public boolean equals(Object o)
	{
		return o instanceof TemplateInfoNode && templateName.equals(((TemplateInfoNode) o).templateName);
	}

	public int hashCode()
	{
		return templateName.hashCode();
	}
}
