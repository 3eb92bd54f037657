package unnamed;

import jedi.v7.P1.client.frame.TradeTableListener;

/**
 * Names of hideable trade table columns. The string values are the keys, not the constant names,
 * so changing a value renames that column's key everywhere.
 */
public interface ColumnHidable extends TradeTableListener {

	/** Constant - name of the account column. */
	public static final String ACCOUNT = "Account";

	/** Constant - name of the order id column. */
	public static final String ORDER_ID = "OrderID";

	/** Constant - name of the instrument column. */
	public static final String INSTRUMENT = "Instrument";

	/**
	 * Constant - name of the trade type column.
	 */
	public static final String TRADE_TYPE = "TradeType";

	/** Constant - name of the lots column. */
	public static final String LOTS = "Lots";

	/**
	 * Constant - name of the open price column.
	 */
	public static final String OPEN_PRICE = "OpenPrice";

	/**
	 * Constant - name of the market price column.
	 */
	public static final String MKT_PRICE = "MktPrice";

	/**
	 * Constant - name of the limit column.
	 */
	public static final String LIMIT = "Limit";

	/**
	 * Constant - name of the stop column.
	 */
	public static final String STOP = "Stop";

	/**
	 * Constant - name of the stop move column.
	 */
	public static final String STOP_MOVE = "StopMove";

	/** Constant - name of the balance currency column. */
	public static final String BALANCE_CURRENCY = "BalanceCurrency";

	/**
	 * Constant - name of the floating PL (profit/loss) column.
	 */
	public static final String FLOAT_PL = "FloatPL";

	/**
	 * Constant - name of the balance currency float PL column.
	 */
	public static final String FLOAT_PL_BALANCE_CURRENCY = "FloatPL_BalanceCurrency";

	/** Constant - name of the commission column. */
	public static final String COMMISSION = "Commision";

	/**
	 * Constant - name of the balance currency commission column.
	 */
	public static final String COMMISSION_BALANCE_CURRENCY = "Commision_BalanceCurrency";

	/** Constant - name of the rollover column. */
	public static final String ROLLOVER = "Rollover";

	/**
	 * Constant - name of the balance currency rollover column.
	 */
	public static final String ROLLOVER_BALANCE_CURRENCY = "Rollover_BalanceCurrency";

	/**
	 * Name of the used margin column.
	 */
	public static final String USED_MARGIN = "UsedMargin";

	/**
	 * Name of the balance currency used margin column.
	 */
	public static final String USED_MARGIN_BALANCE_CURRENCY = "UsedMargin_BalanceCurrency";

	/**
	 * Name of the expire time column.
	 */
	public static final String EXPIRE_TIME = "ExpireTime";
	
	/**
	 * Name of the open time column.
	 */
	public static final String OPEN_TIME = "OpenTime";

}
