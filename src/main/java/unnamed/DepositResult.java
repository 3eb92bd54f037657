/*
 * Result carrying one deposit URL. The four URL getters all return that same value, and the four
 * has and needs checks are all true exactly when it is not null.
 */
package unnamed;

public final class DepositResult extends OperationResult {
	private String depositUrl;

	public String getDepositUrl() { return depositUrl; }
	public String getUrl() { return depositUrl; }
	public String getRedirectUrl() { return depositUrl; }
	public String getServerInfo() { return depositUrl; }
	public void setDepositUrl(String depositUrl) { this.depositUrl = depositUrl; }
	public boolean hasDepositUrl() { return depositUrl != null; }
	public boolean hasUrl() { return depositUrl != null; }
	public boolean needsBrowser() { return depositUrl != null; }
	public boolean needsRedirect() { return depositUrl != null; }
}
