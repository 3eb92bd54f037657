/*
 * Reloads the held BankServerManager's bank profile each time the event bus calls onUpdate.
 */
package unnamed;

final class SessionRefreshListener implements UpdateListener
{
    private BankServerManager session;

    SessionRefreshListener(BankServerManager session)
    {
        this.session = session;
    }

    @Override
    public final void onUpdate()
    {
        session.loadProfile();
    }
}
