package jedi.v7.P1.client.config.ui;

/**
 * Tag and attribute names for Operation elements and their Param children, which carry name/value
 * pairs.
 */
public interface OperationKeys extends CommonKeys {
	public final static String OPERATION = "Operation";
	public final static String PARAM = "Param";
	public final static String NAME_KEY = "name";
	public final static String VALUE_KEY = "value";
}
