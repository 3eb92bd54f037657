package allone.wrtc.template;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.HashMap;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TemplateCaptainTest
{
	/**
	 * Templates are written under a temporary home, not the user's files.
	 */
	@TempDir
	Path home;

	@Test
	void aSavedTemplateLoadsBackWithItsStudiesAndSettings()
	{
		TemplateDefaultStudies list = new TemplateDefaultStudies();
		list.addStudies("MA");
		list.addStudies("KDJ");
		HashMap props = new HashMap();
		props.put("GuidesDataLineProperty", "MA lines");
		TemplateCanvasInfo canvas = new TemplateCanvasInfo();
		canvas.setShowCrossLine(true);
		canvas.setZoomX(3);
		canvas.setParam("POLELINE");
		TemplateCaptain.getTemplateCaptain(home.toFile()).createTemplate("Mine",
				new TemplateStudiesInfo[] { new TemplateStudiesInfo("MA", props) }, canvas, list);

		// A second getTemplateCaptain on the same directory must see what the first wrote.
		TemplateCaptain captain = TemplateCaptain.getTemplateCaptain(home.toFile());
		assertArrayEquals(new String[] { "Mine" }, captain.getTemplateNames());
		// The studies list keeps the order it was built in.
		assertArrayEquals(new String[] { "MA", "KDJ" }, captain.loadStudiesList("Mine").getStudiesList());
		TemplateCanvasInfo loaded = captain.loadCanvasInfo("Mine");
		assertTrue(loaded.isShowCrossLine());
		assertEquals(3, loaded.getZoomX());
		assertEquals("POLELINE", loaded.getParam());
		// loadStudies reads from the selected template, so it is selected first.
		captain.setSelectedTemplate("Mine");
		assertEquals("MA lines", captain.loadStudies("MA").getProperty("GuidesDataLineProperty"));
	}
}
