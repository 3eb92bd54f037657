package allone.wrtc.template;

import java.io.File;

/** A template file kept outside the template folder (registered by name through FrameGlobals.putNode). */
public class WrtcTemplatePathNode
{
	private File file;

	public WrtcTemplatePathNode(File file)
	{
		this.file = file;
	}

	public File getFile()
	{
		return file;
	}
}
