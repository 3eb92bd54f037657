/*
 * Icon-only button that toggles a JIDE popup holding a red label with the help text stored in
 * values. The label text is read at click time, so setValues takes effect on the next click.
 */
package jedi.v7.P1.client.frame.bank.banknew.other.util;

import com.jidesoft.popup.JidePopup;

import java.awt.Color;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JLabel;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.frame.util.IconImageFactory;

public class PropItemHelpButton extends JButton {
	private static final long serialVersionUID = 4578905537410125723L;
	protected JidePopup popup;
	protected JLabel view;
	
	String values;
	
	public String getValues() {
		return values;
	}

	public void setValues(String values) {
		this.values = values;
	}

	public PropItemHelpButton(){
		initComponent();
		initPopup();
		initAction();
	}
	
	private void initComponent(){
		// Zero margins keep the button tight around its icon.
		setMargin( new Insets( 0, 0, 0, 0 ) );
	}
	
	private void initPopup(){
		// Both fields are still null when the constructor calls this, so a new popup and label are
		// always made here.
		if( popup == null ){
			popup = new JidePopup();
		}
		if( view == null ){
			view = new JLabel();
		}
		view.setForeground( Color.RED );
		view.setBackground( ClientColor.Color_TableScroll_bg );
		popup.getContentPane().add( view );
		popup.setDefaultFocusComponent( view );
	}
	
	private void initAction(){		
		Action helpAction = new AbstractAction( "",
				IconImageFactory.getImageIcon( ClientImage.Icon_Help ) ) {

			private static final long serialVersionUID = -471467384464040666L;

			@Override
			public void actionPerformed( ActionEvent e ) {
				view.setText( values );
				popup.updateUI();
				// Setting the owner before showing ties the popup to this button.
				popup.setOwner( PropItemHelpButton.this );
				if( popup.isPopupVisible() ){
					popup.hidePopup();
				}else{
					popup.showPopup();
				}
			}
		};
		this.setAction(helpAction);
	}
}
