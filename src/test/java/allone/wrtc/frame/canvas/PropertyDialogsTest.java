package allone.wrtc.frame.canvas;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Point;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.GuidesDocument;
import allone.wrtc.frame.canvas.doc.HistoryDocument;

/** A double click on a drawing opens its property dialog; what is set there is what the drawing then has. */
class PropertyDialogsTest {

	@BeforeAll
	static void open() throws Exception {
		ChartWindowTest.openChart();
	}

	@AfterAll
	static void close() throws Exception {
		ChartWindowTest.close();
	}

	static AnalyzeShape active() throws Exception {
		return ChartWindowTest.onEdt(() -> (AnalyzeShape) ChartWindowTest.chart().getViewCanvas().getActiveComponent());
	}

	@Test
	void theShapeDialogSetsTheLineWidthAndTheTextDialogTheText() throws Exception {
		// All points come from percentages of the panel, so the same spots are hit whatever the
		// window size.
		Point a = DrawingToolsTest.at(30, 30);
		DrawingToolsTest.run(41);
		// The shape is taken right after the action runs, before the click places it.
		AnalyzeShape line = active();
		DrawingToolsTest.click(a);
		assertEquals(1, line.getLineWidth());
		DrawingToolsTest.doubleClick(a);
		// The property dialog is answered by picking the last choice of each list, which is
		// expected to give a width above the default of 1.
		assertTrue(line.getLineWidth() > 1, "width " + line.getLineWidth());

		DrawingToolsTest.run(14);
		AnalyzeShape text = active();
		DrawingToolsTest.drag(DrawingToolsTest.at(40, 50), DrawingToolsTest.at(60, 70));
		// "note" is what later() writes into every text field of the dialog that opens when the
		// text rectangle is placed.
		assertEquals("note", text.getText());
	}

	@Test
	void theRegionAndOrdinateDialogsSetTheirLabels() throws Exception {
		String key = "_" + ChartWindowTest.container.hashCode();
		DrawingToolsTest.run(62);
		DrawingToolsTest.click(DrawingToolsTest.at(20, 40));
		DrawingToolsTest.click(DrawingToolsTest.at(35, 40));
		// The double click falls between the two region clicks.
		DrawingToolsTest.doubleClick(DrawingToolsTest.at(27, 60));
		// Index 0 assumes this is the only region in the document.
		assertEquals("note", ChartWindowTest.onEdt(() -> ((HistoryDocument) DocRegistry.getDocument(HistoryDocument.HISTORY_DOC_KEY + key)).getShapes()[0].getLabel()));

		DrawingToolsTest.run(42);
		Point at = DrawingToolsTest.at(80, 50);
		DrawingToolsTest.click(at);
		DrawingToolsTest.doubleClick(at);
		assertEquals("note", ChartWindowTest.onEdt(() -> ((GuidesDocument) DocRegistry.getDocument(GuidesDocument.GUIDES_DOC_KEY + key)).getGuides()[0].getLabel()));
	}
}
