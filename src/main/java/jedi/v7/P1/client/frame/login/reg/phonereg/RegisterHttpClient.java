package jedi.v7.P1.client.frame.login.reg.phonereg;

import java.util.Map;

/**
 * The phone registration's requests, sent through the registration web service client of the login package.
 */
final class RegisterHttpClient
{
	/** Sends a registration (ClientReg) with the form's values. */
	static RegisterResponse send(String url, Map params)
	{
		return new RegisterResponse(jedi.client.frame.login.RegisterHttpClient.registerUser(url, params));
	}

	/** Asks the service to send a validation code to the cell phone. */
	static RegisterResponse requestValidCode(String url, String phone) throws Exception
	{
		return new RegisterResponse(jedi.client.frame.login.RegisterHttpClient.requestPhoneValidCode(url, phone));
	}

	/** Checks that the user id is free. */
	static RegisterResponse checkAeid(String url, String aeid) throws Exception
	{
		return new RegisterResponse(jedi.client.frame.login.RegisterHttpClient.checkAeid(url, aeid));
	}
}
