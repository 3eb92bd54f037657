/*
 * Runnable that blanks the six price labels of a TimeShareQuoteInfoPanel. It changes Swing labels,
 * so callers queue it to the event dispatch thread.
 */
package allone.wrtc.frame.canvas.timeshare;

final class ClearInfoTask implements Runnable {

    // bid,ask,high,low,change,changePercent
    private TimeShareQuoteInfoPanel m_view;

    ClearInfoTask(TimeShareQuoteInfoPanel view) {
        m_view = view;
    }

    @Override
    public final void run() {
        m_view.bidLabel.setText("");
        m_view.askLabel.setText("");
        m_view.highLabel.setText("");
        m_view.lowLabel.setText("");
        m_view.changeLabel.setText("");
        m_view.changePercentLabel.setText("");
    }
}
