package jedi.client.frame.component;

public final class EmptyComponentHolder
{
}
