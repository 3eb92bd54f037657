package allone.wrtc.frame.canvas.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Locale;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The captains read config/color/Default.kv and config/lang/<locale>.lang under user.dir. */
class WrtcCaptainsTest
{
	@TempDir
	Path home;

	private String userDir;

	@BeforeEach
	void useHome()
	{
		// user.dir is swapped for each test and restored afterwards, so the captains read only the
		// files written into the temporary directory.
		userDir = System.getProperty("user.dir");
		System.setProperty("user.dir", home.toString());
	}

	@AfterEach
	void restore()
	{
		System.setProperty("user.dir", userDir);
	}

	private void write(String path, String text) throws Exception
	{
		Path p = home.resolve(path);
		Files.createDirectories(p.getParent());
		Files.write(p, text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	void colourFileSetsTheChartColours() throws Exception
	{
		// Colour values are red, green and blue: "1,2,3" gives new Color(1, 2, 3).
		write("config/color/Default.kv", "@START COLOR(Wrtc)\nColor_HisDataLine_Rise=1,2,3\n@END\n");
		WrtcColorCaptain.updateColor();
		assertEquals(new Color(1, 2, 3), WrtcColor.Color_HisDataLine_Rise);
	}

	@Test
	void languageFileGivesTheWordsOfTheKeys() throws Exception
	{
		String key = "LANG20058"; // WrtcLang.NameAction_ZoomIn
		write("config/lang/xx.lang", "@START STRING(xx)\n" + key + "=Bigger\n@END\n");
		// The file name comes from the locale: locale "xx" is read from config/lang/xx.lang.
		WrtcLangCaptain.changeLanguage(new Locale("xx"));
		assertEquals("Bigger", WrtcLang.NameAction_ZoomIn);
		assertEquals("Bigger", WrtcLangCaptain.getLangItem(key));
	}

	@Test
	void aKeyWithoutWordStaysItself()
	{
		// An unknown key comes back unchanged, not as null.
		assertEquals("NoSuchKey", WrtcLangCaptain.getLangItem("NoSuchKey"));
	}
}
