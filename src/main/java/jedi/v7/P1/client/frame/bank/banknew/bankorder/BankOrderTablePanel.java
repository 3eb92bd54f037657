/*
 * Swing panel showing bank orders in a scrollable table with a Close button beneath it. The table
 * and model are built lazily and once each: getOpenPosSummaryTable creates a BankOrder_Table over
 * the model from getModel and wires in the order renderer, BankOrderTableEditor and the column
 * comparator. Both constructors store the order array before createWorkSpace runs, because the
 * model is built from it during that call.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;

public class BankOrderTablePanel extends JPanel
{
	private static final long serialVersionUID = 8199735496380931055L;
	private BankOrder_Table table = null;
	private BankOrderTableModel model = null;
	
	GradientButton closeButton;
	
	private ClientBankOrder[] bankOrderVec=null;
	
	/**
	 * Of the two constructors, only the first sets this; the other leaves it null.
	 */
	Component parentComp=null;
	
	public BankOrderTablePanel(Component parentComp,ClientBankOrder[] bankOrderVec)
	{
		this.bankOrderVec=bankOrderVec;
		this.parentComp=parentComp;
		this.setLayout(new BorderLayout());
		this.add(createWorkSpace());
		this.setPreferredSize(new Dimension(600,300));
	}
	
	public BankOrderTablePanel(ClientBankOrder[] bankOrderVec)
	{
		this.bankOrderVec=bankOrderVec;
		this.setLayout(new BorderLayout());
		this.add(createWorkSpace());
		this.setPreferredSize(new Dimension(600,300));
	}
	
	private BankOrder_Table getOpenPosSummaryTable()
	{
		if (table == null)
		{
			table = new BankOrder_Table(getModel());
			BankOrderTableRender render = new BankOrderTableRender();
			// The last three arguments are passed as null.
			table.initJediFilterableSortTable(render, new BankOrderTableEditor(),new BankOrderColumnComparator(),null,null,null);
		}
		return table;
	}
	
	private BankOrderTableModel getModel()
	{
		if (model == null)
		{
			model = new BankOrderTableModel(bankOrderVec);
		}
		return model;
	}

	protected JComponent createWorkSpace()
	{
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JScrollPane(getOpenPosSummaryTable()));
		panel.add(createButtonPanel(),BorderLayout.SOUTH);
		return panel;
	}
	
	private JPanel createButtonPanel()
	{
		JPanel panel=new JPanel(new FlowLayout(FlowLayout.RIGHT));
		panel.add(getCloseButton());
		return panel;
	}
	
	private GradientButton getCloseButton(){
		if(closeButton==null)
		{
			closeButton=new GradientButton(Lang.CommLabel_Close);
			// The listener receives this panel, so closing is decided in CloseDialogListener
			// rather than here.
			closeButton.addActionListener(new CloseDialogListener(this));
		}
		return closeButton;
	}
}
