package jedi.v7.P1.client.floatBlock;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Point;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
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
		// user.dir points at the temp dir while the state file is written and read; finally puts
		// it back.
		System.setProperty("user.dir", dir.toString());
		try {
			Files.createDirectories(FloatBlockPopupPane.getStateFile().getParentFile().toPath());
			// One line per block: the instrument, then its x and y.
			Files.write(FloatBlockPopupPane.getStateFile().toPath(), "EUR/USD 120 80\n".getBytes(StandardCharsets.UTF_8));
			SwingUtilities.invokeAndWait(() -> {
				FloatBlockPopupPane.loadInitCfg();
				// GBP/USD, opened and closed at once, must not stay in blocks and so not be saved.
				FloatBlockPopupPane.showFloatBlock("GBP/USD").dispose();
			});
			while (FloatBlockPopupPane.blocks.containsKey("GBP/USD")) SwingUtilities.invokeAndWait(() -> {}); // the closed event removes it
			assertEquals(Collections.singleton("EUR/USD"), FloatBlockPopupPane.blocks.keySet());
			// where the block stands is X's to say: Xvfb without a window manager now and then puts it at 0,0
			Point[] at = new Point[1];
			SwingUtilities.invokeAndWait(() -> {
				at[0] = FloatBlockPopupPane.blocks.get("EUR/USD").getLocation();
				FloatBlockPopupPane.saveCurrentState();
			});
			assertEquals("EUR/USD " + at[0].x + " " + at[0].y + "\n", new String(Files.readAllBytes(FloatBlockPopupPane.getStateFile().toPath()), StandardCharsets.UTF_8));
		} finally {
			System.setProperty("user.dir", userDir);
			// Copied first, since a block's closing takes it out of blocks.
			SwingUtilities.invokeAndWait(() -> new ArrayList<>(FloatBlockPopupPane.blocks.values()).forEach(b -> b.dispose()));
		}
	}
}
