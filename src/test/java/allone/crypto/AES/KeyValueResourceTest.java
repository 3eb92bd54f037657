package allone.crypto.AES;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Loads a block file and sets the fields named by its keys, as ClientColorCaptain.updateClientColor does. */
class KeyValueResourceTest {

	public static class Colours {
		public static Color Color_Background;
		public static Integer LookAndFeel_Style;
		public static String LookAndFeel;
	}

	@Test
	void aBlockFileSetsTypedValuesOnTheFieldsOfItsKeys(@TempDir File dir) throws Exception {
		File file = new File(dir, "Default");
		// Mixes \r\n and \n, a leading tab, spaces around '=' and '#' comment lines, and all must
		// parse.
		Files.write(file.toPath(), ("# colours\r\n@START COLOR(main)\n\tColor_Background = 10, 20, 30\n# a comment\n@END\n"
				+ "@START NUMBER(style)\nLookAndFeel_Style=3\n@END\n"
				+ "@START STRING(laf)\nLookAndFeel=javax.swing.plaf.metal.MetalLookAndFeel\n@END\n").getBytes(StandardCharsets.UTF_8));
		KeyValueResource kv = KeyValueResource.load(file.getPath(), "UTF-8");
		// One key per block. Comment lines add no keys.
		assertEquals(3, kv.getMap().size());
		for (Object name : kv.getMap().keySet()) {
			Field f = Colours.class.getField((String) name);
			// For a static field, Field.set ignores the object argument.
			f.set(Colours.class, kv.getValue((String) name));
		}
		assertEquals(new Color(10, 20, 30), Colours.Color_Background);
		assertEquals(Integer.valueOf(3), Colours.LookAndFeel_Style);
		assertEquals("javax.swing.plaf.metal.MetalLookAndFeel", Colours.LookAndFeel);
	}
}
