/*
 * Turns a bank-server completion notice into a NAME_ON_DW_COMPLETE event that carries the notice's
 * message text, and posts it on the EventBus.
 */
package unnamed;

import jedi.v7.bankserver.comm.infor.client.INFO_BankServ2010;
import jedi.v7.comm.datastruct.information.InforFather;

public final class DwCompleteHandler extends InfoHandler {

    @Override
    public final void handle(InforFather info) {
        INFO_BankServ2010 bankInfo = (INFO_BankServ2010) info;
        String message = bankInfo.getMessage();
        NotifyEvent event = new NotifyEvent("NAME_ON_DW_COMPLETE", message, true, null);
        EventBus.getInstance().post(event);
    }
}
