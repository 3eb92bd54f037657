package jedi.v7.P1.client;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UserLayoutFileFilterTest {
	@TempDir
	Path dir;

	private File file(String name) throws Exception {
		return Files.createFile(dir.resolve(name)).toFile();
	}

	@Test
	void acceptsOnlyTheUsersLayoutFilesOfAnyVersion() throws Exception {
		// Accepted names are the user id, one version segment and a layout or barlayout .txt tail;
		// an extra segment, another user or another tail is refused.
		UserLayoutFileFilter filter = new UserLayoutFileFilter("u1");
		assertTrue(filter.accept(file("u1_7.0.3.131204.01_layout.txt")));
		assertTrue(filter.accept(file("u1_6.0_barlayout.txt")));
		assertFalse(filter.accept(file("u1_layoutstate.properties")));
		assertFalse(filter.accept(file("u1_x_7.0_layout.txt")));
		assertFalse(filter.accept(file("u2_7.0_layout.txt")));
	}
}
