/*
 * Sets fixed name, version, sub-version and build values for the client API; refresh does nothing.
 */
package unnamed;

public final class ClientInfo extends ProductInfo
{
	@Override
	public final void initialize() {
		super.setName("Client API");
		super.setVersion("4.1");
		super.setSubVersion("1.1");
		super.setBuild("2009-07-10");
	}

	@Override
	public final void refresh() {
	}
}
