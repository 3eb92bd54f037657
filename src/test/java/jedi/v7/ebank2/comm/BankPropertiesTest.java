package jedi.v7.ebank2.comm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import org.junit.jupiter.api.Test;

import jedi.v7.ebank2.comm.ipop.ccb.IP_Ebank10201;

/**
 * Every e-bank v2 request takes its bank from bank.properties on the classpath (BankProperties -> BankId).
 */
public class BankPropertiesTest {

	@Test
	public void everyBankIdGetsItsNameFromBankProperties() {
		// The message names the constant, so a BankId with no entry in bank.properties is easy to
		// find.
		for (BankId id : BankId.values()) {
			assertNotNull(id.getName(), id + " has no name in bank.properties");
		}
	}

	@Test
	public void aRequestCanBeBuiltAndNamesItsBankByItsClassName() {
		IP_Ebank10201 request = new IP_Ebank10201();
		// A class in the ccb package resolves to BankId.CCB.
		assertEquals(BankId.CCB, request.getBankId());
		assertEquals("CCB", request.getBankId().getName());
	}
}
