/*
 * Runnable that runs its owner's pollLoop on the thread that startPolling creates.
 */
package unnamed;

final class EventMonitorTask implements Runnable {
  private EventMonitor owner;
  public EventMonitorTask(EventMonitor owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    this.owner.pollLoop();
  }

}
