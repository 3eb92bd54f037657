package jedi.client.frame.component;

public interface FixColumnsProvider
{
	int[] getFixColumns();
}
