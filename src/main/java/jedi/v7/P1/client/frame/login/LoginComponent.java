package jedi.v7.P1.client.frame.login;

import jedi.client.frame.login.TextRefreshable;

/**
 * A part shown from the login window (the registration panels) whose texts follow the login window's language.
 */
public interface LoginComponent extends TextRefreshable
{
}
