package allone.wrtc.frame.canvas;

import java.io.Serializable;

/** The look of a chart's ordinate (price) axis area; saved in templates with the canvas settings. */
public class OrdinateAreaProperty implements Serializable
{
	private static final long serialVersionUID = 6184093326275041862L;
}
