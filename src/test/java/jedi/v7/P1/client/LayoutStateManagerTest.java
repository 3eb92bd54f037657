package jedi.v7.P1.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LayoutStateManagerTest {
	@TempDir
	Path dir;

	@Test
	void layoutsSavedByThisVersionAreCompatible() throws Exception {
		// The user directory does not exist yet, so save must create it.
		File state = dir.resolve("user/u1_layoutstate.properties").toFile();
		new LayoutStateManager(state).save();
		LayoutStateManager loaded = new LayoutStateManager(state);
		loaded.load();
		assertTrue(loaded.isCompatible());
	}

	@Test
	void layoutsWithoutStateOrOfAnotherVersionAreNot() throws Exception {
		File state = dir.resolve("u1_layoutstate.properties").toFile();
		LayoutStateManager m = new LayoutStateManager(state);
		// No state file at all is not compatible.
		m.load();
		assertFalse(m.isCompatible());
		// A state saved under another version is not compatible either.
		Files.write(state.toPath(), "version=6.0\n".getBytes());
		m.load();
		assertFalse(m.isCompatible());
	}
}
