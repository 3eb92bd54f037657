/*
 * Runnable posted to the Swing event thread that re-enables the register panel's components
 * through the countdown thread's panel reference.
 */
package jedi.client.frame.login;

final class RegisterEnableTask  implements Runnable {

    private RegisterCountdownThread countdownThread;

    RegisterEnableTask(RegisterCountdownThread countdownThread)
     {
        this.countdownThread = countdownThread;
    }

    @Override
    public final void run()
    {
        this.countdownThread.registerPanel.setComponenEnable(true);
    }

}
