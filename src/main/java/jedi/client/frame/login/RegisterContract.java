package jedi.client.frame.login;

/**
 * Marks the two sides of the exchange with the registration web service: the client that sends the requests
 * (RegisterHttpClient) and the result it reads back (RegisterResult).
 */
public interface RegisterContract
{
}
