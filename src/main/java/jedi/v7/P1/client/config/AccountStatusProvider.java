/*
 * Declares an interface with no members for classes to implement.
 */
package jedi.v7.P1.client.config;

public interface AccountStatusProvider
{
}
