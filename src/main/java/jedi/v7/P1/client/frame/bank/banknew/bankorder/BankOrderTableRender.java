/*
 * Draws each cell of the bank order table. Deposit URL, Copy and Cancel cells are drawn as one
 * shared JButton whose label and enabled state are set again for every cell. Every other column is
 * drawn in the supplied label with text from getCellText, and all cells are centred. The buttons
 * are enabled only when the order has a non-empty deposit URL, and Cancel must also pass the
 * checks in isCancel.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.bankserver.comm.struct.ClientBankOrder;
import jedi.v7.station.comm.ui.table.JediFilterableSortTable;
import jedi.v7.station.comm.ui.table.render.JediDefaultAbstractTableCellRender;

public class BankOrderTableRender extends JediDefaultAbstractTableCellRender<ClientBankOrder> {
	private static final long serialVersionUID = 1578949694540080498L;

	/**
	 * One button instance is reused for every button cell, so each call must set its text and
	 * enabled flag afresh, or it would keep the values from the last cell drawn.
	 */
	private JButton button = new JButton();

	public BankOrderTableRender() {
		this.button.setMargin(new Insets(1, 1, 1, 1));

	}

	@Override
	public Component getTableCellRendererComponentWithID(
			JLabel renderComponent, JediFilterableSortTable table,
			ClientBankOrder value, boolean isSelected, boolean hasFocus,
			int row, int column, String columnID) {
		// Gives the button the same background as the label prepared for this cell.
		this.button.setBackground(renderComponent.getBackground());
		if (columnID.equals(BankOrderColumns.DEPOSIT_URL)) {
			this.button.setText(BankLang.LANG1121);
			this.button.setEnabled(isLegalUrl(value.getDepositUrl()));
			return this.button;
		} else if (columnID.equals(BankOrderColumns.COPY)) {
			this.button.setText(BankLang.LANG1117);
			this.button.setEnabled(isLegalUrl(value.getDepositUrl()));
			return this.button;
		} else if (columnID.equals(BankOrderColumns.CANCEL)) {
			this.button.setText(BankLang.LANG1118);
			this.button.setEnabled(isCancel(value));
			return this.button;
		}
		renderComponent.setText(getCellText(table, value, row, column, columnID));
		return renderComponent;
	}

	private boolean isCancel(ClientBankOrder value) {
		// Cancel is allowed only for an order in state 0, of type "A", with a non-empty deposit
		// URL and a bank ID other than "YJF"; for example state 0, type "A", a URL and bank "ABC"
		// give true, while state 1 gives false.
		if (value.getState() != 0 || !"A".equals(value.getType())) {
			return false;
		} else if (!isLegalUrl(value.getDepositUrl())) {
			return false;
		}
		if (!value.getBankID().equals("YJF")) {
			return true;
		}
		return false;
	}

	private static boolean isLegalUrl(String depositUrl) {
		if ((depositUrl == null) || ("".equals(depositUrl))) {
			return false;
		}
		return true;
	}

	@Override
	protected int getHorizontalAlignment(
			JediFilterableSortTable table, ClientBankOrder value,
			int row, int column, String columnID) {
		return SwingConstants.CENTER;
	}

	@Override
	protected String getCellText(
			JediFilterableSortTable table, ClientBankOrder value,
			int row, int column, String columnID) {

		if (columnID.equals(BankOrderColumns.ORDER_ID)) {
			return (String.valueOf(value.getOrderID()));
		} else if (columnID.equals(BankOrderColumns.BANK_ID)) {
			return BankLang.getBankNameByBankId(value.getBankID());
		} else if (columnID.equals(BankOrderColumns.TYPE)) {
			if ("A".equals(value.getType())) {
				return BankLang.LANG1003;
			} else {
				return BankLang.LANG1004;
			}
		} else if (columnID.equals(BankOrderColumns.STATE)) {
			// Every state other than 0 shares the second label.
			if (value.getState() == 0) {
				return BankLang.LANG1113;
			} else {
				return BankLang.LANG1114;
			}
		} else if (columnID.equals(BankOrderColumns.AMOUNT)) {
			return DecimalUtil.formatMoenyToSysCurrency(value.getAmount());
		} else if (columnID.equals(BankOrderColumns.ORDER_TIME)) {
			return TimeUtil.formatToDBTime(value.getOrderTime());
		}
		return "";
	}
}
