/*
 * A screen that FreshUIHandler redraws once a second on the event thread.
 */
package jedi.v7.P1.client.util;

public interface FreshUIInterface
{
	void freshUI();
}
