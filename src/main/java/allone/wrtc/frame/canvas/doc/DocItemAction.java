package allone.wrtc.frame.canvas.doc;

/** What a double click on a document item does on the canvas (e.g. open its property dialog). */
public interface DocItemAction
{
	public void doWork(Object item, Object canvas);
}
