package jedi.client.frame.login;

/**
 * A part of the login or registration screens whose texts are set again after the language changed.
 */
public interface TextRefreshable
{
	public void updateUIText();
}
