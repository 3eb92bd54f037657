/*
 * Holds one mutable global switch, countdownEnabled, which starts as true.
 */
package jedi.v7.P1.client.config;

public class NetworkConfig
{
	public static boolean countdownEnabled = true;
}
