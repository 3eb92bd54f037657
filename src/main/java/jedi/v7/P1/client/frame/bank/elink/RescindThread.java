/*
 * Worker thread that sends the panel's aeid, account ID and password to
 * BankServiceFacade.setElinkPassword and reports the OperationResult in a message dialog. A
 * failure code is turned into text by BankErrorParser, and success also closes the window. The
 * finally block re-enables the panel's components on the event thread whatever the outcome.
 */
package jedi.v7.P1.client.frame.bank.elink;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

import unnamed.BankServiceFacade;
import unnamed.BankErrorParser;
import unnamed.OperationResult;

final class RescindThread extends Thread {
	final RescindListener listener;
	private final String password;

	RescindThread(RescindListener listener,  String password) {
		this.listener = listener;
		 
		this.password = password;
	}
	
	@Override
	public final void run() {
		try {
			final OperationResult or = BankServiceFacade.getInstance().setElinkPassword(listener.rescind.as.getAeid(), listener.rescind.as.getAccountID(), password);
			if (or.isSuccess()) {
				JOptionPane.showConfirmDialog(listener.rescind.signBtn, Lang.Commlabe_Bank_Res_Success, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			} else {
				String errorMsg = BankErrorParser.resolveMessage(or.getErrorCode(), or.getErrorMessage());
				JOptionPane.showConfirmDialog(listener.rescind.signBtn, errorMsg, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
			}
			
			// The window closes only after the user dismisses the modal result message, so the
			// outcome stays visible until acknowledged.
			if(or.isSuccess()){
				listener.rescind.closeWindow();
			}
			 
		} catch(Exception me) {
			JOptionPane.showConfirmDialog(listener.rescind.signBtn, Lang.Error_Default, Lang.DialogTitle_Message, JOptionPane.DEFAULT_OPTION);
		} finally {
			// Posted with invokeLater because this runs on a worker thread and Swing components
			// must be changed on the event thread.
			SwingUtilities.invokeLater(new Runnable() {

				@Override
				public void run() {
					listener.rescind.enableCompent(true);
				}
				
			});
		}
	}
}
