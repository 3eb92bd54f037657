/*
 * Amount-entry panel for deposits: a labelled text field whose contents getMoeny parses into a
 * double.
 */
package jedi.v7.P1.client.frame.bank.aip;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;

public class AipBank_DepositPanel extends AipBank_DWFather {
	
	private static final long serialVersionUID = 4456332701150912050L;
	
	private JTextField moneyTF;
	
	private JLabel moneyLabel;
	private JLabel showMoenyLabel;
	
	public AipBank_DepositPanel(){
		initComponent();
		initLayout();
	}

	private void initComponent() {
		moneyTF = new JTextField();
		moneyTF.setColumns(17);
		moneyLabel = new JLabel(Lang.Commlabel_Bank_Moeny);
		showMoenyLabel = new JLabel(Lang.Commlabel_Bank_DepositDate);
		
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
		// Any text that does not parse, such as an empty field or "abc", yields 0.0; "100.5"
		// yields 100.5, and surrounding spaces are ignored by parseDouble.
		double value = 0.0;
		try{
			value = Double.parseDouble(moneyTF.getText());
		}catch(Exception e){
			
		}
		return value;
	}
	
}
