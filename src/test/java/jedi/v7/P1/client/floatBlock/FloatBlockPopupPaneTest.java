package jedi.v7.P1.client.floatBlock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FloatBlockPopupPaneTest {
	@TempDir
	Path dir;

	@Test
	void reopensTheBlocksOpenAtLeavingWhereTheyWere() throws Exception {
		String userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", dir.toString());
		try {
			SwingUtilities.invokeAndWait(() -> {
				FloatBlockPopupPane.showFloatBlock("EUR/USD").setLocation(120, 80);
				FloatBlockPopupPane.showFloatBlock("GBP/USD").dispose();
			});
			SwingUtilities.invokeAndWait(() -> {
				FloatBlockPopupPane.saveCurrentState();
				FloatBlockPopupPane.blocks.get("EUR/USD").dispose();
			});
			while (FloatBlockPopupPane.blocks.containsKey("EUR/USD")) SwingUtilities.invokeAndWait(() -> {}); // the closed event removes it
			SwingUtilities.invokeAndWait(() -> FloatBlockPopupPane.loadInitCfg());
			SwingUtilities.invokeAndWait(() -> {
				assertEquals(Collections.singleton("EUR/USD"), FloatBlockPopupPane.blocks.keySet());
				assertEquals(new Point(120, 80), FloatBlockPopupPane.blocks.get("EUR/USD").getLocation());
			});
		} finally {
			System.setProperty("user.dir", userDir);
			SwingUtilities.invokeAndWait(() -> new ArrayList<>(FloatBlockPopupPane.blocks.values()).forEach(b -> b.dispose()));
		}
	}
}
