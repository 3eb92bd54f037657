/*
 * Swing panel for one instrument: an info panel sits above a scrolling quote table, and each
 * received quote is passed to both. The table model filters quotes by instrument and owns the
 * rows, and the renderer turns each row's quote into cell text. initComponent must run before
 * layoutComponent, because the layout adds the parts that initComponent builds.
 */
package allone.wrtc.frame.canvas.timeshare;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;

public class TimeShareQuotePanel extends JPanel implements QuoteReceiver {

    private static final long serialVersionUID = -2214957363605262798L;

    private TimeShareQuoteInfoPanel infoPanel;
    private TimeShareQuoteTableModel tableModel;
    private JTable quoteTable;

    private String                  instrument;

    public TimeShareQuotePanel(String instrument) {
        // The instrument is stored before initComponent runs, so the table model is built with it.
        this.instrument = instrument;

        initComponent();
        layoutComponent();
    }

    private void initComponent() {
        initQuoteInfoPanel();
        initQuoteTable();
    }

    private void initQuoteInfoPanel() {
        infoPanel = new TimeShareQuoteInfoPanel();
    }

    private void initQuoteTable() {
        tableModel = new TimeShareQuoteTableModel(instrument);

        quoteTable = new JTable(tableModel);
        quoteTable.setDefaultRenderer(Object.class, new TimeShareQuoteTableRenderer());
    }

    private void layoutComponent() {
        JPanel bdPanel = new JPanel(new BorderLayout());
        bdPanel.add(infoPanel, BorderLayout.NORTH);
        // No constraint is given, so the scroll pane goes to BorderLayout's centre and takes the
        // space the info panel leaves.
        bdPanel.add(new JScrollPane(quoteTable));

        setLayout(new BorderLayout());
        add(bdPanel, BorderLayout.CENTER);
    }

    @Override
    public String getInstrument() {
        return instrument;
    }

    @Override
    public boolean receiveQuote(QuoteData quote) {
        // The table model ignores quotes for other instruments. The info panel is called anyway,
        // and true is returned in either case.
        tableModel.receiveQuote(quote);
        infoPanel.receiveQuote(quote);

        return true;
    }
}
