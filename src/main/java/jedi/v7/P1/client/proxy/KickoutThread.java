/*
 * Shows, on a thread of its own, the kickout dialog that TradingEventHandler builds for a
 * KickOutNode, then disposes the main frame, or ends the JVM with status 0 when there is no main
 * frame.
 */
package jedi.v7.P1.client.proxy;

import java.awt.Dialog;

import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.P1.client.MainFrame;

final class KickoutThread extends Thread {
    private final KickOutNode kickOutNode;

    @Override
    public void run() {
        Dialog requestInst = TradingEventHandler.createKickoutDialog(kickOutNode);
        requestInst.setVisible(true);
        if (MainFrame.getInstance() != null) {
            MainFrame.getInstance().dispose();
        } else {
            System.exit(0);
        }
    }
    KickoutThread(TradingEventHandler handler, KickOutNode s) {
        this.handler = handler;
        kickOutNode = s;
    }

    private TradingEventHandler handler; 
}
