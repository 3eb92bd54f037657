/*
 * Public final class with no members, state or behavior.
 */
package jedi.v7.P1.client.frame.component;

public final class EmptyComponentHolder
{
}
