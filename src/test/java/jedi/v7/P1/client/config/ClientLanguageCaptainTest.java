package jedi.v7.P1.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** The language file config/lang/en-US.lang (user.dir = the repository root) is applied to the Lang fields. */
class ClientLanguageCaptainTest
{
	@Test
	void theLanguageFileReplacesEachKeyWithItsWord()
	{
		ClientLanguageCaptain.updateLanguage();
		assertEquals("File", Lang.Menu_File);
		assertEquals("Password", Lang.AlloneLogin_PSW);
	}

	@Test
	void aFieldWithoutAWordKeepsItsKey()
	{
		// LANG10111 has no word in the file, so the field keeps its own name as text.
		ClientLanguageCaptain.updateLanguage();
		assertEquals("LANG10111", Lang.LANG10111);
	}
}
