/*
 * Window panel that lists the account's price warnings in a filterable, sortable table, with a
 * toggleable configuration panel above it and a close button below. The constructor builds the
 * table and config panel before laying them out, then registers with the API listener proxy so
 * trade events reach this panel. Of all the listener callbacks, only onPriceWarningReached does
 * anything: it refreshes the table on a new thread and, for a reached warning, brings up the
 * window and the shared message dialog. The close button tears down that shared dialog's panel and
 * disposes this panel's window.
 */
package unused.jedi.v7.P1.client.frame.pricewarning.new1;

import allone.NewsServer.dataStrcture.SimpleNewsNode;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;

import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.ColorUpdateListener;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.component.GradientToggleButton;
import jedi.v7.P1.client.frame.pricewarning.PriceWarningCfgPanel;
import jedi.v7.P1.client.proxy.APIDataChangeListenerProxy;
import jedi.v7.P1.client.util.TableColumnInitUtil;
import jedi.v7.comm.datastruct.DB.MessageToAccount;
import jedi.v7.comm.datastruct.DB.PriceWarning;
import jedi.v7.quote.common.QuoteData;

import unnamed.TradeEventListener;

public class PriceWarningPanel extends JPanel implements TradeEventListener, ColorUpdateListener {

	private static final long serialVersionUID = 6427716476964108170L;
	
	private PriceWarningTable table;
	PriceWarningTableModel model;
	PriceWarningCfgPanel cfgPanel;
	GradientToggleButton displayButton;
	GradientButton closeButton;
	ShowMessageDialog dialog;

	public PriceWarningPanel() {
		// Must run before layoutComponent, which adds the table and cfgPanel created here;
		// reversing the order would add a null component.
		initComponent();
		layoutComponent();
		this.setPreferredSize(new Dimension(600, 500));
		// Registration happens last, so callbacks can't arrive before the table exists.
		APIDataChangeListenerProxy.getInstance().addListener(this);
	}
	
	public void setInstrument(String inst){
		cfgPanel.setInstrument(inst);
	}

	private void initComponent() {
		initPriceWarningTable();
		initPriceWarningConfigPanel();
	}

	private void initPriceWarningConfigPanel() {
		cfgPanel = new PriceWarningCfgPanel();
		cfgPanel.setBorder(new  EtchedBorder(EtchedBorder.LOWERED));
		// Keeps the toggle button in step when the config panel is shown or hidden by any means.
		// displayButton is only assigned later in layoutComponent, so these handlers rely on the
		// events arriving after layout.
		cfgPanel.addComponentListener(new ComponentAdapter() {
			public void componentHidden(ComponentEvent e) { displayButton.setSelected(false); }
			public void componentShown(ComponentEvent e) { displayButton.setSelected(true); }
		});
	}

	private void initPriceWarningTable() {
		// The null check keeps a second call from replacing the table and dropping its renderer,
		// editor and comparator setup.
		if (table == null) {
			table = new PriceWarningTable(getModel());
			PriceWarningTable.initJediFilterableSortTable(table, 
					new PriceWarningTableCellRenderer(), new PriceWarningTableCellEditor(),
					new PriceWarningTableComparator(), null, null, null);
		}
	}

	private PriceWarningTableModel getModel() {
		// Created lazily and kept in the field, so the table and any later caller share one model.
		if (model == null) {
			model = new PriceWarningTableModel();
		}
		return model;
	}

	private void layoutComponent() {
		JPanel topPanel = new JPanel();
		topPanel.setLayout(new JideBoxLayout(topPanel, JideBoxLayout.Y_AXIS, 3));
		
		JPanel configButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5,3));
		displayButton = new GradientToggleButton(Lang.CommLabel_PriceWarningCfg);
		displayButton.setLabelMargin(new Insets(3,4,3,4));
		// Toggling sets the config panel's visibility to match the button, deferred to a later
		// event-queue turn; the component listener above then mirrors that visibility back onto
		// the button.
		displayButton.addActionListener(e -> SwingUtilities.invokeLater(() -> cfgPanel.setVisible(displayButton.isSelected())));
		configButtonPanel.add(displayButton);
		topPanel.add(configButtonPanel, JideBoxLayout.FIX);
		
		topPanel.add(cfgPanel,JideBoxLayout.FIX);
		topPanel.add(createWorkSpace());
		this.setLayout(new BorderLayout());
		this.add(topPanel);
		
		JPanel buttonsPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 3 ,3));
		
		closeButton = new GradientButton(Lang.CommLabel_Close);
		// Holds the same singleton that onPriceWarningReached uses, so closing this panel also
		// destroys whichever message panel that dialog is showing.
		dialog = ShowMessageDialog.getInstance();
		closeButton.setLabelMargin(new Insets(3,4,3,4));
		closeButton.addActionListener(e -> {
			if (dialog != null)
				dialog.destory();
			// Disposes whatever window contains this panel, not just the panel.
			SwingUtilities.getWindowAncestor(closeButton).dispose();
		});
		buttonsPanel.add(closeButton);
		
		this.add(buttonsPanel, BorderLayout.SOUTH);
	}

	protected JComponent createWorkSpace() {
		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JScrollPane(table));
		// Once the table is inside a JScrollPane its parent is the viewport, so this colours the
		// empty area below the rows.
		table.getParent().setBackground(ClientColor.Color_TableScroll_bg);
		return panel;
	}

	public String getDiaplayInstrument(){
		return cfgPanel.getSelectedInstrument();
	}

	@Override
	public void onAccountFundDepositChanged(long arg0) {
	}

	@Override
	public void onInstrumentAccountCfgChanged(long arg0, String arg1) {
	}

	@Override
	public void onInstrumentChanged(String arg0) {
	}

	@Override
	public void onInstrumentGroupCfgChanged(String arg0, String arg1) {
	}

	@Override
	public void onInstrumentTypeChanged(String arg0) {
	}

	@Override
	public void onMessageReceive(MessageToAccount arg0) {
	}

	@Override
	public void onMktOrderHasSendToMarket(String arg0, String arg1) {
	}

	@Override
	public void onMoneyAccountChanged(Long arg0) {
	}

	@Override
	public void onNewAskVolumn(String arg0, double arg1) {
	}

	@Override
	public void onNewBidVolumn(String arg0, double arg1) {
	}

	@Override
	public void onNewQuote(QuoteData arg0) {
	}

	@Override
	public void onOrderChanged(Long arg0) {
	}

	@Override
	public void onOrderTrade(Long arg0) {
	}

	@Override
	public void onPriceWarningReached(PriceWarning warning) {
		// The reload runs on its own thread, and the column fit below runs right away without
		// waiting for it.
		new Thread(new RefreshTableTask(this)).start();
		TableColumnInitUtil.initFitTable(table);
		// Only a warning with isPriceReach 1 raises the window. If the panel is not inside a
		// window, no dialog appears and only the table refresh happens.
		if (warning.getIsPriceReach() == 1) {
			Window window = SwingUtilities.getWindowAncestor(this);
			if(window != null){
				window.setVisible(true);
				ShowMessageDialog.getInstance().showDialog(warning);
			}
		}
	}

	@Override
	public void onRolloverChanged(String arg0) {
	}

	@Override
	public void onSimpleNews(SimpleNewsNode arg0) {
	}

	@Override
	public void onTradeChanged(Long arg0) {
	}

	@Override
	public void onTradeTypeChanged() {
	}

	@Override
	public void updateColor() {
		
	}

}
