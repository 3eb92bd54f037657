/*
 * Menu action, shown under the name passed in, that calls ClientSession.reconnect when performed.
 * It keeps the NetCtrlMenuCustomizer passed to its constructor.
 */
package jedi.v7.P1.client.frame.statusbar;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import unnamed.ClientSession;

/**
 * 网络控制菜单动作
 */
class MessageStatusBarItemClosure1x1 extends AbstractAction {
    final NetCtrlMenuCustomizer customizer;
    MessageStatusBarItemClosure1x1(final NetCtrlMenuCustomizer aCustomizer,final String aName) {
    	super(aName);
    	this.customizer = aCustomizer;
	}
    
	@Override
	public void actionPerformed(final ActionEvent ev) {
		ClientSession.reconnect();
	}
}
