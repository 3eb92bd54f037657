/*
 * Turns account callbacks from the session into StationEvents and client actions through a lazily
 * built singleton. Balance changes become NAME_PING events carrying a PingEvent, while account
 * removal and margin calls both become NAME_LIQUIDATION, with a Long or a MarginCall as data. A
 * kickout closes the session and hands the dialog to a KickoutThread, a reconnect replays the
 * stored quote of each known instrument, and a refresh closes the session, reports an error and
 * shuts the window.
 */
package jedi.v7.P1.client.proxy;

import java.awt.Dialog;

import javax.swing.JOptionPane;

import jedi.v7.CSTS.comm.KickOutNode;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.KickoutDialog;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.comm.datastruct.DB.MarginCall;
import jedi.v7.quote.common.QuoteData;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

import unnamed.ClientSession;
import unnamed.AccountEventListener;
import unnamed.StationEvent;
import unnamed.StationEventService;
import unnamed.PingEvent;

public final class TradingEventHandler implements AccountEventListener {
    
    /**
     * Creation is guarded by lock, so concurrent first calls share one instance; after
     * resetInstance the next call builds a new one.
     */
    public static TradingEventHandler getInstance() {
        synchronized(lock)
        {
            if (instance == null)
            {
                instance = new TradingEventHandler();
            }
        }
        return instance;
    }
    
    private TradingEventHandler()
        {
        }

    static Dialog createKickoutDialog(KickOutNode msg) {
        Dialog requestInst = new KickoutDialog(msg);
        return requestInst;
    }

    private static void doNothing() {
    }

    @Override
    public final void onDisconnect() {
    }

    @Override
    public final void onBalanceChanged(long account, long changeAmount,
                                 double currentBalance) {
        PingEvent balanceChangedEvent = new PingEvent(account,
                                                       changeAmount,
                                                       currentBalance);
        StationEventService.getInstance().dispatch(
                    new StationEvent("NAME_PING", balanceChangedEvent, true, ""));
    }

    /**
     * The session is closed before the thread starts, and the dialog is shown on that thread, so
     * this callback returns without waiting for it.
     */
    @Override
    public final void onKickOut(KickOutNode msg) {
        ClientSession.getInstance().close();
        KickoutThread dispatcher1 = new KickoutThread(this, msg);
        dispatcher1.start();
    }

    /**
     * Listeners of NAME_LIQUIDATION must check the data type: a Long account id here, a MarginCall
     * from onMarginCall.
     */
    @Override
    public final void onAccountRemoved(long account) {
        StationEventService.getInstance().dispatch(
                    new StationEvent("NAME_LIQUIDATION", Long.valueOf(account), true, ""));
    }

    @Override
    public final void onMarginCall(MarginCall call) {
        StationEventService.getInstance().dispatch(
                new StationEvent("NAME_LIQUIDATION", call, true, ""));
    }

    /**
     * Pushes each instrument's quote held in InstrumentRegistry to APIDataChangeListenerProxy as a
     * new quote; a null instrument array does nothing.
     */
    @Override
    public final void onReconnect() {
        int i;
        Instrument[] ins = InstrumentRegistry.getInstance().getInstruments();
        if (ins != null)
        {
            for (i = 0; i < ins.length; i++)
            {
                QuoteData data = InstrumentRegistry.getInstance().getQuote(ins[i].getInstrument());
                APIDataChangeListenerProxy.getInstance().onNewQuote(data);
            }
        }
    }

    @Override
    public final void onClearAll() {
        System.out.println("onSystemClose");
    }
    @Override
    public final void onRefresh() {
        ClientSession.getInstance().close();
        JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_OnNetLost, Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
        if (MainFrame.getInstance() != null) {
            MainFrame.getInstance().dispose();
        } else {
            System.exit(0);
        }
    }
    @Override
    public final void onReloadAll() {
        System.out.println("onSystemOpen");
    }
    /**
     * Only clears the static reference; an instance already handed out keeps working.
     */
    public static void resetInstance()
    {
        synchronized(lock)
        {
            instance = null;
        }
    }

    private static TradingEventHandler instance;
    private static Object lock = new Object();
}
