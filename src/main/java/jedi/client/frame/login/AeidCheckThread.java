/*
 * Checks the aeid on a background thread. An empty field gives a prompt; otherwise the server
 * reply chooses the valid or taken text, and any exception gives the failed text.
 */
package jedi.client.frame.login;

import java.awt.Color;

import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.Lang;

final class AeidCheckThread
extends Thread
{
	final AeidCheckListener listener;
	
	AeidCheckThread(AeidCheckListener l)
	{
		this.listener = l;
	}
	
	@Override
	public final void run()
	{
		try
		{
			final String aeid = this.listener.panel.getAeid();
			String txt = null;
			if (this.listener.panel.aeidField.getText().trim().length() == 0) {
				txt = Lang.Description_Register_PleaseInputAeid;
			}else {
				try {
					/**
					 *  向服务器请求校验
					 */
					RegisterResult r = RegisterHttpClient.checkAeid(this.listener.panel.url, aeid);
					txt = r.isSucceed() ? Lang.Description_Register_AeidValid : Lang.Description_Register_AeidExist;
				}catch(Exception e){
					txt = Lang.Description_Register_AeidCheckFailed;
					e.printStackTrace();
				}
			}
			
			/**
			 * 更新校验结果文本颜色
			 * */
			if (txt != null) {
				// Only the valid text turns the label green. The prompt, taken and failed texts
				// all turn it red.
				if (txt.equals(Lang.Description_Register_AeidValid)) {
					this.listener.panel.checkAeidResultLabel.setForeground(Color.GREEN);
				}else{
					this.listener.panel.checkAeidResultLabel.setForeground(Color.RED);
				}
			}
			// The label text is written later on the event thread.
			SwingUtilities.invokeLater(new AeidResultUpdater(this, txt));
		}finally{
			// This runs even when a step throws, so the button disabled by the listener is always
			// turned back on.
			this.listener.panel.checkAeidBtn.setEnabled(true);
		}
	}
}
