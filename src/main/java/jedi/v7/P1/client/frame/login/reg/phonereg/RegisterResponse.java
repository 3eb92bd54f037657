package jedi.v7.P1.client.frame.login.reg.phonereg;

import jedi.client.frame.login.RegisterResult;

/**
 * The registration web service's answer as the phone registration reads it.
 */
final class RegisterResponse
{
	private final RegisterResult result;

	RegisterResponse(RegisterResult result)
	{
		this.result = result;
	}

	final boolean isSuccess()
	{
		return result.isSucceed();
	}

	final String getField(String name)
	{
		return result.getAttribute(name);
	}

	final String getErrorCode()
	{
		return result.getErrorCode();
	}
}
