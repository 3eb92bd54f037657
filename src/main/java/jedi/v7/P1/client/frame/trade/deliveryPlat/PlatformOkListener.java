/*
 * Handles the delivery platform dialog's submit button by disposing the instance in the static
 * field, the same action as cancel; nothing is sent or saved here.
 */
package jedi.v7.P1.client.frame.trade.deliveryPlat;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * <b>关闭窗口监听</b><br>
 */
final class PlatformOkListener implements ActionListener {

    private Trade_DeliveryPlatformDialog dialog;

    PlatformOkListener(Trade_DeliveryPlatformDialog dialog) {

    }

    @Override
    public final void actionPerformed(ActionEvent e) {

        if (Trade_DeliveryPlatformDialog.dialog != null) {

            Trade_DeliveryPlatformDialog.dialog.dispose();

        }

    }

}
