/*
 * Callback contract for status changes across eighteen areas, each reported as an int.
 */
package unnamed;

public interface StatusCodeListener
{
	/**
	 * Status values: -1 means unknown, 1 on, 0 off.
	 */
	int STATE_UNKNOWN = -1;
	int STATE_ON = 1;
	int STATE_OFF = 0;

	void onMarketStatus(int status);

	void onTradeStatus(int status);

	void onOrderStatus(int status);

	void onAccountStatus(int status);

	void onPriceStatus(int status);

	void onQuoteStatus(int status);

	void onNewsStatus(int status);

	void onLoginStatus(int status);

	void onRolloverStatus(int status);

	void onAlertStatus(int status);

	void onTimerStatus(int status);

	void onSessionStatus(int status);

	void onLinkStatus(int status);

	void onDataStatus(int status);

	void onSyncStatus(int status);

	void onStateStatus(int status);

	void onBatchStatus(int status);

	void onFlagStatus(int status);
}
