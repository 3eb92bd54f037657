package allone.wrtc.frame.canvas.doc;

import static org.junit.jupiter.api.Assertions.assertSame;

import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

/** CanvasInitTask registers the documents as PREFIX + "_" + hash; callers look them up under other names. */
class DocRegistryTest
{
	/**
	 * All five names, with the same "_" + hash suffix, must resolve to the single registered
	 * document.
	 */
	@Test
	void historyDocumentIsFoundUnderEveryName()
	{
		JPanel container = new JPanel();
		String key = "_" + container.hashCode();
		HistoryDocument doc = new HistoryDocument(container);
		DocRegistry.getInstance().register(HistoryDocument.PREFIX + key, doc);
		assertSame(doc, DocRegistry.get(HistoryDocument.KEY_PREFIX + key));
		assertSame(doc, DocRegistry.getDoc(HistoryDocument.namePrefix + key));
		assertSame(doc, DocRegistry.getDocument(HistoryDocument.HISTORY_DOC_KEY + key));
		assertSame(doc, DocRegistry.getInstance().getDocument(HistoryDocument.KEY + key));
		assertSame(doc, DocRegistry.getInstance().get(DocShapeEntry.KEY_PREFIX + key));
	}

	@Test
	void guidesDocumentIsFoundUnderEveryName()
	{
		JPanel container = new JPanel();
		String key = "_" + container.hashCode();
		GuidesDocument doc = new GuidesDocument(container);
		DocRegistry.getInstance().register(GuidesDocument.PREFIX + key, doc);
		assertSame(doc, DocRegistry.get(GuidesDocument.KEY_PREFIX + key));
		assertSame(doc, DocRegistry.getDoc(GuidesDocument.namePrefix + key));
		assertSame(doc, DocRegistry.getDocument(GuidesDocument.GUIDES_DOC_KEY + key));
		assertSame(doc, DocRegistry.getInstance().getDocument(GuidesDocument.KEY + key));
		assertSame(doc, DocRegistry.getInstance().get(DocGuideEntry.KEY_PREFIX + key));
	}

	@Test
	void settingNoCurrentShapeDeletesTheCurrentOne()
	{
		HistoryDocument doc = new HistoryDocument(new JPanel());
		DocShape shape = new DocShape("a");
		doc.put(shape.getKey(), shape);
		doc.setShape(shape.getShape());
		// Setting a null shape removes the current shape from the document, leaving none.
		doc.setShape((DocShape) null);
		assertSame(0, doc.getShapes().length);
	}
}
