/*
 * Passes the given rows unchanged to the JIDE property table model's constructor and adds nothing
 * of its own.
 */
package jedi.v7.P1.client.frame.component;

import java.util.List;

import com.jidesoft.grid.PropertyTableModel;

/** read-only model of PropertyTableParam rows */
public class StripePropertyTableModel extends PropertyTableModel
{
	private static final long serialVersionUID = -2946160212347063151L;

	public StripePropertyTableModel(List<? extends PropertyTableParam> params)
	{
		super(params);
	}
}
