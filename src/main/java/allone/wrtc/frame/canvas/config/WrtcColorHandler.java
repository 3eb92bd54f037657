package allone.wrtc.frame.canvas.config;

/** A chart part that takes the colours of WrtcColor again after they changed. */
public interface WrtcColorHandler
{
	public void updateClientColor();
}
