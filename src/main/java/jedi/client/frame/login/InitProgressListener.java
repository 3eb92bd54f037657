/*
 * Status listener for the login splash that reacts only to the data status. When that status
 * reports STATE_ON, the splash frame is disposed on the Swing event thread. Every other status
 * callback has an empty body, so market, trade, login and the rest never close the splash.
 */
package jedi.client.frame.login;

import javax.swing.SwingUtilities;

import unnamed.StatusCodeListener;

/**
 * The splash's status listener: the splash closes once the data after login are loaded.
 */
final class InitProgressListener implements StatusCodeListener
{
    private final InitProgressFrame frame;

    InitProgressListener(InitProgressFrame frame)
    {
        this.frame = frame;
    }

    public void onDataStatus(int status)
    {
        // Any other data status value leaves the splash open.
        if (status == STATE_ON)
        {
            // The status can come in on any thread, so dispose is handed to invokeLater instead of
            // running here.
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    frame.dispose();
                }
            });
        }
    }

    /**
     * StatusCodeListener requires these methods; none of these statuses affects the splash.
     */
    public void onMarketStatus(int status) {}

    public void onTradeStatus(int status) {}

    public void onOrderStatus(int status) {}

    public void onAccountStatus(int status) {}

    public void onPriceStatus(int status) {}

    public void onQuoteStatus(int status) {}

    public void onNewsStatus(int status) {}

    public void onLoginStatus(int status) {}

    public void onRolloverStatus(int status) {}

    public void onAlertStatus(int status) {}

    public void onTimerStatus(int status) {}

    public void onSessionStatus(int status) {}

    public void onLinkStatus(int status) {}

    public void onSyncStatus(int status) {}

    public void onStateStatus(int status) {}

    public void onBatchStatus(int status) {}

    public void onFlagStatus(int status) {}
}
