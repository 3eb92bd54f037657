package jedi.v7.P1.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class PreferenceStoreTest {
	@Test
	void putValueIsReadBackAndMissingKeyGivesDefault() {
		PreferenceStore.put("test.leaveunusedtime", "4");
		assertEquals("4", PreferenceStore.get("test.leaveunusedtime", "-1"));
		assertEquals("-1", PreferenceStore.get("test.no.such.key", "-1"));
	}
}
