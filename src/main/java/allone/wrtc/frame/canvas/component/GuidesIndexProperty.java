package allone.wrtc.frame.canvas.component;

import java.io.Serializable;

/** The settings of one index line of a study; saved in templates with its study's GuidesDataLineProperty. */
public class GuidesIndexProperty implements Serializable
{
	private static final long serialVersionUID = 3870417213558930447L;
}
