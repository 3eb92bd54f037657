/*
 * Swing panel that holds six labels for bid, ask, high, low, change and percent change, and that
 * also receives quotes. Each received quote runs a ClearInfoTask. The task runs directly when the
 * caller is on the event dispatch thread and is queued to that thread otherwise, so the labels are
 * left blank.
 */
package allone.wrtc.frame.canvas.timeshare;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class TimeShareQuoteInfoPanel extends JPanel implements QuoteReceiver {
    private static final long serialVersionUID = -2695417169693983100L;

    /**
     * These are package-private so ClearInfoTask can reach them. initComponent creates them in the
     * constructor, before any quote can arrive.
     */
    JLabel                    bidLabel,
            askLabel,
            highLabel,
            lowLabel,
            changeLabel,
            changePercentLabel;

    public TimeShareQuoteInfoPanel() {
        initComponent();
        layoutComponent();
    }

    private void initComponent() {
        bidLabel = new JLabel();
        askLabel = new JLabel();
        highLabel = new JLabel();
        lowLabel = new JLabel();
        changeLabel = new JLabel();
        changePercentLabel = new JLabel();
    }

    private void layoutComponent() {

    }

    @Override
    public String getInstrument() {
        return null;
    }

    @Override
    public boolean receiveQuote(QuoteData quote) {
        Runnable r = new ClearInfoTask(this);
        // Swing components are changed only on the event dispatch thread, so the task runs at once
        // there and is queued from any other thread.
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            SwingUtilities.invokeLater(r);
        }

        // Returns true for every quote, including null, because the quote is never read.
        return true;
    }
}
