/*
 * Marks an incoming account message unread (0) and then hands it to the trade listener.
 */
package unnamed;

import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.information.InforFather;
import jedi.v7.trade.comm.infor.Info_TRADESERV1014;

public final class MessageReceiveHandler extends InfoHandler
{
	@Override
	public final void handle(InforFather info) {
		final Info_TRADESERV1014 cinfo;
		final MessageToAccount msg;
		cinfo = (Info_TRADESERV1014)info;
		msg = cinfo.getMessage();
		msg.setIsRead(0);
		DocContext.getListener().onMessageReceive(cinfo.getMessage());
	}
}
