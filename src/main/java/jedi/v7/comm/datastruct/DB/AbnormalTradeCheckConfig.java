/*
 * Serializable class with no fields or methods beyond its serialVersionUID.
 */
package jedi.v7.comm.datastruct.DB;

import java.io.Serializable;

public class AbnormalTradeCheckConfig implements Serializable {

	private static final long serialVersionUID = -4168093354168488129L;
}
