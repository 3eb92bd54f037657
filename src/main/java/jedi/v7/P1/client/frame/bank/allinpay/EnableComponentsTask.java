/*
 * Runnable queued by PreterSignThread through SwingUtilities.invokeLater, so the sign form's
 * components are re-enabled on the event dispatch thread.
 */
package jedi.v7.P1.client.frame.bank.allinpay;

final class EnableComponentsTask
        implements Runnable
{
    private PreterSignThread signThread;

    EnableComponentsTask(PreterSignThread signThread)
    {
        this.signThread = signThread;
    }

    @Override
    public final void run() {
        this.signThread.sign.enableCompent(true);
    }
}
