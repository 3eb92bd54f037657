/*
 * Runnable that enables the rescind panel's controls and its sign button, reached through the
 * owning RescindThread's listener.
 */
package jedi.v7.P1.client.frame.bank.elink;

final class EnableControlsTask
implements Runnable
{
    private RescindThread owner;
    EnableControlsTask(RescindThread rescindThread)
    {
        this.owner = rescindThread;
    }
    @Override
    public final void run()
    {
        this.owner.listener.rescind.enableCompent(true);
        this.owner.listener.rescind.signBtn.setEnabled(true);
    }
}
