package jedi.v7.P1.client.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

/** The colour file config/color/Default.kv (user.dir = the repository root) is applied to the ClientColor fields. */
class ClientColorCaptainTest
{
	@Test
	void theColourFileSetsTheColourFields()
	{
		// Set to blue first, so the red below proves updateColor wrote the field rather than it
		// holding red already.
		ClientColor.Color_InputError = Color.BLUE;
		ClientColorCaptain.updateColor("Default");
		assertEquals(new Color(220, 0, 0), ClientColor.Color_InputError);
		assertEquals("javax.swing.plaf.metal.MetalLookAndFeel", ClientColor.LookAndFeel);
	}
}
