/*
 * Deposit amount entry: a labelled text field whose content is constrained by a NumberDocument and
 * parsed into a double by getMoeny.
 */
package jedi.v7.P1.client.frame.bank.chinapaysh;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.NumberDocument;

public class Chinapaysh_DepositPanel extends Chinapaysh_DWFather {

	
	private JTextField moneyTF;
	private JLabel moneyLabel,showMoenyLabel;
	private static final long serialVersionUID = 4456332701150912050L;

	public Chinapaysh_DepositPanel() {
		initComponent();
		initLayout();
	}

	private void initComponent() {
		moneyTF=new JTextField();
		moneyTF.setColumns(17);
		NumberDocument NumberDocument=new NumberDocument(2,20,10);
		// Input rules come from the NumberDocument installed as the field's document, not from the
		// text field itself.
		moneyTF.setDocument(NumberDocument);
		moneyLabel=new JLabel(Lang.Commlabel_Bank_Moeny);
		showMoenyLabel=new JLabel(Lang.Commlabel_Bank_DepositDate);
		
	}

	private void initLayout() {
		this.setLayout(new FlowLayout(FlowLayout.LEFT));
		this.add(moneyLabel);
		this.add(Box.createHorizontalStrut(20));
		this.add(moneyTF);
		this.add(Box.createHorizontalStrut(5));
		
	}

	@Override
	public double getMoeny() {
		// Any parse failure yields 0. An empty field gives 0, for example, while "150.25" gives
		// 150.25.
		try {
			return Double.parseDouble(moneyTF.getText());
		} catch (Exception e) {
			return 0;
		}
	}

}
