package allone.wrtc.frame.canvas;

import allone.wrtc.datastore.comm.QuoteData;
import allone.wrtc.datastore.comm.QuoteReceiver;

public class ChartPanel$QuoteChangeListenerForChartPanel implements QuoteReceiver {
	private static final long serialVersionUID = 2201481392574748681L;
	private String instrument;
	final ChartPanel chartPanel;

	public ChartPanel$QuoteChangeListenerForChartPanel(
			ChartPanel chartPanel) {
		this.chartPanel = chartPanel;
		instrument = this.chartPanel.getHisDataType().getInstruemnt();
	}

	public String getInstrument() {
		return instrument;
	}

	public boolean receiveQuote(QuoteData quote) {
		this.chartPanel.receiveQuote(quote);
		
		this.chartPanel.canvasGUIDataRefresh();
		return true;
	}
}
